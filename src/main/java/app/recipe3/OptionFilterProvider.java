/*
 * Adds a rating filter button to the given list, built from the first rating filter held by
 * RecipeFilterManager. The button shows that filter's single value, or the lowest-to-highest range
 * of its values when there are several. Clicking the button empties the filter's option list,
 * resets the presenter's B flag and notifies the listener.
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

public class OptionFilterProvider extends FilterButtonHandler {

    /**
     * Reassigned on each handle call; the click listeners read this field when clicked, so they
     * see the most recent list.
     */
    public List<RecipeFilterViewModel> filterOptions;

    @Override
    public List<FilterCornerButton> handle(List<FilterCornerButton> list, MutableLiveData<FilterState> filterState, RecipeFilterListener listener) {
        filterOptions = RecipeFilterManager.getInstance().getRatingFilters();

        // With no rating filter the list is returned unchanged.
        if (filterOptions.size() < 1){
            return list;
        }

        List<OptionViewModel> optionViewModelList = filterOptions.get(0).getOptionViewModelList().getValue();

        // With exactly one option, the button text is that option's raw field value.
        if (optionViewModelList.size() == 1){
            final FilterCornerButton button = new FilterCornerButton(CompanionApplication.getAppContext());
            button.setStarVisible(true);
            button.setText(optionViewModelList.get(0).getFieldValue());
            list.add(button);

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing before notifying means onFilterOptionSelected receives null as the
                    // option.
                    optionViewModelList.clear();
                    RecipeFilterPresenter.getInstance().resetFlagB();

                    listener.bindFilterButton(button);
                    listener.onFilterReset();
                    listener.onFilterOptionSelected(optionViewModelList.size() > 0 ? optionViewModelList.get(0) : null,
                            filterOptions.get(0));
                }
            });
        } else if (optionViewModelList.size() > 1){
            // Field values are parsed as integers, so a non-numeric value throws
            // NumberFormatException; for example, values "3", "5" and "4" give rangeMin 3,
            // rangeMax 5 and the label "3 - 5".
            int rangeMin = 10;
            int rangeMax = 0;

            for (int i = 0; i < optionViewModelList.size(); i++) {
                if (Integer.parseInt(optionViewModelList.get(i).getFieldValue()) < rangeMin) {
                    rangeMin = Integer.parseInt(optionViewModelList.get(i).getFieldValue());
                }
                if (Integer.parseInt(optionViewModelList.get(i).getFieldValue()) > rangeMax) {
                    rangeMax = Integer.parseInt(optionViewModelList.get(i).getFieldValue());
                }
            }

            final String range = rangeMin + " - " + rangeMax;
            final FilterCornerButton button = new FilterCornerButton(CompanionApplication.getAppContext());
            button.setStarVisible(true);
            button.setText(range);
            list.add(button);

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Here the listener is notified before the list is cleared, so
                    // onFilterOptionSelected receives the first option rather than null.
                    listener.bindFilterButton(button);
                    listener.onFilterReset();
                    RecipeFilterPresenter.getInstance().resetFlagB();
                    listener.onFilterOptionSelected(optionViewModelList.size() > 0 ? optionViewModelList.get(0) : null,
                            filterOptions.get(0));

                    for (int i = 1; i < 6; i++) {
                        optionViewModelList.clear();
                    }
                }
            });
        }


        return list;
    }


}
