/*
 * Lists search results or search history in a RecyclerView. In history mode with at least one
 * entry, a title row holding the clear-all listener sits at position 0, and getRealPosition shifts
 * later positions back by one into the list. The delete and clear-all listeners reach a holder
 * only when it is created, so they should be set before rows are built. The item click listener is
 * applied on every bind. setHistory empties the list, so data must be loaded again after the mode
 * changes.
 */
package com.velronex.companion.adapter.search;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.velronex.companion.interfaces.OnItemDeleteClickListener;
import com.velronex.companion.interfaces.OnRecipeItemClickListener;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.viewholder.base.BaseViewHolder;
import com.velronex.companion.viewholder.search.RecipeSearchHistoryTitleViewHolder;
import com.velronex.companion.viewholder.search.RecipeSearchViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses the lint warning because every data change refreshes the whole list with
 * notifyDataSetChanged.
 */
@SuppressLint("NotifyDataSetChanged")
public class RecipeSearchHistoryAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_ITEM = 1;
    private String searchKey = null;
    private List<RecipeViewModel> recipeViewModelList = new ArrayList<>();
    private View.OnClickListener clickListener;
    private OnRecipeItemClickListener onItemClickListener;
    private OnItemDeleteClickListener deleteItemClickListener;
    private boolean isHistory = false;

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public boolean isHistory() {
        return isHistory;
    }

    public void setHistory(boolean history) {
        isHistory = history;
        // Clearing avoids showing old rows under the wrong mode, which would also offset positions
        // by the title row.
        recipeViewModelList.clear();
        notifyDataSetChanged();
    }

    public void setRecipeViewModelList(List<RecipeViewModel> recipeViewModelList) {
        // Copies the entries into the adapter's own list, so later changes to the caller's list do
        // not affect the adapter.
        this.recipeViewModelList.clear();
        this.recipeViewModelList.addAll(recipeViewModelList);
        notifyDataSetChanged();
    }

    public void setClearAllListener(View.OnClickListener clearAllClick) {
        this.clickListener = clearAllClick;
    }

    public void setOnDeleteItemListener(OnItemDeleteClickListener onItemClickListener) {
        this.deleteItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout and the holder class are chosen by the same test, so an item row always gets
        // the search holder and a title row always gets the history title holder.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType == TYPE_ITEM ?
                R.layout.item_search_hints : R.layout.item_search_history, parent, false);
        return viewType == TYPE_ITEM ? new RecipeSearchViewHolder(view, deleteItemClickListener) : new RecipeSearchHistoryTitleViewHolder(view, clickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The view type is read before position is reassigned, because getItemViewType expects the
        // adapter index, not the list index.
        int type = getItemViewType(position);
        position = getRealPosition(position);
        // Title rows bind nothing here; their only behaviour is the clear-all listener given at
        // creation.
        if (type == TYPE_ITEM) {
            RecipeViewModel recipeViewModel = recipeViewModelList.get(position);
            ((RecipeSearchViewHolder) holder).bind(recipeViewModel, searchKey);
            holder.setOnItemClickListener(onItemClickListener);
        }
    }

    private int getRealPosition(int position) {
        // With history on, adapter position 2 maps to list index 1; position 0 is the title.
        return isHistory ? position - 1 : position;
    }

    @Override
    public int getItemViewType(int position) {
        // In history mode a non-empty list gives a count of at least 2, so the count test holds
        // and row 0 is the title.
        return isHistory && getItemCount() > 1 && position == 0 ? TYPE_TITLE : TYPE_ITEM;
    }


    @Override
    public int getItemCount() {
        int count = recipeViewModelList.size();
        // Adds one row for the title only when history has entries, so empty history shows no lone
        // title.
        return isHistory && count > 0 ? count + 1 : count;
    }

    public void setOnItemClickListener(OnRecipeItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public List<RecipeViewModel> getDataList() {
        // Returns the internal list itself, so edits made through it change what the adapter shows
        // without any notify call.
        return recipeViewModelList;
    }
}
