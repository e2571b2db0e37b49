/*
 * Sets a SettingFragment's authorization presenter from a stored Provider. create and the
 * constructor only keep the provider, and the lookup happens inside injectMembers.
 */
package com.velronex.companion.activity.home;

import com.velronex.companion.presenter.sso.AuthorizationPresenter;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class SettingFragment_MembersInjector implements MembersInjector<SettingFragment> {
  private final Provider<AuthorizationPresenter> authorizationPresenterProvider;

  public SettingFragment_MembersInjector(
      Provider<AuthorizationPresenter> authorizationPresenterProvider) {
    this.authorizationPresenterProvider = authorizationPresenterProvider;
  }

  public static MembersInjector<SettingFragment> create(
      Provider<AuthorizationPresenter> authorizationPresenterProvider) {
    return new SettingFragment_MembersInjector(authorizationPresenterProvider);
  }

  @Override
  public void injectMembers(SettingFragment instance) {
    // Calls get() on every injection instead of caching a presenter in this class.
    injectAuthorizationPresenter(instance, authorizationPresenterProvider.get());
  }

  @Named("fragment-authorization-presenter")
  public static void injectAuthorizationPresenter(SettingFragment instance,
      AuthorizationPresenter authorizationPresenter) {
    // Writes straight into the protected field, which works only while both classes share this
    // package.
    instance.authorizationPresenter = authorizationPresenter;
  }
}
