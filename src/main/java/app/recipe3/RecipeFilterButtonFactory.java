/*
 * Turns every selected option of the selectable recipe filters into a corner button named after
 * the option, then passes the list to the next handler. Tapping one of these buttons deselects its
 * option, lowers the filter count in the shared FilterState, and tells the listener which button
 * and option changed.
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

public class RecipeFilterButtonFactory extends FilterButtonHandler {

    private List<RecipeFilterViewModel> recipeFilters;

    @Override
    public List<FilterCornerButton> handle(List<FilterCornerButton> filterCornerButtons, MutableLiveData<FilterState> filterState, RecipeFilterListener listener) {
        // Reread on every call, so the buttons match the selection at build time.
        recipeFilters = RecipeFilterManager.getInstance().getSelectableFilters();

        // build dynamic selected filter corner button
        if (recipeFilters.size() != 0) {
            for (RecipeFilterViewModel filterViewModel : recipeFilters) {
                if (filterViewModel.getOptionViewModelList().getValue() == null) {
                    continue;
                }
                for (int j = 0; j < filterViewModel.getOptionViewModelList().getValue().size(); j++) {
                    OptionViewModel optionViewModel = filterViewModel.getOptionViewModelList().getValue().get(j);
                    if (optionViewModel.isSelected()) {
                        // The following button for the common filter button UI
                        FilterCornerButton button = new FilterCornerButton(CompanionApplication.getAppContext());
                        button.setText(optionViewModel.getOptionEntity().getName());
                        filterCornerButtons.add(button);
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                optionViewModel.setSelected(false);

                                // The same state object is mutated and set back, so observers of
                                // filterState are notified of the new count. For example, a count
                                // of 3 becomes 2.
                                FilterState state = filterState.getValue();
                                state.filterCount = state.filterCount - 1;
                                filterState.setValue(state);

                                // The listener callbacks run after the option is deselected and
                                // the count lowered, so they see the updated state.
                                listener.bindFilterButton(button);
                                listener.onFilterOptionSelected(optionViewModel, filterViewModel);
                            }
                        });
                    }
                }
            }
        }

        // The next handler's return value is unused, and this method returns the list it was
        // given.
        next.handle(filterCornerButtons, filterState, listener);
        return filterCornerButtons;
    }
}
