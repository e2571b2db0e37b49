/*
 * Factory wrapper around SSOLoginModule.provideWelcomeUserPresenter, taking five dependencies
 * besides the module. Through get, it resolves each one from its Provider, including an
 * AuthorizationPresenter provider, and builds a fresh presenter every time. Through the static
 * helper, which DaggerSSOLoginComponent uses, the caller passes a ready AuthorizationPresenter,
 * which that component builds just beforehand. Either way the module constructs the presenter and
 * a null result is rejected.
 */
package com.velronex.companion.dagger.login;

import androidx.appcompat.app.AppCompatActivity;

import com.velronex.companion.presenter.WelcomeUserPresenter;
import com.velronex.companion.presenter.base.CustomDialogPresenter;
import com.velronex.companion.presenter.base.GeneralDialogPresenter;
import com.velronex.companion.presenter.base.ToastPresenter;
import com.velronex.companion.presenter.sso.AuthorizationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SSOLoginModule_ProvideWelcomeUserPresenterFactory implements Factory<WelcomeUserPresenter> {
  private final SSOLoginModule module;

  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<GeneralDialogPresenter> generalDialogPresenterProvider;

  private final Provider<ToastPresenter> toastPresenterProvider;

  /**
   * Feeds the module parameter qualified as activity-authorization-presenter, so it must yield the
   * activity variant rather than the fragment one.
   */
  private final Provider<AuthorizationPresenter> authorizationPresenterProvider;

  private final Provider<CustomDialogPresenter> customDialogPresenterProvider;

  /**
   * Keeps all five providers unresolved until get.
   */
  public SSOLoginModule_ProvideWelcomeUserPresenterFactory(SSOLoginModule module,
      Provider<AppCompatActivity> activityProvider,
      Provider<GeneralDialogPresenter> generalDialogPresenterProvider,
      Provider<ToastPresenter> toastPresenterProvider,
      Provider<AuthorizationPresenter> authorizationPresenterProvider,
      Provider<CustomDialogPresenter> customDialogPresenterProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.generalDialogPresenterProvider = generalDialogPresenterProvider;
    this.toastPresenterProvider = toastPresenterProvider;
    this.authorizationPresenterProvider = authorizationPresenterProvider;
    this.customDialogPresenterProvider = customDialogPresenterProvider;
  }

  @Override
  public WelcomeUserPresenter get() {
    // Each get resolves every provider in argument order, including a new AuthorizationPresenter
    // request, then delegates to the module.
    return provideWelcomeUserPresenter(module, activityProvider.get(), generalDialogPresenterProvider.get(), toastPresenterProvider.get(), authorizationPresenterProvider.get(), customDialogPresenterProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same provider order.
   */
  public static SSOLoginModule_ProvideWelcomeUserPresenterFactory create(SSOLoginModule module,
      Provider<AppCompatActivity> activityProvider,
      Provider<GeneralDialogPresenter> generalDialogPresenterProvider,
      Provider<ToastPresenter> toastPresenterProvider,
      Provider<AuthorizationPresenter> authorizationPresenterProvider,
      Provider<CustomDialogPresenter> customDialogPresenterProvider) {
    return new SSOLoginModule_ProvideWelcomeUserPresenterFactory(module, activityProvider, generalDialogPresenterProvider, toastPresenterProvider, authorizationPresenterProvider, customDialogPresenterProvider);
  }

  /**
   * Rejects a null from the module with NullPointerException and the given message; the five
   * arguments are forwarded without a check of their own.
   */
  public static WelcomeUserPresenter provideWelcomeUserPresenter(SSOLoginModule instance,
      AppCompatActivity activity, GeneralDialogPresenter generalDialogPresenter,
      ToastPresenter toastPresenter, AuthorizationPresenter authorizationPresenter,
      CustomDialogPresenter customDialogPresenter) {
    return Preconditions.checkNotNull(instance.provideWelcomeUserPresenter(activity, generalDialogPresenter, toastPresenter, authorizationPresenter, customDialogPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
