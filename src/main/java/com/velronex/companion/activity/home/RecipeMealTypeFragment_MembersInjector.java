/*
 * Fills the authorizationPresenter field of a RecipeMealTypeFragment. A Provider is stored once
 * through the constructor or create, and injectMembers pulls a presenter from it for each fragment
 * it injects.
 */
package com.velronex.companion.activity.home;

import com.velronex.companion.presenter.sso.AuthorizationPresenter;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class RecipeMealTypeFragment_MembersInjector implements MembersInjector<RecipeMealTypeFragment> {
  private final Provider<AuthorizationPresenter> authorizationPresenterProvider;

  public RecipeMealTypeFragment_MembersInjector(
      Provider<AuthorizationPresenter> authorizationPresenterProvider) {
    this.authorizationPresenterProvider = authorizationPresenterProvider;
  }

  public static MembersInjector<RecipeMealTypeFragment> create(
      Provider<AuthorizationPresenter> authorizationPresenterProvider) {
    return new RecipeMealTypeFragment_MembersInjector(authorizationPresenterProvider);
  }

  @Override
  public void injectMembers(RecipeMealTypeFragment instance) {
    injectAuthorizationPresenter(instance, authorizationPresenterProvider.get());
  }

  @Named("fragment-authorization-presenter")
  public static void injectAuthorizationPresenter(RecipeMealTypeFragment instance,
      AuthorizationPresenter authorizationPresenter) {
    // This is a plain field write, so the fragment's field has to stay non-private and in this
    // package. The @Named qualifier here matches the one on that field.
    instance.authorizationPresenter = authorizationPresenter;
  }
}
