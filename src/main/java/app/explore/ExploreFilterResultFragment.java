/*
 * Shows recipe search results for the explore filter as a two-column grid with paged load-more, a
 * row of buttons for the active filters and a bottom sheet for editing them. Filter options,
 * nutrient levels and a FilterState live in the RecipeFilterPresenter singleton, and the result
 * list lives in RecipeFilterManager's LiveData. saveFilterState and restoreFilterValues copy
 * nutrient levels between this fragment's fields and the presenter's static fields. Every fresh
 * search goes through reloadRecipes, which builds request parameters from the presenter and asks
 * RecipeSearchRepository for page one. Results come back through loadStateObserver, and removing
 * the last filter button leaves the screen.
 */
package app.explore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TwoColumnRecipeAdapter;
import app.adapter2.FilterAdapter;
import app.constants.RecipeKeys;
import app.dialog.RecipeFilterDialog;
import app.dialog.SortingDialog;
import app.recipe2.BookmarkManager;
import app.recipe2.RecipeSearchRepository;
import app.recipe3.RecipeFilterManager;
import app.recipe3.RecipeFilterPresenter;
import app.util.JsonUtils;

import state.FilterState;
import app.state.LoadResult;

import com.velronex.companion.R;
import com.velronex.companion.activity.base.BaseActivity;
import com.velronex.companion.activity.recipe.RecipeDetailActivity;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.model.OptionViewModel;
import com.velronex.companion.model.PageInfo;
import com.velronex.companion.model.RecipeFilterViewModel;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.widget.CustomGridLayoutManager;
import com.velronex.companion.widget.PlaceholderLayout;
import com.velronex.companion.widget.SearchPanel;
import com.velronex.companion.widget.button.FilterCornerButton;
import com.dalrodor.library.common.widget.refresh.layout.SmartRefreshLayout;

import component.ActivityModule;
import component.AppComponent;

import explore.filter.ExploreRatingViewHolder;
import explore.filter.FilterRangeViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import sso.SsoLoginPresenter;

import ui.callback.RecipeFilterListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ExploreFilterResultFragment extends BaseFragment {

    public SmartRefreshLayout refreshLayout;
    public LinearLayout filterContainer;
    public RecyclerView recyclerView;
    public TwoColumnRecipeAdapter recipeAdapter;
    public SearchPanel searchPanel;
    public SortingDialog filterDialog;
    /**
     * Nutrient levels mirrored from RecipeFilterPresenter. onFilterChanged treats 12, or 0 for
     * protein, as the unchanged level, and onFilterTextChanged resets each level back to that
     * value.
     */
    public int caloriesFilter = 12;
    public int proteinFilter = 0;
    public int carbsFilter = 12;
    // 默认分页
    public int currentPage = 1;
    /**
     * Page number and size sent with each request. onLoadMore pre-increments currentPage and a
     * failed load-more decrements it back, so after a failure on page 2 the next load-more asks
     * for page 2 again.
     */
    public int pageSize = 16;

    /**
     * The presenter's sort order, fetched in observeFilters. Its value is sent with every load,
     * and each change triggers resetSearch.
     */
    public MutableLiveData<String> sortKeyLiveData;
    public PlaceholderLayout placeholderLayout;
    public FilterAdapter filterListAdapter;
    public SsoLoginPresenter viewStateHolder;
    public MutableLiveData<List<RecipeFilterViewModel>> filterListLiveData;
    public PageInfo pageInfo;
    public List<FilterCornerButton> selectedFilterButtons;
    /**
     * Set by the first successful refresh so that markNutritionLoaded's side effect runs once per
     * fragment.
     */
    public boolean initialDataLoaded;
    public FilterState filterState;
    public RecipeFilterDialog filterSheet;

    public int fatFilter = 12;

    public String initialFilter;

    /**
     * Called for every sort-order change. The new key reaches the request through sortKeyLiveData,
     * which reloadRecipes reads.
     */
    private void resetSearch(String key) {
        BookmarkManager.getInstance().refreshBookmarks2();
        pageInfo = new PageInfo(1);
        reloadRecipes();
    }

    public RecipeSearchRepository filterRecipeViewModel;

    /**
     * Receives every result from RecipeSearchRepository; setupRecyclerView registers it against
     * the fragment's own lifecycle.
     */
    public Observer<LoadResult> loadStateObserver = result -> onLoadResult(result);

    /**
     * A refresh replaces the shared recipe list and shows content. A load-more appends to the
     * current list and republishes it so observers fire. A failed load-more rolls currentPage
     * back.
     */
    private void onLoadResult(LoadResult result) {
        switch (result.state) {
            case REFRESH_SUCCESS:
                markNutritionLoaded();
                RecipeFilterManager.getInstance().getRecipes().setValue(result.recipes);
                placeholderLayout.setPlaceholderState(0);
                break;
            case LOAD_MORE_SUCCESS:
                List<RecipeViewModel> recipeList = RecipeFilterManager.getInstance().getRecipes().getValue();
                // Appends in place and sets the same list back; updateRecipeList copies it before
                // handing it to the adapter.
                recipeList.addAll(result.recipes);
                RecipeFilterManager.getInstance().getRecipes().setValue(recipeList);
                refreshLayout.finishLoadMore();
                break;
            case LOAD_MORE_FAIL:
                refreshLayout.finishLoadMore();
                currentPage--;

                break;
            default:
                // For any other state the placeholder depends only on whether the grid currently
                // holds items.
                if (recipeAdapter.getItemCount() == 0) {
                    placeholderLayout.setPlaceholderState(4);
                } else {
                    placeholderLayout.setPlaceholderState(0);
                }

        }
    }

    /**
     * Shows the sheet's buttons only while the published FilterState reports active filters, and a
     * null state hides them. Before the sheet is first created this does nothing.
     */
    private void updateFilterSheetVisibility(FilterState state) {

        if (filterSheet == null) {
            return;
        }
        boolean visible = state != null && state.hasActiveFilters();
        filterSheet.setButtonVisibility(visible ? View.VISIBLE : View.GONE);

    }

    private void updateRecipeList(List<RecipeViewModel> recipeList) {
        // Copies the list so the adapter gets a new instance rather than the list that
        // onLoadResult mutates in place.
        ArrayList<RecipeViewModel> newRecipes = new ArrayList<>(recipeList);
        recipeAdapter.submitList(newRecipes);

    }

    private void openRecipeDetail(int pos, RecipeViewModel recipe) {
        Bundle bundle = new Bundle();

        // The recipe goes to the detail screen as JSON under RecipeKeys.entityKey, and
        // launchForResult also receives the recipe object.
        bundle.putString(RecipeKeys.entityKey, JsonUtils.toJson2(recipe));
        Intent intent = new Intent(getActivity(), RecipeDetailActivity.class);
        intent.putExtras(bundle);
        launchForResult(intent, recipe);
    }

    private void onLoadMore(RefreshLayout refreshEvent) {

        List<Map<String, String>> filterParams = RecipeFilterPresenter.getInstance().buildFilterParams();
        // Pre-increment: from page 1 this requests page 2, with the filter parameters and sort key
        // current at this moment.
        filterRecipeViewModel.loadRecipes(++currentPage, pageSize, filterParams, sortKeyLiveData.getValue());

    }

    private void onCloseClicked(View btn) {
        ((Activity) context).onBackPressed();
    }

    /**
     * Empties the shared list and publishes filters before requesting page 1, so a new search
     * never appends to old results. It needs filterRecipeViewModel and sortKeyLiveData, which
     * findViews sets up before loadInitialFilters first calls this.
     */
    public void reloadRecipes() {
        placeholderLayout.setPlaceholderState(6);
        pageInfo = new PageInfo(1);

        RecipeFilterManager.getInstance().getRecipes().setValue(new ArrayList<>());
        RecipeFilterPresenter.getInstance().applyFilters();

        List<Map<String, String>> filterParams = RecipeFilterPresenter.getInstance().buildFilterParams();
        currentPage = 1;
        filterRecipeViewModel.loadRecipes(currentPage, pageSize, filterParams, sortKeyLiveData.getValue());
    }

    /**
     * Rebuilds the sheet's filter holders, scrolls the sheet to its top and redraws the whole
     * filter list.
     */
    public void refreshFilterList() {

        filterListAdapter.refreshHolders();
        scrollToTop();
        filterListAdapter.notifyDataSetChanged();
    }

    /**
     * Bound as the sheet's reset listener. It restores the presenter's original filters, redraws
     * the list, then publishes a new FilterState, which updateFilterSheetVisibility then
     * evaluates.
     */
    public void onResetFilters(View btn) {

        RecipeFilterPresenter.getInstance().restoreOriginFilters();

        FilterState filterState = new FilterState();
        refreshFilterList();
        RecipeFilterPresenter.getInstance().getFilterState().setValue(filterState);

    }


    /**
     * Counts the buttons in filterContainer and turns the search panel's filter indicator on when
     * there is at least one. It then publishes that count through the presenter's FilterState.
     */
    public final void updateFilterCount() {
        boolean filterOn = filterContainer.getChildCount() > 0 ? true : false;
        searchPanel.setFilterOn(filterOn);
        filterState.setFilterCount(filterContainer.getChildCount());
        RecipeFilterPresenter.getInstance().getFilterState().setValue(filterState);

    }

    @Override
    public void onPrepareContent() {
        // Closes any open refresh header or footer and returns the grid to its first row.
        refreshLayout.closeHeaderOrFooter();
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void onStatusBarColorChanged(int color) {
        // -1 falls back to the white status bar colour
        if (getActivity() instanceof BaseActivity) {
            applyStatusBarColor(color == -1 ? R.color.lib_res_color_white : color);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_explore_filter_result;
    }


    /**
     * Scrolls the filter sheet's list, not the result grid. Does nothing before the sheet exists.
     */
    public void scrollToTop() {
        if (filterSheet == null) {
            return;
        }
        RecyclerView recyclerView = filterSheet.getRecyclerView();
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }

    }

    /**
     * Copies this fragment's nutrient levels into the presenter's static fields;
     * restoreFilterValues does the reverse.
     */
    public void saveFilterState() {
        RecipeFilterPresenter.carbohydrateLevel = carbsFilter;
        RecipeFilterPresenter.proteinLevel = proteinFilter;
        RecipeFilterPresenter.calorieLevel = caloriesFilter;
        RecipeFilterPresenter.fatLevel = fatFilter;
    }


    @Override
    public void initInjector() {
        super.initInjector();
        // Builds a component with no activity argument and injects this fragment. viewStateHolder
        // must be set by then, because setupRecyclerView and onDestroyView use it.
        AppComponent.builder().appModule(component).activityModule(new ActivityModule(null)).build().injectExploreFilterResult(this);
    }

    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        // An optional category id. When present, loadInitialFilters selects it as a filter before
        // the first load.
        initialFilter = bundle.getString(RecipeKeys.categoryIdKey);
    }

    @Override
    public void initListeners() {
        // Keeps the sheet buttons in step with every FilterState the presenter publishes.
        RecipeFilterPresenter.getInstance().getFilterState().observe(this, state -> updateFilterSheetVisibility(state));

    }


    @Override
    public void findViews(View view) {
        recyclerView = view.findViewById(R.id.fragment_recipe_filter_result_gv);
        filterContainer = view.findViewById(R.id.fragment_explore_filter_ll);
        refreshLayout = view.findViewById(R.id.fragment_recipe_refresh_layout);
        placeholderLayout = view.findViewById(R.id.fragment_explore_filter_result_placeholder);
        placeholderLayout.setBlankContent(getString(R.string.search_result_nothing));
        placeholderLayout.setBlankImage(R.drawable.lib_res_svg_no_value_placeholder);
        // Order matters: observeFilters must set sortKeyLiveData, and setupRecyclerView must
        // create filterRecipeViewModel, before loadInitialFilters triggers the first
        // reloadRecipes.
        observeFilters();
        setupRefresh();
        setupSearchPanel(view);
        setupFilterAdapter();
        setupRecyclerView();
        restoreFilterValues();
        loadInitialFilters();
    }

    /**
     * Recomputes whether any nutrient level differs from its default and republishes the state. It
     * then either leaves the screen when no filter buttons remain or reloads page 1.
     */
    public void onFilterChanged() {
        FilterState filterState = RecipeFilterPresenter.getInstance().getFilterState().getValue();
        // nutrition counts as changed unless every level is back at its default
        if ((RecipeFilterPresenter.carbohydrateLevel == 12)
                && (RecipeFilterPresenter.calorieLevel == 12)
                && (RecipeFilterPresenter.proteinLevel == 0)
                && (RecipeFilterPresenter.fatLevel == 12)
        ) {

            filterState.nutritionChanged = false;
        } else {
            filterState.nutritionChanged = true;

        }
        RecipeFilterPresenter.getInstance().getFilterState().setValue(filterState);
        // With no filter buttons left, the screen closes instead of reloading.
        if (filterContainer.getChildCount() < 1) {
            ((Activity) context).onBackPressed();
            return;
        }

        reloadRecipes();

    }

    /**
     * Callbacks from the filter buttons built by rebuildFilterButtons and from the sheet's range
     * and rating holders.
     */
    public RecipeFilterListener filterCallback = new RecipeFilterListener() {
        @Override
        public void bindFilterButton(FilterCornerButton button) {
            // Detaches the given button from the filter row. The row's child count is what later
            // decides whether the screen closes.
            filterContainer.removeView(button);
        }

        @Override
        public void onFilterTextChanged(String filterTitle) {

            // Resets only the nutrient named by the title, both here and in the presenter, to its
            // default level. Any other title changes no level but still runs onFilterChanged.
            switch (filterTitle) {
                case "nutrientsProtein":
                    proteinFilter = 0;
                    RecipeFilterPresenter.proteinLevel = 0;
                    break;
                case "nutrientsFat":
                    fatFilter = 12;
                    RecipeFilterPresenter.fatLevel = 12;
                    break;
                case "nutrientsCarbohydrate":
                    carbsFilter = 12;
                    RecipeFilterPresenter.carbohydrateLevel = 12;
                    break;
                case "nutrientsCalories":
                    caloriesFilter = 12;
                    RecipeFilterPresenter.calorieLevel = 12;
                    break;
            }

            onFilterChanged();
        }

        @Override
        public void onFilterOptionSelected(OptionViewModel vm, RecipeFilterViewModel filterViewModel) {
            // Closes the screen when no filter buttons remain. Otherwise it lowers the filter
            // count, mirrors the deselection into the sheet's option lists and reloads.
            if (filterContainer.getChildCount() < 1) {
                ((Activity) context).onBackPressed();
                return;
            }
            decrementFilterCount(filterViewModel);
            updateSelectedOptions(vm, filterViewModel);
            reloadRecipes();

        }

        @Override
        public void onFilterCleared() {
            // Clears the range selector if its holder exists, then marks no range as selected in
            // the published state.
            FilterRangeViewHolder rangeViewHolder = filterListAdapter.getRangeHolder();
            if (rangeViewHolder != null) {
                rangeViewHolder.resetRange();
            }
            FilterState filterState = RecipeFilterPresenter.getInstance().getFilterState().getValue();
            filterState.rangeSelected = false;
            RecipeFilterPresenter.getInstance().getFilterState().setValue(filterState);
        }

        @Override
        public void onFilterReset() {

            // Clears the rating selection if its holder exists, then marks no rating as selected
            // in the published state.
            ExploreRatingViewHolder ratingViewHolder = filterListAdapter.getRatingHolder();
            if (ratingViewHolder != null) {
                ratingViewHolder.clearSelection();
            }
            FilterState filterState = RecipeFilterPresenter.getInstance().getFilterState().getValue();
            filterState.ratingSelected = false;
            RecipeFilterPresenter.getInstance().getFilterState().setValue(filterState);

        }
    };

    /**
     * Calls refreshTopActivity once, on the first successful refresh.
     */
    public final void markNutritionLoaded() {
        if (!initialDataLoaded) {
            initialDataLoaded = true;
            CompanionApplication.getInstance().refreshTopActivity();
        }
    }

    /**
     * Loads the presenter's current state into the field. It shows the sheet buttons if there are
     * filter buttons and the state reports active filters, but never hides them.
     */
    public final void restoreFilterState() {
        filterState = RecipeFilterPresenter.getInstance().getFilterState().getValue();
        if (filterContainer.getChildCount() > 0
                && filterState != null) {
            if (filterState.hasActiveFilters()) {
                filterSheet.setButtonVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Bound as the sheet's close listener. It redraws the list, saves the nutrient levels to the
     * presenter, publishes a new FilterState and dismisses the sheet.
     */
    public void onApplyClicked(View btn) {
        refreshFilterList();

        saveFilterState();
        FilterState filterState = new FilterState();
        RecipeFilterPresenter.getInstance().getFilterState().setValue(filterState);

        filterSheet.dismiss();

    }

    /**
     * Without an initial category the first page loads straight away. With one, the presenter
     * selects it, and the load and the filter buttons wait for its callback.
     */
    public final void loadInitialFilters() {

        if (TextUtils.isEmpty(initialFilter)) {
            reloadRecipes();
        } else {
            RecipeFilterPresenter.getInstance().selectOption(initialFilter, () -> onInitialFilterLoaded());
        }


    }

    private void onInitialFilterLoaded() {
        reloadRecipes();
        rebuildFilterButtons();
    }

    /**
     * Creates the sheet and connects it to the filter adapter only on first use; later calls reuse
     * it. Listeners are set again on every show, and the buttons end up visible after show
     * whatever restoreFilterState decided.
     */
    public final void showFilterSheet() {

        saveFilterState();
        if (filterSheet == null) {
            filterSheet = new RecipeFilterDialog(requireActivity());
            filterSheet.setAdapter(filterListAdapter);
            filterListAdapter.observeFilters(filterListLiveData);
        }
        pageInfo = new PageInfo(1);
        RecipeFilterPresenter.getInstance().restoreFilterResult();
        updateFilterCount();
        filterSheet.fetchRecipes();
        scrollToTop();
        filterSheet.setShowRecipeListener(view -> onSheetConfirm(view));
        filterSheet.setResetListener(this::onResetFilters);
        filterSheet.setCloseListener(this::onApplyClicked);
        restoreFilterState();
        filterSheet.show();
        filterSheet.observeData();
        filterSheet.setButtonVisibility(View.VISIBLE);

    }

    /**
     * Bound as the sheet's show-recipe listener. It reloads page 1, rebuilds the filter buttons,
     * pulls the nutrient levels back from the presenter and redraws the sheet list.
     */
    private void onSheetConfirm(View view) {

        BookmarkManager.getInstance().refreshBookmarks2();
        reloadRecipes();
        rebuildFilterButtons();
        restoreFilterValues();
        refreshFilterList();
    }

    /**
     * The presenter builds the buttons against filterContainer first, and then the row is emptied
     * and refilled with them. Each button wraps its content and has a 10 pixel left margin except
     * the first, so three buttons get margins 0, 10 and 10.
     */
    public final void rebuildFilterButtons() {
        selectedFilterButtons = RecipeFilterPresenter.getInstance().buildFilterButtons(filterContainer, filterCallback);

        filterContainer.removeAllViews();

        for (int i = 0; i < selectedFilterButtons.size(); i++) {
            LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            if (i > 0) {
                buttonLayoutParams.setMargins(10, 0, 0, 0);
            } else {
                buttonLayoutParams.setMargins(0, 0, 0, 0);
            }
            selectedFilterButtons.get(i).setLayoutParams(buttonLayoutParams);
            filterContainer.addView(selectedFilterButtons.get(i));
        }
        searchPanel.setFilterOn(filterContainer.getChildCount() > 0 ? true : false);

    }

    public void restoreFilterValues() {
        caloriesFilter = RecipeFilterPresenter.calorieLevel;
        proteinFilter = RecipeFilterPresenter.proteinLevel;
        carbsFilter = RecipeFilterPresenter.carbohydrateLevel;
        fatFilter = RecipeFilterPresenter.fatLevel;
    }

    /**
     * Publishes filters before taking the presenter's filter-model LiveData, which the adapter
     * starts observing when the sheet is first created.
     */
    public final void setupFilterAdapter() {
        filterListAdapter = new FilterAdapter(context, getViewLifecycleOwner());
        RecipeFilterPresenter.getInstance().applyFilters();
        filterListLiveData = RecipeFilterPresenter.getInstance().getFilterViewModels();

        filterState = RecipeFilterPresenter.getInstance().getFilterState().getValue();
    }

    public final void setupRecyclerView() {


        CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recipeAdapter = new TwoColumnRecipeAdapter(getContext(), getViewLifecycleOwner(), viewStateHolder);
        // The grid shows RecipeFilterManager's shared list. onLoadResult writes to that list, and
        // this observer copies it into the adapter.
        RecipeFilterManager.getInstance().getRecipes().observe(getViewLifecycleOwner(), recipeList -> updateRecipeList(recipeList));
        recipeAdapter.setCallback((pos, recipe) -> {
            openRecipeDetail(pos, recipe);
        });
        recyclerView.setAdapter(recipeAdapter);
        // Created here, so reloadRecipes and onLoadMore can only run after setupRecyclerView.
        filterRecipeViewModel = new RecipeSearchRepository();
        filterRecipeViewModel.getRecipesLiveDataValue().observe(this, loadStateObserver);
    }

    /**
     * Mirrors a deselection from a filter button into the sheet's option models. For the duration
     * and rating groups, the matching group's option list is emptied. For any other group, the
     * option with the same name takes the given option's selected flag, and a null list is
     * skipped.
     */
    public final void updateSelectedOptions(OptionViewModel selected, RecipeFilterViewModel parent) {

        for (RecipeFilterViewModel model : filterListLiveData.getValue()) {
            if (parent.getIdentifier().equals("duration")
                    && model.getIdentifier().equals(parent.getIdentifier())) {
                List<OptionViewModel> list = model.getOptionViewModelList().getValue();
                list.clear();

            } else if (parent.getIdentifier().equals("rating")
                    && model.getIdentifier().equals(parent.getIdentifier())) {
                List<OptionViewModel> list = model.getOptionViewModelList().getValue();
                list.clear();
            } else if (model.getIdentifier().equals(parent.getIdentifier())) {
                List<OptionViewModel> list = model.getOptionViewModelList().getValue();
                if (list == null) {
                    continue;
                }
                for (OptionViewModel option : list) {
                    if (option.getOptionEntity().getName().equals(selected.getOptionEntity().getName())) {
                        option.setSelected(selected.isSelected());
                        break;
                    }
                }
            }
        }


    }

    /**
     * Only single and multiple type groups count toward filterCount; other types leave it
     * unchanged. This also replaces the filterState field with the presenter's current state.
     */
    public final void decrementFilterCount(RecipeFilterViewModel filterViewModel) {
        if ("single".equalsIgnoreCase(filterViewModel.getType())
                || "multiple".equalsIgnoreCase(filterViewModel.getType())) {
            filterState = RecipeFilterPresenter.getInstance().getFilterState().getValue();
            filterState.filterCount--;
            RecipeFilterPresenter.getInstance().getFilterState().setValue(filterState);
        }
    }

    public final void setupRefresh() {
        // Each load-more gesture fetches the next page through onLoadMore.
        refreshLayout.setOnLoadMoreListener(event -> onLoadMore(event));
        pageInfo = new PageInfo(1);

    }

    public final void setupSearchPanel(View view) {
        searchPanel = view.findViewById(R.id.fragment_explore_filter_title_panel);
        // Clicking the search box does nothing. Sort opens the sorting dialog, and filter opens
        // the filter sheet.
        searchPanel.setOnSearchListener(new SearchPanel.SearchListener() {
            @Override
            public void onSearchBoxClick() {

            }

            @Override
            public void onSortClick() {
                showSearchDialog();
            }

            @Override
            public void onFilterClick() {
                showFilterSheet();
            }
        });
        searchPanel.setOnCloseClickListener(view1 -> onCloseClicked(view1));
    }


    /**
     * Must run before anything calls reloadRecipes, which reads sortKeyLiveData.
     */
    public final void observeFilters() {
        sortKeyLiveData = RecipeFilterPresenter.getInstance().getSortOrder();
        sortKeyLiveData.observe(getViewLifecycleOwner(), s -> resetSearch(s));
    }

    /**
     * The dialog is created once and reused. Each time it is given sortKeyLiveData, whose changes
     * reload results through resetSearch, and the sort option from the app component.
     */
    public final void showSearchDialog() {
        if (filterDialog == null) {
            filterDialog = new SortingDialog(context);
        }
        filterDialog.show();
        filterDialog.setSortLiveData(sortKeyLiveData);

        filterDialog.applySortOption(CompanionApplication.getInstance().getAppComponent().getSortOption());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base class's view teardown.
        viewStateHolder.release();
    }

}
