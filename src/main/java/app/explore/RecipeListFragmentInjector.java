package app.explore;

import sso.SsoLoginPresenter;

import we.a_2;

/**
 * Sets the injected presenter on the fragment's public presenter field.
 */
public final class RecipeListFragmentInjector implements a_2<RecipeListFragment> {
    public static void injectPresenter(RecipeListFragment instance, SsoLoginPresenter presenter) {
        instance.presenter = presenter;
    }
}
