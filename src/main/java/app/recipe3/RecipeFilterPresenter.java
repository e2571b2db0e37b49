/*
 * Holds the recipe filter screen's state in one shared instance: server filter entities are turned
 * into view models, the user's selections are edited in live data, and those selections are turned
 * into request parameters. setFilterEntities builds the view models, folds the four nutrient
 * entities into one synthetic range filter and loads them asynchronously; the loaded result
 * becomes the origin snapshot. applyFilters and the restore methods move cloned lists between the
 * live data, filterState and named snapshots, so restoring discards edits made since.
 * buildFilterParams combines the selected options with the static nutrient slider levels into
 * single-entry parameter maps.
 */
package app.recipe3;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velronex.companion.R;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.entity.RequestRecipeInfoList;
import com.velronex.companion.model.OptionViewModel;
import com.velronex.companion.model.RecipeFilterViewModel;
import com.velronex.companion.net.entity.RecipeFilterListEntity.OptionEntity;
import com.velronex.companion.net.entity.RecipeFilterListEntity.RecipeFilterEntity;
import com.velronex.companion.widget.button.FilterCornerButton;

import app.auth.RecipeApi;
import app.auth.UserSession;
import app.util2.AppNavigationUtils;
import app.util2.CollectionUtils;
import app.util2.RxViewUtils;

import reactive.Emitter;
import io.reactivex.disposables.Disposable;

import http.ResponseCallback;

import ui.callback.RecipeFilterListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecipeFilterPresenter {

    public List<RecipeFilterEntity> filterEntities;

    //For nutrient
    public RecipeFilterEntity nutrientFilter;
    /**
     * Options built from the four nutrient entities; replaced by a new list each time
     * initNutrientFilter runs.
     */
    public ArrayList<OptionEntity> nutrientOptions;
    /**
     * Maps a carbohydrate level from 1 to 12 to its upper bound; filled by initNutrientWeights.
     */
    public HashMap<Integer, Integer> nutrientWeights;
    /**
     * Nutrient slider levels are static, so all instances share them. 12 for calories,
     * carbohydrate and fat, and 0 for protein, mean no limit: addNutrientParams adds nothing at
     * these values, and resetFilterLevels returns to them.
     */
    public static int calorieLevel = 12;
    public static int proteinLevel = 0;
    public static int carbohydrateLevel = 12;
    public static int fatLevel = 12;
    public Context context;

    public MutableLiveData<String> sortOrder = new MutableLiveData<>();

    /**
     * Options of the ingredientCategory filter, sorted by their order field in setFilterEntities.
     */
    public final MutableLiveData<List<OptionEntity>> ingredientOptions = new MutableLiveData<>(new ArrayList<>());

    public MutableLiveData<List<RecipeFilterViewModel>> filterViewModels = new MutableLiveData<>(new ArrayList<>());

    /**
     * Holds a state.FilterState, a different type from the app.recipe3.FilterState in filterState;
     * the resetFlag methods clear flags on it.
     */
    public final MutableLiveData<state.FilterState> stateLiveData = new MutableLiveData<>(new state.FilterState());

    public final MutableLiveData<Integer> pageNumber = new MutableLiveData<>();

    /**
     * Current selections as plain data, created on demand by ensureFilterState; the apply and
     * restore methods move lists between it and the snapshots.
     */
    public FilterState filterState;

    /**
     * Snapshots keyed by ORIGIN_FILTER, the filters as first loaded, and FILTER_RESULT, the
     * selections at the last applyFilters.
     */
    public Map<String, FilterSnapshot> filterSnapshots = new HashMap<>();

    private static final String ORIGIN_FILTER = "origin";
    private static final String FILTER_RESULT = "filter_result";


    public static class InstanceHolder {
        public static RecipeFilterPresenter instance = new RecipeFilterPresenter();
        public static RecipeFilterPresenter getInstance() {
            return instance;
        }
    }

    /**
     * Fills the carbohydrate table and the default sort order, then captures the application
     * context that initNutrientFilter needs for its label.
     */
    public RecipeFilterPresenter() {
        initNutrientWeights();
        sortOrder.setValue("popularity");
        context = CompanionApplication.getAppContext();
    }

    public static RecipeFilterPresenter getInstance() {
        return InstanceHolder.getInstance();
    }


    /**
     * Also resets the nutrient levels, since they are kept outside the snapshot. With no origin
     * snapshot yet, restore sets null filters and copyFilters turns that into an empty list, so
     * the view models become empty. Copies are published so UI edits cannot change the snapshot's
     * objects.
     */
    public void restoreOriginFilters() {
        resetFilterLevels();
        ensureFilterState();
        filterState.restore(getSnapshot(ORIGIN_FILTER));
        filterViewModels.setValue(copyFilters(filterState.getFilters()));
    }

    /**
     * Clones the current view models before storing them, so later edits to the live list leave
     * the FILTER_RESULT snapshot unchanged. The snapshot holds the same list as filterState; later
     * setFilters calls replace that field rather than altering the list, so the snapshot keeps its
     * content.
     */
    public void applyFilters() {
        //Convert live data to object
        List<RecipeFilterViewModel> copy = copyFilters(filterViewModels.getValue());
        ensureFilterState();
        filterState.setFilters(copy);
        putSnapshot(FILTER_RESULT, filterState.snapshot());
    }


    /**
     * Stores the given list without copying; the load callback in setFilterEntities passes a copy
     * so the origin snapshot stays apart from the live view models.
     */
    public void setOriginFilters(List<RecipeFilterViewModel> filters) {
        if (filterState == null) {
            filterState = new FilterState();
        }
        filterState.setFilters(filters);
        putSnapshot(ORIGIN_FILTER, filterState.snapshot());
    }


    /**
     * Works on the shared instance's view models whatever the receiver. Selects the first option
     * whose entity identifier matches, runs the callback once and stops; with no match the
     * callback is not run. The option is changed in place with no setValue, so observers of
     * filterViewModels are not notified by this call. The view-model list and each option list
     * must have values.
     */
    public void selectOption(String optionIdentifier, AppNavigationUtils.Callback callback) {
        List<RecipeFilterViewModel> optionViewModels = getInstance().getFilterViewModels().getValue();
        for (RecipeFilterViewModel viewModel: optionViewModels) {
            for (OptionViewModel optionViewModel: viewModel.getOptionViewModelList().getValue()) {
                if (TextUtils.equals(optionViewModel.getOptionEntity().getIdentifier(), optionIdentifier)) {
                    optionViewModel.setSelected(true);
                    callback.run();
                    return;
                }
            }
        }
    }

    /**
     * Rebuilds view models from the origin snapshot, so earlier selections are dropped.
     * filterViewModels is replaced only when the category matches.
     */
    public void selectCategory(String categoryName) {
        FilterState origin = new FilterState();
        origin.restore(getSnapshot(ORIGIN_FILTER));
        // The local list shadows the filterViewModels field, which is why the field is set through
        // this below. Without an origin snapshot the copy is empty and nothing changes; only the
        // first option matching categoryName is selected.
        List<RecipeFilterViewModel> filterViewModels = copyFilters(origin.getFilters());
        for (int i = 0; i < filterViewModels.size(); i++) {
            if (filterViewModels.get(i).getIdentifier().equals("category")) {

                RecipeFilterViewModel viewModel = filterViewModels.get(i);

                if (viewModel.getOptionViewModelList().getValue() == null) {
                    continue;
                }
                // Select a temporary category.
                LiveData<List<OptionViewModel>> optionViewModelList = viewModel.getOptionViewModelList();
                for (int j = 0; j < optionViewModelList.getValue().size(); j++) {
                    if (optionViewModelList.getValue().get(j).getOptionEntity().getIdentifier().equals(categoryName)) {
                        optionViewModelList.getValue().get(j).setSelected(true);
                        this.filterViewModels.setValue(filterViewModels);
                        return;
                    }
                }
            }
        }
    }

    public ArrayList<OptionEntity> getNutrientOptions() {
        return nutrientOptions;
    }

    public HashMap<Integer, Integer> getNutrientWeights() {
        return nutrientWeights;
    }


    public MutableLiveData<List<OptionEntity>> getIngredientOptions() {
        return ingredientOptions;
    }

    public FilterSnapshot getSnapshot(String key) {
        return filterSnapshots.get(key);
    }

    public void putSnapshot(String key, FilterSnapshot snapshot) {
        filterSnapshots.put(key, snapshot);
    }

    /**
     * Counterpart of restoreOriginFilters for the FILTER_RESULT snapshot, except that nutrient
     * levels are left as they are; before any applyFilters the view models become an empty list.
     */
    public void restoreFilterResult() {
        ensureFilterState();
        filterState.restore(getSnapshot(FILTER_RESULT));
        filterViewModels.setValue(copyFilters(filterState.getFilters()));
    }

    /**
     * Syncs the "deviceTypes" filter with the identifiers returned by the app component: an option
     * is selected when its identifier is in that list and deselected otherwise, so earlier choices
     * are overwritten. Nothing happens when that list or filters is empty. Only the first matching
     * filter is handled, and a null option list ends the method.
     */
    public void applyDeviceTypes(List<RecipeFilterViewModel> filters) {
        List<String> selectedTypeIdentifiers = CompanionApplication.getInstance()
                .getAppComponent().getDeviceTypeIdentifiers();
        if(selectedTypeIdentifiers.size() == 0) {
            return;
        }
        if (filters == null || filters.size() == 0) {
            return;
        }
        for (RecipeFilterViewModel viewModel: filters) {
            if (!TextUtils.equals("deviceTypes", viewModel.getIdentifier())) {
                continue;
            }
            List<OptionViewModel> optionViewModels = viewModel.getOptionViewModelList().getValue();
            if (optionViewModels == null)
                return;
            for (OptionViewModel optionViewModel: optionViewModels) {
                if (optionViewModel.getOptionEntity() == null) {
                    continue;
                }
                optionViewModel.setSelected(selectedTypeIdentifiers.contains(optionViewModel.getOptionEntity().getIdentifier()));
            }
            break;
        }

    }

    /**
     * Output order follows the view-model order. For the nutrients filter, every option, selected
     * or not, is passed to addNutrientParams, which decides from the static levels; then, for
     * every filter, each option passing the isSelected test becomes one single-entry map via
     * buildParam, with the unindexed key when the filter type is "single".
     */
    public List<Map<String, String>> buildFilterParams() {
        if (filterViewModels.getValue() == null) {
            return new ArrayList<>();
        }
        List<Map<String, String>> filterParams = new ArrayList<>();
        for (RecipeFilterViewModel filterViewModel : filterViewModels.getValue()) {
            if (filterViewModel.getIdentifier().equals("nutrients")) {
                for (OptionViewModel optionViewModel: filterViewModel.getOptionViewModelList().getValue()) {
                    addNutrientParams(filterParams, optionViewModel.getOptionEntity().getIdentifier());
                }
            }
            List<OptionViewModel> selectedOptions = CollectionUtils.filterList(filterViewModel
                    .getOptionViewModelList().getValue(), OptionViewModel::isSelected);
            for (OptionViewModel optionViewModel: selectedOptions) {
                Map<String, String> filterParam = buildParam(
                        "single".equalsIgnoreCase(filterViewModel.getType()),
                        optionViewModel.getParentIdentifier(),
                        optionViewModel.getOptionEntity().getIdentifier(),
                        optionViewModel.getFiledType(),
                        optionViewModel.getFieldValue());
                filterParams.add(filterParam);
            }

        }

        return filterParams;
    }

    /**
     * Returns an empty list when there are no view models. Otherwise refreshes the
     * RecipeFilterManager groups from the current view models before the builder creates buttons
     * from stateLiveData and the listener.
     */
    public List<FilterCornerButton> buildFilterButtons(LinearLayout filterButtonLayout, RecipeFilterListener listener) {
        if (filterViewModels.getValue() == null) {
            return new ArrayList<>();
        }
        RecipeFilterManager.getInstance().classifyFilters(filterViewModels.getValue());
        List<FilterCornerButton> buttonList = new ArrayList<>();
        return FilterButtonsBuilder.getInstance().buildButtons(buttonList, stateLiveData, listener);
    }
    
    public void resetFilterLevels() {
        calorieLevel = 12;
        proteinLevel = 0;
        carbohydrateLevel = 12;
        fatLevel = 12;
    }

    /**
     * Operates on the shared instance's state live data. setValue with the same object is still
     * needed so observers hear of the cleared flag, and like any LiveData setValue it must run on
     * the main thread.
     */
    public void resetFlagC() {
        state.FilterState state = getInstance().getFilterState().getValue();
        state.rangeSelected = false;
        getInstance().getFilterState().setValue(state);
    }

    /**
     * Same pattern as resetFlagC, for the rating flag.
     */
    public void resetFlagB() {
        state.FilterState state = getInstance().getFilterState().getValue();
        state.ratingSelected = false;
        getInstance().getFilterState().setValue(state);
    }

    /**
     * Appends zero, one or two single-entry maps with keys such as
     * filters[nutrientsCalories][from] and filters[nutrientsCalories][to]. Calories: level 4 gives
     * from 0, to 1000. Fat: level 6 gives to 150. Carbohydrate reads the shared instance's weight
     * table: level 5 gives to 300. Protein sets only a lower bound, level times 10 plus 10 more at
     * level 11: level 3 gives 30, level 11 gives 120, negative levels give 0. Other identifiers
     * add nothing; optionIdentifier must not be null for the switch.
     */
    public final void addNutrientParams(List<Map<String, String>> filterParams, String optionIdentifier) {

        Map<String, String> minParam = new HashMap<>(1);
        Map<String, String> maxParam = new HashMap<>(1);

        switch (optionIdentifier) {
            case "nutrientsCalories":
                if (calorieLevel != 12) {
                    minParam.put(String.format("filters[%1$s][%2$s]", optionIdentifier, "from"), "0");
                    maxParam.put(String.format("filters[%1$s][%2$s]", optionIdentifier, "to"), String.valueOf(calorieLevel * 250));
                    filterParams.add(minParam);
                    filterParams.add(maxParam);
                }
                break;
            case "nutrientsProtein":
                if (proteinLevel != 0) {
                    minParam.put(String.format("filters[%1$s][%2$s]", optionIdentifier, "from"), String.valueOf(proteinLevel > 0 ? proteinLevel * 10 + (proteinLevel == 11 ? 10 : 0) : 0));
                    filterParams.add(minParam);
                }
                break;
            case "nutrientsCarbohydrate":
                if (carbohydrateLevel != 12) {
                    minParam.put(String.format("filters[%1$s][%2$s]", optionIdentifier, "from"), "0");
                    maxParam.put(String.format("filters[%1$s][%2$s]", optionIdentifier, "to"), String.valueOf(getInstance().getNutrientWeights().get(carbohydrateLevel)));
                    filterParams.add(minParam);
                    filterParams.add(maxParam);
                }
                break;
            case "nutrientsFat":
                if (fatLevel != 12) {
                    minParam.put(String.format("filters[%1$s][%2$s]", optionIdentifier, "from"), "0");
                    maxParam.put(String.format("filters[%1$s][%2$s]", optionIdentifier, "to"), String.valueOf(fatLevel * 25));
                    filterParams.add(minParam);
                    filterParams.add(maxParam);
                }
                break;
        }
    }

    /**
     * Single filters use the key filters[parent]; others add a second bracket holding filedType or
     * an empty string. The value is fieldValue, falling back to identifier. Example: not single,
     * parent "category", identifier "soup", null filedType and fieldValue gives
     * {filters[category][]: soup}.
     */
    public final Map<String, String> buildParam(boolean isSingle, String parentIdentifier, String identifier, String filedType, String fieldValue) {
        Map<String, String> paramMap = new HashMap<>(1);

        String childIdentifier;
        //filed type
        if (isSingle) {
            childIdentifier = "";
        } else {
            childIdentifier = filedType != null ? filedType : "";
        }

        String optionString = fieldValue != null ? fieldValue : identifier;
        String paramKey = isSingle ? String.format("filters[%1$s]", parentIdentifier)
                : String.format("filters[%1$s][%2$s]", parentIdentifier, childIdentifier);
        paramMap.put(paramKey, optionString);

        return paramMap;
    }

    public final void ensureFilterState() {
        if (filterState == null) {
            filterState = new FilterState();
        }
    }

    /**
     * Clones each view model so the result holds no view-model object of the input; how deep the
     * clone goes depends on RecipeFilterViewModel.clone. Null input yields an empty list. If any
     * clone fails, the stack trace is printed and the input list itself is returned, so the caller
     * then shares objects with its source.
     */
    public final List<RecipeFilterViewModel> copyFilters(List<RecipeFilterViewModel> viewModels) {
        List<RecipeFilterViewModel> data = new ArrayList<>();
        if(viewModels != null){
            try {
                for (RecipeFilterViewModel viewModel : viewModels) {
                    data.add(viewModel.clone());
                }
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
                return viewModels;
            }
        }
        return data;
    }

    /**
     * Rebuilds the table when it is missing or has fewer than 12 entries; keys are carbohydrate
     * levels 1 to 12 and values the upper bounds used by addNutrientParams. Level 12 maps to 800
     * but is not used there, since 12 means no limit.
     */
    public void initNutrientWeights() {
        if (nutrientWeights == null || nutrientWeights.isEmpty() || nutrientWeights.size() < 12) {
            nutrientWeights = new HashMap<>();
            nutrientWeights.put(1, 50);
            nutrientWeights.put(2, 150);
            nutrientWeights.put(3, 200);
            nutrientWeights.put(4, 250);
            nutrientWeights.put(5, 300);
            nutrientWeights.put(6, 350);
            nutrientWeights.put(7, 400);
            nutrientWeights.put(8, 450);
            nutrientWeights.put(9, 500);
            nutrientWeights.put(10, 600);
            nutrientWeights.put(11, 700);
            nutrientWeights.put(12, 800);
        }
    }

    /**
     * Creates the synthetic range filter that collects the four nutrient entities as options; its
     * name comes from a string resource, so context must be set. nutrientOptions is replaced, so
     * repeated loads do not pile up options.
     */
    public void initNutrientFilter() {
        nutrientFilter = new RecipeFilterEntity();
        nutrientFilter.setIdentifier("nutrients");
        nutrientFilter.setType("range");
        nutrientFilter.setName(context.getString(R.string.nutritions));
        nutrientFilter.setOrder(24);
        nutrientOptions = new ArrayList<>();
    }

    /**
     * Case-insensitive, but the length must match, so the renamed "deviceTypes" no longer
     * qualifies.
     */
    public static boolean isDeviceTypeFilter(RecipeFilterEntity entity) {
        return "deviceType".equalsIgnoreCase(entity.getIdentifier());
    }

    public void setFilterEntities(List<RecipeFilterEntity> filterEntities) {
        // Looked up before the loop renames the identifier, since afterwards isDeviceTypeFilter
        // would not match; order 50 is set on the entity itself.
        RecipeFilterEntity deviceTypeFilter = CollectionUtils.firstMatch(filterEntities, entity -> isDeviceTypeFilter(entity) );
        if (deviceTypeFilter != null) {
            deviceTypeFilter.setOrder(50);
        }

        initNutrientFilter();
        this.filterEntities = filterEntities;
        List<RecipeFilterViewModel> filterViewModels = new ArrayList<>();
        //Init Data
        for (int i = 0; i < filterEntities.size(); i++) {

            // Entities are changed in place and filterEntities keeps the same list, so
            // createFilterViewModelsCopy later sees the new identifier and type. This check is
            // case-sensitive, unlike isDeviceTypeFilter.
            if(TextUtils.equals("deviceType", filterEntities.get(i).getIdentifier())){
                filterEntities.get(i).setIdentifier("deviceTypes");
                filterEntities.get(i).setType("multiple");
            }
            // The four nutrient entities become options of the synthetic nutrients filter instead
            // of filters of their own.
            if ("nutrientsCalories".equals(filterEntities.get(i).getIdentifier())
                    || "nutrientsFat".equals(filterEntities.get(i).getIdentifier())
                    || "nutrientsCarbohydrate".equals(filterEntities.get(i).getIdentifier())
                    || "nutrientsProtein".equals(filterEntities.get(i).getIdentifier())) {
                OptionEntity nutrientOption = new OptionEntity(filterEntities.get(i));
                nutrientOptions.add(nutrientOption);
                continue;
            }
            filterViewModels.add(new RecipeFilterViewModel(filterEntities.get(i)));

            // Options are sorted in place by order and published even when null or empty,
            // replacing any earlier ingredient options.
            if ("ingredientCategory".equals(filterEntities.get(i).getIdentifier())) {
                List<OptionEntity> category_ingredients = filterEntities.get(i).getOptions();
                if (category_ingredients != null && category_ingredients.size() > 0) {
                    category_ingredients.sort(Comparator.comparingInt(OptionEntity::getOrder));
                }
                ingredientOptions.setValue(category_ingredients);
            }
        }

        // The nutrients filter is added only when at least one nutrient entity arrived.
        if (nutrientOptions.size() > 0) {
            nutrientFilter.setOptions(nutrientOptions);
            filterViewModels.add(new RecipeFilterViewModel(nutrientFilter));
        }

        Collections.sort(filterViewModels);

        // Loading may add a "my recipe" option. On result, a copy becomes the origin snapshot and
        // the loaded list itself is posted; postValue delivers on the main thread whichever thread
        // runs the callback. An error leaves the snapshot and view models as they were.
        RxViewUtils.executeWithCallback(emitter -> loadFilters(filterViewModels, emitter), new RxViewUtils.SimpleObserver<List<RecipeFilterViewModel>>() {
            @Override
            public void onSubscribe(Disposable handle) {
            }

            @Override
            public void onResult(List<RecipeFilterViewModel> filterViewModels) {
                setOriginFilters(copyFilters(filterViewModels));
                RecipeFilterPresenter.this.filterViewModels.postValue(filterViewModels);
            }

            @Override
            public void onError(Throwable e) {

            }

        });
    }

    /**
     * Only a user with a valid session triggers the author lookup; otherwise the list is emitted
     * unchanged.
     */
    private void loadFilters(List<RecipeFilterViewModel> filterViewModels, Emitter<List<RecipeFilterViewModel>> emitter) throws Throwable {
        if (UserSession.getInstance().hasValidUser()) {
            fetchAuthorRecipes(filterViewModels, emitter);
        } else {
            emitter.emit(filterViewModels);
        }
    }


    public MutableLiveData<List<RecipeFilterViewModel>> getFilterViewModels() {
        return filterViewModels;
    }

    public MutableLiveData<state.FilterState> getFilterState() {
        return stateLiveData;
    }

    /**
     * Returns a new live data apart from filterViewModels, with one fresh view model per stored
     * entity and no nutrient folding or author option; it is empty if setFilterEntities has not
     * run.
     */
    public MutableLiveData<List<RecipeFilterViewModel>> createFilterViewModelsCopy() {
        MutableLiveData<List<RecipeFilterViewModel>> viewModels = new MutableLiveData<>(new ArrayList<>());
        if (filterEntities == null) {
            return viewModels;
        }
        List<RecipeFilterViewModel> data = viewModels.getValue();
        data.clear();
        for (int i = 0; i < filterEntities.size(); i++) {
            data.add(new RecipeFilterViewModel(filterEntities.get(i)));
        }
        viewModels.setValue(data);
        return viewModels;
    }

    public MutableLiveData<Integer> getPageNumber() {
        return pageNumber;
    }

    public MutableLiveData<String> getSortOrder() {
        return sortOrder;
    }

    /**
     * Fetch the user's own recipes and, if there are any, add a "my recipe" option to the source filter.
     * @param viewModels
     * @param emitter  receives the view models when done
     */
    public void fetchAuthorRecipes(List<RecipeFilterViewModel> viewModels, Emitter<List<RecipeFilterViewModel>> emitter){

        Map<String,String> filterMap = new HashMap<>();
        filterMap.put("filters[authorId][]",""+UserSession.getInstance().getUserId());
        List<Map<String,String>> filterList = new ArrayList<>();
        filterList.add(filterMap);

        // Requests the first page of 16 recipes sorted by popularity, filtered to the current user
        // as author, to learn whether any exist.
        RecipeApi.loadSortedRecipes(1, 16, "popularity", filterList, new ResponseCallback<RequestRecipeInfoList>() {
            @Override
            public void onResponse(String message, RequestRecipeInfoList requestRecipeInfoList) {
                // Each filter identified "source" gets a "my recipe" option whose identifier is
                // the user id, created with "authorId". The list is emitted on success and on
                // failure, so loading completes either way.
                if(requestRecipeInfoList.getRecipes() != null && requestRecipeInfoList.getRecipes().size() > 0){
                    for(RecipeFilterViewModel filterViewModel : viewModels){
                        if(filterViewModel.getIdentifier().equals("source")){
                            OptionEntity optionEntity = new OptionEntity();
                            optionEntity.setName(CompanionApplication.getAppContext().getString(R.string.my_recipe));
                            optionEntity.setIdentifier(""+UserSession.getInstance().getUserId());

                            filterViewModel.addOptionViewModel(new OptionViewModel("authorId", optionEntity));
                        }
                    }
                }
                emitter.emit(viewModels);
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                emitter.emit(viewModels);
            }
        });
    }
}
