/*
 * Shows filter options as selectable cards and passes the multipleChoice flag to every
 * MultipleOptionViewHolder it creates. setOptions copies the caller's list into the adapter's own
 * list. expand and collapse toggle the expanded flag and send range notifications for the rows
 * past the fifth, and getItemCount caps the count at five while expanded. Binding rewrites each
 * option's name through FilterLabels before showing it.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemOptionCardBinding;
import app.recipe.ui2.FilterLabels;

import com.velronex.companion.R;
import com.velronex.companion.model.OptionViewModel;
import com.velronex.companion.net.entity.RecipeFilterListEntity;

import explore.filter.MultipleOptionViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MultipleFilterOptionAdapter extends RecyclerView.Adapter<MultipleOptionViewHolder> {
    /**
     * Kept as one list instance: setOptions clears and refills it rather than replacing it.
     */
    public List<OptionViewModel> options = new ArrayList<>();
    public Context context;
    public boolean expanded;
    public boolean multipleChoice;

    public MultipleFilterOptionAdapter(Context context, LifecycleOwner lifecycleOwner, boolean multipleChoice) {
        this.context = context;
        this.multipleChoice = multipleChoice;
    }

    /**
     * Sends a removal for the options from index 5 onward, as expanded caps the rows at five.
     * Example: 8 options remove 3 rows at positions 5 to 7. Nothing is sent for five or fewer.
     */
    public void expand() {
        expanded = true;
        int extraSize = options.size() - 5;
        // Both tests reduce to more than five options; with exactly five the count is 5 in either
        // state, so nothing is sent.
        if (options.size() > 4 && extraSize > 0) {
            notifyItemRangeRemoved(5, Math.max(0, options.size() - 5));
        }
    }

    public void collapse() {
        expanded = false;
        int extraSize = options.size() - 5;
        if (options.size() > 4 && extraSize > 0) {
            // Example: 8 options insert 3 rows at positions 5 to 7, matching the jump from 5 to 8
            // rows in getItemCount.
            notifyItemRangeInserted(5, Math.max(0, options.size() - 5));
        }
    }

    @Override
    public void onBindViewHolder(MultipleOptionViewHolder holder, int position) {
        OptionViewModel optionViewModel = options.get(position);
        RecipeFilterListEntity.OptionEntity optionEntity = optionViewModel.getOptionEntity();
        // The label overwrites the name stored on the entity itself, so later binds of the same
        // option pass the already relabelled name back into getRecipeSourceLabel.
        optionEntity.setName(FilterLabels.getRecipeSourceLabel(optionEntity.getName(), optionEntity.getIdentifier()));
        // The holder receives the whole option list along with the option being bound.
        holder.bindSelection(options, optionViewModel);

        holder.bindTitle(context,
                optionEntity.getName(),
                optionViewModel.getOptionEntity().getIconUrl(),
                optionViewModel.getOptionEntity().getIconPressUrl());
    }

    @Override
    public MultipleOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemOptionCardBinding itemBinding = DataBindingUtil.inflate(LayoutInflater
                .from(parent.getContext()), R.layout.item_option_explore_filter_multiple,
                parent, false);
        return new MultipleOptionViewHolder(itemBinding, multipleChoice);
    }

    public void setOptions(List<OptionViewModel> optionViewModels, boolean isExpanded) {
        options.clear();
        // addAll throws on a null list. The range notifications sent by expand or collapse below
        // are followed by a full refresh.
        options.addAll(optionViewModels);
        if (isExpanded) {
            expand();
        } else {
            collapse();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (options == null) {
            return 0;
        } else if (expanded) {
            return options.size() > 4 ? 5 : options.size();
        } else {
            return options != null ? options.size() : 0;
        }
    }
}
