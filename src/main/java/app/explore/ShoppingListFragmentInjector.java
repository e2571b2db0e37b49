/*
 * Assigns the given presenter to a RecipeListViewAllFragment's presenter field.
 */
package app.explore;

import sso.SsoLoginPresenter;

public final class ShoppingListFragmentInjector {
    public static void injectUiState(RecipeListViewAllFragment instance, SsoLoginPresenter uiState) {
        instance.presenter = uiState;
    }
}
