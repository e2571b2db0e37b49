/*
 * Fragment-side twin of CompanionDialogManagerProvider that reads from FragmentModule. That module
 * builds the manager around its activity, not its fragment.
 */
package app.di;

import app.dialog2.CompanionDialogManager;

public final class FragmentCompanionDialogManagerProvider implements javax.inject.Provider<CompanionDialogManager> {
    public final FragmentModule module;

    public FragmentCompanionDialogManagerProvider(FragmentModule module) {
        this.module = module;
    }

    @Override
    public CompanionDialogManager get() {
        return provideCompanionDialogManager(module);
    }

    public static FragmentCompanionDialogManagerProvider create(FragmentModule module) {
        return new FragmentCompanionDialogManagerProvider(module);
    }

    /**
     * Each call makes a new manager. DaggerFragmentComponent's DoubleCheck wrapper is what keeps a
     * single one per component.
     */
    public static CompanionDialogManager provideCompanionDialogManager(FragmentModule instance) {
        return dagger.internal.Preconditions.checkNotNull(instance.createCompanionDialogManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
