/*
 * Implements Dagger's MembersInjector for MCConnectLoginActivity, setting its
 * authorizationPresenter field from a Provider held since construction.
 */
package com.velronex.companion.activity.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import sso.SsoLoginPresenter;

public final class MCConnectLoginActivity_MembersInjector implements MembersInjector<MCConnectLoginActivity> {
  private final Provider<SsoLoginPresenter> authorizationPresenterProvider;

  public MCConnectLoginActivity_MembersInjector(
      Provider<SsoLoginPresenter> authorizationPresenterProvider) {
    this.authorizationPresenterProvider = authorizationPresenterProvider;
  }

  public static MembersInjector<MCConnectLoginActivity> create(
      Provider<SsoLoginPresenter> authorizationPresenterProvider) {
    return new MCConnectLoginActivity_MembersInjector(authorizationPresenterProvider);
  }

  @Override
  public void injectMembers(MCConnectLoginActivity instance) {
    // Calls get on the provider each time an instance is injected.
    injectAuthorizationPresenter(instance, authorizationPresenterProvider.get());
  }

  /**
   * Static so a presenter can be assigned to a given activity without building an injector.
   */
  public static void injectAuthorizationPresenter(MCConnectLoginActivity instance,
      SsoLoginPresenter authorizationPresenter) {
    instance.authorizationPresenter = authorizationPresenter;
  }
}
