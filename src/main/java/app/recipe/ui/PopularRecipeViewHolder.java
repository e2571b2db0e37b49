package app.recipe.ui;

import android.widget.ImageView;

import com.velronex.companion.model.RecipeViewModel;

import app.auth.UserSession;
import app.databinding.PopularLatestRecipeBaseBinding;
import app.recipe2.FavouriteActions;
import app.recipe3.FavouriteRecipeManager;
import sso.SsoLoginPresenter;
import ui.holder.BaseViewHolder;

/**
 * A recipe card of the popular and latest rows: the recipe's texts through data binding, its
 * cover and the author's avatar (loaded by the adapter), and a favourite toggle that works as in
 * RecipeItemViewHolder.
 */
public class PopularRecipeViewHolder extends BaseViewHolder {
    public final PopularLatestRecipeBaseBinding binding;
    public final SsoLoginPresenter host;
    public RecipeViewModel recipe;

    public PopularRecipeViewHolder(PopularLatestRecipeBaseBinding binding, SsoLoginPresenter host) {
        super(binding.getRoot());
        this.binding = binding;
        this.host = host;
    }

    @Override
    public void onItemClicked(int position) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position, recipe);
        }
    }

    public void bind(RecipeViewModel recipeItem) {
        recipe = recipeItem;
        binding.setViewModel(recipe);
        binding.favoriteLayout.setOnClickListener(v -> toggleFavourite());
        binding.executePendingBindings();
    }

    /**
     * The change shows at once and is undone when the server refuses it. Without a signed-in user
     * the host is asked to navigate instead.
     */
    public final void toggleFavourite() {
        if (!UserSession.getInstance().hasValidUser()) {
            if (host != null) {
                host.navigateHome(recipe.getThumbnailUrl());
            }
            return;
        }
        final RecipeViewModel target = recipe;
        boolean favourite = !target.getIsFavourite();
        FavouriteRecipeManager.getInstance().setFavourite(target, favourite);
        if (favourite) {
            FavouriteActions.addFavourite(target, success -> restoreOnFailure(target, success, false));
        } else {
            FavouriteActions.removeFavourite(target, success -> restoreOnFailure(target, success, true));
        }
    }

    public final void restoreOnFailure(RecipeViewModel target, boolean success, boolean favourite) {
        if (!success) {
            FavouriteRecipeManager.getInstance().setFavourite(target, favourite);
        }
    }

    public ImageView getPrimaryImage() {
        return binding.recipeCover;
    }

    public ImageView getSecondaryImage() {
        return binding.authorIcon;
    }
}
