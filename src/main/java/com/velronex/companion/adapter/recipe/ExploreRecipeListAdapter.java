/*
 * Builds the explore screen as a vertical list: the first row is a search header and every later
 * row is a titled horizontal strip of recipes for one category. Each strip row gets a fresh
 * ExploreHorizontalListAdapter fed by that category's LiveData list. Every strip shares the outer
 * adapter's recipe click listener, the presenter and the category click listener. Both setters
 * must run before rows are created or bound, since the listeners are read at those points.
 */
package com.velronex.companion.adapter.recipe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.velronex.companion.R;
import com.velronex.companion.adapter.base.BaseRecipeAdapter;
import com.velronex.companion.entity.ExploreRecipeListEntity;
import com.velronex.companion.interfaces.OnCategoryClickListener;
import com.velronex.companion.presenter.sso.AuthorizationPresenter;
import com.velronex.companion.viewholder.base.BaseViewHolder;
import com.velronex.companion.viewholder.recipe.ExploreRecipeHeaderViewHolder;
import com.velronex.companion.viewholder.recipe.ExploreRecipeListViewHolder;

public class ExploreRecipeListAdapter extends BaseRecipeAdapter<ExploreRecipeListEntity, BaseViewHolder> {

    private AuthorizationPresenter authorizationPresenter;
    private OnCategoryClickListener onCategoryClickListener;
    private int TYPE_EXPLORE_HEAD = 0;
    private int TYPE_EXPLORE_RECIPE_LIST = 1;
    private View.OnClickListener onClickListener;

    public ExploreRecipeListAdapter(Context context, LifecycleOwner lifecycleOwner, AuthorizationPresenter authorizationPresenter) {
        super(context, lifecycleOwner);
        this.authorizationPresenter = authorizationPresenter;
    }

    public void setOnCategoryClickListener(OnCategoryClickListener onCategoryClickListener) {
        this.onCategoryClickListener = onCategoryClickListener;
    }

    /**
     * This listener is read only when the header holder is created, so setting it afterwards does
     * not reach an existing header.
     */
    public void setOnSearchClickListener(View.OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_EXPLORE_RECIPE_LIST) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_explore_vertical_recipe, null);
            return new ExploreRecipeListViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_explore_search, parent, false);
            return new ExploreRecipeHeaderViewHolder(view,onClickListener);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The header holder receives nothing at bind time; its click listener arrived with its
        // creation.
        if (holder instanceof ExploreRecipeListViewHolder) {
            ExploreRecipeListViewHolder recipeListHolder = (ExploreRecipeListViewHolder) holder;
            // Position 0 always belongs to the header, so the entity at index 0 of the list is
            // never read by this adapter.
            ExploreRecipeListEntity entity = getItem(position);
            ExploreHorizontalListAdapter adapter = new ExploreHorizontalListAdapter(context, lifecycleOwner, authorizationPresenter);
            // Removing every observer this owner holds on the list before adding a new one keeps a
            // rebind from stacking observers. Otherwise each stale observer would keep pushing
            // updates into an earlier, discarded strip adapter.
            entity.getRecipeEntityList().removeObservers(lifecycleOwner);
            entity.getRecipeEntityList().observe(lifecycleOwner, recipeViewModels -> {
                // Each emitted list goes to the strip adapter created in this bind.
                adapter.submitList(recipeViewModels);
            });
            adapter.setOnItemClickListener(onRecipeItemClickListener);
            recipeListHolder.setAdapter(lifecycleOwner, adapter, entity.getRecipeEntityList());
            recipeListHolder.setOnCategoryClickListener(onCategoryClickListener, entity);
            recipeListHolder.setSubTitle(entity.getRecipeCategoryTitle());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on the position, never on the entity stored there.
        if (position == 0) {
            return TYPE_EXPLORE_HEAD;
        } else {
            return TYPE_EXPLORE_RECIPE_LIST;
        }
    }
}
