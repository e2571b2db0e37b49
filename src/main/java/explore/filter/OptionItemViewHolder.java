/*
 * Rows are filled in two steps: bindOption hands the option to the layout's binding and installs
 * the tap handler, and bindTitle sets the title text.
 */
package explore.filter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velronex.companion.model.OptionViewModel;

import app.databinding.ItemOptionBinding;
import app.recipe3.RecipeFilterPresenter;
import state.FilterState;
import ui.holder.BaseViewHolder;

/**
 * Holder for one filter option. A tap toggles the option and keeps the shared filterCount
 * in step.
 */
public class OptionItemViewHolder extends BaseViewHolder {

    public ItemOptionBinding binding;

    public LinearLayout rootLayout;
    public ImageView iconView;
    public TextView titleView;


    public OptionItemViewHolder(ItemOptionBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.rootLayout = binding.optionContainer;
        this.iconView = binding.optionIcon;
        this.titleView = binding.optionTitle;

    }


    public void bind() {

    }


    public void bindOption(OptionViewModel option) {
        // Flushes the binding at once so the row reflects the option before the handler is
        // attached.
        binding.setVariable(24, option);
        binding.executePendingBindings();
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Selecting adds one and unselecting subtracts one, and the filter state is
                // published after every tap even though the same object is changed in place.
                FilterState filterState = RecipeFilterPresenter.getInstance().getFilterState().getValue();
                if (option.isSelected()) {
                    option.setSelected(false);
                    filterState.filterCount = filterState.filterCount - 1;
                } else {
                    option.setSelected(true);
                    filterState.filterCount = filterState.filterCount + 1;
                }
                RecipeFilterPresenter.getInstance().getFilterState().setValue(filterState);
            }
        });
    }

    public void bindTitle(Context context, String title, String iconUrl, String iconLevel) {
        this.titleView.setText(title);
    }
}
