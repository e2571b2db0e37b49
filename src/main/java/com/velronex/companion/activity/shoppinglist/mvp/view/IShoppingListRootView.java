/*
 * Root screen view with the whole-screen states the presenter switches between: loading, failure,
 * shopping list, login and no network.
 */
package com.velronex.companion.activity.shoppinglist.mvp.view;

public interface IShoppingListRootView extends IShoppingListView{

    /**
     * 网络请求中
     */
    void onShowLoadingUI();

    /**
     * 网络请求失败，数据错误等
     */
    void onShowFailUI();

    /**
     * 显示购物清单
     */
    void onShowShoppingListUI();

    /**
     * 显示登录页面
     */
    void onShowLoginUI();

    /**
     * 网络异常，无网络
     */
    void onShowNetworkErrorUI();

}
