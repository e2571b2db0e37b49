/*
 * Adapts ActivityModule.createDialogManager to a Provider. It caches nothing itself: every get
 * builds a new DialogManager, and DaggerActivityComponent wraps it in DoubleCheck to share one.
 */
package app.di;

import app.dialog2.DialogManager;

public final class DialogManagerProvider implements javax.inject.Provider<DialogManager> {
    public final ActivityModule module;

    public DialogManagerProvider(ActivityModule module) {
        this.module = module;
    }

    @Override
    public DialogManager get() {
        return provideDialogManager(module);
    }

    public static DialogManagerProvider create(ActivityModule module) {
        return new DialogManagerProvider(module);
    }

    /**
     * A null from the module raises a NullPointerException.
     */
    public static DialogManager provideDialogManager(ActivityModule instance) {
        return dagger.internal.Preconditions.checkNotNull(instance.createDialogManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
