/*
 * Handles the category tab (index 0) of the shopping list, which also holds the user's own items.
 * Row events go to the presenter's task queue with tab 0, as in the recipe tab. Ticking, adding,
 * editing and deleting own items each send a request. A successful reply is written to storage
 * through ShoppingListSync inside executeWithCallback, and its observer then shows a tip and
 * schedules a views refresh. Failures show a tip through onNameChanged.
 */
package app.shoppinglist2;

import com.velronex.companion.R;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.entity.shoppinglist.BaseListGroup;
import com.velronex.companion.entity.shoppinglist.IngredientItem;
import com.velronex.companion.net.model.ShoppingListCustom;
import com.velronex.companion.net.model.ShoppingListTick;

import java.util.List;

import app.auth.ShoppingListApi;
import app.callback.DetailCallback;
import app.strapi.ApiResponse;
import app.sync.ShoppingListSync;
import app.util2.RxViewUtils;
import model.ShoppingItem;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter of tab 0, the list by category with the user's own items. Rows change locally first;
 * the server call follows, and its answer is stored before the lists are reloaded.
 */
public class RecipeTabListener extends BasePresenter<DetailCallback> {

    public RecipeTabListener(ShoppingListPresenter presenter, DetailCallback view) {
        super(presenter, view);
    }

    /**
     * The rows the tab shows; the same list is refilled on every reload.
     */
    public List<ShoppingItem> getItems() {
        return presenter.getTaskQueue().getShoppingRows();
    }

    public void onNetworkUnavailable() {
        view.showNetworkError();
    }

    @Override
    public void onGroupChecked(int index, BaseListGroup group) {
        // Tab index 0 is this tab's id in the queue; the recipe tab passes 1 to the same calls.
        presenter.getTaskQueue().collapseGroup(0, index, group);
    }

    @Override
    public void onGroupRemoved(int index, BaseListGroup group) {
        presenter.getTaskQueue().expandGroup(0, index, group);
    }

    @Override
    public void onIngredientRemoved(int position, IngredientItem ingredientItem) {
        presenter.getTaskQueue().tickItem(0, position, ingredientItem);
        view.refreshList();
        presenter.checkItem(ingredientItem);
    }

    @Override
    public void onIngredientAdded(int position, IngredientItem ingredientItem) {
        presenter.getTaskQueue().untickItem(0, position, ingredientItem);
        view.refreshList();
        presenter.uncheckItem(ingredientItem);
    }

    /**
     * Sends the tick of one of the user's own items; the server's state is stored.
     */
    public void onItemTicked(long id, boolean ticked) {
        // One callback serves both tick and untick. Only the request chosen at the end differs;
        // the handling of the reply is the same.
        Callback<ApiResponse<ShoppingListTick.CustomResponse>> callback = new Callback<ApiResponse<ShoppingListTick.CustomResponse>>() {
            @Override
            public void onResponse(Call<ApiResponse<ShoppingListTick.CustomResponse>> call, Response<ApiResponse<ShoppingListTick.CustomResponse>> response) {
                // The reply needs both isResponseOk and a non-null data part. Either one missing
                // counts as failure, which keeps the getData() call below from working on null.
                if (!ShoppingListApi.isResponseOk(response) || response.body().getData() == null) {
                    onFailure(call, new Throwable("fail"));
                    return;
                }
                ShoppingListTick.Result result = response.body().getData().getShoppingListCustomItem();
                RxViewUtils.executeWithCallback(emitter -> {
                    // The server's ticked flag and update time are stored, not the requested ones:
                    // if ticked was true but the reply says false, false is stored.
                    ShoppingListSync.updateIngredientTicked(id, result.isTicked(), result.getLastUpdateTime());
                    emitter.a(true);
                }, new RxViewUtils.SimpleObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean success) {
                        presenter.scheduleViewsRefresh();
                    }
                });
            }

            @Override
            public void onFailure(Call<ApiResponse<ShoppingListTick.CustomResponse>> call, Throwable t) {
                view.onNameChanged(CompanionApplication.getAppContext().getString(R.string.shopping_list_tip_failed_to_tick_item));
                // Unlike the failure path of syncItem, this one also calls refreshIfOnline.
                presenter.refreshIfOnline();
            }
        };
        if (ticked) {
            ShoppingListApi.tickCustomItem(id, callback);
        } else {
            ShoppingListApi.untickCustomItem(id, callback);
        }
    }

    /**
     * The result of the item dialog: an itemId of 0 adds a new item, any other edits that item.
     */
    public void syncItem(int tabId, long itemId, String name, String amount) {
        // Nothing changes locally before this request. The stored item and the rows change only
        // after a successful reply.
        Callback<ApiResponse<ShoppingListCustom.PostResponse>> callback = new Callback<ApiResponse<ShoppingListCustom.PostResponse>>() {
            @Override
            public void onResponse(Call<ApiResponse<ShoppingListCustom.PostResponse>> call, Response<ApiResponse<ShoppingListCustom.PostResponse>> response) {
                if (!ShoppingListApi.isResponseOk(response) || response.body().getData() == null) {
                    onFailure(call, new Throwable("fail"));
                    return;
                }
                ShoppingListCustom.Result item = response.body().getData().getShoppingListCustomItem();
                RxViewUtils.executeWithCallback(emitter -> {
                    if (itemId == 0) {
                        // A new item is stored under the id the server assigned: itemId 0 with a
                        // reply id of 42 inserts item 42. An edit also updates by the reply's id.
                        ShoppingListSync.insertCustomIngredient(item.getId(), item.isTicked(), item.getName(), item.getAmount(), item.getCreatedTime(), item.getLastUpdateTime());
                    } else {
                        ShoppingListSync.updateCustomIngredient(item.getId(), item.isTicked(), item.getName(), item.getAmount(), item.getCreatedTime(), item.getLastUpdateTime());
                    }
                    emitter.a(true);
                }, new RxViewUtils.SimpleObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean success) {
                        // onDetailReady is called on success and on failure alike, each time
                        // before the tip.
                        view.onDetailReady();
                        view.onTitleChanged(CompanionApplication.getAppContext().getString(itemId == 0 ? R.string.shopping_list_tip_my_item_added : R.string.shopping_list_tip_my_item_saved));
                        presenter.scheduleViewsRefresh();
                    }
                });
            }

            @Override
            public void onFailure(Call<ApiResponse<ShoppingListCustom.PostResponse>> call, Throwable t) {
                view.onDetailReady();
                // This failure path neither refreshes nor reverts anything, since no local change
                // was made before the request.
                view.onNameChanged(CompanionApplication.getAppContext().getString(itemId == 0 ? R.string.shopping_list_tip_my_item_failed_add : R.string.shopping_list_tip_failed_to_save_item));
            }
        };
        // itemId 0 selects the add request and any other value the edit of that id. The same test
        // picks the storage call and the tip once the reply comes.
        if (itemId == 0) {
            ShoppingListApi.addCustomItem(name, amount, callback);
        } else {
            ShoppingListApi.editCustomItem2(itemId, name, amount, callback);
        }
    }

    /**
     * Deletes one of the user's own items: the row goes at once, the stored item when the server
     * agrees.
     */
    public void removeItem(int tabId, long itemId) {
        // The row goes and the view redraws before the request. A failure leaves it removed here
        // and calls refreshIfOnline.
        presenter.getTaskQueue().removeShoppingItem(tabId, itemId);
        view.refreshList();
        ShoppingListApi.deleteCustomItem2(itemId, new Callback<ShoppingListCustom.DeleteResponse>() {
            @Override
            public void onResponse(Call<ShoppingListCustom.DeleteResponse> call, Response<ShoppingListCustom.DeleteResponse> response) {
                // This reply is not an ApiResponse envelope, so only the HTTP status (2xx) is
                // checked.
                if (!response.isSuccessful()) {
                    onFailure(call, new Throwable("fail"));
                    return;
                }
                RxViewUtils.executeWithCallback(emitter -> {
                    // Runs only after a successful reply, so a failed delete keeps the stored
                    // item.
                    ShoppingListSync.deleteCustomIngredient(itemId);
                    emitter.a(true);
                }, new RxViewUtils.SimpleObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean success) {
                        view.onTitleChanged(CompanionApplication.getAppContext().getString(R.string.shopping_list_tip_my_item_removed));
                        presenter.scheduleViewsRefresh();
                    }
                });
            }

            @Override
            public void onFailure(Call<ShoppingListCustom.DeleteResponse> call, Throwable t) {
                view.onNameChanged(CompanionApplication.getAppContext().getString(R.string.shopping_list_tip_failed_to_delete_item));
                presenter.refreshIfOnline();
            }
        });
    }
}
