/*
 * Shows one horizontal strip of recipe cards. Each row inflates the popular/latest card layout
 * through data binding, binds the recipe model, takes the base adapter's recipe click listener and
 * starts the image load. Items come from the base adapter's list, which callers fill through
 * submitList.
 */
package com.velronex.companion.adapter.recipe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import com.velronex.companion.R;
import com.velronex.companion.adapter.base.BaseRecipeAdapter;
import com.velronex.companion.databinding.ItemPopularLatestRecipeBinding;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.presenter.sso.AuthorizationPresenter;
import com.velronex.companion.utils.RecipeImageUtils;
import com.velronex.companion.viewholder.recipe.HomeRecipeListViewHolder;

public class ExploreHorizontalListAdapter extends BaseRecipeAdapter<RecipeViewModel, HomeRecipeListViewHolder> {
    private AuthorizationPresenter authorizationPresenter;

    /**
     * The presenter is handed to every card holder. Unlike the home list, no item comparison
     * callback is passed to the base class here.
     */
    public ExploreHorizontalListAdapter(Context context, LifecycleOwner lifecycleOwner, AuthorizationPresenter authorizationPresenter) {
        super(context, lifecycleOwner);
        this.authorizationPresenter = authorizationPresenter;
    }

    @NonNull
    @Override
    public HomeRecipeListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemPopularLatestRecipeBinding itemRecipeListBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_popular_latest_recipe, parent, false);
        return new HomeRecipeListViewHolder(itemRecipeListBinding, authorizationPresenter);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeRecipeListViewHolder holder, int position) {
        RecipeViewModel recipeEntity = getItem(position);
        holder.bind(recipeEntity);
        // The listener is set on each bind, so a recycled holder takes whatever listener is
        // current at that moment.
        holder.setOnItemClickListener(onRecipeItemClickListener);
        //Lazy load image.
        RecipeImageUtils.lazyLoadImage(context, holder.getViewHolderImageView(), recipeEntity);
    }
}
