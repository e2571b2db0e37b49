/*
 * Dagger MembersInjector for ExploreSearchResultFragment: it holds a Provider for the named
 * AuthorizationPresenter and writes the provided instance into the fragment's field when
 * injectMembers is called.
 */
package com.velronex.companion.activity.home;

import com.velronex.companion.presenter.sso.AuthorizationPresenter;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class ExploreSearchResultFragment_MembersInjector implements MembersInjector<ExploreSearchResultFragment> {
  private final Provider<AuthorizationPresenter> authorizationPresenterProvider;

  public ExploreSearchResultFragment_MembersInjector(
      Provider<AuthorizationPresenter> authorizationPresenterProvider) {
    this.authorizationPresenterProvider = authorizationPresenterProvider;
  }

  public static MembersInjector<ExploreSearchResultFragment> create(
      Provider<AuthorizationPresenter> authorizationPresenterProvider) {
    return new ExploreSearchResultFragment_MembersInjector(authorizationPresenterProvider);
  }

  @Override
  public void injectMembers(ExploreSearchResultFragment instance) {
    // A new value is taken from the provider on each injection.
    injectAuthorizationPresenter(instance, authorizationPresenterProvider.get());
  }

  @Named("fragment-authorization-presenter")
  public static void injectAuthorizationPresenter(ExploreSearchResultFragment instance,
      AuthorizationPresenter authorizationPresenter) {
    // Assigns the field directly, which works because the field is protected and this class is in
    // the same package.
    instance.authorizationPresenter = authorizationPresenter;
  }
}
