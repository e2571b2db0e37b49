/*
 * Assigns the given SsoLoginPresenter to a RecipeListFragment's presenter field.
 */
package app.explore;

import sso.SsoLoginPresenter;

public final class RecipeListFragmentInjector {
    public static void injectPresenter(RecipeListFragment instance, SsoLoginPresenter presenter) {
        instance.presenter = presenter;
    }
}
