/*
 * Calls shared by the root view and both tab pages: loading and refreshing data, a global loading
 * overlay, and failure or success messages.
 */
package com.velronex.companion.activity.shoppinglist.mvp.view;

public interface IShoppingListView {

    /**
     * 加载数据
     */
    void onLoadData();

    /**
     * 刷新数据
     */
    void onRefresh();

    /**
     * 显示全局加载UI
     */
    void onShowGlobalLoading();

    /**
     * 隐藏全局加载UI
     */
    void onDismissGlobalLoading();

    /**
     * 显示失败Dialog
     */
    void onShowFailDialog(String message);

    /**
     * 显示失败提示
     */
    void onShowFailTip(String failMsg);

    /**
     * 显示成功的提示
     */
    void onShowSuccessTip(String message);

}
