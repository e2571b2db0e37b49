/*
 * Provider over FragmentModule.createDialogManager, used by DaggerFragmentComponent.
 */
package app.di;

import app.dialog2.DialogManager;

public final class FragmentDialogManagerProvider implements javax.inject.Provider<DialogManager> {
    public final FragmentModule module;

    public FragmentDialogManagerProvider(FragmentModule module) {
        this.module = module;
    }

    @Override
    public DialogManager get() {
        return provideDialogManager(module);
    }

    public static FragmentDialogManagerProvider create(FragmentModule module) {
        return new FragmentDialogManagerProvider(module);
    }

    /**
     * Builds a DialogManager bound to the module's activity on each call, and throws
     * NullPointerException if the module returns null.
     */
    public static DialogManager provideDialogManager(FragmentModule instance) {
        return dagger.internal.Preconditions.checkNotNull(instance.createDialogManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
