/*
 * List-page callbacks: selection and item-update events, list setup and refresh, and general or
 * network error display.
 */
package app.callback;

import app.shoppinglist2.CustomTabListener;
import app.shoppinglist2.ShoppingListPresenter;

/**
 * 列表页的回调方法
 *
 */
public interface ItemCallback extends BaseCallback {
    void onItemSelected(ShoppingListPresenter listPresenter);

    void onListItemUpdated(CustomTabListener tabView);

    void initList();

    void refreshList();

    void showError();

    void showNetworkError();
}
