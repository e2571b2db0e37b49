/*
 * Handles the by-category page of the shopping list: ingredient tick and untick, group expand and
 * collapse, and the user's own items (add, edit, tick, delete). Tick, untick and delete first
 * change the in-memory lists owned by the root presenter's data manager and redraw the view. Then,
 * depending on the root presenter's force-notify and debug-local-db flags, they send a network
 * request. Each request helper blocks the UI behind a loading indicator and writes the server's
 * returned values into the local database on success. On failure it always asks the root presenter
 * to refresh, and on success in most cases, and it re-enables the UI on both paths.
 */
package com.velronex.companion.activity.shoppinglist.mvp.presenter;

import com.velronex.companion.R;
import com.velronex.companion.activity.shoppinglist.bycategory.OnCustomItemCallback;
import com.velronex.companion.activity.shoppinglist.mvp.data.entity.BaseListRoot;
import com.velronex.companion.activity.shoppinglist.mvp.data.entity.IngredientItem;
import com.velronex.companion.activity.shoppinglist.mvp.view.IShoppingListByCategoryView;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.db.manager.ShoppingListRootCommand;
import com.velronex.companion.net.model.ShoppingListCustom;
import com.velronex.companion.net.model.ShoppingListTick;
import com.velronex.companion.net.utils.NetShoppingList;
import com.dalrodor.library.net.base.BaseResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShoppingListByCategoryPresenter extends ShoppingListAbstractPagePresenter<IShoppingListByCategoryView> implements OnCustomItemCallback {

    @Override
    public List<BaseListRoot> getList() {
        // Reads the by-category list from the root presenter's data manager, so this page and the
        // by-recipe page both work on state that the root presenter owns.
        return parentPresenter.getDataManager().getByCategoryList();
    }

    public ShoppingListByCategoryPresenter(ShoppingListRootPresenter presenter, IShoppingListByCategoryView view) {
        super(presenter, view);
    }

    // user click on a ingredient item cell
    @Override
    public void onTickedItem(int parentPosition, IngredientItem item) {

        // With force-notify off, the item stays in the list and only its ticked state changes.
        // With force-notify on, the item is removed from the list by id. This presenter passes 0
        // as the data manager's first argument, where the by-recipe presenter passes 1.
        if (!parentPresenter.isForceNotifyChanged()) {
            // update data model
            parentPresenter.getDataManager().onTickItem(0, parentPosition, item);
        } else {
            // remove from my list
            parentPresenter.getDataManager().onRemoveItem(0, parentPosition, item.getId());
        }

        // update UI
        view.onRefresh();

        // The request is sent whenever force-notify is on, even in debug-local-db mode. With
        // force-notify off, it is sent only when debug-local-db is off. So force off and debug on
        // changes only local state.
        if (parentPresenter.isForceNotifyChanged() || !parentPresenter.isDebugLocalDb()) {
            // send tick ingredient request
            parentPresenter.onRequestTickItem(item);
        }

    }

    @Override
    public void onRemoveTickedItem(int parentPosition, IngredientItem item) {

        // Mirrors the tick path: with force-notify off the ticked state is cleared in place,
        // otherwise the item is removed by id.
        if (!parentPresenter.isForceNotifyChanged()) {
            // update data model
            parentPresenter.getDataManager().onUnTickItem(0, parentPosition, item);
        } else {
            // remove from my list
            parentPresenter.getDataManager().onRemoveItem(0, parentPosition, item.getId());
        }

        // update UI
        view.onRefresh();

        if (parentPresenter.isForceNotifyChanged() || !parentPresenter.isDebugLocalDb()) {
            // send un-tick ingredient request
            parentPresenter.onRequestUnTickItem(item);
        }
    }

    /**
     * Expand and collapse only update the data model; no view refresh or network request follows
     * here.
     */
    @Override
    public void onExpandGroup(int parentPosition, BaseListRoot root) {
        // update data model
        parentPresenter.getDataManager().onExpandItem(parentPosition, root);

    }

    @Override
    public void onCloseGroup(int parentPosition, BaseListRoot root) {
        // update data model
        parentPresenter.getDataManager().onCloseItem(parentPosition, root);
    }

    // call back when input completed
    @Override
    public void onInputResult(int pos, long id, String name, String amount) {
        // An id of 0 marks a newly entered item, and any other id means an existing item is being
        // edited. No local model change happens here, so the list changes only through the refresh
        // that follows the response. In debug-local-db mode, input has no effect at all.
        if (id == 0) {
            if (!parentPresenter.isDebugLocalDb()) {
                // send api request of a new product
                onRequestAddMyItem(name, amount);
            }
        } else {
            // edit mode
            if (!parentPresenter.isDebugLocalDb()) {
                onRequestEditMyItem(id, name, amount);
            }
        }
    }

    // call back when input starts
    @Override
    public void onInputStart(int pos, long id, String name, String amount) {}

    // call back when click delete item button
    @Override
    public void onDelete(int pos, long id) {

        // The item is removed locally and the view redrawn before the server is asked. The user
        // sees the deletion at once, and the database row is removed only when the request
        // succeeds.
        parentPresenter.getDataManager().onDeleteMyItem(pos, id);

        view.onRefresh();

        if (parentPresenter.isForceNotifyChanged() || !parentPresenter.isDebugLocalDb()) {
            onRequestDeleteMyItem(id);
        }
    }


    /**
     * Ticks or unticks one of the user's own items; isTick only chooses the endpoint, and both
     * directions share the same callback.
     */
    public void onRequestTickMyItem(long myItemId, boolean isTick) {
        view.onShowGlobalLoading();
        // Interaction stays disabled until one of the callback paths re-enables it, so the user
        // cannot send overlapping requests.
        view.onDisableUIInteract();

        Callback<BaseResponse<ShoppingListTick.CustomResponse>> baseCallback = new Callback<BaseResponse<ShoppingListTick.CustomResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<ShoppingListTick.CustomResponse>> call, Response<BaseResponse<ShoppingListTick.CustomResponse>> response) {
                if (response.isSuccessful()) {
                    // The database gets the ticked state and update time that the server returned,
                    // not the requested isTick. Local data then follows the server even if the
                    // server answers differently.
                    ShoppingListTick.Result tickItem = response.body().getData().getShoppingListCustomItem();

                    ShoppingListRootCommand.updateCustomTickedItem(
                            myItemId,
                            tickItem.isTicked(),
                            tickItem.getLastUpdateTime());
                }

                // update the whole list to keep newest update time
                if (parentPresenter.isForceNotifyChanged()) {
                    parentPresenter.onRefreshData();
                }

                // The loading indicator and disabled UI are released after the optional refresh
                // call has been issued, on both successful and unsuccessful HTTP responses.
                view.onDismissGlobalLoading();
                view.onEnableUIInteract();
            }

            @Override
            public void onFailure(Call<BaseResponse<ShoppingListTick.CustomResponse>> call, Throwable t) {
                view.onDismissGlobalLoading();

                // Unlike the success path, the failure path refreshes whatever the force-notify
                // flag is.
                view.onShowFailDialog(CompanionApplication.getGlobalContext().getString(R.string.shopping_list_tip_failed_to_tick_item));

                parentPresenter.onRefreshData();

                view.onEnableUIInteract();
            }
        };

        if (isTick) {

            NetShoppingList.postTickCustomItem(myItemId, baseCallback);

        } else {

            NetShoppingList.removeTickedCustomItem(myItemId, baseCallback);

        }
    }


    // request my created item
    private void onRequestAddMyItem(String name, String amount) {
        // Same blocking pattern as the other helpers: show loading, disable interaction, and undo
        // both in each callback path.
        view.onShowGlobalLoading();
        view.onDisableUIInteract();

        NetShoppingList.postAddCustomItem(name, amount, new Callback<BaseResponse<ShoppingListCustom.PostResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<ShoppingListCustom.PostResponse>> call, Response<BaseResponse<ShoppingListCustom.PostResponse>> response) {

                view.onDismissGlobalLoading();

                if (response.isSuccessful()) {

                    view.onShowSuccessTip(CompanionApplication.getGlobalContext().getString(R.string.shopping_list_tip_my_item_added));

                    // The new item had id 0 on input, so the row is inserted with the id the
                    // server assigned, along with its times.
                    ShoppingListCustom.Result customItem = response.body().getData().getShoppingListCustomItem();

                    ShoppingListRootCommand.insertMyCreatedItem(
                            customItem.getId(),
                            customItem.isTicked(),
                            customItem.getName(),
                            customItem.getAmount(),
                            customItem.getCreatedTime(),
                            customItem.getLastUpdateTime());
                }

                // update the whole list to keep newest update time
                parentPresenter.onRefreshData();

                // A refresh is requested after both success and an unsuccessful response, so the
                // new item appears only once fresh data loads.
                view.onEnableUIInteract();
            }

            @Override
            public void onFailure(Call<BaseResponse<ShoppingListCustom.PostResponse>> call, Throwable t) {

                view.onDismissGlobalLoading();

                // Add, edit and tick failures use a dialog; only the delete failure below uses a
                // tip.
                view.onShowFailDialog(CompanionApplication.getGlobalContext().getString(R.string.shopping_list_tip_my_item_failed_add));

                // update the whole list to keep newest update time
                parentPresenter.onRefreshData();

                view.onEnableUIInteract();
            }
        });
    }

    // request my item update
    private void onRequestEditMyItem(long id, String name, String amount) {
        view.onShowGlobalLoading();
        view.onDisableUIInteract();

        NetShoppingList.editCustomItem(id, name, amount, new Callback<BaseResponse<ShoppingListCustom.PostResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<ShoppingListCustom.PostResponse>> call, Response<BaseResponse<ShoppingListCustom.PostResponse>> response) {

                view.onDismissGlobalLoading();

                if (response.isSuccessful()) {

                    view.onShowSuccessTip(CompanionApplication.getGlobalContext().getString(R.string.shopping_list_tip_my_item_saved));

                    // Stores the server's copy of the edited item, including its times, rather
                    // than the name and amount the user typed.
                    ShoppingListCustom.Result customItem = response.body().getData().getShoppingListCustomItem();

                    ShoppingListRootCommand.updateMyCreatedItem(
                            customItem.getId(),
                            customItem.isTicked(),
                            customItem.getName(),
                            customItem.getAmount(),
                            customItem.getCreatedTime(),
                            customItem.getLastUpdateTime());
                }

                // update the whole list to keep newest update time
                parentPresenter.onRefreshData();

                view.onEnableUIInteract();
            }

            @Override
            public void onFailure(Call<BaseResponse<ShoppingListCustom.PostResponse>> call, Throwable t) {

                view.onDismissGlobalLoading();

                view.onShowFailDialog(CompanionApplication.getGlobalContext().getString(R.string.shopping_list_tip_failed_to_save_item));

                // update the whole list to keep newest update time
                parentPresenter.onRefreshData();

                view.onEnableUIInteract();
            }
        });
    }

    // request delete my created item
    private void onRequestDeleteMyItem(long myItemId) {
        view.onShowGlobalLoading();
        view.onDisableUIInteract();

        NetShoppingList.deleteCustomItem(myItemId, new Callback<ShoppingListCustom.DeleteResponse>() {
            @Override
            public void onResponse(Call<ShoppingListCustom.DeleteResponse> call, Response<ShoppingListCustom.DeleteResponse> response) {

                view.onDismissGlobalLoading();

                if (response.isSuccessful()) {

                    view.onShowSuccessTip(CompanionApplication.getGlobalContext().getString(R.string.shopping_list_tip_my_item_removed));

                    // Only the database row is removed here; the in-memory entry was already
                    // dropped in onDelete.
                    ShoppingListRootCommand.deleteMyCreatedItem(myItemId);
                }

                // update the whole list to keep newest update time
                parentPresenter.onRefreshData();

                view.onEnableUIInteract();
            }

            @Override
            public void onFailure(Call<ShoppingListCustom.DeleteResponse> call, Throwable t) {

                view.onDismissGlobalLoading();

                // A delete failure is reported with a tip rather than a dialog. The refresh that
                // follows reloads data after the item was already removed locally.
                view.onShowFailTip(CompanionApplication.getGlobalContext().getString(R.string.shopping_list_tip_failed_to_delete_item));

                // update the whole list to keep newest update time
                parentPresenter.onRefreshData();

                view.onEnableUIInteract();
            }
        });
    }
}
