/*
 * Dagger-generated injector that takes an AuthorizationPresenter from its provider and assigns it
 * to RecipeListFragment's authorizationPresenter field.
 */
package com.velronex.companion.activity.home;

import com.velronex.companion.presenter.sso.AuthorizationPresenter;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class RecipeListFragment_MembersInjector implements MembersInjector<RecipeListFragment> {
  private final Provider<AuthorizationPresenter> authorizationPresenterProvider;

  public RecipeListFragment_MembersInjector(
      Provider<AuthorizationPresenter> authorizationPresenterProvider) {
    this.authorizationPresenterProvider = authorizationPresenterProvider;
  }

  public static MembersInjector<RecipeListFragment> create(
      Provider<AuthorizationPresenter> authorizationPresenterProvider) {
    return new RecipeListFragment_MembersInjector(authorizationPresenterProvider);
  }

  @Override
  public void injectMembers(RecipeListFragment instance) {
    // Asks the provider for a presenter at injection time, so scoping depends on how the provider
    // was bound.
    injectAuthorizationPresenter(instance, authorizationPresenterProvider.get());
  }

  @Named("fragment-authorization-presenter")
  public static void injectAuthorizationPresenter(RecipeListFragment instance,
      AuthorizationPresenter authorizationPresenter) {
    instance.authorizationPresenter = authorizationPresenter;
  }
}
