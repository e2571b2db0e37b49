/*
 * Handles the by-recipe page of the shopping list: ingredient tick and untick, group expand and
 * collapse, and deleting a whole recipe from the list. Item actions follow the same force-notify
 * and debug-local-db rules as the by-category presenter. They pass 1 instead of 0 as the data
 * manager's first argument and forward network work to the root presenter. Deleting a recipe
 * removes its group in memory, redraws, then may ask the server and, on success, the local
 * database to drop it.
 */
package com.velronex.companion.activity.shoppinglist.mvp.presenter;

import com.velronex.companion.R;
import com.velronex.companion.activity.shoppinglist.byrecipe.OnRecipeGroupListener;
import com.velronex.companion.activity.shoppinglist.mvp.data.entity.BaseListRoot;
import com.velronex.companion.activity.shoppinglist.mvp.data.entity.IngredientItem;
import com.velronex.companion.activity.shoppinglist.mvp.data.entity.RecipeGroup;
import com.velronex.companion.activity.shoppinglist.mvp.view.IShoppingListByRecipeView;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.db.manager.ShoppingListRootCommand;
import com.velronex.companion.net.model.ShoppingListRecipe;
import com.velronex.companion.net.utils.NetShoppingList;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShoppingListByRecipePresenter extends ShoppingListAbstractPagePresenter<IShoppingListByRecipeView> implements OnRecipeGroupListener {

    @Override
    public List<BaseListRoot> getList() {
        // Reads the by-recipe list from the root presenter's data manager rather than holding a
        // copy here.
        return parentPresenter.getDataManager().getByRecipeList();
    }

    public ShoppingListByRecipePresenter(ShoppingListRootPresenter presenter, IShoppingListByRecipeView view) {
        super(presenter, view);
    }

    // user click on a ingredient item cell on recipe's group list
    @Override
    public void onTickedItem(int parentPosition, IngredientItem item) {

        // With force-notify off, the ticked state changes in place; with it on, the item is
        // removed by id from list 1.
        if (!parentPresenter.isForceNotifyChanged()) {
            // update data model
            parentPresenter.getDataManager().onTickItem(1, parentPosition, item);
        } else {
            // remove from recipe product list
            parentPresenter.getDataManager().onRemoveItem(1, parentPosition, item.getId());
        }

        // update UI
        view.onRefresh();

        // Sent whenever force-notify is on; otherwise only when debug-local-db is off.
        if (parentPresenter.isForceNotifyChanged() || !parentPresenter.isDebugLocalDb()) {
            // send tick ingredient request
            parentPresenter.onRequestTickItem(item);
        }
    }

    @Override
    public void onRemoveTickedItem(int parentPosition, IngredientItem item) {

        if (!parentPresenter.isForceNotifyChanged()) {
            // update data model
            parentPresenter.getDataManager().onUnTickItem(1, parentPosition, item);
        } else {
            // remove from recipe product list
            parentPresenter.getDataManager().onRemoveItem(1, parentPosition, item.getId());
        }

        // update UI
        view.onRefresh();

        if (parentPresenter.isForceNotifyChanged() || !parentPresenter.isDebugLocalDb()) {
            // send un-tick ingredient request
            parentPresenter.onRequestUnTickItem(item);
        }
    }

    /**
     * Expand and collapse only update the data model; no redraw or request is made here.
     */
    @Override
    public void onExpandGroup(int position, BaseListRoot product) {
        // update data model
        parentPresenter.getDataManager().onExpandItem(position, product);
    }

    @Override
    public void onCloseGroup(int position, BaseListRoot product) {
        // update data model
        parentPresenter.getDataManager().onCloseItem(position, product);
    }

    // user click on a group label
    @Override
    public void onClick(int position, RecipeGroup group) {
    }

    // user click trash can of a recipe group, to delete this one
    @Override
    public void onDelete(int position, RecipeGroup group) {

        // The group's parent id identifies the group both here and in the request. Its own id is
        // passed on as the recipe id. For a group with parent id 12 and id 40, the helper receives
        // groupId 12 and recipeId 40.
        parentPresenter.getDataManager().onDeleteRecipeGroup(position, group.getParentId());

        view.onRefresh();

        if (parentPresenter.isForceNotifyChanged() || !parentPresenter.isDebugLocalDb()) {
            onRequestDeleteRecipe(group.getParentId(), group.getId());
        }
    }

    // request delete a recipe from shopping list
    private void onRequestDeleteRecipe(long groupId, long recipeId) {
        // Only the loading indicator is toggled in this helper; interaction flags on the view are
        // left as they are.
        view.onShowGlobalLoading();

        // The server call takes only the group id; the recipe id is used just for the local
        // database delete on success.
        NetShoppingList.deleteFromShoppingList(groupId, new Callback<ShoppingListRecipe.DeleteResponse>() {
            @Override
            public void onResponse(Call<ShoppingListRecipe.DeleteResponse> call, Response<ShoppingListRecipe.DeleteResponse> response) {
                view.onDismissGlobalLoading();

                if (response.isSuccessful()) {
                    view.onShowSuccessTip(CompanionApplication.getGlobalContext().getString(R.string.shopping_list_tip_recipe_removed));

                    ShoppingListRootCommand.deleteRecipeGroup(groupId, recipeId);
                }

                // force refresh data if local db changes
                if (parentPresenter.isForceNotifyChanged()) {
                    parentPresenter.onRefreshData();
                }
            }

            @Override
            public void onFailure(Call<ShoppingListRecipe.DeleteResponse> call, Throwable t) {
                view.onDismissGlobalLoading();

                view.onShowFailTip(CompanionApplication.getGlobalContext().getString(R.string.shopping_list_tip_failed_to_remove_recipe));

                // On failure the refresh runs whatever the force-notify flag is. The group already
                // removed from memory is then reloaded from fresh data.
                parentPresenter.onRefreshData();
            }
        });
    }
}
