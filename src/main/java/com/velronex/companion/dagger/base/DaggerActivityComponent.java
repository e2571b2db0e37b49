/*
 * Implements ActivityComponent from a single ActivityModule supplied through the Builder.
 * initialize wraps the three @Singleton bindings in DoubleCheck providers. The first get() on each
 * one calls the module, and later calls return that same object. The activity and toast getters
 * instead call the factory helpers on every request. Each component keeps its own cache, so two
 * components built from one module hold separate dialogs and buttons.
 */
package com.velronex.companion.dagger.base;

import androidx.appcompat.app.AppCompatActivity;

import com.velronex.companion.presenter.base.CustomDialogPresenter;
import com.velronex.companion.presenter.base.GeneralDialogPresenter;
import com.velronex.companion.presenter.base.ToastPresenter;
import com.velronex.companion.widget.FloatButtonView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Cached providers that are filled once by initialize and never reassigned.
   */
  private Provider<GeneralDialogPresenter> provideGeneralDialogProvider;

  private Provider<CustomDialogPresenter> provideCustomDialogPresenterProvider;

  private Provider<FloatButtonView> provideFloatButtonViewProvider;

  private final ActivityModule activityModule;

  private DaggerActivityComponent(ActivityModule activityModuleParam) {
    this.activityModule = activityModuleParam;
    initialize(activityModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs inside the constructor before any getter can be reached; otherwise the provider fields
   * would still be null.
   */
  private void initialize(final ActivityModule activityModuleParam) {
    this.provideGeneralDialogProvider = DoubleCheck.provider(ActivityModule_ProvideGeneralDialogFactory.create(activityModuleParam));
    this.provideCustomDialogPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideCustomDialogPresenterFactory.create(activityModuleParam));
    this.provideFloatButtonViewProvider = DoubleCheck.provider(ActivityModule_ProvideFloatButtonViewFactory.create(activityModuleParam));

  }

  @Override
  public GeneralDialogPresenter getGeneralDialogPresenter() {
    return provideGeneralDialogProvider.get();
  }

  @Override
  public AppCompatActivity getActivity() {
    // Needs no cache because the module returns its stored activity; a null activity makes the
    // helper throw.
    return ActivityModule_ProvideAppActivityFactory.provideAppActivity(activityModule);     }

  @Override
  public ToastPresenter getToastPresenter() {
    // Calls the module every time, so each call returns a new ToastPresenter.
    return ActivityModule_ProvideToastPresenterFactory.provideToastPresenter(activityModule);     }

  @Override
  public CustomDialogPresenter getCustomDialogPresenter() {
    return provideCustomDialogPresenterProvider.get();
  }

  @Override
  public FloatButtonView getFloatButtonView() {
    return provideFloatButtonViewProvider.get();
  }
  public static final class Builder {
    private ActivityModule activityModule;

    private Builder() {
    }

    /**
     * Rejects null at once rather than at build(); calling it again replaces the earlier module.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Throws IllegalStateException if activityModule(...) was never called, since the graph has no
     * other source for the activity.
     */
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      return new DaggerActivityComponent(activityModule);
    }
  }
}
