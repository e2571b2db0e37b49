/*
 * Shows recipes that match the user's chosen filters as a two-column grid that loads more pages as
 * the user scrolls, with controls to change the filters and the sort order. The filter choices
 * live in the FilterOptionList singleton. The result list lives in FilterDataList, whose LiveData
 * feeds the grid adapter. Each new query goes through loadFilterResult, which sends the current
 * filters and sortedBy to FilterResultFlow. The flow's responses come back through
 * filterResultResponseObserver, which replaces or extends the list. The filter dialog, the sorting
 * dialog and the filter chips all end by calling loadFilterResult again.
 */
package com.velronex.companion.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.velronex.companion.activity.HomeActivity;
import com.velronex.companion.activity.recipe.RecipeDetailActivity;
import com.velronex.companion.adapter.filter.FilterResultAdapter;
import com.velronex.companion.adapter.recipe.ExploreFilterAdapter;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.bean.FilterBean;
import com.velronex.companion.bean.ResultResponse;
import com.velronex.companion.constants.BundleConstants;
import com.velronex.companion.dagger.login.DaggerSSOLoginFragmentComponent;
import com.velronex.companion.dagger.login.SSOLoginModule;
import com.velronex.companion.dialog.FilterDialog;
import com.velronex.companion.flow.BookmarksManager;
import com.velronex.companion.flow.FilterResultFlow;
import com.velronex.companion.interfaces.OnFilterRefreshListener;
import com.velronex.companion.model.OptionViewModel;
import com.velronex.companion.model.PageInfo;
import com.velronex.companion.model.RecipeFilterViewModel;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.presenter.sso.AuthorizationPresenter;
import com.velronex.companion.singleton.FilterDataList;
import com.velronex.companion.singleton.FilterOptionList;
import com.velronex.companion.viewholder.filter.ExploreGridViewHolder;
import com.velronex.companion.viewholder.filter.ExploreMultipleViewHolder;
import com.velronex.companion.viewholder.filter.ExploreRangeViewHolder;
import com.velronex.companion.viewholder.filter.ExploreRatingViewHolder;
import com.velronex.companion.widget.PlaceholderLayout;
import com.velronex.companion.widget.SearchPanel;
import com.velronex.companion.widget.button.FilterCornerButton;
import com.velronex.companion.widget.dialog.SortingDialog;
import com.dalrodor.library.common.widget.refresh.layout.SmartRefreshLayout;
import com.dalrodor.library.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

public class FilterResultFragment extends BaseFragment {
    /**
     * Passed to FilterResultAdapter for its items and detached in onDestroyView.
     */
    @Inject
    @Named("fragment-authorization-presenter")
    protected AuthorizationPresenter authorizationPresenter;
    /**
     * When this is non-empty, initFilter waits for FilterOptionList to apply the category before
     * the first query runs.
     */
    private String recipeCategoryId;
    /**
     * One chip per active filter, built by FilterOptionList.toUIEntity and shown in
     * llFilterOption.
     */
    private List<FilterCornerButton> filterCornerButtons;
    private RecyclerView gvFilterResult;
    private LinearLayout llFilterOption;
    private SearchPanel searchPanel;
    private FilterDialog filterDialog;
    private SmartRefreshLayout smartRefreshLayout;
    private SortingDialog sortingDialog;
    private FilterResultAdapter filterResultAdapter;
    private FilterResultFlow filterResultFlow;
    private PlaceholderLayout placeholderLayout;

    private PageInfo pageInfo;
    /**
     * Holds "popularity", "lastUpdated" or "rating". initIntent overwrites it from the bundle, and
     * the sort handlers change it.
     */
    private String sortedBy = "popularity";

    /**
     * The 1-based page last requested. Load-more pre-increments it, and a LOAD_MORE_FAIL response
     * steps it back, so a failed page is asked for again on the next scroll. For example, page 1
     * becomes 2 for the request, a failure returns it to 1, and the next scroll requests 2 again.
     */
    private int page = 1;
    /**
     * Number of recipes asked for per page, for the first page and for every load-more.
     */
    private final int size = 16;

    /**
     * The "ready in" range, which defaults to 1..10 both in initIntent and when the range filter
     * is cleared.
     */
    private float filterRangeStart;
    private float filterRangeEnd;
    /**
     * Selected rating item. -1 means no rating filter, matching the default read in initIntent.
     */
    private long filterRatingItemId;

    private ExploreFilterAdapter exploreFilterAdapter;
    /**
     * Wraps the list taken from FilterOptionList, so the dialog adapter edits the same option
     * objects. loadFilterResult writes its value back into FilterOptionList before building
     * request parameters.
     */
    protected MutableLiveData<List<RecipeFilterViewModel>> recipeFilterViewModel;


    /**
     * On RESULT_OK, forwards the returned extras to the host activity so it opens the matching
     * tab. The cast requires the fragment to be hosted by HomeActivity.
     */
    private final ActivityResultCallback<ActivityResult> searchResult = result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            HomeActivity activity = (HomeActivity) FilterResultFragment.this.getActivity();
            Bundle receivedBundle = result.getData().getExtras();
            activity.openTabWithBundle(receivedBundle);
        }
    };

    /**
     * Each handler returns early when the chosen order is already active, so reselecting it sends
     * no request. Otherwise it refreshes bookmarks, stores the order with the app manager and
     * reloads from the first page.
     */
    private final SortingDialog.OnSortingChangeListener onSortingChangeListener = new SortingDialog.OnSortingChangeListener() {
        @Override
        public void onChangePopular() {
            if (TextUtils.equals(sortedBy, "popularity")) {
                return;
            }
            BookmarksManager.getInstance().refreshBookmarks();
            sortedBy = "popularity";
            CompanionApplication.getInstance().getAppManager().setRecipeSortBy(sortedBy);
            pageInfo = new PageInfo(1);
            loadFilterResult();
        }

        @Override
        public void onChangeLatest() {
            if (TextUtils.equals(sortedBy, "lastUpdated")) {
                return;
            }
            BookmarksManager.getInstance().refreshBookmarks();
            sortedBy = "lastUpdated";
            CompanionApplication.getInstance().getAppManager().setRecipeSortBy(sortedBy);
            pageInfo = new PageInfo(1);
            loadFilterResult();
        }

        @Override
        public void onChangeRating() {
            if (TextUtils.equals(sortedBy, "rating")) {
                return;
            }
            BookmarksManager.getInstance().refreshBookmarks();
            sortedBy = "rating";
            CompanionApplication.getInstance().getAppManager().setRecipeSortBy(sortedBy);
            pageInfo = new PageInfo(1);
            loadFilterResult();
        }
    };

    /**
     * Given to the filter chips through toUIEntity. The chips call it when a filter is removed.
     */
    private final OnFilterRefreshListener onFilterRefreshListener = new OnFilterRefreshListener() {
        @Override
        public void onFilterRefresh() {
            // When no chip is left, the screen is closed instead of querying with no filters.
            if (llFilterOption.getChildCount() < 1) {
                Activity activity = (Activity) context;
                activity.onBackPressed();
            } else {
                loadFilterResult();
            }
        }

        @Override
        public void closeRating() {
            // Puts the rating back to the "none" value and resets the dialog's rating row if it is
            // currently bound.
            filterRatingItemId = -1;
            exploreFilterAdapter.setExploreDefaultRating(filterRatingItemId);
            ExploreRatingViewHolder exploreRatingViewHolder = exploreFilterAdapter.getExploreRatingViewHolder();
            if (exploreRatingViewHolder != null) {
                exploreRatingViewHolder.resetFromItemId();
            }
            // Clears the rating flag and calls setValue again so the observer in initListeners
            // updates the dialog's bottom bar.
            FilterBean filterBean = FilterOptionList.getInstance().getRecipeFilterSelected().getValue();
            filterBean.rating = false;
            FilterOptionList.getInstance().getRecipeFilterSelected().setValue(filterBean);
        }

        @Override
        public void closeReadyIn() {
            // Same 1..10 defaults as initIntent, so the dialog's range row looks untouched
            // afterwards.
            filterRangeStart = 1;
            filterRangeEnd = 10;
            exploreFilterAdapter.setExploreDefaultRange(filterRangeStart, filterRangeEnd);
            ExploreRangeViewHolder exploreRangeViewHolder = exploreFilterAdapter.getExploreRangeViewHolder();
            if (exploreRangeViewHolder != null) {
                exploreRangeViewHolder.reset();
            }
            FilterBean filterBean = FilterOptionList.getInstance().getRecipeFilterSelected().getValue();
            filterBean.readyIn = false;
            FilterOptionList.getInstance().getRecipeFilterSelected().setValue(filterBean);
        }
    };

    /**
     * A refresh replaces the whole list, while load-more appends to the list already held. A
     * failed load-more only stops the footer and rolls back page. Any other state shows
     * placeholder state 4 when the grid is empty and state 0 otherwise.
     */
    private final Observer<ResultResponse> filterResultResponseObserver = response -> {
        switch (response.state) {
            case REFRESH_SUCCESS:
                FilterDataList.getInstance().getFilterRecipeList().setValue(response.data);
                placeholderLayout.setPlaceholderState(0);
                break;
            case LOAD_MORE_SUCCESS:
                List<RecipeViewModel> oldData = FilterDataList.getInstance().getFilterRecipeList().getValue();
                // Appends to the list instance held by FilterDataList, then emits it again so the
                // adapter receives the longer list.
                oldData.addAll(response.data);
                FilterDataList.getInstance().getFilterRecipeList().setValue(oldData);
                smartRefreshLayout.finishLoadMore();
                break;
            case LOAD_MORE_FAIL:
                smartRefreshLayout.finishLoadMore();
                // Undoes the increment made in the load-more listener.
                page--;
                break;
            default:
                if (filterResultAdapter.getItemCount() == 0) {
                    placeholderLayout.setPlaceholderState(4);
                } else {
                    placeholderLayout.setPlaceholderState(0);
                }
                break;
        }
    };

    /**
     * Order matters here. initRecipeFilterCondition and initRecipeGridView create
     * recipeFilterViewModel and filterResultFlow, and both are read by loadFilterResult, which
     * initFilter triggers last. initSearchPanel must also run first, because initFilterOption
     * calls searchPanel.setFilterOn.
     */
    @Override
    protected void initUI(View rootView) {
        gvFilterResult = rootView.findViewById(R.id.fragment_recipe_filter_result_gv);
        llFilterOption = rootView.findViewById(R.id.fragment_explore_filter_ll);
        smartRefreshLayout = rootView.findViewById(R.id.fragment_recipe_refresh_layout);
        placeholderLayout = rootView.findViewById(R.id.fragment_explore_filter_result_placeholder);
        // Text and image the placeholder shows when a query returns nothing.
        placeholderLayout.setBlankContent(getString(R.string.search_result_nothing));
        placeholderLayout.setBlankImage(R.drawable.lib_res_svg_no_value_placeholder);
        initRefreshLayout();
        initSearchPanel(rootView);
        initRecipeFilterCondition(rootView);
        initRecipeGridView();
        initFilter();
    }

    /**
     * With no category, the first query and the chips are built at once. With a category, both
     * wait for FilterOptionList's callback, so the request already includes that category.
     */
    private void initFilter() {
        if (TextUtils.isEmpty(recipeCategoryId)) {
            loadFilterResult();
            initFilterOption();
        } else {
            FilterOptionList.getInstance().setIngredientCategory(recipeCategoryId, () -> {
                loadFilterResult();
                initFilterOption();
            });
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_explore_filter_result;
    }

    /**
     * Injects authorizationPresenter through the SSO login component, passing null to
     * SSOLoginModule.
     */
    @Override
    protected void initDagger() {
        super.initDagger();
        DaggerSSOLoginFragmentComponent.builder().fragmentComponent(fragmentComponent).
                sSOLoginModule(new SSOLoginModule(null)).build().inject(this);
    }

    /**
     * Reads the starting filter state from the bundle. A missing key falls back to a 1..10 range,
     * rating -1 and "popularity" order.
     */
    @Override
    protected void initIntent(Bundle bundle) {
        super.initIntent(bundle);
        recipeCategoryId = bundle.getString(BundleConstants.KEY_RECIPE_CATEGORY_ID);
        filterRangeStart = bundle.getFloat(BundleConstants.KEY_RECIPE_FILTER_MODEL_READY_IN_START, 1);
        filterRangeEnd = bundle.getFloat(BundleConstants.KEY_RECIPE_FILTER_MODEL_READY_IN_END, 10);
        filterRatingItemId = bundle.getLong(BundleConstants.KEY_RECIPE_FILTER_MODEL_RATING, -1);
        sortedBy = bundle.getString(BundleConstants.KEY_RECIPE_FILTER_MODEL, "popularity");

    }

    /**
     * Shows the dialog's bottom bar only while some filter is selected. Changes that arrive before
     * the dialog exists are ignored.
     */
    @Override
    protected void initListeners() {
        FilterOptionList.getInstance().getRecipeFilterSelected().observe(this, filterBean -> {
            if (filterDialog == null) {
                return;
            }
            filterDialog.setBottomLayoutVisibility(filterBean.isSelected() ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * Closes any open refresh header or footer and jumps back to the first recipe.
     */
    @Override
    public void onTabReselected() {
        smartRefreshLayout.closeHeaderOrFooter();
        gvFilterResult.scrollToPosition(0);
    }


    /**
     * Each load-more turns the current filters into web parameters again and requests the next
     * page with the same size and sort order.
     */
    private void initRefreshLayout() {
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            List<Map<String, String>> paramList = FilterOptionList.getInstance().toWebEntity();
            int nextPage = ++page;
            filterResultFlow.requestFilterResult(nextPage, size, paramList,sortedBy);
        });
        pageInfo = new PageInfo(1);
    }

    /**
     * The result list is observed with the view lifecycle. The flow's responses are observed with
     * the fragment's own lifecycle.
     */
    private void initRecipeGridView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gvFilterResult.setLayoutManager(gridLayoutManager);
        filterResultAdapter = new FilterResultAdapter(getContext(),getViewLifecycleOwner(),authorizationPresenter);
        FilterDataList.getInstance().getFilterRecipeList().observe(getViewLifecycleOwner(), recipeViewModels -> filterResultAdapter.submitList(recipeViewModels));
        // Passes the tapped recipe to RecipeDetailActivity as JSON under KEY_RECIPE_ENTITY.
        filterResultAdapter.setOnItemClickListener((i, model) -> {
            Bundle bundle = new Bundle();
            bundle.putString(BundleConstants.KEY_RECIPE_ENTITY, JsonUtils.toJson(model));
            Intent intent = new Intent(getActivity(), RecipeDetailActivity.class);
            intent.putExtras(bundle);
            startRecipeDetailActivity(intent, model);
        });
        gvFilterResult.setAdapter(filterResultAdapter);
        filterResultFlow = new FilterResultFlow();
        filterResultFlow.getResultResponseMutableLiveData().observe(this, filterResultResponseObserver);
    }

    /**
     * Removes old chips before adding the new ones, so calling this after every reload doesn't
     * duplicate them. Every chip but the first gets a 10-pixel left margin, so three chips get
     * margins 0, 10 and 10. The search panel shows the filter as on whenever any chip exists.
     */
    private void initFilterOption() {
        filterCornerButtons = FilterOptionList.getInstance().toUIEntity(llFilterOption, onFilterRefreshListener);
        llFilterOption.removeAllViews();
        for (int i = 0; i < filterCornerButtons.size(); i++) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i > 0) {
                layoutParams.setMargins(10, 0, 0, 0);
            } else {
                layoutParams.setMargins(0, 0, 0, 0);
            }
            filterCornerButtons.get(i).setLayoutParams(layoutParams);
            llFilterOption.addView(filterCornerButtons.get(i));
        }
        searchPanel.setFilterOn(llFilterOption.getChildCount() > 0 ? true : false);
    }

    private void initSearchPanel(View rootView) {
        searchPanel = rootView.findViewById(R.id.fragment_explore_filter_title_panel);
        searchPanel.setOnSearchListener(new SearchPanel.SearchListener() {
            @Override
            public void onFilterClick() {
                // The dialog is created once and reused. On each open the adapter and listeners
                // are set again.
                boolean isFirstTimeSwitchDialog = false;
                if (filterDialog == null) {
                    filterDialog = new FilterDialog(getContext());
                    isFirstTimeSwitchDialog = true;
                }
                pageInfo = new PageInfo(1);
                filterDialog.setDataAdapter(exploreFilterAdapter);
                // "Show recipes" refreshes bookmarks, runs a new query and rebuilds the chips from
                // the updated selection.
                filterDialog.setShowRecipeListener(v -> {
                    BookmarksManager.getInstance().refreshBookmarks();
                    loadFilterResult();
                    initFilterOption();
                });
                filterDialog.setResetListener(FilterResultFragment.this::resetDialog);
                filterDialog.show();
                // Only a newly created dialog forces its bottom bar visible. After that, the
                // observer in initListeners controls it.
                if (isFirstTimeSwitchDialog) {
                    filterDialog.setBottomLayoutVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSortClick() {
                // Created once. The current order is marked after show so the dialog opens with
                // sortedBy selected.
                if (sortingDialog == null) {
                    sortingDialog = new SortingDialog(context);
                    sortingDialog.setOnSortingChangeListener(onSortingChangeListener);
                }
                sortingDialog.show();
                sortingDialog.setDefaultSelected(sortedBy);
            }

            @Override
            public void onSearchBoxClick() {
            }
        });
        // The close button leaves the screen the same way an empty chip row does.
        searchPanel.setOnCloseClickListener(v -> {
            Activity activity = (Activity) context;
            activity.onBackPressed();
        });
    }

    /**
     * Order matters. The grid is emptied and the dialog's view models are pushed into
     * FilterOptionList before toWebEntity, so the parameters reflect the latest dialog edits. page
     * is reset to 1 so later load-more requests continue from page 2.
     */
    public void loadFilterResult() {
        placeholderLayout.setPlaceholderState(6);
        pageInfo = new PageInfo(1);
        FilterDataList.getInstance().getFilterRecipeList().setValue(new ArrayList<>());
        FilterOptionList.getInstance().replaceRecipeFilterViewModel(recipeFilterViewModel.getValue());
        List<Map<String, String>> paramList = FilterOptionList.getInstance().toWebEntity();
        page = 1;
        filterResultFlow.requestFilterResult(page, size, paramList, sortedBy);
    }

    /**
     * Clears every option selection and the duration and rating filters, then resets the range,
     * rating, meal-type and category rows that are currently bound. A holder that isn't bound is
     * null and is skipped. This does not query again; results change only when the user confirms
     * with "show recipes".
     */
    protected void resetDialog(View v) {
        List<RecipeFilterViewModel> list = FilterOptionList.getInstance().getRecipeFilterEntities().getValue();
        for (int i = 0; i < list.size(); i++) {
            List<OptionViewModel> optionViewModelList = list.get(i).getOptionViewModelList().getValue();
            for (int j = 0; j < optionViewModelList.size(); j++) {
                optionViewModelList.get(j).setSelected(false);
            }
        }
        FilterOptionList.getInstance().clearDurationFilter();
        FilterOptionList.getInstance().clearRatingFilter();
        // Emits the cleared list again so the dialog adapter redraws every option as unselected.
        recipeFilterViewModel.setValue(list);
        ExploreRangeViewHolder exploreRangeViewHolder = exploreFilterAdapter.getExploreRangeViewHolder();
        filterRangeStart = 1;
        filterRangeEnd = 10;
        exploreFilterAdapter.setExploreDefaultRange(1, 10);
        if (exploreRangeViewHolder != null) {
            exploreRangeViewHolder.reset();
        }
        ExploreRatingViewHolder exploreRatingViewHolder = exploreFilterAdapter.getExploreRatingViewHolder();
        exploreFilterAdapter.setExploreDefaultRating(-1);
        if (exploreRatingViewHolder != null) {
            exploreRatingViewHolder.resetFromItemId();
        }
        RecyclerView recyclerView = filterDialog.getRvDialogFilter();
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
        ExploreMultipleViewHolder exploreMultipleViewHolder = exploreFilterAdapter.getMealTypeViewHolder();
        if (exploreMultipleViewHolder != null) {
            exploreMultipleViewHolder.reset();
        }
        ExploreGridViewHolder exploreGridViewHolder = exploreFilterAdapter.getIngredientCategoryViewHolder();
        if (exploreGridViewHolder != null) {
            exploreGridViewHolder.reset();
        }
        // Turns the filter indicator off and emits an empty FilterBean, so the observer hides the
        // dialog's bottom bar.
        searchPanel.setFilterOn(false);
        FilterOptionList.getInstance().getRecipeFilterSelected().setValue(new FilterBean());
    }

    /**
     * Builds the dialog adapter over the singleton's filter list and seeds its range and rating
     * rows from the values read in initIntent.
     */
    private void initRecipeFilterCondition(View rootView) {
        exploreFilterAdapter = new ExploreFilterAdapter(context, this.getViewLifecycleOwner());
        recipeFilterViewModel = new MutableLiveData<>(FilterOptionList.getInstance().getRecipeFilterEntities().getValue());
        exploreFilterAdapter.setDataList(recipeFilterViewModel);
        exploreFilterAdapter.setExploreDefaultRange(filterRangeStart, filterRangeEnd);
        exploreFilterAdapter.setExploreDefaultRating(filterRatingItemId);
    }

    /**
     * Detaches the injected presenter when the view is torn down.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        authorizationPresenter.detachView();
    }
}
