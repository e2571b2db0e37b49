/*
 * Wraps ActivityModule.createCompanionDialogManager as a Provider. Each get delegates to the
 * static provide method, so repeated calls build fresh managers unless the caller caches them.
 */
package app.di;

import app.dialog2.CompanionDialogManager;

public final class CompanionDialogManagerProvider implements javax.inject.Provider<CompanionDialogManager> {
    public final ActivityModule module;

    public CompanionDialogManagerProvider(ActivityModule module) {
        this.module = module;
    }

    @Override
    public CompanionDialogManager get() {
        return provideCompanionDialogManager(module);
    }

    public static CompanionDialogManagerProvider create(ActivityModule module) {
        return new CompanionDialogManagerProvider(module);
    }

    /**
     * Fails fast with a NullPointerException if the module ever returns null.
     */
    public static CompanionDialogManager provideCompanionDialogManager(ActivityModule instance) {
        return dagger.internal.Preconditions.checkNotNull(instance.createCompanionDialogManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
