/*
 * Base for the shopping-list page presenters. It holds the root presenter, whose data manager,
 * flags and requests the pages share, and the page's view. Both are set once by the constructor.
 */
package com.velronex.companion.activity.shoppinglist.mvp.presenter;

import com.velronex.companion.activity.shoppinglist.mvp.view.IShoppingListView;

public abstract class ShoppingListAbstractPagePresenter<V extends IShoppingListView> implements ShoppingListBasePresenter.BasePagePresenter, ShoppingListBasePresenter.OnTickItemClickListener {
    protected ShoppingListRootPresenter parentPresenter;

    protected V view;

    public ShoppingListAbstractPagePresenter(ShoppingListRootPresenter parentPresenter, V view) {
        this.parentPresenter = parentPresenter;
        this.view = view;
    }
}
