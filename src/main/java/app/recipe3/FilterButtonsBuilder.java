/*
 * Builds the list of filter corner buttons by running four handlers as a chain, and each handler
 * adds its buttons to the same list before passing it on. The shared instance creates the handlers
 * on first use, keeps them for later calls, and relinks them on every call.
 */
package app.recipe3;

import androidx.lifecycle.MutableLiveData;

import state.FilterState;

import com.velronex.companion.widget.button.FilterCornerButton;

import java.util.List;

import ui.callback.RecipeFilterListener;

public class FilterButtonsBuilder {

    private static class SingletonHolder {
        private static FilterButtonsBuilder INSTANCE = new FilterButtonsBuilder();
    }

    public static FilterButtonsBuilder getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private RecipeFilterButtonFactory recipeFactory;
    private PairFilterProvider dietFactory;
    private OptionFilterProvider timeFactory;
    private NutrientFilterButtonFactory nutrientFactory;

    public List<FilterCornerButton> buildButtons(List<FilterCornerButton> filterCornerButtons, MutableLiveData<FilterState> filterState, RecipeFilterListener listener) {
        if (recipeFactory == null) {
            recipeFactory = new RecipeFilterButtonFactory();
        }
        if (dietFactory == null) {
            dietFactory = new PairFilterProvider();
        }
        if (timeFactory == null) {
            timeFactory = new OptionFilterProvider();
        }
        if (nutrientFactory == null) {
            nutrientFactory = new NutrientFilterButtonFactory();
        }
        // The links run from recipe to diet to nutrient to time, and the time handler's own
        // successor is not set here. The result is whatever the recipe handler returns, which is
        // the passed-in list itself.
        recipeFactory.setNext(dietFactory);
        dietFactory.setNext(nutrientFactory);
        nutrientFactory.setNext(timeFactory);
        return recipeFactory.handle(filterCornerButtons, filterState, listener);
    }
}
