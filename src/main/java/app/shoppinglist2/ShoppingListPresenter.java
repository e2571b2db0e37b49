/*
 * Runs the shopping-list screen by tying three view callbacks to a task queue that is built lazily
 * and holds local tick state, and by sending tick, untick, load and clear requests through
 * ShoppingListApi. Online ticks go to the server and are counted in pendingTicks, so the views
 * refresh once every reply is in. Offline ticks only change the queue and are stored in
 * ShoppingIngredientCache for ShoppingListOfflineProcessor to upload; that processor then calls
 * refreshFromServer. Server loads are written into ShoppingListSync inside
 * RxViewUtils.executeWithCallback, after which the queue reloads and the views refresh. The queue
 * must exist, built by selectTab or refreshTaskQueue, before any tick or clearAllOnServer call.
 */
package app.shoppinglist2;

import app.auth.ShoppingListApi;
import app.callback.ActionCallback;
import app.callback.DetailCallback;
import app.callback.ItemCallback;
import app.recipe3.ShoppingIngredientCache;
import app.strapi.ApiResponse;
import app.sync.ShoppingListSync;
import app.util2.RxViewUtils;

import com.velronex.companion.R;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.entity.shoppinglist.IngredientItem;
import com.velronex.companion.entity.shoppinglist.MergeIngredientItem;
import com.velronex.companion.net.model.ShoppingListRootModel;
import com.velronex.companion.net.model.ShoppingListTick;

import java.util.List;

import network.NetworkUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShoppingListPresenter {

    public ActionCallback shoppingListView;
    public DetailCallback recipeListView;
    public ItemCallback customListView;
    /**
     * Stays null until selectTab or refreshTaskQueue builds it; the tick and reload paths use it
     * without a null check.
     */
    public shoppinglist.presenter.ShoppingListPresenter taskQueue;
    public RecipeTabListener recipeTabListener;
    public CustomTabListener customTabListener;
    /**
     * Set by selectTab, where 0 means the recipe tab and 1 the custom tab.
     */
    public int selectedTab;

    /**
     * Counts tick requests still waiting for a reply. tickItemOnline sets it to the number of
     * requests sent, and each reply, success or failure, decrements it once, so the last reply
     * triggers the refresh.
     */
    @Deprecated
    public int pendingTicks = 0;

    /**
     * Hands itself to the custom and recipe views through onItemSelected before any tab is
     * selected.
     */
    public ShoppingListPresenter(ActionCallback shoppingListView, DetailCallback recipeListView, ItemCallback customListView) {
        this.shoppingListView = shoppingListView;
        this.customListView = customListView;
        this.recipeListView = recipeListView;
        customListView.onItemSelected(this);
        recipeListView.onItemSelected(this);
    }

    public void selectTab(int tabIndex) {
        selectedTab = tabIndex;
        // Only the first call builds the queue, so the refresh callback given to initialize keeps
        // the tab index of that first call, and later tab switches do not change it.
        if (taskQueue == null) {
            taskQueue = new shoppinglist.presenter.ShoppingListPresenter();
            taskQueue.initialize(() -> refreshViewForTab(tabIndex));
        }
        // Each tab's listener is created and its list initialised once; an index other than 0 or 1
        // only records selectedTab and may build the queue.
        if (tabIndex == 0 && recipeTabListener == null) {
            recipeTabListener = new RecipeTabListener(this, recipeListView);
            recipeListView.onItemChanged(recipeTabListener);
            recipeListView.initList();
        } else if (tabIndex == 1 && customTabListener == null) {
            customTabListener = new CustomTabListener(this, customListView);
            customListView.onListItemUpdated(customTabListener);
            customListView.initList();
        }
    }

    /**
     * Offline, the tick is applied locally and cached for a later upload; online, it is sent to
     * the server at once. uncheckItem does the same with ticked false.
     */
    public void checkItem(IngredientItem ingredientItem) {
        boolean connected = NetworkUtils.isConnected(CompanionApplication.getAppContext());
        if(!connected) {
            tickItemOffline(ingredientItem, true);
            ShoppingIngredientCache.getInstance().cacheIngredient(ingredientItem, true);
        } else {
            tickItemOnline(ingredientItem, true);
        }
    }

    public void uncheckItem(IngredientItem ingredientItem) {
        boolean connected = NetworkUtils.isConnected(CompanionApplication.getAppContext());
        if(!connected) {
            tickItemOffline(ingredientItem, false);
            ShoppingIngredientCache.getInstance().cacheIngredient(ingredientItem, false);
        } else {
            tickItemOnline(ingredientItem, false);
        }
    }

    public void tickItemOnline(IngredientItem item, boolean ticked) {
        // Custom items only update the queue and the recipe tab listener and send no request here;
        // recipeTabListener is set only after tab 0 has been selected.
        if (item.isCustom()) {
            taskQueue.setItemTicked(item.getId(), ticked);
            recipeTabListener.onItemTicked(item.getId(), ticked);
        } else {
            if (item instanceof MergeIngredientItem) {
                List<IngredientItem> items = item.getItems();
                // A merged item fans out into one request per sub-item. For 3 sub-items,
                // pendingTicks becomes 3 and the refresh waits for the third reply.
                pendingTicks = items.size();
                for (IngredientItem subItem : items) {
                    taskQueue.setItemTicked(subItem.getId(), ticked);
                    tickItem(ticked, subItem.getParentId(), subItem.getId());
                }
            } else {
                taskQueue.setItemTicked(item.getId(), ticked);
                pendingTicks = 1;
                tickItem(ticked, item.getParentId(), item.getId());
            }
        }
    }

    /**
     * Updates the queue only and sends no request; both lists refresh whatever the item type.
     */
    public void tickItemOffline(IngredientItem item, boolean ticked) {
        if (item.isCustom()) {
            taskQueue.setItemTicked(item.getId(), ticked);
        } else {
            if (item instanceof MergeIngredientItem) {
                List<IngredientItem> items = item.getItems();
                for (IngredientItem subItem : items) {
                    taskQueue.setItemTicked(subItem.getId(), ticked);
                }
            } else {
                taskQueue.setItemTicked(item.getId(), ticked);
            }
        }
        recipeListView.refreshList();
        customListView.refreshList();
    }

    /**
     * Tab 0 refreshes the recipe list; any other index refreshes the custom list.
     */
    private void refreshViewForTab(int tabIndex) {
        if (tabIndex == 0) {
            recipeListView.refreshList();
        } else {
            customListView.refreshList();
        }
    }

    /**
     * Reloads the shopping list from the server and rebuilds the in-memory task
     * queue used by the UI.
     */
    public final void fetchShoppingList() {
        // A network failure calls onRefresh, while a non-OK response returns without any view
        // callback.
        ShoppingListApi.loadShoppingList(new Callback<ShoppingListRootModel.Response>() {

            @Override
            public void onFailure(Call<ShoppingListRootModel.Response> call, Throwable t) {
                shoppingListView.onRefresh();
            }

            @Override
            public void onResponse(Call<ShoppingListRootModel.Response> call, Response<ShoppingListRootModel.Response> response) {
                if (!ShoppingListApi.isResponseOk(response)) {
                    return;
                }
                RxViewUtils.executeWithCallback(emitter -> {
                    ShoppingListRootModel.Response body = response.body();
                    if (body != null && body.getData() != null) {
                        // The local store is cleared first and then refilled with the recipe
                        // groups and the custom items from the response; if the body or its data
                        // is null, nothing is cleared.
                        ShoppingListSync.clearShoppingList();
                        ShoppingListSync.saveRecipeGroups(body.getData().getShoppingListRecipes());
                        ShoppingListSync.saveCustomIngredients(body.getData().getShoppingListCustomItems());
                        emitter.a(true);
                    }
                }, new RxViewUtils.SimpleObserver<Boolean>() {

                    @Override
                    public void onSuccess(Boolean success) {
                        refreshTaskQueue();
                    }
                });
            }
        });
    }

    /**
     * Creates or reloads the task queue and refreshes all views afterwards.
     */
    public final void refreshTaskQueue() {
        // The first call builds and initialises the queue, and later calls reload ingredients into
        // the existing queue; both paths end in refreshAllViews.
        if (taskQueue == null) {
            taskQueue = new shoppinglist.presenter.ShoppingListPresenter();
            taskQueue.initialize(this::refreshAllViewsNow);
        } else {
            taskQueue.loadIngredients(this::refreshAllViews);
        }
    }

    private void refreshAllViewsNow() {
        refreshAllViews();
    }

    public final void refreshAllViews() {
        recipeListView.refreshList();
        customListView.refreshList();
        shoppingListView.onCancel();
    }

    /**
     * Sends a tick or untick for one ingredient to the server and updates the
     * local data on success.
     */
    public final void tickItem(boolean ticked, long groupId, long ingredientId) {
        // Called once per tick request, so a merged item triggers it once for each sub-item.
        shoppingListView.requestPageRefresh();
        Callback<ApiResponse<ShoppingListTick.TickResponse>> callback = new Callback<ApiResponse<ShoppingListTick.TickResponse>>() {
            @Override
            public void onFailure(Call<ApiResponse<ShoppingListTick.TickResponse>> call, Throwable t) {
                shoppingListView.onNameChanged(CompanionApplication.getAppContext().getString(R.string.shopping_list_tip_failed_to_tick_item));
                // A failure counts as a reply too; without this decrement pendingTicks would never
                // reach zero. This path reloads the lists without calling onCancel.
                pendingTicks--;
                if (pendingTicks <= 0) {
                    scheduleViewsRefresh();
                }
                // Dialogs close on every failure, even while other requests of the same merged
                // item are still pending.
                shoppingListView.closeDialogs();
            }

            @Override
            public void onResponse(Call<ApiResponse<ShoppingListTick.TickResponse>> call, Response<ApiResponse<ShoppingListTick.TickResponse>> response) {
                if (!ShoppingListApi.isResponseOk(response)) {
                    // A non-OK response reuses the failure path with a null throwable, which
                    // onFailure never reads, so pendingTicks is counted down once and the same
                    // message is shown.
                    onFailure(call, null);
                    return;
                }
                RxViewUtils.executeWithCallback(emitter -> {
                    if (response.body() != null && response.body().getData() != null) {
                        ShoppingListTick.Result ingredient = response.body().getData().getShoppingListRecipeIngredient();
                        // Stores the server's ticked flag and last update time under ingredientId;
                        // groupId is used only in the request.
                        ShoppingListSync.updateIngredientTicked(ingredientId, ingredient.isTicked(), ingredient.getLastUpdateTime());
                        emitter.a(true);
                    }
                }, new RxViewUtils.SimpleObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean success) {
                        onPendingTicksDone();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // An error in the local update still counts as a reply, which keeps
                        // pendingTicks in step.
                        onPendingTicksDone();
                    }
                });
            }
        };
        // ticked selects the tick endpoint, otherwise the untick endpoint; both share the same
        // callback.
        if (ticked) {
            ShoppingListApi.tickItem(groupId, ingredientId, callback);
        } else {
            ShoppingListApi.untickItem(groupId, ingredientId, callback);
        }
    }

    /**
     * Runs on each successful reply; when the count reaches zero or less, dialogs close and the
     * queue reloads before refreshViews runs.
     */
    public final void onPendingTicksDone() {
        pendingTicks--;
        if (pendingTicks <= 0) {
            shoppingListView.closeDialogs();
            scheduleViewRefresh();
        }
    }

    /**
     * Used on the failure path to reload ingredients and then refresh both lists without onCancel;
     * scheduleViewRefresh below also calls onCancel.
     */
    public void scheduleViewsRefresh() {
        getTaskQueue().loadIngredients(this::refreshRecipeAndCustomViews);
    }

    public void scheduleViewRefresh() {
        getTaskQueue().loadIngredients(this::refreshViews);
    }

    /**
     * When offline, handleOffline shows the offline state through onLoad and nothing is fetched.
     */
    public void refreshIfOnline() {
        if (handleOffline()) {
            return;
        }
        fetchShoppingList();
    }

    /**
     * Reloads the shopping list from the server when the device is online.
     */
    public void refreshFromServer() {
        // Returns silently when offline; ShoppingListOfflineProcessor.finishSync calls this after
        // a sync run.
        boolean connected = NetworkUtils.isConnected(CompanionApplication.getAppContext());
        if(!connected) {
            return;
        }
        fetchShoppingList();
    }

    public shoppinglist.presenter.ShoppingListPresenter getTaskQueue() {
        return taskQueue;
    }

    private void refreshViews() {
        shoppingListView.onCancel();
        recipeListView.refreshList();
        customListView.refreshList();
    }

    private void refreshRecipeAndCustomViews() {
        recipeListView.refreshList();
        customListView.refreshList();
    }

    /**
     * False while the queue is unbuilt, true only when it holds ingredients.
     */
    public boolean isTaskRunning() {
        return taskQueue != null && taskQueue.hasIngredients();
    }

    @Deprecated
    public boolean isSyncing() {
        return false;
    }

    /**
     * Offline, it calls onLoad and returns true so callers can stop early; online, it returns
     * false and leaves the view alone.
     */
    public boolean handleOffline() {
        boolean connected = NetworkUtils.isConnected(CompanionApplication.getAppContext());
        if(connected) {
            return false;
        }
        shoppingListView.onLoad();
        return true;
    }

    /**
     * Clears the list on the server; on success the local store is cleared as well, and the views
     * refresh with an all-deleted message.
     */
    public void clearAllOnServer() {
        ShoppingListApi.clearShoppingList(new Callback<ApiResponse>() {
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                shoppingListView.closeDialogs();
                shoppingListView.onNameChanged(CompanionApplication.getAppContext().getString(R.string.shopping_list_failed_to_clear_all));
            }

            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (ShoppingListApi.isResponseOk(response)) {
                    RxViewUtils.executeWithCallback(emitter -> {
                        ShoppingListSync.clearShoppingList();
                        emitter.a(true);
                    }, new RxViewUtils.SimpleObserver<Boolean>() {

                        private void refreshAfterClear() {
                            refreshAllViews();
                            shoppingListView.onTitleChanged(CompanionApplication.getAppContext().getString(R.string.shopping_list_all_items_deleted));

                        }

                        @Override
                        public void onSuccess(Boolean success) {
                            // Reloads the emptied store into the queue before refreshing, so the
                            // lists show no items.
                            taskQueue.loadIngredients(this::refreshAfterClear);
                        }

                    });
                } else {
                    shoppingListView.onNameChanged(CompanionApplication.getAppContext().getString(R.string.shopping_list_failed_to_clear_all));
                }
                // Runs for both OK and non-OK responses; the network-failure path closes dialogs
                // itself.
                shoppingListView.closeDialogs();
            }
        });
    }

    /**
     * Clears only the local store, then reloads from the server whether the clear succeeded or
     * failed.
     */
    public void clearAllItems() {
        RxViewUtils.executeWithCallback(emitter -> {
            ShoppingListSync.clearShoppingList();
            emitter.a(true);
        }, new RxViewUtils.SimpleObserver<Boolean>() {

            @Override
            public void onSuccess(Boolean success) {
                reloadShoppingList();
            }

            @Override
            public void onError(Throwable throwable) {
                reloadShoppingList();
            }

        });
    }

    /**
     * Reloads the shopping list from the server without clearing the local data first.
     */
    public final void reloadShoppingList() {
        // onClear runs on every call, before the request is sent.
        shoppingListView.onClear();
        ShoppingListApi.loadShoppingList(new Callback<ShoppingListRootModel.Response>() {
            @Override
            public void onFailure(Call<ShoppingListRootModel.Response> call, Throwable t) {
                shoppingListView.onRefresh();
            }

            @Override
            public void onResponse(Call<ShoppingListRootModel.Response> call, Response<ShoppingListRootModel.Response> response) {
                if (!ShoppingListApi.isResponseOk(response)) {
                    return;
                }
                RxViewUtils.executeWithCallback(emitter -> {
                    ShoppingListRootModel.Response body = response.body();
                    if (body != null && body.getData() != null) {
                        // Unlike fetchShoppingList, the store is not cleared here, so this relies
                        // on an earlier clear such as the one in clearAllItems.
                        ShoppingListSync.saveRecipeGroups(body.getData().getShoppingListRecipes());
                        ShoppingListSync.saveCustomIngredients(body.getData().getShoppingListCustomItems());
                        emitter.a(true);
                    }
                }, new RxViewUtils.SimpleObserver<Boolean>() {

                    @Override
                    public void onSuccess(Boolean success) {
                        refreshTaskQueue();
                    }
                });
            }
        });
    }

}
