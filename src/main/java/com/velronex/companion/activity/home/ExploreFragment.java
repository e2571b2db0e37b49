/*
 * Shows the home Explore tab: a paged vertical list of recipe categories, a search entry, a
 * sorting dialog and a filter dialog. ExploreRepository loads pages of PAGE_SIZE, and its observed
 * result pair goes to exploreRecipeLoadListener. That listener shows the first page*PAGE_SIZE
 * entries of the shared ExploreDataList list behind a leading null slot and closes the load-more
 * footer. A sorting choice is stored in the app manager and re-requests every loaded category.
 * Filter choices live in the FilterOptionList singleton and reach HomeActivity as a Bundle; initUI
 * relies on the presenter and list live data that initDagger sets.
 */
package com.velronex.companion.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.velronex.companion.activity.HomeActivity;
import com.velronex.companion.activity.recipe.RecipeDetailActivity;
import com.velronex.companion.activity.recipe.RecipeSearchActivity;
import com.velronex.companion.adapter.recipe.ExploreFilterAdapter;
import com.velronex.companion.adapter.recipe.ExploreRecipeListAdapter;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.bean.FilterBean;
import com.velronex.companion.constants.BundleConstants;
import com.velronex.companion.dagger.login.DaggerSSOLoginFragmentComponent;
import com.velronex.companion.dagger.login.SSOLoginModule;
import com.velronex.companion.dialog.FilterDialog;
import com.velronex.companion.entity.ExploreRecipeListEntity;
import com.velronex.companion.flow.BookmarksManager;
import com.velronex.companion.flow.ExploreFlow;
import com.velronex.companion.flow.explore.ExploreRepository;
import com.velronex.companion.model.OptionViewModel;
import com.velronex.companion.model.RecipeFilterViewModel;
import com.velronex.companion.presenter.sso.AuthorizationPresenter;
import com.velronex.companion.singleton.ExploreDataList;
import com.velronex.companion.singleton.FilterOptionList;
import com.velronex.companion.utils.RxHelper;
import com.velronex.companion.utils.Utils;
import com.velronex.companion.viewholder.filter.ExploreRangeViewHolder;
import com.velronex.companion.viewholder.filter.ExploreRatingViewHolder;
import com.velronex.companion.widget.PlaceholderLayout;
import com.velronex.companion.widget.dialog.SortingDialog;
import com.dalrodor.library.common.widget.refresh.layout.SmartRefreshLayout;
import com.dalrodor.library.common.widget.seekbar.RangeSeekBar;
import com.dalrodor.library.common.widget.text.CommonEditText;
import com.dalrodor.library.common.widget.text.CommonTextView;
import com.dalrodor.library.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;
import javax.inject.Named;

public class ExploreFragment extends BaseFragment implements View.OnClickListener {

    private CommonEditText exploreSearchFloatEdit;
    private LinearLayout exploreSearchFloatLayout;
    private CommonTextView exploreTitle;
    private ImageView filterIv, sortingIv;
    private View exploreTopLayout;
    private SortingDialog sortingDialog;
    private FilterDialog filterDialog;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Same live data object as ExploreDataList's explore recipe list, assigned in initDagger;
     * exploreRecipeLoadListener slices its value for each page shown.
     */
    private MutableLiveData<List<ExploreRecipeListEntity>> exploreRecipeViewModel;
    private RecyclerView rvExploreRecipeList;
    private ExploreRecipeListAdapter exploreRecipeListAdapter;
    /**
     * Shared filter groups from FilterOptionList; initRecipeFilterCondition must set it before
     * initPlaceholderLayout reads it, and resetDialog writes the cleared list back into it.
     */
    protected MutableLiveData<List<RecipeFilterViewModel>> recipeFilterViewModel;
    private ExploreFilterAdapter exploreFilterAdapter;
    private PlaceholderLayout explorePlaceholderLayout;
    private static final int DEFAULT_PAGE = 1;
    /**
     * 1-based page last requested: load-more increments it before the request, and a failed later
     * page decrements it back. Example: after two successful load-mores it is 3, so up to 18
     * entries are shown.
     */
    private AtomicInteger page;
    private ExploreRepository exploreRepository;
    private static final int PAGE_SIZE = 6;
    public static final String POPULARITY = "popularity";
    public static final String LASTUPDATED = "lastUpdated";
    public static final String RATING = "rating";
    /**
     * Starts at POPULARITY; each sorting callback returns early when the chosen key already
     * matches, so picking the active option again reloads nothing.
     */
    private String sortedBy = POPULARITY;
    private ActivityResultLauncher<Intent> searchIntentLauncher;
    /**
     * Only a RESULT_OK search result is acted on: its extras go to HomeActivity.openTabWithBundle
     * after a 200 ms delay posted on a Handler; any other result code is ignored.
     */
    private ActivityResultCallback<ActivityResult> searchResult = result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Handler handler = new Handler();
            handler.postDelayed(() -> ((HomeActivity)getActivity()).openTabWithBundle(result.getData().getExtras()), 200);
        }
    };
    @Inject
    @Named("fragment-authorization-presenter")
    protected AuthorizationPresenter authorizationPresenter;

    /**
     * All three callbacks run the same steps for their own key: return if it is already active,
     * refresh bookmarks, store the key here and in the app manager, then request a re-sorted
     * recipe list for each category currently in ExploreDataList.
     */
    private SortingDialog.OnSortingChangeListener onSortingChangeListener = new SortingDialog.OnSortingChangeListener() {
        @Override
        public void onChangePopular() {

            if (TextUtils.equals(sortedBy, POPULARITY)) {
                return;
            }

            BookmarksManager.getInstance().refreshBookmarks();
            sortedBy = POPULARITY;
            // Storing the key lets the category bundle and the filter bundle, built later, read it
            // back through getRecipeSortBy.
            CompanionApplication.getInstance().getAppManager().setRecipeSortBy(sortedBy);
            List<ExploreRecipeListEntity> exploreRecipeList = ExploreDataList.getInstance().getExploreRecipeList().getValue();

            // One request per loaded category; with three categories loaded,
            // getSortedRecipeByCategoryId is called three times with the new key.
            for (int i = 0 ; i < exploreRecipeList.size() ; i++) {
                long categoryId = exploreRecipeList.get(i).getRecipeCategoryId();
                ExploreFlow.getSortedRecipeByCategoryId(categoryId, sortedBy);
            }
        }

        @Override
        public void onChangeLatest() {

            if (TextUtils.equals(sortedBy, LASTUPDATED)) {
                return;
            }

            BookmarksManager.getInstance().refreshBookmarks();
            sortedBy = LASTUPDATED;
            CompanionApplication.getInstance().getAppManager().setRecipeSortBy(sortedBy);
            List<ExploreRecipeListEntity> exploreRecipeList = ExploreDataList.getInstance().getExploreRecipeList().getValue();

            for (int i = 0; i < exploreRecipeList.size() ; i++) {
                long categoryId = exploreRecipeList.get(i).getRecipeCategoryId();
                ExploreFlow.getSortedRecipeByCategoryId(categoryId, sortedBy);
            }
        }

        @Override
        public void onChangeRating() {

            if (TextUtils.equals(sortedBy, RATING)) {
                return;
            }

            BookmarksManager.getInstance().refreshBookmarks();
            sortedBy = RATING;
            CompanionApplication.getInstance().getAppManager().setRecipeSortBy(sortedBy);
            List<ExploreRecipeListEntity> exploreRecipeList = ExploreDataList.getInstance().getExploreRecipeList().getValue();

            for (int i = 0; i < exploreRecipeList.size() ; i++) {
                long categoryId = exploreRecipeList.get(i).getRecipeCategoryId();
                ExploreFlow.getSortedRecipeByCategoryId(categoryId, sortedBy);
            }
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.fragment_home_explore;
    }

    /**
     * Order matters here: initRecipeFilterCondition creates exploreFilterAdapter and
     * recipeFilterViewModel, which initPlaceholderLayout reads at the end.
     */
    @Override
    protected void initUI(View view) {
        initRefreshLayout(view);
        initSearchPanel(view);
        initExploreRecipeList(view);
        initRecipeFilterCondition(view);
        // A fragment must register its result launchers before it is started; the search click
        // handlers use this launcher.
        searchIntentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), searchResult);
        initPlaceholderLayout();
    }

    @Override
    protected void initDagger() {
        super.initDagger();
        DaggerSSOLoginFragmentComponent
                .builder()
                .fragmentComponent(fragmentComponent)
                .sSOLoginModule(new SSOLoginModule(null))
                .build()
                .inject(this);
        // Keeps a reference to the singleton's live data rather than a copy of its list.
        exploreRecipeViewModel = ExploreDataList.getInstance().getExploreRecipeList();
    }

    private void initRefreshLayout(View view) {
        smartRefreshLayout = view.findViewById(R.id.fragment_explore_refresh_layout);
        // The counter is reset to 1 each time the view is built, and the first page is requested
        // at once.
        page = new AtomicInteger(DEFAULT_PAGE);
        exploreRepository = new ExploreRepository();
        exploreRepository.loadExplore(page.get(), PAGE_SIZE);
        // Observed with the fragment as lifecycle owner; each pair carries a success flag and an
        // Integer that the listener compares with the page count.
        exploreRepository.getLiveData().observe(this, exploreRecipesPair -> exploreRecipeLoadListener(exploreRecipesPair));
        // addAndGet raises the counter before the request, so when the result arrives the listener
        // already sees the new page and can roll it back on failure.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> exploreRepository.loadExplore(page.addAndGet(1), PAGE_SIZE));
    }

    private void initSearchPanel(View view) {
        exploreTitle = view.findViewById(R.id.fragment_explore_title);
        filterIv = view.findViewById(R.id.fragment_explore_filter_iv);
        sortingIv = view.findViewById(R.id.fragment_explore_sorting_iv);
        exploreSearchFloatEdit = view.findViewById(R.id.fragment_explore_search_float_edit);
        exploreSearchFloatLayout = view.findViewById(R.id.fragment_explore_search_float_layout);
        exploreTopLayout = view.findViewById(R.id.fragment_explore_top_layout);

        explorePlaceholderLayout = view.findViewById(R.id.fragment_explore_placeholder);
        // Tapping the placeholder calls retryLoadListener, wrapped by RxHelper to suppress
        // repeated taps.
        RxHelper.preventRepeatedClick(explorePlaceholderLayout, view1 -> retryLoadListener(view1));
    }

    private void initPlaceholderLayout() {
        // Sets placeholder state 5 only when both the shared filter list and the filter adapter
        // are empty; the load listener uses the same state when page 1 fails.
        if (recipeFilterViewModel.getValue().isEmpty() && exploreFilterAdapter.getItemCount() == 0) {
            explorePlaceholderLayout.setPlaceholderState(5);
        }
    }

    @Override
    protected void initListeners() {
        // The fragment itself is the click listener for these three views, dispatched in onClick.
        RxHelper.preventRepeatedClicks(this, filterIv, sortingIv, exploreSearchFloatEdit);
        // Each change in filter selection reaches recipeFilterSelectedListener, which does nothing
        // until the filter dialog exists.
        FilterOptionList.getInstance().getRecipeFilterSelected().observe(this, bean -> recipeFilterSelectedListener(bean));
    }

    private void retryLoadListener(View view) {
        explorePlaceholderLayout.setPlaceholderState(6);
        exploreRepository.loadExplore(page.getAndSet(DEFAULT_PAGE), PAGE_SIZE);
    }

    private void recipeFilterSelectedListener (FilterBean bean) {
        if (filterDialog == null)
            return;

        // bean.isSelected() decides whether the dialog's bottom layout is VISIBLE or GONE.
        filterDialog.setBottomLayoutVisibility(bean.isSelected() ? View.VISIBLE : View.GONE);
    }

    private void exploreRecipeLoadListener(Pair<Boolean, Integer> exploreRecipesPair) {
        // On success the list shown is the first page*PAGE_SIZE entries of the shared list, capped
        // at its size. Example: page 2 with 15 entries gives subList(0, min(12, 15)), which is 12
        // items.
        if (exploreRecipesPair.first) {
            explorePlaceholderLayout.setPlaceholderState(0);
            List<ExploreRecipeListEntity> exploreRecipeList = exploreRecipeViewModel.getValue()
                    .subList(0, Math.min(page.get() * PAGE_SIZE, exploreRecipeViewModel.getValue().size()));

            // subList is a view into the live data's list, so it is copied before a null is
            // inserted at index 0. This keeps the shared list unchanged and keeps the same leading
            // slot that initExploreRecipeList submits before any data.
            List<ExploreRecipeListEntity> tempExploreRecipeList = new ArrayList<>(exploreRecipeList);
            tempExploreRecipeList.add(0, null);
            exploreRecipeListAdapter.submitList(tempExploreRecipeList);

            // When the returned Integer equals the repository's page count, load-more is closed
            // with no more data; otherwise the footer just finishes and further pages can be
            // requested.
            if (exploreRecipesPair.second == exploreRepository.getListPage().getPageCount()) {
                smartRefreshLayout.finishLoadMoreWithNoMore();
            } else {
                smartRefreshLayout.finishLoadMore();
            }
        } else {
            // If a page after the first fails, the counter is rolled back and the list already
            // shown stays, so page 3 failing sets page to 2 and the next load-more asks for 3
            // again. A failure on page 1 sets placeholder state 5.
            if (page.get() > DEFAULT_PAGE) {
                explorePlaceholderLayout.setPlaceholderState(0);
                page.getAndDecrement();
            } else {
                explorePlaceholderLayout.setPlaceholderState(5);
            }

            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onTabReselected() {
        // Closes any open header or footer and returns the list to its top.
        smartRefreshLayout.closeHeaderOrFooter();
        rvExploreRecipeList.scrollToPosition(0);
    }

    private void initExploreRecipeList(View view) {
        rvExploreRecipeList = view.findViewById(R.id.fragment_home_explore_recipe_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        rvExploreRecipeList.setLayoutManager(linearLayoutManager);
        rvExploreRecipeList.setItemViewCacheSize(20);
        rvExploreRecipeList.setDrawingCacheEnabled(false);

        exploreRecipeListAdapter = new ExploreRecipeListAdapter(context, getViewLifecycleOwner(), authorizationPresenter);
        // Opens recipe detail with the whole tapped entity serialized to JSON under
        // KEY_RECIPE_ENTITY.
        exploreRecipeListAdapter.setOnItemClickListener((view1, exploreRecipeListEntity) -> {
            Bundle recipeData = new Bundle();
            recipeData.putString(BundleConstants.KEY_RECIPE_ENTITY, JsonUtils.toJson(exploreRecipeListEntity));
            Intent recipeDetailIntent = new Intent(getActivity(), RecipeDetailActivity.class);
            recipeDetailIntent.putExtras(recipeData);
            startRecipeDetailActivity(recipeDetailIntent, exploreRecipeListEntity);
        });
        // Stores the category id as the meal type in FilterOptionList, then sends HomeActivity's
        // second tab a bundle with filter type "category", the category's title and id as strings,
        // and the saved sort key.
        exploreRecipeListAdapter.setOnCategoryClickListener((view1, exploreRecipeListEntity) -> {
            FilterOptionList.getInstance().setMealType(exploreRecipeListEntity.getRecipeCategoryId()+"");
            Bundle categoryIds = new Bundle();
            categoryIds.putString(BundleConstants.KEY_RECIPE_FILTER_TYPE, "category");
            categoryIds.putString(BundleConstants.KEY_RECIPE_CATEGORY, exploreRecipeListEntity.getRecipeCategoryTitle());
            categoryIds.putString(BundleConstants.KEY_RECIPE_CATEGORY_ID, "" + exploreRecipeListEntity.getRecipeCategoryId());
            categoryIds.putString(BundleConstants.KEY_RECIPE_FILTER_MODEL, CompanionApplication.getInstance().getAppManager().getRecipeSortBy());
            ((HomeActivity) getActivity()).sendBundleToSecondTab(categoryIds);
        });
        // A list holding only null is submitted before any data arrives, so the adapter has its
        // leading slot from the start.
        ArrayList<ExploreRecipeListEntity> tempList = new ArrayList<ExploreRecipeListEntity>(1);
        tempList.add(null);
        exploreRecipeListAdapter.submitList(tempList);
        rvExploreRecipeList.setAdapter(exploreRecipeListAdapter);
        rvExploreRecipeList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Every scroll event recomputes the header state from the current vertical offset.
                onScrollChange();
            }
        });

        // The adapter's own search entry opens the same search screen as the floating search bar.
        exploreRecipeListAdapter.setOnSearchClickListener(view1 -> {
            searchIntentLauncher.launch(new Intent(getContext(), RecipeSearchActivity.class));
        });
    }

    private void initRecipeFilterCondition(View view) {
        // The adapter is bound to the shared filter live data, so the dialog and resetDialog work
        // on the same option objects.
        exploreFilterAdapter = new ExploreFilterAdapter(context, getViewLifecycleOwner());
        recipeFilterViewModel = FilterOptionList.getInstance().getRecipeFilterEntities();
        exploreFilterAdapter.setDataList(recipeFilterViewModel);
    }

    /**
     * Always puts the saved sort key. The ready-in range and rating are added only when both view
     * holders are non-null. The rating sent is the rating holder's from-item id minus 1, so id 4
     * is sent as 3, and the bundle goes to HomeActivity.showWithBundle with false.
     */
    protected void openFilterResult(View view) {
        Bundle bundle = new Bundle();
        bundle.putString(BundleConstants.KEY_RECIPE_FILTER_MODEL, CompanionApplication.getInstance().getAppManager().getRecipeSortBy());
        ExploreRangeViewHolder exploreRangeViewHolder = exploreFilterAdapter.getExploreRangeViewHolder();
        ExploreRatingViewHolder exploreRatingViewHolder = exploreFilterAdapter.getExploreRatingViewHolder();
        if (exploreRangeViewHolder != null && exploreRatingViewHolder != null) {
            RangeSeekBar rangeSeekBar = exploreRangeViewHolder.getSbRange();
            long rangeFilterModelRating = exploreRatingViewHolder.getFromItemId() - 1;
            // getCurrentRange gives the selected start at index 0 and end at index 1, stored as
            // floats.
            bundle.putFloat(BundleConstants.KEY_RECIPE_FILTER_MODEL_READY_IN_START, rangeSeekBar.getCurrentRange()[0]);
            bundle.putFloat(BundleConstants.KEY_RECIPE_FILTER_MODEL_READY_IN_END, rangeSeekBar.getCurrentRange()[1]);
            bundle.putLong(BundleConstants.KEY_RECIPE_FILTER_MODEL_RATING, rangeFilterModelRating);
        }

        ((HomeActivity) getActivity()).showWithBundle(bundle, false);
    }

    /**
     * Deselects every option in every filter group, clears the duration and rating filters and
     * republishes the list. The range bar, dialog scroll position and rating holder are reset only
     * once the filter dialog exists. An empty FilterBean is posted last, which
     * recipeFilterSelectedListener applies to the bottom bar.
     */
    public void resetDialog(View view) {
        List<RecipeFilterViewModel> ownEquipmentsViewModelList = FilterOptionList.getInstance().getRecipeFilterEntities().getValue();
        for (int i = 0; i < ownEquipmentsViewModelList.size(); i++) {
            List<OptionViewModel> equipmentsViewModelList = ownEquipmentsViewModelList.get(i).getOptionViewModelList().getValue();
            for (int j = 0; j < equipmentsViewModelList.size(); j++) {
                equipmentsViewModelList.get(j).setSelected(false);
            }
        }

        FilterOptionList.getInstance().clearDurationFilter();
        FilterOptionList.getInstance().clearRatingFilter();
        // LiveData.setValue notifies observers even though the list object is the same, and that
        // makes the deselection show.
        recipeFilterViewModel.setValue(ownEquipmentsViewModelList);

        if (filterDialog == null)
            return;

        ExploreRangeViewHolder exploreRangeViewHolder = exploreFilterAdapter.getExploreRangeViewHolder();
        if (exploreRangeViewHolder != null)
            exploreRangeViewHolder.reset();

        RecyclerView rvDialogRecipeFilter = filterDialog.getRvDialogFilter();
        if (rvDialogRecipeFilter != null)
            rvDialogRecipeFilter.scrollToPosition(0);

        ExploreRatingViewHolder exploreRatingViewHolder = exploreFilterAdapter.getExploreRatingViewHolder();
        if (exploreRatingViewHolder != null)
            exploreRatingViewHolder.resetFromItemId();

        FilterOptionList.getInstance().getRecipeFilterSelected().setValue(new FilterBean());
    }

    /**
     * Dialogs are created on first click and then reused. The sorting listener is attached only
     * once, while the filter dialog gets its adapter and listeners again on every open.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_explore_sorting_iv:
                if (sortingDialog == null) {
                    sortingDialog = new SortingDialog(getContext());
                    sortingDialog.setOnSortingChangeListener(onSortingChangeListener);
                }
                sortingDialog.show();
                break;
            case R.id.fragment_explore_filter_iv:
                if (filterDialog == null) {
                    filterDialog = new FilterDialog(getContext());
                }
                filterDialog.setDataAdapter(exploreFilterAdapter);
                filterDialog.setShowRecipeListener(this::openFilterResult);
                filterDialog.setResetListener(this::resetDialog);
                filterDialog.show();
                break;
            case R.id.fragment_explore_search_float_edit:
            // Both search edits launch RecipeSearchActivity; its result comes back through
            // searchResult.
            case R.id.fragment_explore_search_edit:
                searchIntentLauncher.launch(new Intent(getContext(), RecipeSearchActivity.class));
                break;
        }
    }

    // Shows the floating search bar and fades/scales the title with the scroll offset
    private void onScrollChange() {
        // The threshold is 44 dp in pixels; the offset is how far the list has scrolled, as
        // RecyclerView reports it.
        int minH = Utils.dp2pxByConvert(getContext(), 44);
        int nowH = rvExploreRecipeList.computeVerticalScrollOffset();
        // Example with a 132 px threshold: offset 300 takes the early-return branch; offset 200
        // shows the bar and gives alpha 200/132, clamped to 1; offset 66 hides it and gives alpha
        // 0.5.
        if (nowH > minH * 2) {
            // The visibility checks stop the background colour from being set again on every
            // scroll event.
            if (exploreSearchFloatLayout.getVisibility() != View.VISIBLE) {
                exploreTitle.setAlpha(1);
                exploreTitle.setScaleX(1);
                exploreTitle.setScaleY(1);
                exploreSearchFloatLayout.setVisibility(View.VISIBLE);
                exploreTopLayout.setBackgroundColor(ActivityCompat.getColor(getContext(), R.color.lib_res_color_white));
            }
            return;
        } else if (nowH >= minH) {
            if (exploreSearchFloatLayout.getVisibility() != View.VISIBLE) {
                exploreSearchFloatLayout.setVisibility(View.VISIBLE);
                exploreTopLayout.setBackgroundColor(ActivityCompat.getColor(getContext(), R.color.lib_res_color_white));
            }
        } else {
            if (exploreSearchFloatLayout.getVisibility() != View.GONE) {
                exploreSearchFloatLayout.setVisibility(View.GONE);
                exploreTopLayout.setBackgroundColor(ActivityCompat.getColor(getContext(), R.color.lib_res_color_gray_f8f8f8));
            }
        }

        // Clamped to the range 0 to 1 so the same value can serve as both alpha and scale.
        float alpha = (float) nowH / minH;
        alpha = alpha < 0 ? 0f : alpha;
        alpha = alpha > 1 ? 1f : alpha;

        exploreTitle.setAlpha(alpha);
        exploreTitle.setScaleX(alpha);
        exploreTitle.setScaleY(alpha);
    }

}
