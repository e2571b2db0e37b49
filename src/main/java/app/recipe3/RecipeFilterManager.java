/*
 * Sorts a flat list of filter view models into rating, duration, selectable and nutrient groups,
 * held in one shared instance that callers read through the getters. classifyFilters empties all
 * four lists before refilling them, so each call reflects only its latest input. The class also
 * holds recipe and filter-entity live data and the application context captured when the instance
 * is built.
 */
package app.recipe3;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.model.RecipeFilterViewModel;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.net.entity.RecipeFilterListEntity.RecipeFilterEntity;

import java.util.ArrayList;
import java.util.List;

public class RecipeFilterManager {

    public MutableLiveData<List<RecipeViewModel>> recipes = new MutableLiveData<>(new ArrayList<>());

    public MutableLiveData<List<RecipeFilterEntity>> filterEntities = new MutableLiveData<>();

    //For rating
    public List<RecipeFilterViewModel> ratingFilters = new ArrayList<>();
    //For duration
    public List<RecipeFilterViewModel> durationFilters = new ArrayList<>();
    //Other selectable filters
    public List<RecipeFilterViewModel> selectableFilters = new ArrayList<>();
    //For nutrient
    public List<RecipeFilterViewModel> nutrientFilters = new ArrayList<>();

    public Context context;


    public static class InstanceHolder {
        public static RecipeFilterManager instance = new RecipeFilterManager();
        public static RecipeFilterManager getInstance() {
            return instance;
        }
    }

    public RecipeFilterManager() {
        context = CompanionApplication.getAppContext();
    }

    public static RecipeFilterManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * A view model can land in several lists: a "single" filter identified "duration" goes into
     * both the selectable and duration lists. A single or multiple filter whose option list has no
     * value is skipped entirely, including the identifier checks below. Identifiers are compared
     * case-sensitively and must not be null; viewModels must not be null either.
     */
    public void classifyFilters(List<RecipeFilterViewModel> viewModels){
        ratingFilters.clear();
        durationFilters.clear();
        selectableFilters.clear();
        nutrientFilters.clear();

        for (RecipeFilterViewModel viewModel: viewModels) {
            if ("single".equalsIgnoreCase(viewModel.getType())
                    || "multiple".equalsIgnoreCase(viewModel.getType()) ) {
                if (viewModel.getOptionViewModelList().getValue() == null) {
                    continue;
                }
                selectableFilters.add(viewModel);
            }

            if (viewModel.getIdentifier().equals("duration")) {
                durationFilters.add(viewModel);
            }

            if (viewModel.getIdentifier().equals("rating")) {
                ratingFilters.add(viewModel);
            }

            if (viewModel.getIdentifier().equals("nutrients")) {
                nutrientFilters.add(viewModel);
            }
        }
    }


    public List<RecipeFilterViewModel> getDurationFilters() {
        return durationFilters;
    }

    public MutableLiveData<List<RecipeViewModel>> getRecipes() {
        return recipes;
    }

    public List<RecipeFilterViewModel> getSelectableFilters() {
        return selectableFilters;
    }

    public List<RecipeFilterViewModel> getRatingFilters() {
        return ratingFilters;
    }
}
