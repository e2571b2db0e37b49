/*
 * Shows home-page ingredient categories in a grid that can be collapsed to its first six entries.
 * The items live in a LiveData list. initMutableLiveData swaps in the caller's LiveData and
 * observes it with the stored LifecycleOwner, so each new value collapses both this adapter and
 * the ExpandedGridView before redrawing. collapse and expand only toggle the flag and redraw, and
 * getItemCount applies the cap. The flag starts false, so the full list shows until the first
 * observed change or a call to collapse.
 */
package com.velronex.companion.adapter.others;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.velronex.companion.databinding.ItemHomeMenuCategoryBinding;
import com.velronex.companion.interfaces.OnRecipeCategoryClickListener;
import com.velronex.companion.viewholder.other.HomeIngredientViewHolder;
import com.velronex.companion.widget.ExpandedGridView;
import com.dalrodor.library.net.entity.RecipeFilterListEntity;

import java.util.ArrayList;
import java.util.List;

public class HomeIngredientCategoryAdapter extends RecyclerView.Adapter<HomeIngredientViewHolder> {

    public Context context;
    /**
     * Starts as an unobserved empty list. Calling setRecipeList before initMutableLiveData changes
     * the value without triggering a redraw.
     */
    protected MutableLiveData<List<RecipeFilterListEntity.OptionEntity>> categoryEntityList = new MutableLiveData<>(new ArrayList<>());
    private OnRecipeCategoryClickListener onRecipeCategoryClickListener;
    private boolean isCollapse;
    private LifecycleOwner lifecycleOwner;

    public HomeIngredientCategoryAdapter(Context context, LifecycleOwner lifecycleOwner) {
        this.context = context;
        // Kept for initMutableLiveData, which needs it to observe the list.
        this.lifecycleOwner=lifecycleOwner;
    }

    /**
     * Replaces the held LiveData; an observer added to an earlier one by a previous call stays
     * attached to that one.
     */
    public void initMutableLiveData(ExpandedGridView expandedGridView, MutableLiveData<List<RecipeFilterListEntity.OptionEntity>> categoryEntityList) {
        this.categoryEntityList = categoryEntityList;
        this.categoryEntityList.observe(lifecycleOwner, new Observer<List<RecipeFilterListEntity.OptionEntity>>() {
            @Override
            public void onChanged(List<RecipeFilterListEntity.OptionEntity> optionEntities) {
                // New data always arrives collapsed, so a grid the user had expanded folds back to
                // six items.
                isCollapse = true;
                expandedGridView.setCollapse();
                notifyDataSetChanged();
            }
        });
    }

    public void collapse() {
        isCollapse = true;
        notifyDataSetChanged();
    }

    public void expand() {
        isCollapse = false;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnRecipeCategoryClickListener onRecipeCategoryClickListener) {
        this.onRecipeCategoryClickListener = onRecipeCategoryClickListener;
    }

    public void setRecipeList(List<RecipeFilterListEntity.OptionEntity> entities) {
        categoryEntityList.setValue(entities);
    }

    public MutableLiveData<List<RecipeFilterListEntity.OptionEntity>> getRecipeList() {
        return categoryEntityList;
    }

    @Override
    public HomeIngredientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemHomeMenuCategoryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_home_menu_category, parent, false);
        return new HomeIngredientViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(HomeIngredientViewHolder holder, int position) {
        // Holders are never recycled, so each bound position gets a freshly created holder with
        // its own views and listener.
        holder.setIsRecyclable(false);
        // getValue cannot be null here, because getItemCount returns 0 for a null list and no row
        // is then bound.
        holder.bind(context, categoryEntityList.getValue().get(position));
        holder.setOnRecipeCategoryClickListener(onRecipeCategoryClickListener);
    }

    @Override
    public int getItemCount() {
        // Example: with 10 categories, the collapsed grid shows 6 and the expanded grid shows 10;
        // with 4 categories, both show 4.
        if (categoryEntityList.getValue() == null) {
            return 0;
        } else if (isCollapse) {
            // When collapsed, show at most 6 items
            return categoryEntityList.getValue().size() > 5 ? 6 : categoryEntityList.getValue().size();
        }
        return categoryEntityList.getValue().size();
    }
}
