/*
 * Implements SSOLoginComponent by taking the activity and dialog and toast presenters from a
 * parent ActivityComponent and passing them, with SSOLoginModule, to the module's static factory
 * helpers. A component can only be obtained through Builder, and build fails unless both the
 * module and the ActivityComponent were supplied. Each inject call builds new presenters and
 * writes them into the target activity through its members injector. Nothing is cached, so every
 * injection gets its own AuthorizationPresenter, while all of them share the module's single
 * callback.
 */
package com.velronex.companion.dagger.login;

import com.velronex.companion.activity.HomeActivity;
import com.velronex.companion.activity.HomeActivity_MembersInjector;
import com.velronex.companion.activity.LoginHomeActivity;
import com.velronex.companion.activity.LoginHomeActivity_MembersInjector;
import com.velronex.companion.activity.login.MCConnectLoginActivity;
import com.velronex.companion.activity.login.MCConnectLoginActivity_MembersInjector;
import com.velronex.companion.activity.recipe.RecipeDetailActivity;
import com.velronex.companion.activity.recipe.RecipeDetailActivity_MembersInjector;
import com.velronex.companion.dagger.base.ActivityComponent;
import com.velronex.companion.presenter.WelcomeUserPresenter;
import com.velronex.companion.presenter.sso.AuthorizationPresenter;

import dagger.internal.Preconditions;

public final class DaggerSSOLoginComponent implements SSOLoginComponent {
  /**
   * Parent component that supplies the activity and shared presenters; each getter result is
   * null-checked at the point of use, not here.
   */
  private final ActivityComponent activityComponent;

  /**
   * Module whose AuthorizationCallback ends up inside every presenter this component creates.
   */
  private final SSOLoginModule sSOLoginModule;

  /**
   * Reached only from Builder.build, after both requirements have been checked.
   */
  private DaggerSSOLoginComponent(SSOLoginModule sSOLoginModuleParam, ActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
    this.sSOLoginModule = sSOLoginModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new activity-variant AuthorizationPresenter on every call. A null from any of the
   * three ActivityComponent getters throws NullPointerException with the given message before the
   * module method runs.
   */
  private AuthorizationPresenter getNamedAuthorizationPresenter() {
    return SSOLoginModule_ProvideAuthorizationPresenterFactory.provideAuthorizationPresenter(sSOLoginModule, Preconditions.checkNotNull(activityComponent.getActivity(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(activityComponent.getGeneralDialogPresenter(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(activityComponent.getCustomDialogPresenter(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Assembles WelcomeUserPresenter from four parent-component objects plus a freshly built
   * authorization presenter. The arguments are evaluated left to right, so the activity is checked
   * first and the custom dialog presenter last.
   */
  private WelcomeUserPresenter getWelcomeUserPresenter() {
    // Calling getNamedAuthorizationPresenter here means the welcome presenter holds its own
    // AuthorizationPresenter, distinct from those injected into other activities.
    return SSOLoginModule_ProvideWelcomeUserPresenterFactory.provideWelcomeUserPresenter(sSOLoginModule, Preconditions.checkNotNull(activityComponent.getActivity(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(activityComponent.getGeneralDialogPresenter(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(activityComponent.getToastPresenter(), "Cannot return null from a non-@Nullable component method"), getNamedAuthorizationPresenter(), Preconditions.checkNotNull(activityComponent.getCustomDialogPresenter(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each inject overload delegates to a private helper that sets the presenter field; the helper's
   * return value is ignored.
   */
  @Override
  public void inject(LoginHomeActivity loginHome) {
    injectLoginHomeActivity(loginHome);
  }

  @Override
  public void inject(MCConnectLoginActivity mCConnectLogin) {
    injectMCConnectLoginActivity(mCConnectLogin);
  }

  @Override
  public void inject(HomeActivity home) {
    injectHomeActivity(home);
  }

  @Override
  public void inject(RecipeDetailActivity recipeDetail) {
    injectRecipeDetailActivity(recipeDetail);
  }

  private LoginHomeActivity injectLoginHomeActivity(LoginHomeActivity instance) {
    LoginHomeActivity_MembersInjector.injectAuthorizationPresenter(instance, getNamedAuthorizationPresenter());
    return instance;
  }

  private MCConnectLoginActivity injectMCConnectLoginActivity(MCConnectLoginActivity instance) {
    MCConnectLoginActivity_MembersInjector.injectAuthorizationPresenter(instance, getNamedAuthorizationPresenter());
    return instance;
  }

  private HomeActivity injectHomeActivity(HomeActivity instance) {
    // HomeActivity is the only target in this component that receives WelcomeUserPresenter instead
    // of an AuthorizationPresenter.
    HomeActivity_MembersInjector.injectWelcomeUserPresenter(instance, getWelcomeUserPresenter());
    return instance;
  }

  private RecipeDetailActivity injectRecipeDetailActivity(RecipeDetailActivity instance) {
    RecipeDetailActivity_MembersInjector.injectAuthorizationPresenter(instance, getNamedAuthorizationPresenter());
    return instance;
  }

  /**
   * Collects the two required inputs. The setters reject null immediately, and they may be called
   * in either order.
   */
  public static final class Builder {
    private SSOLoginModule sSOLoginModule;

    private ActivityComponent activityComponent;

    private Builder() {
    }

    public Builder sSOLoginModule(SSOLoginModule sSOLoginModule) {
      this.sSOLoginModule = Preconditions.checkNotNull(sSOLoginModule);
      return this;
    }

    public Builder activityComponent(ActivityComponent activityComponent) {
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public SSOLoginComponent build() {
      // Throws IllegalStateException if either setter was never called, so a half-configured
      // component cannot be built.
      Preconditions.checkBuilderRequirement(sSOLoginModule, SSOLoginModule.class);
      Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
      return new DaggerSSOLoginComponent(sSOLoginModule, activityComponent);
    }
  }
}
