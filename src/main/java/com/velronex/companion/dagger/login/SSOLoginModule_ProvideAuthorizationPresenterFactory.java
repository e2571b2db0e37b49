/*
 * Factory wrapper around SSOLoginModule.provideAuthorizationPresenter, usable in two ways. As a
 * Provider, it pulls each dependency from its own Provider on every get call. Through the static
 * provideAuthorizationPresenter helper, it takes objects that are already resolved, which is how
 * DaggerSSOLoginComponent uses it. Both paths end in the module method and reject a null result.
 */
package com.velronex.companion.dagger.login;

import androidx.appcompat.app.AppCompatActivity;

import com.velronex.companion.presenter.base.CustomDialogPresenter;
import com.velronex.companion.presenter.base.GeneralDialogPresenter;
import com.velronex.companion.presenter.sso.AuthorizationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SSOLoginModule_ProvideAuthorizationPresenterFactory implements Factory<AuthorizationPresenter> {
  private final SSOLoginModule module;

  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<GeneralDialogPresenter> generalDialogPresenterProvider;

  private final Provider<CustomDialogPresenter> customDialogPresenterProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get.
   */
  public SSOLoginModule_ProvideAuthorizationPresenterFactory(SSOLoginModule module,
      Provider<AppCompatActivity> activityProvider,
      Provider<GeneralDialogPresenter> generalDialogPresenterProvider,
      Provider<CustomDialogPresenter> customDialogPresenterProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.generalDialogPresenterProvider = generalDialogPresenterProvider;
    this.customDialogPresenterProvider = customDialogPresenterProvider;
  }

  @Override
  public AuthorizationPresenter get() {
    // Each get queries all three providers and has the module build a new presenter from their
    // results.
    return provideAuthorizationPresenter(module, activityProvider.get(), generalDialogPresenterProvider.get(), customDialogPresenterProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same argument order.
   */
  public static SSOLoginModule_ProvideAuthorizationPresenterFactory create(SSOLoginModule module,
      Provider<AppCompatActivity> activityProvider,
      Provider<GeneralDialogPresenter> generalDialogPresenterProvider,
      Provider<CustomDialogPresenter> customDialogPresenterProvider) {
    return new SSOLoginModule_ProvideAuthorizationPresenterFactory(module, activityProvider, generalDialogPresenterProvider, customDialogPresenterProvider);
  }

  /**
   * Throws NullPointerException with the given message if the module returns null. The arguments
   * are passed through without a null check of their own.
   */
  public static AuthorizationPresenter provideAuthorizationPresenter(SSOLoginModule instance,
      AppCompatActivity activity, GeneralDialogPresenter generalDialogPresenter,
      CustomDialogPresenter customDialogPresenter) {
    return Preconditions.checkNotNull(instance.provideAuthorizationPresenter(activity, generalDialogPresenter, customDialogPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
