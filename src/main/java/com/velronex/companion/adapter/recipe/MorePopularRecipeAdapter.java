/*
 * Shows popular recipes in the two-column item layout through BaseRecipeAdapter. It calls the base
 * constructor without an item callback, so diffing is left to the base class. Each holder gets the
 * inflated data-binding row and the authorization presenter. Binding sets the model, attaches the
 * base class's click listener and loads the thumbnail from its URL. Unlike the home adapter, it
 * leaves the hasChange flag untouched.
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
import com.velronex.companion.databinding.ItemTwoColumnRecipeBinding;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.presenter.sso.AuthorizationPresenter;
import com.velronex.companion.utils.RecipeImageUtils;
import com.velronex.companion.viewholder.recipe.TwoColumnListViewHolder;

public class MorePopularRecipeAdapter extends BaseRecipeAdapter<RecipeViewModel, TwoColumnListViewHolder> {
    private AuthorizationPresenter authorizationPresenter;

    public MorePopularRecipeAdapter(@NonNull Context context, @NonNull LifecycleOwner lifecycleOwner, AuthorizationPresenter authorizationPresenter) {
        super(context, lifecycleOwner);
        this.authorizationPresenter = authorizationPresenter;
    }

    @NonNull
    @Override
    public TwoColumnListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTwoColumnRecipeBinding itemTwoColumnRecipeBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_two_column_recipe, parent, false);
        TwoColumnListViewHolder twoColumnListViewHolder = new TwoColumnListViewHolder(itemTwoColumnRecipeBinding, authorizationPresenter);
        return twoColumnListViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull TwoColumnListViewHolder holder, int position) {
        RecipeViewModel recipeViewModel = getItem(position);
        holder.bind(recipeViewModel);
        holder.setOnItemClickListener(onRecipeItemClickListener);
        // context is the base class's field, since this class declares none; the URL and the final
        // 6 go to the image loader unchanged.
        RecipeImageUtils.lazyLoadImage(context, holder.getIvRecipeThumbnail(), recipeViewModel.getThumbnailUrl(), 6);
    }
}
