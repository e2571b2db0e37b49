/*
 * Coordinates the shopping list screen: a root view plus two tab pages, category (tab 0) and
 * recipe (tab 1), whose presenters are created the first time their tab loads. The root view, both
 * pages and their presenters share one ShoppingListDataManager, which is built on first need and
 * refreshed after server data is stored. A full fetch deletes local data, downloads the list,
 * inserts recipe and custom items, then refreshes both pages. Ticking or unticking updates local
 * state at once and, for recipe items, posts one server call per ingredient. Pending calls are
 * counted in requestCount so the current page is refreshed once the count drops to zero.
 */
package com.velronex.companion.activity.shoppinglist.mvp.presenter;

import androidx.annotation.NonNull;

import com.velronex.companion.R;
import com.velronex.companion.activity.shoppinglist.mvp.data.ShoppingListDataManager;
import com.velronex.companion.activity.shoppinglist.mvp.data.entity.IngredientItem;
import com.velronex.companion.activity.shoppinglist.mvp.data.entity.MergeIngredientItem;
import com.velronex.companion.activity.shoppinglist.mvp.view.IShoppingListByCategoryView;
import com.velronex.companion.activity.shoppinglist.mvp.view.IShoppingListByRecipeView;
import com.velronex.companion.activity.shoppinglist.mvp.view.IShoppingListRootView;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.db.manager.ShoppingListRootCommand;
import com.velronex.companion.net.model.ShoppingListRootModel;
import com.velronex.companion.net.model.ShoppingListTick;
import com.velronex.companion.net.utils.NetShoppingList;
import com.dalrodor.library.net.base.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShoppingListRootPresenter implements ShoppingListBasePresenter {
    private IShoppingListRootView rootView;
    private IShoppingListByCategoryView categoryPageView;
    private IShoppingListByRecipeView recipePageView;
    /**
     * Page presenters stay null until their tab is first loaded; a non-null value tells onLoadData
     * that the page is already wired and only needs a refresh.
     */
    private ShoppingListByCategoryPresenter categoryPagePresenter;
    private ShoppingListByRecipePresenter recipePagePresenter;
    /**
     * Built lazily by onLoadData or by the first successful fetch, then reused and refreshed
     * rather than rebuilt.
     */
    private ShoppingListDataManager dataManager;
    /**
     * Last tab passed to onLoadData; onRefreshData treats 0 as the category page and any other
     * value as the recipe page.
     */
    private int tabPosition;

    /**
     * Number of tick or untick calls still awaiting a reply, raised before posting and lowered
     * once in each callback.
     */
    @Deprecated
    private int requestCount = 0;

    /**
     * Always true, so a successful reply that brings requestCount to zero always refreshes the
     * page and hides the global loading.
     */
    @Deprecated
    public boolean isForceNotifyChanged() {
        return true;
    }

    @Deprecated
    public boolean isDebugLocalDb() {
        return false;
    }

    public ShoppingListDataManager getDataManager() {
        return dataManager;
    }

    /**
     * Views are only stored here; no presenter or data manager exists until onLoadData or a fetch
     * runs.
     */
    public ShoppingListRootPresenter(IShoppingListRootView rootView, IShoppingListByCategoryView categoryPageView, IShoppingListByRecipeView recipePageView) {
        this.rootView = rootView;
        this.categoryPageView = categoryPageView;
        this.recipePageView = recipePageView;
    }

    /**
     * Records the tab and builds the data manager on first call. The first visit to a tab creates
     * its presenter and passes it to the page before the page's onLoadData, so the page has its
     * presenter when it loads; later visits only refresh. Example: onLoadData(1) twice creates the
     * recipe presenter, then calls recipePageView.onRefresh().
     */
    @Override
    public void onLoadData(int position) {
        tabPosition = position;
        if (dataManager == null) {
            dataManager = new ShoppingListDataManager();
            dataManager.initLocalData();
        }
        if (position == 0 && categoryPagePresenter == null) {
            categoryPagePresenter = new ShoppingListByCategoryPresenter(this, categoryPageView);
            categoryPageView.initPresenter(categoryPagePresenter);
            categoryPageView.onLoadData();
        } else if (position == 1 && recipePagePresenter == null) {
            recipePagePresenter = new ShoppingListByRecipePresenter(this, recipePageView);
            recipePageView.initPresenter(recipePagePresenter);
            recipePageView.onLoadData();
        } else {
            // Reached on repeat visits and for positions other than 0 or 1; any position but 0
            // refreshes the recipe page.
            if (position ==0){
                categoryPageView.onRefresh();
            }else{
                recipePageView.onRefresh();
            }
        }
    }

    /**
     * Refreshes the data manager, then only the page of the last loaded tab; the other page is
     * refreshed when its tab is loaded again.
     */
    @Override
    public void onRefreshData() {
        getDataManager().refreshData();
        if (tabPosition == 0) {
            categoryPageView.onRefresh();
        } else {
            recipePageView.onRefresh();
        }
    }

    @Override
    public void onRequestShoppingList() {
        // Local data is deleted before the request is sent, and the loading UI stays up until a
        // reply or failure arrives.
        ShoppingListRootCommand.deleteAllData();
        rootView.onShowLoadingUI();
        NetShoppingList.getShoppingList(new Callback<ShoppingListRootModel.Response>() {
            @Override
            public void onResponse(@NonNull Call<ShoppingListRootModel.Response> call, @NonNull Response<ShoppingListRootModel.Response> response) {
                ShoppingListRootModel.Response rootModel = response.body();
                // Retrofit gives a null body for an unsuccessful status, so such replies go
                // through onFailure with the HTTP message and end in the fail UI.
                if (rootModel == null) {
                    onFailure(call, new Throwable(response.message()));
                    return;
                }
                // Both lists are stored before the data manager is built or refreshed below.
                ShoppingListRootCommand.insertShoppingListItemByRecipe(rootModel.getData().getShoppingListRecipes());
                ShoppingListRootCommand.insertShoppingListItemByCustom(rootModel.getData().getShoppingListCustomItems());

                // The fetch can finish before any tab has loaded, in which case the data manager
                // is built here instead of refreshed.
                if (dataManager == null){
                    dataManager = new ShoppingListDataManager();
                    dataManager.initLocalData();
                }else{
                    dataManager.refreshData();
                }

                //刷新数据
                categoryPageView.onRefresh();
                recipePageView.onRefresh();
                //创建UI
                rootView.onShowShoppingListUI();
            }

            @Override
            public void onFailure(@NonNull Call<ShoppingListRootModel.Response> call, @NonNull Throwable t) {
                rootView.onShowFailUI();
            }
        });
    }

    /**
     * Same fetch as onRequestShoppingList but without the loading UI; a null body or a failure
     * leaves every view as it was.
     */
    @Override
    public void onRequestOnBackground() {
        ShoppingListRootCommand.deleteAllData();
        NetShoppingList.getShoppingList(new Callback<ShoppingListRootModel.Response>() {
            @Override
            public void onResponse(Call<ShoppingListRootModel.Response> call, Response<ShoppingListRootModel.Response> response) {
                ShoppingListRootModel.Response rootModel = response.body();
                if (rootModel == null) {
                    return;
                }
                ShoppingListRootCommand.insertShoppingListItemByRecipe(rootModel.getData().getShoppingListRecipes());
                ShoppingListRootCommand.insertShoppingListItemByCustom(rootModel.getData().getShoppingListCustomItems());

                if (dataManager == null){
                    dataManager = new ShoppingListDataManager();
                    dataManager.initLocalData();
                }else{
                    dataManager.refreshData();
                }

                //创建UI
                rootView.onShowShoppingListUI();
                // Here the list UI is shown before the pages refresh, unlike the foreground fetch.
                categoryPageView.onRefresh();
                recipePageView.onRefresh();
            }

            @Override
            public void onFailure(Call<ShoppingListRootModel.Response> call, Throwable t) {
            }
        });
    }

    /**
     * Custom items are updated only locally and in the category page. Recipe items are marked
     * locally first, then one server call is sent per ingredient. A merged item expands to all its
     * members: three merged entries add 3 to requestCount and post three calls.
     */
    @Override
    public void onRequestTickItem(IngredientItem item) {
        if(item.isCustom()){
            dataManager.updateItemTickState(item.getId(),true);
            // Needs categoryPagePresenter, which exists only once tab 0 has been loaded.
            categoryPagePresenter.onRequestTickMyItem(item.getId(),true);
        }else{
            // Every local tick is applied before any request is posted.
            if (item instanceof MergeIngredientItem){
                for (IngredientItem localIngredientItem : item.getItems()) {
                    dataManager.updateItemTickState(localIngredientItem.getId(),true);
                }
            }else{
                dataManager.updateItemTickState(item.getId(),true);
            }

            // requestCount is raised before posting so that each reply counts down from the full
            // batch size.
            if (item instanceof MergeIngredientItem){
                requestCount += item.getItems().size();
                for (IngredientItem ingredientItem : item.getItems()) {
                    onPostTickItem(true,ingredientItem.getParentId(),ingredientItem.getId());
                }
            }else{
                requestCount += 1;
                onPostTickItem(true,item.getParentId(),item.getId());
            }
        }
    }

    /**
     * Mirror of onRequestTickItem with ticked set to false. A merged entry with two members adds 2
     * to requestCount and sends two removeTickedItem calls.
     */
    @Override
    public void onRequestUnTickItem(IngredientItem item) {
        if(item.isCustom()){
            dataManager.updateItemTickState(item.getId(),false);
            categoryPagePresenter.onRequestTickMyItem(item.getId(),false);
        }else{
            if (item instanceof MergeIngredientItem){
                for (IngredientItem localIngredientItem : item.getItems()) {
                    dataManager.updateItemTickState(localIngredientItem.getId(),false);
                }
            }else{
                dataManager.updateItemTickState(item.getId(),false);
            }

            if (item instanceof MergeIngredientItem){
                requestCount += item.getItems().size();
                for (IngredientItem ingredientItem : item.getItems()) {
                    onPostTickItem(false,ingredientItem.getParentId(),ingredientItem.getId());
                }
            }else{
                requestCount += 1;
                onPostTickItem(false,item.getParentId(),item.getId());
            }
        }
    }

    /**
     * Posts one tick or untick call for itemId under recipeId and shows the global loading for
     * each call. Each reply lowers requestCount, and only the reply that brings it to zero or
     * below refreshes. Example: a batch of 3 counts 3, 2, 1, 0, so only the third reply refreshes
     * the page and hides the loading.
     */
    private void onPostTickItem(boolean shouldTick, long recipeId, long itemId) {
        rootView.onShowGlobalLoading();
        Callback<BaseResponse<ShoppingListTick.TickResponse>> callback = new Callback<BaseResponse<ShoppingListTick.TickResponse>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse<ShoppingListTick.TickResponse>> call, @NonNull Response<BaseResponse<ShoppingListTick.TickResponse>> response) {
                 // On a successful status the server's ticked flag and update time are written
                 // locally for itemId; any other status still counts down below.
                 if(response.isSuccessful()){
                     ShoppingListTick.Result item = response.body().getData().getShoppingListRecipeIngredient();
                     //修改成功，本地更新数据
                     ShoppingListRootCommand.updateTickedItem(itemId,item.isTicked(),item.getLastUpdateTime());
                 }
                requestCount--;
                // The <= test also covers a count that has gone below zero.
                if (requestCount <= 0 && isForceNotifyChanged()) {
                    onRefreshData();
                    rootView.onDismissGlobalLoading();
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse<ShoppingListTick.TickResponse>> call, @NonNull Throwable t) {
                // A failed call hides the global loading and shows the dialog at once, even while
                // other calls in the batch are pending; the refresh still waits for the count to
                // reach zero.
                rootView.onDismissGlobalLoading();
                rootView.onShowFailDialog(CompanionApplication.getGlobalContext().getString(R.string.shopping_list_tip_failed_to_tick_item));
                requestCount--;
                if (requestCount <= 0) {
                    onRefreshData();
                }
            }
        };
        // The flag picks the endpoint: postTickItem to tick, removeTickedItem to untick, both
        // sharing the one counting callback.
        if (shouldTick) {
            NetShoppingList.postTickItem(recipeId, itemId, callback);
        } else {
            NetShoppingList.removeTickedItem(recipeId, itemId, callback);
        }
    }

}
