/*
 * Factory wrapper around SSOLoginModule.provideFragmentAuthorizationPresenter, taking one more
 * dependency, the Fragment, than the activity variant. It works either as a Provider that resolves
 * the activity, fragment and dialog presenters on each get, or through the static helper that
 * DaggerSSOLoginFragmentComponent calls with objects it has already resolved. Both routes delegate
 * to the module and reject a null result.
 */
package com.velronex.companion.dagger.login;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.velronex.companion.presenter.base.CustomDialogPresenter;
import com.velronex.companion.presenter.base.GeneralDialogPresenter;
import com.velronex.companion.presenter.sso.AuthorizationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SSOLoginModule_ProvideFragmentAuthorizationPresenterFactory implements Factory<AuthorizationPresenter> {
  private final SSOLoginModule module;

  private final Provider<AppCompatActivity> activityProvider;

  /**
   * Supplies the Fragment that separates this variant from the activity-only
   * AuthorizationPresenter factory.
   */
  private final Provider<Fragment> fragmentProvider;

  private final Provider<GeneralDialogPresenter> generalDialogPresenterProvider;

  private final Provider<CustomDialogPresenter> customDialogPresenterProvider;

  /**
   * Keeps the providers unresolved; nothing is fetched until get is called.
   */
  public SSOLoginModule_ProvideFragmentAuthorizationPresenterFactory(SSOLoginModule module,
      Provider<AppCompatActivity> activityProvider, Provider<Fragment> fragmentProvider,
      Provider<GeneralDialogPresenter> generalDialogPresenterProvider,
      Provider<CustomDialogPresenter> customDialogPresenterProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.fragmentProvider = fragmentProvider;
    this.generalDialogPresenterProvider = generalDialogPresenterProvider;
    this.customDialogPresenterProvider = customDialogPresenterProvider;
  }

  @Override
  public AuthorizationPresenter get() {
    // Each get resolves all four providers in argument order and returns a newly built presenter.
    return provideFragmentAuthorizationPresenter(module, activityProvider.get(), fragmentProvider.get(), generalDialogPresenterProvider.get(), customDialogPresenterProvider.get());
  }

  /**
   * Static equivalent of the constructor; the provider order must match the module method's
   * parameter order.
   */
  public static SSOLoginModule_ProvideFragmentAuthorizationPresenterFactory create(
      SSOLoginModule module, Provider<AppCompatActivity> activityProvider,
      Provider<Fragment> fragmentProvider,
      Provider<GeneralDialogPresenter> generalDialogPresenterProvider,
      Provider<CustomDialogPresenter> customDialogPresenterProvider) {
    return new SSOLoginModule_ProvideFragmentAuthorizationPresenterFactory(module, activityProvider, fragmentProvider, generalDialogPresenterProvider, customDialogPresenterProvider);
  }

  /**
   * Throws NullPointerException with the given message when the module method returns null; the
   * inputs themselves are forwarded unchecked.
   */
  public static AuthorizationPresenter provideFragmentAuthorizationPresenter(SSOLoginModule instance,
      AppCompatActivity activity, Fragment fragment,
      GeneralDialogPresenter generalDialogPresenter, CustomDialogPresenter customDialogPresenter) {
    return Preconditions.checkNotNull(instance.provideFragmentAuthorizationPresenter(activity, fragment, generalDialogPresenter, customDialogPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
