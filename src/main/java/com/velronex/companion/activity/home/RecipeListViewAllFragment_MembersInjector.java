/*
 * Gives a RecipeListViewAllFragment its authorization presenter. The create method or the
 * constructor keeps a Provider, and each injectMembers call asks that provider for a presenter and
 * writes it into the fragment.
 */
package com.velronex.companion.activity.home;

import com.velronex.companion.presenter.sso.AuthorizationPresenter;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class RecipeListViewAllFragment_MembersInjector implements MembersInjector<RecipeListViewAllFragment> {
  private final Provider<AuthorizationPresenter> authorizationPresenterProvider;

  public RecipeListViewAllFragment_MembersInjector(
      Provider<AuthorizationPresenter> authorizationPresenterProvider) {
    this.authorizationPresenterProvider = authorizationPresenterProvider;
  }

  public static MembersInjector<RecipeListViewAllFragment> create(
      Provider<AuthorizationPresenter> authorizationPresenterProvider) {
    // Returns the injector typed as the MembersInjector interface, so callers only see
    // injectMembers.
    return new RecipeListViewAllFragment_MembersInjector(authorizationPresenterProvider);
  }

  @Override
  public void injectMembers(RecipeListViewAllFragment instance) {
    injectAuthorizationPresenter(instance, authorizationPresenterProvider.get());
  }

  @Named("fragment-authorization-presenter")
  public static void injectAuthorizationPresenter(RecipeListViewAllFragment instance,
      AuthorizationPresenter authorizationPresenter) {
    // This is a direct field assignment, so the fragment's field must stay visible to this
    // package. The static form also lets a caller set a presenter without a Provider.
    instance.authorizationPresenter = authorizationPresenter;
  }
}
