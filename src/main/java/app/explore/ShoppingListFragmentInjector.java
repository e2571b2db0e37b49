package app.explore;

import sso.SsoLoginPresenter;

import we.a_2;

public final class ShoppingListFragmentInjector implements a_2<RecipeListViewAllFragment> {
    /**
     * Stores the given presenter on the instance as it is, null included.
     */
    public static void injectUiState(RecipeListViewAllFragment instance, SsoLoginPresenter uiState) {
        instance.presenter = uiState;
    }
}
