/*
 * Shows the options of one RecipeFilterViewModel as a grid that can be folded to its first six
 * cells or unfolded to the whole list. setFilterEntity must run before anything else, because
 * collapse, expand, binding and counting all read the LiveData list through the stored view model,
 * and it leaves the adapter folded. getItemCount picks the visible range from isCollapse. Each
 * bound cell gets its option's name and two icon URLs, then the option view model itself.
 */
package com.velronex.companion.adapter.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.velronex.companion.databinding.ItemOptionExploreFilterGridBinding;
import com.velronex.companion.model.OptionViewModel;
import com.velronex.companion.model.RecipeFilterViewModel;
import com.velronex.companion.viewholder.filter.GridOptionViewHolder;

public class ExploreGridAdapter extends RecyclerView.Adapter<GridOptionViewHolder> {
    private Context context;
    private LifecycleOwner lifecycleOwner;
    private RecipeFilterViewModel recipeFilterViewModel;
    /**
     * True while folded, and read by getItemCount to cap the number of cells.
     */
    private boolean isCollapse;

    public ExploreGridAdapter(Context context, LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
    }

    public void setFilterEntity(RecipeFilterViewModel recipeFilterViewModel) {
        this.recipeFilterViewModel = recipeFilterViewModel;
        collapse();
    }

    public void collapse() {
        isCollapse = true;
        // With five or fewer options the count is the same folded or unfolded, so no refresh is
        // needed; with eight options the visible count drops from 8 to 6.
        if (recipeFilterViewModel.getOptionViewModelList().getValue().size() > 5) {
            notifyDataSetChanged();
        }
    }

    public void expand() {
        isCollapse = false;
        // Mirrors collapse: with eight options the visible count goes back from 6 to 8, and lists
        // of five or fewer are left alone.
        if (recipeFilterViewModel.getOptionViewModelList().getValue().size() > 5) {
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public GridOptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemOptionExploreFilterGridBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_option_explore_filter_grid, parent, false);
        return new GridOptionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull GridOptionViewHolder holder, int position) {
        // Positions index the full list, so folding only hides the tail and the first six cells
        // keep their options.
        OptionViewModel optionViewModel = recipeFilterViewModel.getOptionViewModelList().getValue().get(position);
        holder.loadTextAndImage(context, optionViewModel.getOptionEntity().getName(),
                optionViewModel.getOptionEntity().getIconUrl(), optionViewModel.getOptionEntity().getIconPressUrl());
        holder.bind(recipeFilterViewModel.getOptionViewModelList().getValue().get(position));
    }

    @Override
    public int getItemCount() {
        if (isCollapse) {
            // Folded: more than five options shows six cells, otherwise all of them; this branch
            // reads the list without a null check, so the LiveData value must already be set.
            return recipeFilterViewModel.getOptionViewModelList().getValue().size() > 5 ?
                    6 : recipeFilterViewModel.getOptionViewModelList().getValue().size();
        } else {
            return recipeFilterViewModel.getOptionViewModelList().getValue() == null ?
                    0 : recipeFilterViewModel.getOptionViewModelList().getValue().size();
        }
    }
}
