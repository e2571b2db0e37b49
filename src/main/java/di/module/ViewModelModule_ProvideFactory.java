/*
 * Supplies FloatingViewManager instances through javax.inject.Provider. Each get pulls a fresh
 * activity and DialogManager from the two providers and passes them to
 * ViewModelModule.provideProcessor, which configures the manager returned by
 * FloatingViewManager.getInstance with them. A null result is refused with an exception instead of
 * being returned.
 */
package di.module;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog2.DialogManager;
import floatview.FloatingViewManager;

import javax.inject.Provider;

public final class ViewModelModule_ProvideFactory implements Provider<FloatingViewManager> {
    public final ViewModelModule module;

    public final Provider<AppCompatActivity> activityProvider;

    public final Provider<DialogManager> dialogManagerProvider;

    public ViewModelModule_ProvideFactory(ViewModelModule module, Provider<AppCompatActivity> activityProvider,
            Provider<DialogManager> dialogManagerProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.dialogManagerProvider = dialogManagerProvider;
    }

    @Override
    public FloatingViewManager get() {
        // Each call runs provideProcessor again, so the activity, lifecycle owner and command
        // listener are set again on what getInstance returns.
        return provide(module, activityProvider.get(), dialogManagerProvider.get());
    }

    public static ViewModelModule_ProvideFactory create(ViewModelModule module,
            Provider<AppCompatActivity> activityProvider, Provider<DialogManager> dialogManagerProvider) {
        return new ViewModelModule_ProvideFactory(module, activityProvider, dialogManagerProvider);
    }

    public static FloatingViewManager provide(ViewModelModule instance, AppCompatActivity activity,
            DialogManager dialogManager) {
        // checkNotNull throws a NullPointerException with this message if provideProcessor returns
        // null.
        return dagger.internal.Preconditions.checkNotNull(instance.provideProcessor(activity, dialogManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
