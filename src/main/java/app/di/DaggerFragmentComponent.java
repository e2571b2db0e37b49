/*
 * Implements FragmentComponent over a FragmentModule in the same way as the activity component.
 * The dialog manager, companion dialog manager and executor manager providers are each wrapped in
 * DoubleCheck, so one instance is kept per component. The fragment and activity are read straight
 * from the module on each call and checked for null. Construction goes through the Builder, which
 * insists on a module being set first.
 */
package app.di;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.dialog2.CompanionDialogManager;
import app.dialog2.DialogManager;
import app.util2.ExecutorManager;

public final class DaggerFragmentComponent implements FragmentComponent {
    public final FragmentModule module;

    public javax.inject.Provider<DialogManager> dialogManagerProvider;

    public javax.inject.Provider<CompanionDialogManager> companionDialogManagerProvider;

    public javax.inject.Provider<ExecutorManager> executorManagerProvider;

    public DaggerFragmentComponent(FragmentModule module) {
        this.module = module;

        initialize(module);

    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public final void initialize(final FragmentModule module) {
        this.dialogManagerProvider = dagger.internal.DoubleCheck.provider(FragmentDialogManagerProvider.create(module));
        this.companionDialogManagerProvider = dagger.internal.DoubleCheck.provider(FragmentCompanionDialogManagerProvider.create(module));
        // Cached like the dialog providers. The module answers it with
        // ExecutorManager.getInstance().
        this.executorManagerProvider = dagger.internal.DoubleCheck.provider(ExecutorManagerProvider.create(module));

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
    public Fragment getFragment() {
        // Throws NullPointerException if the module's fragment is null.
        return FragmentProvider.provideFragment(module);
    }

    @Override
    public AppCompatActivity getActivity() {
        return FragmentActivityProvider.provideActivity(module);
    }

    public static final class Builder {
        public FragmentModule module;

        public Builder() {
        }

        public Builder setModule(FragmentModule module) {
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Throws IllegalStateException when no module was set.
         */
        public FragmentComponent build() {
            dagger.internal.Preconditions.checkBuilderRequirement(module, FragmentModule.class);
            return new DaggerFragmentComponent(module);
        }
    }
}
