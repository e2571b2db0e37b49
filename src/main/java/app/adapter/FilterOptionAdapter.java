/*
 * Feeds a RecyclerView with option rows copied from a RecipeFilterViewModel's option list, binding
 * each row's name, icons and option model into an OptionItemViewHolder. setOptions replaces the
 * list and then calls expand or collapse. Those two only set the expanded flag and, when there are
 * more than five options, refresh the view. getItemCount reads that flag: while expanded at most
 * six rows show, otherwise every option shows.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemOptionBinding;

import com.velronex.companion.R;
import com.velronex.companion.model.OptionViewModel;
import com.velronex.companion.model.RecipeFilterViewModel;

import explore.filter.OptionItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FilterOptionAdapter extends RecyclerView.Adapter<OptionItemViewHolder> {

    /**
     * setOptions replaces this list as a whole rather than changing it in place, and
     * onBindViewHolder indexes it by adapter position.
     */
    public List<OptionViewModel> options = new ArrayList<>();
    public Context context;
    public boolean expanded;
    public LifecycleOwner lifecycleOwner;

    public FilterOptionAdapter(Context context, LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
    }

    public void expand() {
        expanded = true;
        // With five or fewer options the row count is the same in both states, so no refresh is
        // needed.
        if (options.size() > 5) {
            notifyDataSetChanged();
        }
    }

    public void collapse() {
        expanded = false;
        if (options.size() > 5) {
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(OptionItemViewHolder holder, int position) {
        OptionViewModel optionViewModel = options.get(position);
        holder.bindTitle(context,
                optionViewModel.getOptionEntity().getName(),
                optionViewModel.getOptionEntity().getIconUrl(),
                optionViewModel.getOptionEntity().getIconPressUrl());

        holder.bindOption(options.get(position));
    }

    @Override
    public OptionItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemOptionBinding itemBinding = DataBindingUtil.inflate(LayoutInflater
                .from(parent.getContext()), R.layout.item_option_explore_filter_grid,
                parent, false);
        return new OptionItemViewHolder(itemBinding);
    }

    public void setOptions(RecipeFilterViewModel viewModel, boolean isExpanded) {
        // Both the LiveData and its current value may be null; either case leaves an empty list,
        // so getItemCount returns 0.
        if (viewModel.getOptionViewModelList() != null && viewModel.getOptionViewModelList().getValue() != null) {
            options = new ArrayList<>(viewModel.getOptionViewModelList().getValue());
        } else {
            options = new ArrayList<>();
        }
        if (isExpanded) {
            expand();
        } else {
            collapse();
        }
        // Refreshes every time, because the list itself changed even when expand or collapse
        // skipped their own refresh.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (options == null) {
            return 0;
        } else if (expanded) {
            // Example: 8 options give 6 rows when expanded and 8 when not; 4 options give 4 either
            // way.
            return options.size() > 5 ? 6 : options.size();
        } else {
            return options.size();
        }
    }
}
