/*
 * Lists recipe cards for the home screen in the same way as the explore strip. The difference is a
 * DiffUtil callback, so a submitted list updates only the cards that changed. Items match by id,
 * and a card counts as changed while the old model's hasChange flag is set; binding clears that
 * flag.
 */
package com.velronex.companion.adapter.recipe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;

import com.velronex.companion.R;
import com.velronex.companion.adapter.base.BaseRecipeAdapter;
import com.velronex.companion.databinding.ItemPopularLatestRecipeBinding;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.presenter.sso.AuthorizationPresenter;
import com.velronex.companion.utils.RecipeImageUtils;
import com.velronex.companion.utils.Utils;
import com.velronex.companion.viewholder.recipe.HomeRecipeListViewHolder;

public class HomeRecipeListAdapter extends BaseRecipeAdapter<RecipeViewModel, HomeRecipeListViewHolder> {

    private AuthorizationPresenter authorizationPresenter;

    public HomeRecipeListAdapter(Context context,LifecycleOwner lifecycleOwner,AuthorizationPresenter authorizationPresenter) {
        super(context,lifecycleOwner, new DiffUtil.ItemCallback<RecipeViewModel>() {
            @Override
            public boolean areItemsTheSame(@NonNull RecipeViewModel oldItem, @NonNull RecipeViewModel newItem) {
                // Two models with the same id are treated as one card across lists, so a recipe
                // that shifts position is handled as a move rather than a removal and an
                // insertion.
                return Utils.equals(oldItem.getId(), newItem.getId());
            }

            @Override
            public boolean areContentsTheSame(@NonNull RecipeViewModel oldItem, @NonNull RecipeViewModel newItem) {
                // Only the old item is checked. For example, a model that has been bound has its
                // flag false. If the flag is then set to true and a list holding the same id is
                // submitted, this returns false and the card is rebound, which clears the flag
                // again.
                return !oldItem.isHasChange();
            }
        });
        this.authorizationPresenter  = authorizationPresenter;
    }

    @NonNull
    @Override
    public HomeRecipeListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemPopularLatestRecipeBinding itemRecipeListBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_popular_latest_recipe, parent, false);
        return new HomeRecipeListViewHolder(itemRecipeListBinding,authorizationPresenter);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeRecipeListViewHolder holder, int position) {
        RecipeViewModel recipeEntity = getItem(position);
        // Clearing the flag before binding makes later diffs treat this card as unchanged until
        // something sets the flag again.
        recipeEntity.setHasChange(false);
        holder.bind(recipeEntity);
        holder.setOnItemClickListener(onRecipeItemClickListener);
        //Lazy load image.
        RecipeImageUtils.lazyLoadImage(context, holder.getViewHolderImageView() ,recipeEntity);
    }
}
