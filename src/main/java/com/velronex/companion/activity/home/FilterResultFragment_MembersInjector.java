/*
 * Dagger members injector that sets FilterResultFragment's authorizationPresenter field from a
 * provider each time injectMembers is called.
 */
package com.velronex.companion.activity.home;

import com.velronex.companion.presenter.sso.AuthorizationPresenter;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class FilterResultFragment_MembersInjector implements MembersInjector<FilterResultFragment> {
  private final Provider<AuthorizationPresenter> authorizationPresenterProvider;

  public FilterResultFragment_MembersInjector(
      Provider<AuthorizationPresenter> authorizationPresenterProvider) {
    this.authorizationPresenterProvider = authorizationPresenterProvider;
  }

  public static MembersInjector<FilterResultFragment> create(
      Provider<AuthorizationPresenter> authorizationPresenterProvider) {
    return new FilterResultFragment_MembersInjector(authorizationPresenterProvider);
  }

  @Override
  public void injectMembers(FilterResultFragment instance) {
    // A fresh provider.get() call is made for every injected instance.
    injectAuthorizationPresenter(instance, authorizationPresenterProvider.get());
  }

  @Named("fragment-authorization-presenter")
  public static void injectAuthorizationPresenter(FilterResultFragment instance,
      AuthorizationPresenter authorizationPresenter) {
    // Writes the protected field directly, which works because the injector and the fragment share
    // a package.
    instance.authorizationPresenter = authorizationPresenter;
  }
}
