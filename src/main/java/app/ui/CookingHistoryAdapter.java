/*
 * Shows cooking-history recipes in a diff-based list where rows can be checked for selection. A
 * row click is passed to the provider and, when the row's check box is visible, flips that box.
 * Each check change adds the row's model to selectedItems or removes it, tells selectionListener,
 * and writes the checked state back to the model. selectAll resets every model's check-box
 * visibility and checked flag, then submits a copied list so the rows are rebound.
 * getCookHistoryInfos turns the selection into CookHistoryInfo objects that carry only the history
 * id.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;

import com.velronex.companion.R;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.net.entity.CookHistoryInfo;

import app.databinding.RecipeItemBaseBinding;
import app.util2.CollectionUtils;
import app.util2.Helpers;
import ui.callback.ListCallback;
import ui.recipe.adapter.CookingHistoryViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CookingHistoryAdapter extends adapter.DiffListAdapter<RecipeViewModel, CookingHistoryViewHolder> {

    public ListCallback<RecipeViewModel> selectionListener;

    /**
     * Models are added in the order their boxes were checked; unchecking uses List.remove(Object),
     * so the first entry equal to the row's model is dropped.
     */
    public List<RecipeViewModel> selectedItems = new ArrayList<>();

    /**
     * Empties the selection and reports it with false as the second argument, but leaves each
     * model's checked flag and the visible check boxes as they are, since nothing here rebinds
     * rows.
     */
    public void clearSelection() {
        selectedItems.clear();
        if (selectionListener != null) {
            selectionListener.onListLoaded(selectedItems, false);
        }
    }

    /**
     * Builds one CookHistoryInfo per selected model, in selection order, from its cooking history
     * id alone.
     */
    public List<CookHistoryInfo> getCookHistoryInfos() {
        return CollectionUtils.mapList(selectedItems, CookingHistoryAdapter::toCookHistoryInfo);
    }

    /**
     * Returns the adapter's own list, so a caller that changes it changes the selection the
     * adapter works with.
     */
    public List<RecipeViewModel> getSelectedItems() {
        return selectedItems;
    }

    public static CookHistoryInfo toCookHistoryInfo(RecipeViewModel recipeViewModel) {
        return new CookHistoryInfo(recipeViewModel.getCookingHistoryId());
    }

    /**
     * The position is read when the click happens, not when the row was bound, so it matches the
     * current list.
     */
    private void onItemClick(CookingHistoryViewHolder holder, RecipeItemBaseBinding binding, View view) {
        if (this.provider != null) {
            this.provider.onItemClick(holder.getBindingAdapterPosition(), getItem(holder.getBindingAdapterPosition()));
        }
        // In selection mode a click on the row toggles its check box
        if (binding.selectCheckBox.getVisibility() == View.VISIBLE) {
            // Changing the box here fires the listener installed in onBindViewHolder, so a row
            // click in selection mode runs onItemCheckedChange and updates the selection too.
            binding.selectCheckBox.setChecked(!binding.selectCheckBox.isChecked());
        }
    }

    /**
     * Adds or removes the model at the holder's current position, then reports the whole
     * selection.
     */
    private void onItemCheckedChange(CookingHistoryViewHolder holder, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            selectedItems.add(getItem(holder.getBindingAdapterPosition()));
        } else {
            selectedItems.remove(getItem(holder.getBindingAdapterPosition()));
        }

        if (selectionListener != null) {
            // isPressed is true only when the user touched the check box itself, so the listener
            // can tell a direct tap from a row click or a programmatic change.
            selectionListener.onListLoaded(selectedItems, buttonView.isPressed());
        }
        // Storing the state on the model lets a later rebind restore the box and lets
        // areContentsTheSame compare check states.
        getItem(holder.getBindingAdapterPosition()).setViewChecked(isChecked);
    }

    /**
     * Sets each model's check-box visibility from selectAll and always unchecks it, so
     * selectAll(true) shows every box unchecked rather than checking it.
     */
    public static void resetItem(boolean selectAll, RecipeViewModel item) {
        item.setCheckBoxVisibility(selectAll);
        item.setViewChecked(false);
    }

    public CookingHistoryAdapter() {
        super(new DiffUtil.ItemCallback<RecipeViewModel>() {
            // Same check state and no pending change
            @Override
            public boolean areContentsTheSame(@NonNull RecipeViewModel oldItem, @NonNull RecipeViewModel newItem) {
                // A row is rebound when its check state differs or the old model still carries a
                // pending-change flag; onBindViewHolder clears that flag, so a flagged row is
                // rebound once.
                return oldItem.getViewChecked() == newItem.getViewChecked() && !oldItem.isHasChange();
            }

            // Same history entry and cooking time
            @Override
            public boolean areItemsTheSame(@NonNull RecipeViewModel oldItem, @NonNull RecipeViewModel newItem) {
                // Two entries with the same history id but different cooked timestamps count as
                // different rows.
                return Helpers.equalsValue(oldItem.getCookingHistoryId(), newItem.getCookingHistoryId()) &&
                        Helpers.equalsValue(oldItem.getCookedTimestamp(), newItem.getCookedTimestamp());
            }
        });
    }

    @Override
    public CookingHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder gets only the root view; onBindViewHolder obtains the binding again from
        // holder.itemView.
        final RecipeItemBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_cooking_history, parent, false);
        return new CookingHistoryViewHolder(parent.getContext(), binding.getRoot());
    }

    @Override
    public void onBindViewHolder(CookingHistoryViewHolder holder, int position) {
        final RecipeItemBaseBinding binding = DataBindingUtil.bind(holder.itemView);
        if (binding == null) return;
        // Clearing the flag means the next diff compares only the check state, unless the flag is
        // set again.
        getItem(holder.getBindingAdapterPosition()).setHasChange(false);
        binding.getRoot().setOnClickListener(v -> onItemClick(holder, binding, v));
        // The listener is removed before setChecked restores the model's state; without this the
        // restore would run onItemCheckedChange and add the model to selectedItems again or remove
        // it.
        binding.selectCheckBox.setOnCheckedChangeListener(null);
        binding.setRecipe(getItem(holder.getBindingAdapterPosition()));
        binding.selectCheckBox.setChecked(getItem(holder.getBindingAdapterPosition()).getViewChecked());
        binding.executePendingBindings();
        // The listener is attached again only after the restored state is in place, so only later
        // changes reach onItemCheckedChange.
        binding.selectCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onItemCheckedChange(holder, buttonView, isChecked));
    }

    /**
     * Clears the selection first, because resetItem unchecks every model and the list would
     * otherwise keep models that are no longer checked.
     */
    public void selectAll(boolean selectAll) {
        clearSelection();
        // The copy gives submitList a new list instance holding the same, now updated, model
        // objects.
        final List<RecipeViewModel> items = new ArrayList<>(getCurrentList());
        CollectionUtils.forEachItem(items, selectAll ? item -> resetItem(true, item) : item -> resetItem(false, item));
        submitList(items);
    }

    public void setSelectionListener(ListCallback<RecipeViewModel> selectionListener) {
        this.selectionListener = selectionListener;
    }
}
