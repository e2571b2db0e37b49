/*
 * Shows cooking-history recipes as full-width cards that can be checked and removed in bulk. The
 * adapter owns its list: setData replaces it, addData appends to it, and deleteSelected drops
 * every item whose view-checked flag is set. getSelectedList turns those same items into
 * CookHistoryInfo records carrying their history ids. setShow and cancelSelected change per-item
 * flags and refresh rows, and the data-bound layout renders each RecipeViewModel. A static
 * selected-count LiveData is shared by all instances and reset to zero each time one is created.
 */
package com.velronex.companion.adapter.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.velronex.companion.databinding.ItemCookingHistoryBinding;
import com.velronex.companion.interfaces.OnRecipeItemClickListener;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.net.entity.CookHistoryInfo;

import java.util.ArrayList;
import java.util.List;

public class CookingHistoryAdapter extends RecyclerView.Adapter<CookingHistoryAdapter.CookingHistoryViewHolder> {

    /**
     * setData and addData copy elements into this list, so the caller's list is never held.
     */
    private List<RecipeViewModel> mDatas;
    private Context context;
    private OnRecipeItemClickListener mListener;
    /**
     * Static, so every instance and every observer share one counter; the constructor sets it back
     * to 0.
     */
    public static MutableLiveData<Integer> selectedCountLiveData = new MutableLiveData<>(0);

    public CookingHistoryAdapter(Context context) {
        this.mDatas = new ArrayList<>();
        this.context = context;
        selectedCountLiveData.setValue(0);
    }

    public void setData(List<RecipeViewModel> list) {
        mDatas.clear();
        mDatas.addAll(list);
        notifyDataSetChanged();
    }
    public void addData(List<RecipeViewModel> list) {
        // Equal to mDatas.size(); with 10 items and 5 new ones, positions 10 to 14 are reported as
        // inserted.
        int start = mDatas.isEmpty() ? 0 : mDatas.size();
        mDatas.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void cancelSelected() {
        if (mDatas.isEmpty()) {
            return;
        }
        // Only items with isChecked set are cleared, and each cleared row is refreshed with the
        // item as payload.
        for (int i = mDatas.size() - 1; i >= 0; i--) {
            RecipeViewModel item = mDatas.get(i);
            if (item.isChecked) {
                item.setViewChecked(false);
                notifyItemChanged(i, item);
            }
        }
    }

    public void deleteSelected() {
        if (mDatas.isEmpty()) {
            return;
        }
        // Walking backwards keeps the indices of unvisited items valid after each remove; a
        // forward walk would skip the element that slides into the removed slot.
        for (int i = mDatas.size() - 1; i >= 0; i--) {
            RecipeViewModel item = mDatas.get(i);
            if (item.getViewChecked()) {
                mDatas.remove(i);
                notifyItemRemoved(i);
                // Rows after the removed one are rebound because their click lambdas captured
                // their old positions.
                notifyItemRangeChanged(i, mDatas.size());
                item.setViewChecked(false);
            }
        }
    }

    public List<CookHistoryInfo> getSelectedList() {
        List<CookHistoryInfo> selectedList = new ArrayList<>();
        // Walks backwards, so the returned ids run from the last list item to the first.
        for (int i = mDatas.size() - 1; i >= 0; i--) {
            RecipeViewModel item = mDatas.get(i);
            if (item.getViewChecked()) {
                CookHistoryInfo cookHistoryInfo = new CookHistoryInfo(item.getCookingHistoryId());
                selectedList.add(cookHistoryInfo);
            }
        }
        return selectedList;
    }

    public void setOnRecipeItemClickListener(OnRecipeItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Sets isChecked on every item at once, then redraws all rows.
     */
    public void setShow(boolean isShow) {
        for (RecipeViewModel recipeViewModel : mDatas) {
            recipeViewModel.isChecked = isShow;
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CookingHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCookingHistoryBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.item_cooking_history,
                parent,
                false
        );
        return new CookingHistoryViewHolder(context, binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull CookingHistoryViewHolder holder, int position) {
        // The holder does not keep its binding, so it is fetched from the item view on every bind.
        ItemCookingHistoryBinding binding = DataBindingUtil.bind(holder.itemView);
        binding.setRecipe(mDatas.get(position));
        binding.executePendingBindings();

        if (mListener != null) {
            // The lambda captures position at bind time, so it stays correct only while rows are
            // rebound after changes, as deleteSelected does.
            holder.cardView.setOnClickListener(view -> mListener.onClick(position, mDatas.get(position)));
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class CookingHistoryViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        private Context context;
        private CheckBox checkBox;

        public CookingHistoryViewHolder(Context context, @NonNull View itemView) {
            super(itemView);
            this.context = context;
            cardView = itemView.findViewById(R.id.item_cooking_history_card_view);
            checkBox = itemView.findViewById(R.id.item_cooking_history_check_box);

            // The card width is the screen width minus both side margins; if each margin resolves
            // to 40 px on a 1080 px screen, the card is 1000 px wide.
            int leftMargin = (int) context.getResources().getDimension(R.dimen.adapt_x20);
            int rightMargin = (int) context.getResources().getDimension(R.dimen.adapt_x20);
            LinearLayout.LayoutParams cardViewLayoutParams = new LinearLayout.LayoutParams(windowWidth() - leftMargin - rightMargin, ViewGroup.LayoutParams.WRAP_CONTENT);
            cardViewLayoutParams.leftMargin = leftMargin;
            cardViewLayoutParams.rightMargin = rightMargin;
            cardViewLayoutParams.topMargin = (int)context.getResources().getDimension(R.dimen.adapt_x8);
            cardViewLayoutParams.bottomMargin = (int)context.getResources().getDimension(R.dimen.adapt_x8);
            cardView.setLayoutParams(cardViewLayoutParams);
        }

        private int windowWidth() {
            return context.getResources().getDisplayMetrics().widthPixels;
        }
    }
}
