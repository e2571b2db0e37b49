package com.velronex.companion.activity.shoppinglist.mvp.presenter;

import com.velronex.companion.activity.shoppinglist.mvp.data.entity.BaseListRoot;
import com.velronex.companion.activity.shoppinglist.mvp.data.entity.IngredientItem;

import java.util.List;

/**
 * The root presenter's contract. Page presenters implement only the nested interfaces and call
 * these outer methods on their parentPresenter.
 */
public interface ShoppingListBasePresenter {
    /**
     * parentPosition is the group's position in the page's list. Ticking and unticking work on one
     * item, while expand and close work on a whole group.
     */
    interface OnTickItemClickListener {
        // user click a ingredient item cell to tick it
        void onTickedItem(int parentPosition, IngredientItem item);

        // user click a ingredient item cell to remove ticked status
        void onRemoveTickedItem(int parentPosition, IngredientItem item);

        // user click a ingredient product group to expand all the items
        void onExpandGroup(int parentPosition, BaseListRoot root);

        // user click a ingredient product group to close all the items
        void onCloseGroup(int parentPosition, BaseListRoot root);
    }

    /**
     * This extends OnTickItemClickListener, so a page must supply all four click callbacks as well
     * as getList.
     */
    interface BasePagePresenter extends OnTickItemClickListener {
        // @return current dataset object
        List<BaseListRoot> getList();
    }

    // load data from database and local cache
    void onLoadData(int pageType);

    // refresh data from net to sync local cache and db, and load data after done;
    void onRefreshData();

    // request shopping list from net
    void onRequestShoppingList();

    // request when tick a shopping item
    void onRequestTickItem(IngredientItem item);

    // request when remove ticked status of a shopping item
    void onRequestUnTickItem(IngredientItem item);

    // used when do not need UI update and has other job to do
    void onRequestOnBackground();
}
