/*
 * Adds one corner button for each nutrient level in RecipeFilterPresenter that differs from its
 * reference value, which is 12 for calories, carbohydrate and fat and 0 for protein. Each button
 * is labelled with the derived amount, and the same list is then handed to the next handler.
 * Tapping a button reports the button and its nutrient name to the listener.
 */
package app.recipe3;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import state.FilterState;

import com.velronex.companion.R;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.widget.button.FilterCornerButton;

import java.util.List;

import ui.callback.RecipeFilterListener;

public class NutrientFilterButtonFactory extends FilterButtonHandler {

    /**
     * Each handle call overwrites this field, so clicks on buttons from earlier calls go to the
     * most recent listener.
     */
    private RecipeFilterListener listener;

    @Override
    public List<FilterCornerButton> handle(List<FilterCornerButton> filterCornerButtons, MutableLiveData<FilterState> filterState, RecipeFilterListener listener) {
        this.listener = listener;

        // build dynamic selected filter corner button
        if (RecipeFilterPresenter.calorieLevel != 12) {
            addNutrientButton("nutrientsCalories", filterCornerButtons);
        }
        if (RecipeFilterPresenter.proteinLevel != 0) {
            addNutrientButton("nutrientsProtein", filterCornerButtons);
        }
        if (RecipeFilterPresenter.carbohydrateLevel != 12) {
            addNutrientButton("nutrientsCarbohydrate", filterCornerButtons);
        }
        if (RecipeFilterPresenter.fatLevel != 12) {
            addNutrientButton("nutrientsFat", filterCornerButtons);
        }

        // The next handler's result is ignored, and the caller still gets this list, which the
        // next handler may have extended.
        next.handle(filterCornerButtons, filterState, listener);
        return filterCornerButtons;
    }

    public void addNutrientButton(String filterName, List<FilterCornerButton> filterCornerButtons) {
        FilterCornerButton button = new FilterCornerButton(CompanionApplication.getAppContext());
        switch (filterName) {
            case "nutrientsCalories":
                // Calories are shown as level times 250, so level 4 gives 1000. Fat below uses 25
                // per level, so level 3 gives 75.
                button.setText(String.format(CompanionApplication.getAppContext().getString(R.string.filter_result_calorific),
                        RecipeFilterPresenter.calorieLevel * 250));
                break;
            case "nutrientsFat":
                button.setText(String.format(CompanionApplication.getAppContext().getString(R.string.filter_result_fat),
                        RecipeFilterPresenter.fatLevel * 25));
                break;
            case "nutrientsProtein":
                int proteinWeight;
                // Protein uses 10 per level, with an extra 10 at level 11. Level 5 gives 50, level
                // 11 gives 120, and zero or negative levels give 0.
                if (RecipeFilterPresenter.proteinLevel <= 0) {
                    proteinWeight = 0;
                } else {
                    proteinWeight = RecipeFilterPresenter.proteinLevel * 10;
                    if (RecipeFilterPresenter.proteinLevel == 11) {
                        proteinWeight += 10;
                    }
                }
                button.setText(String.format(CompanionApplication.getAppContext().getString(R.string.filter_result_protein), proteinWeight));
                break;
            case "nutrientsCarbohydrate":
                // The carbohydrate text comes from the presenter's nutrient weight list, with the
                // level as the index. A name that matches no case still adds a button, but without
                // text.
                button.setText(String.format(CompanionApplication.getAppContext().getString(R.string.filter_result_carbohydrates),
                        RecipeFilterPresenter.getInstance().getNutrientWeights().get(RecipeFilterPresenter.carbohydrateLevel)));
                break;
        }
        button.setOnClickListener(v -> onButtonClick(button, filterName, v));
        filterCornerButtons.add(button);
    }

    private void onButtonClick(FilterCornerButton button, String type, View v) {
        listener.bindFilterButton(button);
        listener.onFilterTextChanged(type);
    }
}
