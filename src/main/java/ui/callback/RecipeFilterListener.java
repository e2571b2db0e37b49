package ui.callback;

import com.velronex.companion.model.OptionViewModel;
import com.velronex.companion.model.RecipeFilterViewModel;
import com.velronex.companion.widget.button.FilterCornerButton;

/**
 * Events of the chips that show the chosen recipe filters. A chip's tap first hands the chip to
 * bindFilterButton; the other events are optional.
 */
public interface RecipeFilterListener {
    void bindFilterButton(FilterCornerButton button);

    void onFilterTextChanged(String filterTitle);

    default void onFilterOptionSelected(OptionViewModel option, RecipeFilterViewModel filter) {
    }

    default void onFilterCleared() {
    }

    default void onFilterReset() {
    }
}
