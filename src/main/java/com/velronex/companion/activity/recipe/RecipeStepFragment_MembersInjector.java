/*
 * Dagger members injector for RecipeStepFragment. It holds a provider and, on each injectMembers
 * call, fetches an AuthorizationPresenter and writes it straight into the fragment's protected
 * field. The fragment's initDagger triggers this through the login component's inject call.
 */
package com.velronex.companion.activity.recipe;

import com.velronex.companion.presenter.sso.AuthorizationPresenter;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class RecipeStepFragment_MembersInjector implements MembersInjector<RecipeStepFragment> {
  private final Provider<AuthorizationPresenter> authorizationPresenterProvider;

  public RecipeStepFragment_MembersInjector(
      Provider<AuthorizationPresenter> authorizationPresenterProvider) {
    // The provider is stored so a presenter is fetched on each injection rather than once.
    this.authorizationPresenterProvider = authorizationPresenterProvider;
  }

  public static MembersInjector<RecipeStepFragment> create(
      Provider<AuthorizationPresenter> authorizationPresenterProvider) {
    return new RecipeStepFragment_MembersInjector(authorizationPresenterProvider);
  }

  @Override
  public void injectMembers(RecipeStepFragment instance) {
    // One get() per injection, so the binding's scope decides whether fragments share a presenter.
    injectAuthorizationPresenter(instance, authorizationPresenterProvider.get());
  }

  /**
   * The qualifier name matches the one on the fragment's field, which selects the fragment-level
   * presenter binding.
   */
  @Named("fragment-authorization-presenter")
  public static void injectAuthorizationPresenter(RecipeStepFragment instance,
      AuthorizationPresenter authorizationPresenter) {
    instance.authorizationPresenter = authorizationPresenter;
  }
}
