/*
 * Shows the options of one filter category as a RecyclerView list. While expanded is true, at most
 * six rows are counted; otherwise every option is shown. setOptions copies a category's options
 * and turns the cap on without redrawing. expandOptions and collapseOptions flip the flag and
 * redraw the whole list. The selection listener is handed to each holder as it is bound.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.velronex.companion.net.entity.RecipeFilterListEntity;

import app.databinding.AbstractRecipeFilterOptionBinding;
import app.filter.FilterCategoryItem;
import ui.callback.FilterOptionListener;
import ui.recipe.adapter.RecipeFilterOptionViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FilterOptionAdapter extends RecyclerView.Adapter<RecipeFilterOptionViewHolder> {

    public List<RecipeFilterListEntity.OptionEntity> options = new ArrayList<>();
    public boolean expanded;

    public FilterOptionListener selectionListener;
    public Context context;

    public void expandOptions() {
        expanded = true;
        notifyDataSetChanged();
    }

    public void collapseOptions() {
        expanded = false;
        notifyDataSetChanged();
    }

    public FilterOptionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecipeFilterOptionViewHolder holder, int position) {
        // Reused rows may still be marked selected, so the flag is cleared before bind applies the
        // option.
        holder.itemView.setSelected(false);
        holder.bind(context, options.get(position));
        // The callback is set on every bind, so a listener set after rows exist reaches them the
        // next time they are bound.
        holder.setCallback(selectionListener);
    }

    @Override
    public RecipeFilterOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final AbstractRecipeFilterOptionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_home_menu_category, parent, false);
        return new RecipeFilterOptionViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        if (options == null) return 0;
        // While expanded is set, at most six options are shown
        if (expanded) {
            // With eight options, six rows are shown; with four options, all four are shown.
            return options.size() > 5 ? 6 : options.size();
        }
        return options.size();
    }

    /**
     * Changes only the flag. Callers must trigger a refresh themselves, unlike expandOptions and
     * collapseOptions.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setListener(FilterOptionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void setOptions(@NonNull FilterCategoryItem item) {
        // The options are copied, so later changes to the category's own list do not alter what is
        // shown; nothing is redrawn here.
        options = new ArrayList<>(item.category.options);
        setExpanded(true);
    }
}
