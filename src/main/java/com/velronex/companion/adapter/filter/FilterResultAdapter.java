/*
 * Binds recipe view models held by the base adapter into a two-column card layout. Every holder is
 * built with the authorization presenter passed at construction. On bind it receives its recipe,
 * the click listener kept by BaseRecipeAdapter, and a thumbnail loaded through RecipeImageUtils
 * into its image view.
 */
package com.velronex.companion.adapter.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import com.velronex.companion.R;
import com.velronex.companion.adapter.base.BaseRecipeAdapter;
import com.velronex.companion.databinding.ItemTwoColumnRecipeBinding;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.presenter.sso.AuthorizationPresenter;
import com.velronex.companion.utils.RecipeImageUtils;
import com.velronex.companion.viewholder.recipe.TwoColumnListViewHolder;

public class FilterResultAdapter extends BaseRecipeAdapter<RecipeViewModel, TwoColumnListViewHolder> {

    /**
     * Passed to each holder at creation; this adapter never calls it itself.
     */
    private AuthorizationPresenter authorizationPresenter;

    public FilterResultAdapter(Context context, LifecycleOwner lifecycleOwner,
                               AuthorizationPresenter authorizationPresenter) {
        super(context, lifecycleOwner);
        this.authorizationPresenter = authorizationPresenter;
    }

    @Override
    public TwoColumnListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemTwoColumnRecipeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_two_column_recipe, parent, false);
        return new TwoColumnListViewHolder(binding, authorizationPresenter);
    }

    @Override
    public void onBindViewHolder(TwoColumnListViewHolder holder, int position) {
        // getItem comes from BaseRecipeAdapter, which owns the recipe list.
        RecipeViewModel recipeViewModel = getItem(position);
        holder.bind(recipeViewModel);
        // The listener is set again on every bind, so a listener changed on the base adapter
        // reaches rows as they rebind.
        holder.setOnItemClickListener(this.onRecipeItemClickListener);
        // Uses the adapter's context to load the recipe's thumbnail URL into the holder's image
        // view.
        RecipeImageUtils.lazyLoadImage(this.context, holder.getIvRecipeThumbnail(), recipeViewModel.getThumbnailUrl(), 6);
    }
}
