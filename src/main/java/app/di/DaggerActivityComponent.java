/*
 * Implements ActivityComponent by wiring ActivityModule's factory methods into providers. The
 * dialog manager and companion dialog manager providers are wrapped in DoubleCheck, so each
 * component instance creates each of them once and returns the same object afterward. The toast
 * helper and activity are fetched straight from the module on each call. Instances come from the
 * Builder, which requires a module. The inner child component reuses the parent's activity and
 * dialog manager providers to build a FloatingViewManager, so a child shares its parent's dialog
 * manager.
 */
package app.di;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog2.CompanionDialogManager;
import app.dialog2.DialogManager;
import app.dialog2.ToastHelper;
import di.module.ViewModelHolder;
import di.module.ViewModelModule;
import di.module.ViewModelModule_ProvideFactory;
import floatview.FloatingViewManager;

public final class DaggerActivityComponent implements ActivityComponent {
    public final ActivityModule module;

    public javax.inject.Provider<DialogManager> dialogManagerProvider;

    public javax.inject.Provider<CompanionDialogManager> companionDialogManagerProvider;

    public javax.inject.Provider<AppCompatActivity> activityProvider;

    public DaggerActivityComponent(ActivityModule module) {
        this.module = module;

        // This must run in the constructor before any getter, because the getters dereference
        // these provider fields.
        initialize(module);

    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public final void initialize(final ActivityModule module) {
        this.dialogManagerProvider = dagger.internal.DoubleCheck.provider(DialogManagerProvider.create(module));
        this.companionDialogManagerProvider = dagger.internal.DoubleCheck.provider(CompanionDialogManagerProvider.create(module));
        // Left uncached because it only reads the module's activity field on each get.
        this.activityProvider = ActivityProvider.create(module);

    }

    @Override
    public DialogManager getDialogManager() {
        return dialogManagerProvider.get();
    }

    @Override
    public CompanionDialogManager getCompanionDialogManager() {
        return companionDialogManagerProvider.get();
    }

    @Override
    public ToastHelper getToastHelper() {
        // Not cached: every call creates a new ToastHelper through the module.
        return ToastHelperProvider.provideToastHelper(module);
    }

    @Override
    public AppCompatActivity getActivity() {
        return ActivityProvider.provideActivity(module);
    }

    @Override
    public ViewModelHolder createChild(ViewModelModule viewModule) {
        // A null view module throws here, before any child is constructed.
        dagger.internal.Preconditions.checkNotNull(viewModule);
        return new ChildComponentImpl(viewModule);
    }

    public static final class Builder {
        public ActivityModule module;

        public Builder() {
        }

        public Builder setModule(ActivityModule module) {
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        public ActivityComponent build() {
            // Throws IllegalStateException when setModule was never called.
            dagger.internal.Preconditions.checkBuilderRequirement(module, ActivityModule.class);
            return new DaggerActivityComponent(module);
        }
    }

    /**
     * A non-static inner class, so it can reach the parent's providers. One parent can create
     * several children, each holding its own cached FloatingViewManager.
     */
    public final class ChildComponentImpl implements ViewModelHolder {
        public javax.inject.Provider<FloatingViewManager> presenterProvider;

        public ChildComponentImpl(ViewModelModule viewModule) {

            initialize(viewModule);

        }

        public final void initialize(final ViewModelModule viewModule) {
            // The FloatingViewManager is built from the view module plus the parent's activity provider
            // and dialog manager provider.
            this.presenterProvider = dagger.internal.DoubleCheck.provider(ViewModelModule_ProvideFactory.create(viewModule, activityProvider, dialogManagerProvider));

        }

        @Override
        public FloatingViewManager getViewModel() {
            // Returns the same FloatingViewManager on every call for this child, because of the
            // DoubleCheck wrapper.
            return presenterProvider.get();
        }

    }
}
