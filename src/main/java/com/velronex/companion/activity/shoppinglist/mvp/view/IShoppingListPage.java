/*
 * Tab page view that adds calls to turn user interaction off and back on.
 */
package com.velronex.companion.activity.shoppinglist.mvp.view;

public interface IShoppingListPage extends IShoppingListView {

    /**
     * 禁用UI交互
     */
    void onDisableUIInteract();
    /**
     * 恢复UI交互
     */
    void onEnableUIInteract();

}
