/*
 * Adds a duration filter button when RecipeFilterManager's first duration filter has more than one
 * option, labelled with the remarks of its first two options, then always passes the list to the
 * next handler in the chain. Clicking the button empties that option list, resets the presenter's
 * C flag and reports a cleared filter to the listener.
 */
package app.recipe3;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import state.FilterState;

import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.model.OptionViewModel;
import com.velronex.companion.model.RecipeFilterViewModel;
import com.velronex.companion.widget.button.FilterCornerButton;

import java.util.List;

import ui.callback.RecipeFilterListener;

public class PairFilterProvider extends FilterButtonHandler {
    public List<RecipeFilterViewModel> filterOptions;

    @Override
    public List<FilterCornerButton> handle(List<FilterCornerButton> list, MutableLiveData<FilterState> filterState, RecipeFilterListener listener) {
        filterOptions = RecipeFilterManager.getInstance().getDurationFilters();

        // At least two options are needed because the label reads entries 0 and 1; for example,
        // remarks "10" and "30" give "10 - 30".
        if (filterOptions.size() > 0 && filterOptions.get(0).getOptionViewModelList().getValue().size() > 1){
            List<OptionViewModel> optionViewModelList = filterOptions.get(0).getOptionViewModelList().getValue();
            final String label = String.format("%1$s - %2$s",
                    optionViewModelList.get(0).getRemark(),
                    optionViewModelList.get(1).getRemark());
            final FilterCornerButton button = new FilterCornerButton(CompanionApplication.getAppContext());
            button.setText(label);
            list.add(button);
            button.setOnClickListener(view -> handleOptionClick(listener, button, optionViewModelList, view));
        }

        // 交给链中的下一个处理者
        next.handle(list, filterState, listener);

        return list;
    }

    /**
     * The list is cleared before onFilterOptionSelected, so the option passed is always null; the
     * filter passed is null only if filterOptions has become empty since handle ran.
     */
    private void handleOptionClick(RecipeFilterListener listener, FilterCornerButton button, List<OptionViewModel> optionViewModelList, View view) {
        listener.bindFilterButton(button);
        optionViewModelList.clear();
        RecipeFilterPresenter.getInstance().resetFlagC();
        listener.onFilterCleared();
        listener.onFilterOptionSelected(optionViewModelList.size() > 0 ? optionViewModelList.get(0) : null,
                filterOptions.size() > 0 ? filterOptions.get(0) : null);
    }
}
