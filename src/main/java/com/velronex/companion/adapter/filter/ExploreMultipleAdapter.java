/*
 * Lists option view models as rows that fold to the first five or unfold to all of them. A
 * multiple flag, fixed at construction, is handed unchanged to every view holder it creates.
 * setDataList stores the list, sets the folded state and redraws everything. collapse and expand
 * then report the hidden tail as removed or inserted instead of redrawing the whole list.
 * getItemCount returns 0 until a list is set, but collapse and expand dereference the list, so
 * they need setDataList first.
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
import com.velronex.companion.databinding.ItemOptionExploreFilterMultipleBinding;
import com.velronex.companion.model.OptionViewModel;
import com.velronex.companion.viewholder.filter.MultipleOptionViewHolder;

import java.util.List;

public class ExploreMultipleAdapter extends RecyclerView.Adapter<MultipleOptionViewHolder> {

    private Context context;
    private LifecycleOwner lifecycleOwner;
    private List<OptionViewModel> optionViewModels;
    /**
     * True while folded; getItemCount then returns at most five rows.
     */
    private boolean isCollapse;
    private boolean multiple;

    public ExploreMultipleAdapter(Context context, LifecycleOwner lifecycleOwner, boolean multiple) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.multiple = multiple;
    }

    /**
     * The given list is kept by reference rather than copied.
     */
    public void setDataList(List<OptionViewModel> optionViewModels) {
        this.optionViewModels = optionViewModels;
        // collapse runs before the full refresh, so the count the view reads is already the folded
        // one.
        collapse();
        notifyDataSetChanged();
    }

    public void collapse() {
        isCollapse = true;
        if (optionViewModels.size() > 4) {
            // With nine options the visible rows go from 9 to 5, so the four rows starting at
            // position 5 are reported as removed.
            notifyItemRangeRemoved(5, optionViewModels.size() - 5);
        }
    }

    public void expand() {
        isCollapse = false;
        if (optionViewModels.size() > 4) {
            // With nine options the four rows from position 5 come back as an insertion of the
            // same range that collapse removed.
            notifyItemRangeInserted(5, optionViewModels.size() - 5);
        }
    }

    @NonNull
    @Override
    public MultipleOptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemOptionExploreFilterMultipleBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_option_explore_filter_multiple, parent, false);
        return new MultipleOptionViewHolder(binding, multiple);
    }

    @Override
    public void onBindViewHolder(@NonNull MultipleOptionViewHolder holder, int position) {
        OptionViewModel optionViewModel = optionViewModels.get(position);
        holder.bind(optionViewModels, optionViewModel);
        holder.loadTextAndImage(context, optionViewModel.getOptionEntity().getName(),
                optionViewModel.getOptionEntity().getIconUrl(), optionViewModel.getOptionEntity().getIconPressUrl());
    }

    @Override
    public int getItemCount() {
        if(null == optionViewModels) {
            return 0;
        }
        if (isCollapse) {
            // Folded: more than four options shows five rows, otherwise all of them.
            return optionViewModels.size() > 4 ? 5 : optionViewModels.size();
        } else {
            return optionViewModels == null ? 0: optionViewModels.size();
        }
    }

}
