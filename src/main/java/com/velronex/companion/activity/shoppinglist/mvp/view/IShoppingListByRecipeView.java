/*
 * Recipe tab page view; the root presenter hands it a presenter through initPresenter before
 * calling onLoadData.
 */
package com.velronex.companion.activity.shoppinglist.mvp.view;

import com.velronex.companion.activity.shoppinglist.mvp.presenter.ShoppingListByRecipePresenter;

public interface IShoppingListByRecipeView extends IShoppingListPage {
    void initPresenter(ShoppingListByRecipePresenter presenter);
}
