/*
 * Shows recommended recipes in a RecyclerView through BaseRecipeAdapter, and keeps the context,
 * lifecycle owner and authorization presenter for its own use. The DiffUtil callback matches items
 * by id. It reports contents as changed only while the old item's hasChange flag is set.
 * onCreateViewHolder inflates the data-bound row and gives each holder the presenter.
 * onBindViewHolder clears that flag, binds the model, attaches the click listener held by the base
 * class and starts the thumbnail load.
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
import com.velronex.companion.databinding.ItemRecommendRecipeBinding;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.presenter.sso.AuthorizationPresenter;
import com.velronex.companion.utils.RecipeImageUtils;
import com.velronex.companion.utils.Utils;
import com.velronex.companion.viewholder.recipe.HomeRecommendRecipeViewHolder;

public class HomeRecommendRecipeAdapter extends BaseRecipeAdapter<RecipeViewModel, HomeRecommendRecipeViewHolder> {
    protected Context context;
    protected LifecycleOwner lifecycleOwner;
    protected AuthorizationPresenter authorizationPresenter;

    public HomeRecommendRecipeAdapter(@NonNull Context context, @NonNull LifecycleOwner lifecycleOwner, AuthorizationPresenter authorizationPresenter) {
        super(context, lifecycleOwner, new DiffUtil.ItemCallback<RecipeViewModel>() {
            @Override
            public boolean areItemsTheSame(@NonNull RecipeViewModel oldItem, @NonNull RecipeViewModel newItem) {
                return Utils.equals(oldItem.getId(), newItem.getId());
            }
            @Override
            public boolean areContentsTheSame(@NonNull RecipeViewModel oldItem, @NonNull RecipeViewModel newItem) {
                // Only the old item's flag is read and newItem is not compared, so a diff redraws
                // a recipe only when the flag was set on the instance in the old list.
                return !oldItem.isHasChange();
            }
        });
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.authorizationPresenter = authorizationPresenter;
    }

    @NonNull
    @Override
    public HomeRecommendRecipeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRecommendRecipeBinding itemRecommendRecipeBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_recommend_recipe, parent, false);
        HomeRecommendRecipeViewHolder homeRecommendRecipeViewHolder = new HomeRecommendRecipeViewHolder(itemRecommendRecipeBinding, authorizationPresenter);
        return homeRecommendRecipeViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull HomeRecommendRecipeViewHolder holder, int position) {
        RecipeViewModel recipeViewModel = getItem(position);
        // Cleared before binding so that later diffs count this item as unchanged until something
        // sets the flag again.
        recipeViewModel.setHasChange(false);
        holder.bind(recipeViewModel);
        holder.setOnItemClickListener(onRecipeItemClickListener);
        // Loads the thumbnail from the whole view model rather than from a URL.
        RecipeImageUtils.lazyLoadImage(context, holder.getIvRecipeThumbnail(), recipeViewModel);
    }

}
