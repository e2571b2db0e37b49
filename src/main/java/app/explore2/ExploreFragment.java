/*
 * Shows the explore feed in a RecyclerView and routes the user's actions on it to other screens.
 * Pages come from the ExploreRepository singleton through LiveData observed in initData and reach
 * onExploreDataLoaded, which fills the adapter, advances the repository's shared page counter and
 * sets the placeholder state. Pull-to-refresh, load-more and retry all call the repository's
 * refresh. A sort-order LiveData from the RecipeFilterPresenter singleton drives reloads, and the
 * same presenter holds the filter state shown in the filter dialog. initListeners and
 * updatePlaceholder dereference exploreAdapter, which initData creates, so initData has to run
 * before them.
 */
package app.explore2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import state.FilterState;

import com.velronex.companion.R;
import com.velronex.companion.activity.HomeActivity;
import com.velronex.companion.activity.base.BaseActivity;
import com.velronex.companion.activity.recipe.RecipeDetailActivity;
import com.velronex.companion.activity.recipe.RecipeSearchActivity;
import com.velronex.companion.adapter.explore.PreCachingLayoutManager;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.entity.ExploreRecipeListEntity;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.widget.BetterRecyclerView;
import com.velronex.companion.widget.PlaceholderLayout;
import com.dalrodor.library.common.widget.refresh.layout.SmartRefreshLayout;
import com.dalrodor.library.common.widget.seekbar.RangeSeekBar;
import com.dalrodor.library.common.widget.text.CommonEditText;
import com.dalrodor.library.common.widget.text.CommonTextView;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import component.AppComponent;
import component.ActivityModule;

import listener.ImmersiveFragmentListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import explore.data.ExploreRepository;
import explore.filter.ExploreRatingViewHolder;
import explore.filter.FilterRangeViewHolder;
import explore.ui.ExploreAdapter;

import app.adapter2.FilterAdapter;
import app.constants.RecipeKeys;
import app.dialog.RecipeFilterDialog;
import app.dialog.SortingDialog;
import app.explore.BaseFragment;
import app.model.RecipeGroup2;
import app.model.RecipeGroupPage;
import app.recipe2.BookmarkManager;
import app.recipe3.RecipeFilterPresenter;
import app.util.JsonUtils;
import app.util2.RxViewUtils;
import app.util2.WeakContextHandler;

import recipe.feed.RecipeFeedRepository;

import sso.SsoLoginPresenter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ExploreFragment extends BaseFragment implements OnRefreshLoadMoreListener, ImmersiveFragmentListener {
    /**
     * Assigned from outside by ExploreFragmentMembersInjector.injectDataSource and passed to the
     * ExploreAdapter constructor in initData.
     */
    public SsoLoginPresenter dataSource;

    public BetterRecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public LinearLayout floatSearchLayout;

    public CommonEditText searchEditText;
    public View topLayout;
    public CommonTextView titleView;
    public ImageView filterIcon;
    public ImageView sortingIcon;
    public PlaceholderLayout placeholderLayout;

    /**
     * Owns the filter rows shown inside filterDialog; openSearchResults reads the range and rating
     * holders back from it.
     */
    public FilterAdapter filterHelper;
    public ExploreAdapter exploreAdapter;
    /**
     * Created lazily on the first filter click and reused afterwards; updateFilterBadge and
     * scrollListToTop do nothing while it is null.
     */
    public RecipeFilterDialog filterDialog;
    public ExploreHeaderScrollListener headerScrollListener;
    /**
     * Holds the LiveData returned by RecipeFilterPresenter.getSortOrder(); it is observed by
     * handleSearchKeyword and handed to the sorting dialog, so a value set on it reloads the feed.
     */
    public MutableLiveData<String> searchKeywordLiveData;
    /**
     * Created in initData and cleared in releaseHandler; onActivityResultReceived posts only while
     * it is non-null.
     */
    public WeakContextHandler uiHandler;
    public SortingDialog sortingDialog;

    /**
     * Registered in findViews with activityResultCallback and launched by onSearchClick.
     */
    public ActivityResultLauncher<Intent> searchLauncher;
    public final ActivityResultCallback<ActivityResult> activityResultCallback =
            this::onActivityResultReceived;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_explore_compat;
    }

    @Override
    public void initInjector() {
        super.initInjector();
        // Builds a fresh component on each call, with a null argument for the activity module, and
        // injects this fragment into it.
        AppComponent.builder()
                .appModule(component)
                .activityModule(new ActivityModule(null))
                .build()
                .injectExplore(this);
    }

    @Override
    public void initListeners() {
        // 变化回调
        exploreAdapter.setFragmentCallback(this::onCategoryClick);
        exploreAdapter.setRecipeCallback(this::onRecipeClick);
        exploreAdapter.setClickListener(this::onSearchClick);

        exploreAdapter.observeEvents(this);

        // 刷新下拉和更多
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        // 占位页等点击事件
        RxViewUtils.bindClick(placeholderLayout, this::onRetryClick);
        RxViewUtils.bindClick(searchEditText, this::onSearchClick);
        RxViewUtils.bindClick(filterIcon, this::onFilterClick);
        RxViewUtils.bindClick(sortingIcon, this::onSortingClick);
        // The listener reports status bar colors back through onStatusBarColorChanged; it is kept
        // in a field so unbindScrollListener can remove it and onPrepareContent can reset it.
        headerScrollListener = new ExploreHeaderScrollListener(getContext(), recyclerView,
                floatSearchLayout, titleView, topLayout, this::onStatusBarColorChanged);
        recyclerView.addOnScrollListener(headerScrollListener);

        // Observe the filter state
        RecipeFilterPresenter.getInstance().getFilterState()
                .observe(this, this::updateFilterBadge);
    }

    @Override
    public void findViews(View rootView) {
        // 滚动视图
        recyclerView = rootView.findViewById(R.id.fragment_explore_scroll_view);
        refreshLayout = rootView.findViewById(R.id.fragment_explore_refresh_layout);

        // 顶部编辑框
        floatSearchLayout = rootView.findViewById(R.id.fragment_explore_search_float_layout);
        searchEditText = rootView.findViewById(R.id.fragment_explore_search_float_edit);
        topLayout = rootView.findViewById(R.id.fragment_explore_top_layout);

        // 顶部标题及图标
        titleView = rootView.findViewById(R.id.fragment_explore_title);
        filterIcon = rootView.findViewById(R.id.fragment_explore_filter_iv);
        sortingIcon = rootView.findViewById(R.id.fragment_explore_sorting_iv);

        // 占位页
        placeholderLayout = rootView.findViewById(R.id.fragment_explore_placeholder);
        placeholderLayout.setRetryImage(R.drawable.lib_res_svg_wifi_error);
        placeholderLayout.setRetryContent(context.getString(R.string.cannot_connect_to_server));

        // Register the activity result launcher for selected result
        searchLauncher = registerForActivityResult(new StartActivityForResult(),
                activityResultCallback);

        initFilterHelper();
        observeSearchKeyword();
    }

    public final void initHandler() {
        uiHandler = new WeakContextHandler(context);
    }

    @Override
    public void releaseHandler() {
        super.releaseHandler();
        // Nulling the field makes onActivityResultReceived stop posting results once the handler
        // has been released.
        if (null != uiHandler) {
            uiHandler.release();
            uiHandler = null;
        }
    }

    @Override
    public void initData() {
        super.initData();
        // 订阅 LiveData
        ExploreRepository.getInstance().getRecipesLiveData().observe(this, this::onExploreDataLoaded);
        ExploreRepository.getInstance().getLoadingLiveData().observe(this, this::handleLoginState);

        // 创建适配器并设置给 RecyclerView
        exploreAdapter = new ExploreAdapter(dataSource);
        recyclerView.setAdapter(exploreAdapter);

        // 初始显示加载项
        exploreAdapter.addLoadingItem();

        // Recycler View settings
        recyclerView.setHasFixedSize(true);
        // Keeps up to 200 scrolled-off item views in the RecyclerView cache so they can come back
        // without rebinding.
        recyclerView.setItemViewCacheSize(200);
        PreCachingLayoutManager layoutManager = new PreCachingLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        // Update the placeholder status
        updatePlaceholder();

        // The handler is created last; results from the search screen are dropped until it exists.
        initHandler();
    }

    @Override
    public void onRefresh(RefreshLayout refreshEvent) {
        ExploreRepository.getInstance().refresh(/* isFresh = */ true);
    }

    private void handleSelectedResult(ActivityResult result) {
        // The work runs 200 ms after the result arrives, so the context is checked again before it
        // is cast to HomeActivity.
        if (uiHandler.getContext() != null) {
            final Bundle extras = (result.getData() != null) ? result.getData().getExtras() : null;
            // A missing result Intent or missing extras become an empty Bundle, so
            // openTabWithBundle always gets a non-null argument.
            final Bundle bundle = (extras != null) ? extras : new Bundle();
            ((HomeActivity) uiHandler.getContext()).openTabWithBundle(bundle);
        }
    }

    public final void updatePlaceholder() {
        // The adapter already holds more than the initial item
        if (exploreAdapter.getData().size() > 1) {
            return;
        }

        // Only the initial item is present: show the placeholder
        placeholderLayout.setPlaceholderState(5);
    }

    public final void initFilterHelper() {
        filterHelper = new FilterAdapter(context, getViewLifecycleOwner());
    }

    @Override
    public void unbindScrollListener() {
        super.unbindScrollListener();
        if (headerScrollListener != null) {
            recyclerView.removeOnScrollListener(headerScrollListener);
            headerScrollListener = null;
        }
    }

    public final void observeSearchKeyword() {
        searchKeywordLiveData = RecipeFilterPresenter.getInstance().getSortOrder();
        searchKeywordLiveData.observe(getViewLifecycleOwner(), this::handleSearchKeyword);
    }

    /**
     * Observed on the repository's loading LiveData; a true value clears RecipeFeedRepository's
     * loading flag and then calls autoRefresh, which triggers onRefresh through the refresh
     * layout.
     */
    private void handleLoginState(Boolean isNew) {
        if (isNew) {
            RecipeFeedRepository.getInstance().getLoadingState()
                    .setValue(false);

            // Refresh
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Merges a page from the repository into the adapter and settles the refresh layout. Only
     * pages with hasMore set change the adapter: page 1 replaces the data with a null slot at
     * index 0 followed by the groups, while later pages append to a copy of the current data. For
     * example, a first page with 3 groups gives [null, g1, g2, g3], which is 4 items.
     */
    public final void onExploreDataLoaded(RecipeGroupPage pagedList) {
        if (pagedList.hasMore) {
            if (pagedList.page == 1) {
                // This mutates the page's own list, so on page 1 the groups list is never empty
                // below and the page counter always advances.
                pagedList.groups.add(0, null);
                exploreAdapter.setData(new ArrayList<>(pagedList.groups));
            } else {
                List<RecipeGroup2> newModels = new ArrayList<>(exploreAdapter.getData());
                newModels.addAll(pagedList.groups);
                exploreAdapter.setData(newModels);
            }

            // An empty later page stops load-more for good; any non-empty page raises the
            // repository's shared page counter by one.
            if (pagedList.groups.isEmpty()) {
                // 没有更多数据直接结束上拉加载更多功能
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                ExploreRepository.getInstance().page++;
            }
        }

        if (pagedList.page > 1) {
            // Not the first page
            placeholderLayout.setPlaceholderState(0);
        } else {
            // On page 1 a groups list of size 1 holds only the inserted null slot, so it counts as
            // empty; state 5 is set only when both the page and the adapter hold at most one item,
            // otherwise 0.
            boolean isContentEmpty = (pagedList.groups == null || pagedList.groups.size() <= 1);
            boolean isAdapterEmpty = (exploreAdapter.getItemCount() <= 1);
            int state = (isAdapterEmpty && isContentEmpty) ? 5 : 0;
            placeholderLayout.setPlaceholderState(state);
        }

        // Both finish calls run for every page, including pages without hasMore, so neither the
        // header nor the footer is left running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Called for each value of the sort-order LiveData: it refreshes bookmarks, scrolls to the
     * top, resets the header and sets placeholder state 6. It also clears any no-more-data flag
     * left by an earlier empty page before loading again.
     */
    private void handleSearchKeyword(final String keyword) {
        BookmarkManager.getInstance().refreshBookmarks2();

        onPrepareContent();
        placeholderLayout.setPlaceholderState(6);
        refreshLayout.setNoMoreData(false);

        onLoadMore(refreshLayout);
    }

    /**
     * Runs when the filter dialog is reset or closed; posting a new FilterState reaches
     * updateFilterBadge through the observer set in initListeners.
     */
    public void onFilterReset(View view) {
        RecipeFilterPresenter.getInstance().restoreOriginFilters();

        scrollListToTop();
        filterHelper.refreshHolders();
        filterHelper.notifyDataSetChanged();
        RecipeFilterPresenter.getInstance().getFilterState()
                .setValue(new FilterState());
    }

    /**
     * Placeholder state 6 is set at once; the outcome arrives later through onExploreDataLoaded.
     */
    public final void onRetryClick(View view) {
        placeholderLayout.setPlaceholderState(6);

        ExploreRepository.getInstance().refresh(/* fresh = */ true);
    }

    public final void onFilterClick(View view) {
        // Reset the filters before opening the filters dialog
        RecipeFilterPresenter.getInstance().restoreOriginFilters();

        // The dialog and its adapter binding are created once and reused on later clicks.
        if (filterDialog == null) {
            filterDialog = new RecipeFilterDialog(requireActivity(), true);
            filterDialog.setAdapter(filterHelper);
        }

        // Device types are applied to the current filter models before the adapter observes them
        // and the dialog fetches recipes.
        RecipeFilterPresenter.getInstance().applyDeviceTypes(
                RecipeFilterPresenter.getInstance().getFilterViewModels().getValue());
        filterHelper.observeFilters(RecipeFilterPresenter.getInstance()
                        .getFilterViewModels());
        filterDialog.fetchRecipes();

        // The selection count is the size of the application component's selected filters; for
        // example, 2 selected filters give a count of 2.
        FilterState filterState = new FilterState();
        filterState.setSelectionCount(CompanionApplication.getInstance()
                .getAppComponent()
                .getSelectedFilters().size());
        RecipeFilterPresenter.getInstance().getFilterState().setValue(filterState);

        scrollListToTop();
        filterDialog.setShowRecipeListener(this::openSearchResults);
        // Reset and close share onFilterReset, so closing the dialog runs the same restore and
        // refresh as pressing reset.
        filterDialog.setResetListener(this::onFilterReset);
        filterDialog.setCloseListener(this::onFilterReset);
        filterDialog.show();
        filterDialog.observeData();
    }

    /**
     * Collects the current filter mode, the ready-in range and the rating into a Bundle for
     * HomeActivity.showWithBundle; the range and the rating are added only when their holders
     * exist.
     */
    public final void openSearchResults(View view) {
        Bundle bundle = new Bundle();
        bundle.putString(RecipeKeys.filterModeKey, CompanionApplication.getInstance()
                .getAppComponent().getFilterMode());

        FilterRangeViewHolder rangeViewHolder = filterHelper.getRangeHolder();
        ExploreRatingViewHolder ratingViewHolder = filterHelper.getRatingHolder();
        if (rangeViewHolder != null) {
            RangeSeekBar seekBar = rangeViewHolder.getSeekBar();
            bundle.putFloat(RecipeKeys.filterModeReadyInStartKey, seekBar.getCurrentRange()[0]);
            bundle.putFloat(RecipeKeys.filterModeReadyInEndKey, seekBar.getCurrentRange()[1]);
        }

        if (ratingViewHolder != null) {
            // The stored rating is the selected item id minus one; for example, item id 4 is
            // stored as 3.
            final long rating = ratingViewHolder.getFromItemId() - 1L;
            bundle.putLong(RecipeKeys.filterModeRatingKey, rating);
        }

        ((HomeActivity) getActivity()).showWithBundle(bundle, false);
    }

    /**
     * Does nothing until the filter dialog has been created; the dialog's button is visible only
     * for a non-null state that has a selection.
     */
    public final void updateFilterBadge(FilterState filterState) {
        if (filterDialog == null)
            return;

        filterDialog.setButtonVisibility(filterState != null && filterState.hasSelection() ?
                View.VISIBLE : View.GONE);
    }

    /**
     * Scrolls the filter dialog's list, not the explore feed, back to the first row; nothing
     * happens before the dialog exists or while its list is null.
     */
    public void scrollListToTop() {
        if (filterDialog == null) {
            return;
        }

        RecyclerView dialogRecyclerView = filterDialog.getRecyclerView();
        if (dialogRecyclerView != null) {
            dialogRecyclerView.scrollToPosition(0);
        }
    }

    /**
     * The sorting dialog is created once; each time it opens, it gets searchKeywordLiveData and
     * the current filter mode from the application component.
     */
    public final void onSortingClick(View view) {
        if (sortingDialog == null) {
            sortingDialog = new SortingDialog(getContext());
        }

        sortingDialog.setSortLiveData(searchKeywordLiveData);
        sortingDialog.show();
        sortingDialog.applySortOption(CompanionApplication.getInstance()
                .getAppComponent().getFilterMode());
    }

    /**
     * Serializes the clicked model to JSON under the entity key and opens the detail screen
     * through launchForResult.
     */
    public final void onRecipeClick(final int position, final RecipeViewModel recipeViewModel) {
        Bundle dataBundle = new Bundle();
        dataBundle.putString(RecipeKeys.entityKey, JsonUtils.toJson2(recipeViewModel));

        Intent intent = new Intent(getActivity(), RecipeDetailActivity.class);
        intent.putExtras(dataBundle);
        launchForResult(intent, recipeViewModel);
    }

    /**
     * The search screen's result comes back through searchLauncher to onActivityResultReceived.
     */
    public final void onSearchClick(View v) {
        Intent intent = new Intent(getContext(), RecipeSearchActivity.class);
        searchLauncher.launch(intent);
    }

    /**
     * Selects the category in the presenter, then sends HomeActivity's second tab a category
     * filter Bundle with the title, the id as a string and the current filter mode.
     */
    public final void onCategoryClick(View view, ExploreRecipeListEntity recipeCategory) {
        // Update the category
        RecipeFilterPresenter.getInstance().selectCategory("" + recipeCategory.getRecipeCategoryId());

        // 创建一个 Bundle
        Bundle bundle = new Bundle();

        // Filter type
        bundle.putString(RecipeKeys.filterTypeKey, "category");
        bundle.putString(RecipeKeys.categoryKey, recipeCategory.getRecipeCategoryTitle());
        bundle.putString(RecipeKeys.categoryIdKey, "" + recipeCategory.getRecipeCategoryId());

        // Filter mode
        bundle.putString(RecipeKeys.filterModeKey, CompanionApplication.getInstance()
                .getAppComponent().getFilterMode());

        ((HomeActivity) getActivity()).sendBundleToSecondTab(bundle);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        ExploreRepository.getInstance().refresh(/* isFresh = */ true);
    }

    private void onActivityResultReceived(final ActivityResult result) {
        // Only successful results are handled, and nothing is posted once releaseHandler has
        // cleared the handler; postIfAlive delays the work by 200 ms.
        if (result.getResultCode() == Activity.RESULT_OK && uiHandler != null) {
            uiHandler.postIfAlive(() -> handleSelectedResult(result), 200L);
        }
    }

    /**
     * Closes any open header or footer, jumps to the top and resets the header listener if it is
     * still attached; handleSearchKeyword calls this before reloading.
     */
    @Override
    public void onPrepareContent() {
        refreshLayout.closeHeaderOrFooter();
        recyclerView.scrollToPosition(0);

        if (null != headerScrollListener) {
            headerScrollListener.reset();
        }
    }

    @Override
    public void onStatusBarColorChanged(int color) {
        // Acts only when the host is a BaseActivity; a value equal to Color.WHITE is replaced by
        // the gray color resource before applyStatusBarColor.
        if (getActivity() instanceof BaseActivity) {
            int finalColor = (color == Color.WHITE
                    ? R.color.lib_res_color_gray_f8f8f8
                    : color);
            applyStatusBarColor(finalColor);
        }
    }
}
