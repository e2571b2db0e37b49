package app.di;

import app.dialog2.ToastHelper;

public final class ToastHelperProvider implements zh.a_2<ToastHelper> {
    @Override
    public ToastHelper get() {
        return provideToastHelper(null);
    }

    /**
     * Builds a new ToastHelper from the given module on every call.
     */
    public static ToastHelper provideToastHelper(ActivityModule instance) {
        return xe.b_2.c(instance.createToastHelper(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
