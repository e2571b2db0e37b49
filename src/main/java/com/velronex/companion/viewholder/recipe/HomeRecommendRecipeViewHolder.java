/*
 * Renders one recipe card through data binding, with a favourite button and an operation menu
 * dialog. The favourite toggle updates FavouriteDataUtils first and reverts it when BookmarkFlow
 * reports failure. Logged-out users are sent to login instead. The dialog's first entry reuses
 * that toggle, and its second opens the weekly planner flow for the bound recipe. bind must run
 * before any click and before getIvRecipeThumbnail, which returns null until then.
 */
package com.velronex.companion.viewholder.recipe;

import android.view.View;
import android.widget.ImageView;

import com.velronex.companion.R;
import com.velronex.companion.databinding.ItemRecommendRecipeBinding;
import com.velronex.companion.dialog.WeeklyPlannerEditDialog;
import com.velronex.companion.flow.BookmarkFlow;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.presenter.sso.AuthorizationPresenter;
import com.velronex.companion.singleton.FavouriteDataUtils;
import com.velronex.companion.viewholder.base.BaseViewHolder;
import com.dalrodor.library.net.utils.UserManager;

public class HomeRecommendRecipeViewHolder extends BaseViewHolder {

    private ItemRecommendRecipeBinding itemRecommendRecipeBinding;
    private AuthorizationPresenter authorizationPresenter;
    private RecipeViewModel recipeViewModel;
    private ImageView ivRecipeThumbnail;

    private final View.OnClickListener operationClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Showing the dialog and then setting the first entry's text makes it offer removal
            // for a favourite recipe and adding for any other.
            recipeItemOperationDialog.show();
            recipeItemOperationDialog.setFirstContent(itemView.getContext()
                    .getString(recipeViewModel.getIsFavourite() ? R.string.dialog_recipe_item_operation_remove_to_favourites : R.string.dialog_recipe_item_operation_add_to_favourites));
        }
    };

    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!UserManager.getInstance().isLogin()) {
                authorizationPresenter.checkAndStartLogin(recipeViewModel.getThumbnailUrl());
                return;
            }
            // A snapshot so the request and any revert both target the recipe bound at click time,
            // not whatever the holder shows when the callback arrives.
            final RecipeViewModel recipe = recipeViewModel;
            boolean isFavourite = recipe.getIsFavourite();
            if (isFavourite) {
                FavouriteDataUtils.getInstance().setFavourite(recipe, false);
                BookmarkFlow.deleteBookmark(recipe, success -> {
                    if (!success) {
                        FavouriteDataUtils.getInstance().setFavourite(recipe, true);
                    }
                });
            } else {
                FavouriteDataUtils.getInstance().setFavourite(recipe, true);
                // Example: adding a non-favourite marks it favourite at once; a false result from
                // addBookmark flips it back to not favourite.
                BookmarkFlow.addBookmark(recipe, success -> {
                    if (!success) {
                        FavouriteDataUtils.getInstance().setFavourite(recipe, false);
                    }
                });
            }
        }
    };

    /**
     * Declared after onClickListener because field initializers run top to bottom and the builder
     * keeps that listener's value as it is at this point. The second entry reads recipeViewModel
     * at tap time, so it follows the most recent bind.
     */
    private final WeeklyPlannerEditDialog recipeItemOperationDialog = new WeeklyPlannerEditDialog.Builder(itemView.getContext(),
            itemView.getContext().getString(R.string.dialog_recipe_item_operation_add_to_favourites), com.velronex.companion.R.drawable.lib_res_svg_fav,
            itemView.getContext().getString(R.string.dialog_recipe_item_operation_add_to_weekly_planner), com.velronex.companion.R.drawable.lib_res_svg_date)
            .setTitle(itemView.getContext().getString(R.string.dialog_recipe_item_operation_title))
            .setFirstClickListener(onClickListener)
            .setSecondClickListener(view ->
                    authorizationPresenter.showAddWeeklyPlannerDialog(recipeViewModel.getId(), recipeViewModel.getThumbnailUrl())).builder();

    public HomeRecommendRecipeViewHolder(ItemRecommendRecipeBinding itemRecommendRecipeBinding,
                                         AuthorizationPresenter authorizationPresenter) {
        super(itemRecommendRecipeBinding.getRoot());
        this.itemRecommendRecipeBinding = itemRecommendRecipeBinding;
        this.authorizationPresenter = authorizationPresenter;
    }

    @Override
    protected void initViews() {
    }


    public void bind(RecipeViewModel recipeViewModel) {
        this.recipeViewModel = recipeViewModel;
        // 9 is the generated data-binding id of the recipe view model variable
        itemRecommendRecipeBinding.setVariable(9, recipeViewModel);
        // Plain listeners that are replaced on each bind, so taps here have no repeated-click
        // guard.
        itemRecommendRecipeBinding.itemRecommendedFavouriteLl.setOnClickListener(onClickListener);
        itemRecommendRecipeBinding.itemRecipeOperation.setOnClickListener(operationClickListener);
        itemRecommendRecipeBinding.executePendingBindings();
        // The thumbnail reference is only filled here, so getIvRecipeThumbnail returns null before
        // the first bind.
        ivRecipeThumbnail = itemRecommendRecipeBinding.itemRecommendedRecipeIv;
    }

    @Override
    protected void onItemClickCallback(int position) {
        // Passes the adapter position together with the recipe currently bound to this holder.
        onRecipeItemClickListener.onClick(position, recipeViewModel);
    }


    public ImageView getIvRecipeThumbnail() {
        return ivRecipeThumbnail;
    }
}
