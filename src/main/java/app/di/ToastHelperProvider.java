/*
 * Provider for a ToastHelper taken from ActivityModule. Each call creates a new helper.
 */
package app.di;

import app.dialog2.ToastHelper;

public final class ToastHelperProvider implements javax.inject.Provider<ToastHelper> {
    public final ActivityModule module;

    public ToastHelperProvider(ActivityModule module) {
        this.module = module;
    }

    @Override
    public ToastHelper get() {
        return provideToastHelper(module);
    }

    /**
     * DaggerActivityComponent calls this directly on every getToastHelper, so no instance is
     * shared.
     */
    public static ToastHelper provideToastHelper(ActivityModule instance) {
        return dagger.internal.Preconditions.checkNotNull(instance.createToastHelper(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
