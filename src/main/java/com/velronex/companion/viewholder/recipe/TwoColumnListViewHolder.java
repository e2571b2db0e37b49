/*
 * Shows a recipe as a card in a two-column grid, with a favourite toggle and an operations dialog.
 * bind stores the model, fills the layout and wires two clicks. The favourite area toggles the
 * bookmark directly. The operation button opens a dialog whose first entry runs the same toggle
 * and whose second asks the presenter to add the recipe to the weekly planner. Favourite state
 * changes in FavouriteDataUtils at once and is rolled back if BookmarkFlow reports failure.
 */
package com.velronex.companion.viewholder.recipe;

import android.view.View;
import android.widget.ImageView;

import com.velronex.companion.R;
import com.velronex.companion.databinding.ItemTwoColumnRecipeBinding;
import com.velronex.companion.dialog.WeeklyPlannerEditDialog;
import com.velronex.companion.flow.BookmarkFlow;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.presenter.sso.AuthorizationPresenter;
import com.velronex.companion.singleton.FavouriteDataUtils;
import com.velronex.companion.viewholder.base.BaseViewHolder;
import com.dalrodor.library.net.utils.UserManager;

public class TwoColumnListViewHolder extends BaseViewHolder {

    private RecipeViewModel recipeViewModel;
    private ItemTwoColumnRecipeBinding itemTwoColumnRecipeBinding;
    /**
     * Shows the dialog, then relabels its first entry, because the builder fixed it to the add
     * wording and a favourite recipe needs the remove wording.
     */
    private final View.OnClickListener operationClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            recipeItemOperationDialog.show();
            recipeItemOperationDialog.setFirstContent(
                    itemView.getContext().getString(recipeViewModel.getIsFavourite()
                            ? R.string.dialog_recipe_item_operation_remove_to_favourites
                            : R.string.dialog_recipe_item_operation_add_to_favourites));
        }
    };
    private AuthorizationPresenter authorizationPresenter;
    /**
     * Must sit above recipeItemOperationDialog, because field initializers run in order and the
     * builder would otherwise receive null as its first click listener.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!UserManager.getInstance().isLogin()) {
                authorizationPresenter.checkAndStartLogin(recipeViewModel.getThumbnailUrl());
                return;
            }
            // Captured locally so the callback reverts the recipe that was clicked, even if the
            // holder is rebound to another recipe before the request returns.
            final RecipeViewModel clickedRecipe = recipeViewModel;
            if (clickedRecipe.getIsFavourite()) {
                // The flag is cleared before the delete request and restored on a false result.
                // The add branch below follows the same pattern in reverse.
                FavouriteDataUtils.getInstance().setFavourite(clickedRecipe, false);
                BookmarkFlow.deleteBookmark(clickedRecipe,
                        result -> {
                    if (!result) {
                        FavouriteDataUtils.getInstance().setFavourite(clickedRecipe, true);
                    }
                });
            } else {
                FavouriteDataUtils.getInstance().setFavourite(clickedRecipe, true);
                BookmarkFlow.addBookmark(clickedRecipe,
                        result -> {
                    if (!result) {
                        FavouriteDataUtils.getInstance().setFavourite(clickedRecipe, false);
                    }
                });
            }
        }
    };
    /**
     * Built once per holder from itemView's context, which the superclass constructor sets before
     * field initializers run. The second entry reads authorizationPresenter only when clicked,
     * after the constructor has assigned it.
     */
    private final WeeklyPlannerEditDialog recipeItemOperationDialog =
            new WeeklyPlannerEditDialog.Builder(itemView.getContext(),
                    itemView.getContext().getString(R.string.dialog_recipe_item_operation_add_to_favourites),
                    R.drawable.lib_res_svg_fav,
                    itemView.getContext().getString(R.string.dialog_recipe_item_operation_add_to_weekly_planner),
                    R.drawable.lib_res_svg_date)
                    .setTitle(itemView.getContext().getString(R.string.dialog_recipe_item_operation_title))
                    .setFirstClickListener(onClickListener)
                    .setSecondClickListener(view -> authorizationPresenter.showAddWeeklyPlannerDialog(
                            recipeViewModel.getId(), recipeViewModel.getThumbnailUrl()))
                    .builder();
    private ImageView ivRecipeThumbnail;

    public TwoColumnListViewHolder(ItemTwoColumnRecipeBinding itemTwoColumnRecipeBinding,
            AuthorizationPresenter authorizationPresenter) {
        super(itemTwoColumnRecipeBinding.getRoot());
        this.itemTwoColumnRecipeBinding = itemTwoColumnRecipeBinding;
        this.authorizationPresenter = authorizationPresenter;
    }

    public void bind(RecipeViewModel recipeViewModel) {
        // Only a recipe not yet marked favourite is looked up in the favourites list by
        // translation id, so a true flag already on the model is never cleared here.
        if (!recipeViewModel.getIsFavourite()) {
            recipeViewModel.setIsFavourite(FavouriteDataUtils.getInstance().isFavouriteFromList(recipeViewModel.getTranslationId()));
        }
        itemTwoColumnRecipeBinding.setVariable(9, recipeViewModel);
        itemTwoColumnRecipeBinding.itemTwoColumnRecipeFavoriteLl.setOnClickListener(onClickListener);
        itemTwoColumnRecipeBinding.itemRecipeOperation.setOnClickListener(operationClickListener);
        // Applies the bindings now instead of on the next frame, so a recycled card shows this
        // recipe at once.
        itemTwoColumnRecipeBinding.executePendingBindings();

        this.recipeViewModel = recipeViewModel;
        this.ivRecipeThumbnail = itemTwoColumnRecipeBinding.itemTwoColumnRecipeIv;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onItemClickCallback(int pos) {
        onRecipeItemClickListener.onClick(pos, recipeViewModel);
    }

    public ImageView getIvRecipeThumbnail() {
        return ivRecipeThumbnail;
    }
}
