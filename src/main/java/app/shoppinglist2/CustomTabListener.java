/*
 * Handles the recipe tab (index 1) of the shopping list. Row events go to the presenter's task
 * queue with tab 1. Ticks and unticks also reach the presenter's checkItem and uncheckItem once
 * the view has redrawn. Removing a recipe updates the rows first, then asks the server, and
 * deletes the stored group only after a successful reply.
 */
package app.shoppinglist2;

import com.velronex.companion.R;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.entity.shoppinglist.BaseListGroup;
import com.velronex.companion.entity.shoppinglist.IngredientItem;
import com.velronex.companion.entity.shoppinglist.RecipeGroup;
import com.velronex.companion.net.model.ShoppingListRecipe;

import java.util.List;

import app.auth.ShoppingListApi;
import app.callback.ItemCallback;
import app.sync.ShoppingListSync;
import app.util2.RxViewUtils;
import model.ShoppingItem;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter of tab 1, the list by recipe. A recipe removed here leaves the list at once; the
 * stored recipe goes when the server agrees.
 */
public class CustomTabListener extends BasePresenter<ItemCallback> {

    public CustomTabListener(ShoppingListPresenter presenter, ItemCallback view) {
        super(presenter, view);
    }

    /**
     * The rows the tab shows; the same list is refilled on every reload.
     */
    public List<ShoppingItem> getItems() {
        return presenter.getTaskQueue().getRecipeRows();
    }

    public void onNetworkUnavailable() {
        view.showNetworkError();
    }

    @Override
    public void onGroupChecked(int index, BaseListGroup group) {
        presenter.getTaskQueue().collapseGroup(1, index, group);
    }

    @Override
    public void onGroupRemoved(int index, BaseListGroup group) {
        presenter.getTaskQueue().expandGroup(1, index, group);
    }

    @Override
    public void onIngredientRemoved(int position, IngredientItem ingredientItem) {
        // The queue changes the row and the view redraws before presenter.checkItem is called, so
        // the tap shows at once whatever that later call does.
        presenter.getTaskQueue().tickItem(1, position, ingredientItem);
        view.refreshList();
        presenter.checkItem(ingredientItem);
    }

    @Override
    public void onIngredientAdded(int position, IngredientItem ingredientItem) {
        presenter.getTaskQueue().untickItem(1, position, ingredientItem);
        view.refreshList();
        presenter.uncheckItem(ingredientItem);
    }

    /**
     * The group's parentId is the id of its shopping list entry, its id the recipe's.
     */
    public void removeRecipe(int position, RecipeGroup group) {
        long groupId = group.getParentId();
        long recipeId = group.getId();
        // The row is dropped and redrawn before the request is sent; on failure nothing here puts
        // it back, only the failure tip is shown and refreshIfOnline is called.
        presenter.getTaskQueue().removeRecipeItem(position, groupId);
        view.refreshList();
        ShoppingListApi.removeFromShoppingList(groupId, new Callback<ShoppingListRecipe.DeleteResponse>() {
            @Override
            public void onResponse(Call<ShoppingListRecipe.DeleteResponse> call, Response<ShoppingListRecipe.DeleteResponse> response) {
                // A non-2xx reply is routed through onFailure, so both kinds of failure show the
                // same tip and take the same recovery step.
                if (!response.isSuccessful()) {
                    onFailure(call, new Throwable("fail"));
                    return;
                }
                RxViewUtils.executeWithCallback(emitter -> {
                    // This runs only after the server accepted the delete. groupId and recipeId
                    // together name the stored group, while only groupId was used for the row and
                    // the request.
                    ShoppingListSync.deleteIngredientGroup(groupId, recipeId);
                    emitter.a(true);
                }, new RxViewUtils.SimpleObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean success) {
                        // Success tips go through onTitleChanged and failure tips through
                        // onNameChanged.
                        view.onTitleChanged(CompanionApplication.getAppContext().getString(R.string.shopping_list_tip_recipe_removed));
                        presenter.scheduleViewsRefresh();
                    }
                });
            }

            @Override
            public void onFailure(Call<ShoppingListRecipe.DeleteResponse> call, Throwable t) {
                view.onNameChanged(CompanionApplication.getAppContext().getString(R.string.shopping_list_tip_failed_to_remove_recipe));
                presenter.refreshIfOnline();
            }
        });
    }
}
