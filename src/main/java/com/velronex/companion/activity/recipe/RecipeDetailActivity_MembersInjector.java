/*
 * Dagger members injector for RecipeDetailActivity. It holds a provider and, on each injectMembers
 * call, fetches an AuthorizationPresenter and writes it straight into the activity's field. Direct
 * assignment requires that field to be non-private and visible from this package.
 */
package com.velronex.companion.activity.recipe;

import com.velronex.companion.presenter.sso.AuthorizationPresenter;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class RecipeDetailActivity_MembersInjector implements MembersInjector<RecipeDetailActivity> {
  private final Provider<AuthorizationPresenter> authorizationPresenterProvider;

  public RecipeDetailActivity_MembersInjector(
      Provider<AuthorizationPresenter> authorizationPresenterProvider) {
    // The provider is kept rather than a presenter, so a value is fetched on every injection.
    this.authorizationPresenterProvider = authorizationPresenterProvider;
  }

  public static MembersInjector<RecipeDetailActivity> create(
      Provider<AuthorizationPresenter> authorizationPresenterProvider) {
    return new RecipeDetailActivity_MembersInjector(authorizationPresenterProvider);
  }

  @Override
  public void injectMembers(RecipeDetailActivity instance) {
    // Calls get() once per injection, so whether activities share a presenter depends on the
    // provider's binding scope.
    injectAuthorizationPresenter(instance, authorizationPresenterProvider.get());
  }

  /**
   * The qualifier name here matches the one that selects which presenter binding is supplied for
   * the activity.
   */
  @Named("activity-authorization-presenter")
  public static void injectAuthorizationPresenter(RecipeDetailActivity instance,
      AuthorizationPresenter authorizationPresenter) {
    instance.authorizationPresenter = authorizationPresenter;
  }
}
