/*
 * Renders one recipe card through data binding and handles its favourite button and its operation
 * menu. The favourite toggle is optimistic: the shared FavouriteDataUtils state flips at once, and
 * it flips back if BookmarkFlow reports failure. The operation button opens a dialog whose first
 * entry runs that same toggle and whose second opens the weekly planner flow. Logged-out users are
 * sent to login instead. bind must run before any click, because every handler reads the bound
 * recipeViewModel.
 */
package com.velronex.companion.viewholder.recipe;

import android.view.View;
import android.widget.ImageView;

import com.velronex.companion.R;
import com.velronex.companion.databinding.ItemPopularLatestRecipeBinding;
import com.velronex.companion.dialog.WeeklyPlannerEditDialog;
import com.velronex.companion.flow.BookmarkFlow;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.presenter.sso.AuthorizationPresenter;
import com.velronex.companion.singleton.FavouriteDataUtils;
import com.velronex.companion.utils.RxHelper;
import com.velronex.companion.viewholder.base.BaseViewHolder;
import com.dalrodor.library.net.utils.UserManager;

public class HomeRecipeListViewHolder extends BaseViewHolder {

    private ItemPopularLatestRecipeBinding itemPopularLatestRecipeBinding;
    private AuthorizationPresenter authorizationPresenter;
    private RecipeViewModel recipeViewModel;
    private ImageView ivRecipeThumbnail;

    private final View.OnClickListener operationClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The first entry's text is reset on each opening, so it offers removal for a
            // favourite recipe and adding for any other.
            recipeItemOperationDialog.show();
            recipeItemOperationDialog.setFirstContent(itemView.getContext()
                    .getString(recipeViewModel.getIsFavourite() ? R.string.dialog_recipe_item_operation_remove_to_favourites : R.string.dialog_recipe_item_operation_add_to_favourites));
        }
    };

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A logged-out tap only starts the login flow with the thumbnail URL; no favourite
            // state changes.
            if (!UserManager.getInstance().isLogin()) {
                authorizationPresenter.checkAndStartLogin(recipeViewModel.getThumbnailUrl());
                return;
            }
            boolean isFavourite = recipeViewModel.getIsFavourite();
            // Captured so a failure callback reverts the recipe that was clicked, even if the
            // holder has since been rebound to another row.
            final RecipeViewModel clickedRecipe = recipeViewModel;
            if (isFavourite) {
                // Example: a favourite recipe shows as not favourite at once; if deleteBookmark
                // reports false it is marked favourite again.
                FavouriteDataUtils.getInstance().setFavourite(recipeViewModel, false);
                BookmarkFlow.deleteBookmark(recipeViewModel, success -> {
                    if (!success) {
                        FavouriteDataUtils.getInstance().setFavourite(clickedRecipe, true);
                    }
                });
            } else {
                FavouriteDataUtils.getInstance().setFavourite(recipeViewModel, true);
                BookmarkFlow.addBookmark(recipeViewModel, success -> {
                    if (!success) {
                        FavouriteDataUtils.getInstance().setFavourite(clickedRecipe, false);
                    }
                });
            }
        }
    };


    /**
     * Must stay declared after onClickListener, because field initializers run in order and the
     * builder stores that listener's value as it stands at this point. itemView is already set by
     * the superclass constructor when this runs.
     */
    private final WeeklyPlannerEditDialog recipeItemOperationDialog = new WeeklyPlannerEditDialog.Builder(itemView.getContext(),
            itemView.getContext().getString(R.string.dialog_recipe_item_operation_add_to_favourites), com.velronex.companion.R.drawable.lib_res_svg_fav,
            itemView.getContext().getString(R.string.dialog_recipe_item_operation_add_to_weekly_planner), com.velronex.companion.R.drawable.lib_res_svg_date)
            .setTitle(itemView.getContext().getString(R.string.dialog_recipe_item_operation_title))
            .setFirstClickListener(onClickListener)
            .setSecondClickListener(view ->
                    authorizationPresenter.showAddWeeklyPlannerDialog(recipeViewModel.getId(), recipeViewModel.getThumbnailUrl())).builder();

    public HomeRecipeListViewHolder(ItemPopularLatestRecipeBinding itemPopularLatestRecipeBinding,
                                    AuthorizationPresenter authorizationPresenter) {
        super(itemPopularLatestRecipeBinding.getRoot());
        this.itemPopularLatestRecipeBinding = itemPopularLatestRecipeBinding;
        this.authorizationPresenter = authorizationPresenter;
        this.ivRecipeThumbnail = itemPopularLatestRecipeBinding.itemPopularLatestRecipeIv;
    }

    public ImageView getViewHolderImageView() {
        return ivRecipeThumbnail;
    }

    @Override
    protected void initViews() {
    }

    public void bind(RecipeViewModel recipeViewModel) {
        this.recipeViewModel = recipeViewModel;
        // Both listeners are rewired on each bind through RxHelper's repeated-click guard.
        RxHelper.preventRepeatedClick(itemPopularLatestRecipeBinding.itemPopularLatestRecipeFavoriteLl, onClickListener);
        RxHelper.preventRepeatedClick(itemPopularLatestRecipeBinding.itemRecipeOperation, operationClickListener);
        // 9 is the generated data-binding id of the recipe view model variable
        itemPopularLatestRecipeBinding.setVariable(9, recipeViewModel);
        itemPopularLatestRecipeBinding.executePendingBindings();
    }

    @Override
    protected void onItemClickCallback(int position) {
        // Reports the adapter position together with the recipe currently bound to this holder.
        onRecipeItemClickListener.onClick(position, recipeViewModel);

    }


}
