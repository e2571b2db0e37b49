/*
 * Detail-page callbacks. Item change and selection events carry the tab listener or list presenter
 * involved, alongside hooks for readiness, list setup and refresh, and general or network error
 * display.
 */
package app.callback;

import app.shoppinglist2.RecipeTabListener;
import app.shoppinglist2.ShoppingListPresenter;

/**
 * 详情页数据变化后的回调方法
 *
 */
public interface DetailCallback extends BaseCallback{
    /**
     * 项目已变化
     *
     * @param tabView RecipeTabListener
     */
    void onItemChanged(RecipeTabListener tabView);

    /**
     * 项目已选择
     *
     * @param listPresenter ShoppingListPresenter
     */
    void onItemSelected(ShoppingListPresenter listPresenter);


    /**
     * 详情已就绪
     */
    void onDetailReady();

    void initList();

    void refreshList();

    void showError();

    void showNetworkError();

}
