/*
 * Option card in a recycler list that toggles its option on tap and keeps filterCount on the
 * presenter's shared filter state in step. bindOption hands the option to the card's data binding
 * and attaches a tap handler that also holds the list the option belongs to. In single mode that
 * list is searched to drop an earlier pick, so the count only grows when the list had none.
 */
package explore.filter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.model.OptionViewModel;

import app.databinding.ItemOptionCardBinding;
import app.recipe3.RecipeFilterPresenter;
import app.util2.CollectionUtils;
import state.FilterState;
import image.ImageLoader;

import java.util.List;

public class MultipleOptionViewHolder extends RecyclerView.ViewHolder {

    public ItemOptionCardBinding binding;
    public TextView titleView;
    /**
     * True lets several options in the list be selected at once; false keeps at most one.
     */
    public boolean multiple;


    public MultipleOptionViewHolder(ItemOptionCardBinding binding, boolean multiple) {
        super(binding.getRoot());
        this.binding = binding;
        this.titleView = binding.optionTitle;
        this.multiple = multiple;
    }

    /**
     * In single mode each list holds at most one selection, so filterCount changes by at
     * most one per list.
     */
    private void onItemClicked(OptionViewModel option, List<OptionViewModel> list, View view) {
        FilterState filterState = RecipeFilterPresenter.getInstance().getFilterState().getValue();
        if (multiple) {
            if (option.isSelected()) {
                option.setSelected(false);
                filterState.filterCount = filterState.filterCount - 1;
            } else {
                option.setSelected(true);
                filterState.filterCount = filterState.filterCount + 1;
            }
            RecipeFilterPresenter.getInstance().getFilterState().setValue(filterState);
        } else {
            if (option.isSelected()) {
                option.setSelected(false);
                filterState.filterCount = filterState.filterCount - 1;
                RecipeFilterPresenter.getInstance().getFilterState().setValue(filterState);
            } else {
                // Switching picks in single mode unselects the old option and leaves filterCount
                // as it is, since the list still holds one selection.
                OptionViewModel optionViewModel = CollectionUtils.firstMatch(list, OptionViewModel::isSelected);
                if (optionViewModel != null) {
                    optionViewModel.setSelected(false);
                } else {
                    filterState.filterCount = filterState.filterCount + 1;
                }
                option.setSelected(true);
                RecipeFilterPresenter.getInstance().getFilterState().setValue(filterState);
            }
        }
    }


    public void bindSelection(List<OptionViewModel> list, OptionViewModel option) {
        bindOption(list, option);
    }

    public void bindOption(List<OptionViewModel> list, OptionViewModel option) {
        binding.setVariable(24, option);
        // Flushes the binding at once so the card shows the option's current state before the
        // listener is set.
        binding.executePendingBindings();
        // The listener captures this option and list, so each rebind replaces it with the new
        // pair.
        binding.optionRootLayout.setOnClickListener(view -> onItemClicked(option, list, view));
    }

    /**
     * iconUrl goes into the normal icon view and iconPressUrl into the selected-icon view.
     */
    public void bindTitle(Context context, String title, String iconUrl, String iconPressUrl) {
        this.titleView.setText(title);
        // The card shows one of its two icons by the option's selection.
        ImageLoader.with(context).loadUrl(iconUrl, binding.optionIcon);
        ImageLoader.with(context).loadUrl(iconPressUrl, binding.optionSelectedIcon);
    }
}
