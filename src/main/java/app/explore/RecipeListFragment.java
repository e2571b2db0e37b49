/*
 * Builds the recipe home feed from a list of section items, starting with five placeholders, that
 * drives a RecyclerView, with each section filled from its own shared LiveData source. findViews
 * wires the views, adapter, section observers and scroll tracking; initData then hooks the refresh
 * layout, page state and loading state and starts the offline and empty checks. Every section
 * update replaces or inserts a SectionItem in items and submits a copy to the adapter. Scrolling
 * adds up scrollOffset, which shows the search bar past a threshold and retints the status bar,
 * while a failure view is inflated on demand and hidden once any source delivers data.
 */
package app.explore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.home.HomeFeedAdapter;
import app.recipe2.BookmarkManager;
import app.recipe3.HomeFeedStore;
import app.recipe3.RecipeFilterPresenter;
import app.util.DensityUtils;
import app.util2.RxViewUtils;
import app.util2.WeakContextHandler;

import com.velronex.companion.R;
import com.velronex.companion.activity.HomeActivity;
import com.velronex.companion.activity.base.BaseActivity;
import com.velronex.companion.activity.recipe.RecipeSearchActivity;
import com.velronex.companion.adapter.explore.PreCachingLayoutManager;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.widget.BetterRecyclerView;
import com.velronex.companion.widget.PlaceholderLayout;
import com.dalrodor.library.common.widget.refresh.layout.SmartRefreshLayout;

import component.ActivityModule;
import component.AppComponent;

import recipe.feed.RecipeFeedRepository;

import sso.SsoLoginPresenter;

import network.NetworkUtils;

import section.HistorySection;
import section.ListSection;
import section.SectionItem;
import section.TrendSection;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class RecipeListFragment extends BaseFragment {

    /* ------------------------------------------------------------------------------------------ *
     * private static final
     * ------------------------------------------------------------------------------------------ */
    private static final int SECTION_TYPE_FEATURED = 0;
    private static final int SECTION_TYPE_RECOMMEND = 1;
    private static final int SECTION_TYPE_BANNER = 2;
    private static final int SECTION_TYPE_TREND = 3;
    private static final int SECTION_TYPE_HISTORY = 4;

    /* ------------------------------------------------------------------------------------------ *
     * private
     * ------------------------------------------------------------------------------------------ */
    public SsoLoginPresenter presenter;
    // UI
    public BetterRecyclerView recyclerView;
    public LinearLayout searchLayout;
    public EditText searchBox;
    public SmartRefreshLayout refreshLayout;
    // Adapter
    public HomeFeedAdapter adapter;

    public ViewStub failedViewStub;
    public PlaceholderLayout placeholderLayout;

    // State
    public final MutableLiveData<Integer> pageState = new MutableLiveData<>();
    /**
     * Registered in findViews and also handed to the adapter; a search started with it replies to
     * onResultReceived.
     */
    public ActivityResultLauncher<Intent> resultLauncher;          // Activity result

    // Data source
    public final ArrayList<SectionItem> items = new ArrayList<>();

    /**
     * Created in findViews and released in onDestroy; delayed tasks go through its postIfAlive,
     * and the null checks cover calls after release.
     */
    public WeakContextHandler contextHandler;
    /**
     * Running sum of vertical scroll deltas since the last reset in onPrepareContent; it is never
     * read back from the RecyclerView, and adjustScrollAfterLoad also adds to it.
     */
    public int scrollOffset;

    /* ------------------------------------------------------------------------------------------ *
     * onViewCreated
     * ------------------------------------------------------------------------------------------ */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_recipe_list;
    }

    @Override
    public void initInjector() {
        super.initInjector();
        // presenter has to be set before findViews, because initRecyclerView passes it to the
        // adapter and onDestroyView releases it.
        AppComponent
                .builder()
                .appModule(component)
                .activityModule(new ActivityModule(null))
                .build()
                .injectRecipeList(this);
    }

    @Override
    public void initData() {
        // refreshLayout is assigned only at the end of findViews, so this method depends on
        // findViews having run first.
        this.refreshLayout
                .setStatusObserver(this, pageState);
        // Load state
        this.pageState.observe(this, this::onPageStateChanged);
        // Refresh
        this.refreshLayout
                .setOnRefreshListener(this::onRefreshLoad);

        // Observed with the fragment's own lifecycle rather than the view's, like the sources in
        // loadDataAndObserve.
        RecipeFeedRepository.getInstance()
                .getLoadingState()
                .observe(this, this::onUserStateChanged);

        // Needs contextHandler, which createPresenter sets in findViews.
        loadDataAndObserve();
    }

    @Override
    public void findViews(View rootView) {
        // Activity result
        this.resultLauncher = this.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this.activityResultCallback
        );
        // Delayed task handler
        this.createPresenter();
        // Add placeholder
        this.addPlaceholderSections();
        // RecyclerView and adapter
        this.initRecyclerView(rootView);
        // Section data
        this.observeFeatured();
        // Section updates read items.get(0) and call adapter.submitList, so the placeholders and
        // the adapter are created before any of these observers is registered.
        this.observeTrend();
        this.observeBanner();
        this.observeCategory();
        this.observeHistory();
        // Search box
        this.initSearchBox(rootView);
        // Uses recyclerView from initRecyclerView; initSearchBox above sets searchLayout, which
        // the listener changes.
        this.registerScrollListener();
        // Refresh layout
        this.refreshLayout = rootView.findViewById(R.id.fragment_home_recipe_refresh_layout);
    }

    /**
     * Adds each dy to scrollOffset and shows the search layout while its absolute value is above
     * the 78 dp threshold. Example: scrolls of 100 and 80 give 180; if the threshold comes to 156
     * the layout turns VISIBLE, and scrolling back 30 leaves 150, which hides it. Unchanged states
     * are ignored by updateSearchLayoutVisibility, so calling it on every scroll is harmless.
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            super.onScrolled(rv, dx, dy);

            scrollOffset += dy;
            float threshold = DensityUtils.dpToPx(78.0F);
            float offset = Math.abs(scrollOffset);

            int visible = offset > threshold ? View.VISIBLE : View.GONE;
            updateSearchLayoutVisibility(visible);
        }
    };

    @Override
    public void onPrepareContent() {
        // When the offset is already zero, only scrollToPosition(0) runs. Otherwise the listener is
        // removed and registered again, the bar is hidden, and counting restarts from zero.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            if (scrollOffset != 0) {
                recyclerView.removeOnScrollListener(scrollListener);
                // Removing before adding keeps the listener from being registered twice, which
                // would count every dy double.
                registerScrollListener();
                updateSearchLayoutVisibility(View.GONE);
                scrollOffset = 0;
            }
        }
    }

    // Apply the status bar color, light gray by default
    @Override
    public void onStatusBarColorChanged(int color) {
        // Ignored unless the host is a BaseActivity; other values, such as the resource ids passed
        // by updateSearchLayoutVisibility, go to applyStatusBarColor unchanged.
        if (getActivity() instanceof BaseActivity) {
            if (color == -1) {
                color = R.color.lib_res_color_gray_f8f8f8;
            }
            applyStatusBarColor(color);
        }
    }

    // State observers
    public final void onPageStateChanged(int state) {
        // Both views exist only after showLoadFailed has inflated the failure stub, so page states
        // before any failure are dropped.
        if (failedViewStub == null || placeholderLayout == null) {
            return;
        }

        if (state == 1) {
            placeholderLayout.setPlaceholderState(0);
            hideFailedView();
            // onPrepareContent returns the list to the top and zeroes scrollOffset, so the search
            // bar state matches the list position again.
            onPrepareContent();
            updateSearchLayoutVisibility(View.GONE);
        } else {
            placeholderLayout.setPlaceholderState(5);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // presenter is released with the view; contextHandler is released later, in onDestroy.
        this.presenter.release();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null after release, which onResultReceived checks before posting.
        if (contextHandler != null) {
            contextHandler.release();
            contextHandler = null;
        }
    }

    // Activity result callback
    public final ActivityResultCallback<ActivityResult> activityResultCallback =
            this::onResultReceived;

    /* ------------------------------------------------------------------------------------------ *
     * RecyclerView Adapter data source update + refresh
     * ------------------------------------------------------------------------------------------ */
    public final boolean isFeaturedEmpty() {
        // True only when some section holds data while the item at index 0 does not; with every
        // section empty it returns false. Needs items to be non-empty, which
        // addPlaceholderSections ensures.
        SectionItem featuredSection = items.get(0);
        return !areAllItemsEmpty() && !featuredSection.hasData();
    }

    public final boolean areAllItemsEmpty() {
        // Stops at the first item with data; an empty items list counts as all empty.
        for (SectionItem item : items) {
            if (item.hasData()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Each update wraps a copy of the data in a SectionItem, swaps it into items through
     * updateSectionItem and submits a copy of items, so the adapter never holds the list that
     * later updates change.
     */
    private void updateRecommendSection(List options) {
        ArrayList data = new ArrayList<>(options);
        SectionItem newItem = new SectionItem(SECTION_TYPE_RECOMMEND, new ListSection(data));

        updateSectionItem(newItem, 1);
        this.adapter.submitList(new ArrayList<>(this.items));
    }

    /**
     * Same flow as updateRecommendSection, with the banner type and insert index 2.
     */
    private void updateBannerSection(List files) {
        ArrayList data = new ArrayList<>(files);
        SectionItem newItem = new SectionItem(SECTION_TYPE_BANNER, new ListSection(data));

        updateSectionItem(newItem, 2);
        this.adapter.submitList(new ArrayList<>(this.items));
    }

    /**
     * Uses TrendSection instead of ListSection, with insert index 3.
     */
    private void updateTrendSection(List trends) {
        ArrayList data = new ArrayList<>(trends);
        SectionItem newItem = new SectionItem(SECTION_TYPE_TREND, new TrendSection(data));

        updateSectionItem(newItem, 3);
        this.adapter.submitList(new ArrayList<>(this.items));
    }

    private void updateFeaturedSection(List magazines) {
        // A null value leaves the feed untouched, unlike updateHistorySection.
        if (magazines == null) {
            return;
        }

        // Read before items changes, so it reflects the sections as they were before this update.
        final boolean wasEmpty = this.isFeaturedEmpty();
        ArrayList data = new ArrayList<>(magazines);
        SectionItem newItem = new SectionItem(SECTION_TYPE_FEATURED, new ListSection(data));

        updateSectionItem(newItem, 1);
        // The callback passed with the list runs adjustScrollAfterLoad with the wasEmpty value
        // taken before the change.
        this.adapter.submitList(new ArrayList<>(this.items),
                () -> adjustScrollAfterLoad(wasEmpty, magazines));
    }

    private void updateHistorySection(List options) {
        // A null list becomes an empty one, so the history section is still replaced and cleared.
        ArrayList data =
                options == null ? new ArrayList<>() : new ArrayList<>(options);

        SectionItem historyItem = new SectionItem(SECTION_TYPE_HISTORY, new HistorySection(data));

        updateSectionItem(historyItem, 4);
        this.adapter.submitList(new ArrayList<>(this.items));
    }

    /**
     * Acts only when the featured slot was empty before. If scrollOffset is at most half of 325 dp
     * the list resets to the top; otherwise, with a non-empty list, 325 dp is added to
     * scrollOffset. Example: if 325 dp comes to 650, an offset of 300 resets, while 400 with data
     * becomes 1050.
     */
    private void adjustScrollAfterLoad(boolean wasEmpty, List<?> data) {
        if (wasEmpty && this.scrollOffset <= (DensityUtils.dpToPx(325.0F) / 2)) {
            onPrepareContent();
        } else if (wasEmpty && data.size() > 0) {
            this.scrollOffset += DensityUtils.dpToPx(325.0F);
        }
    }

    /* ------------------------------------------------------------------------------------------ *
     * Internal helpers
     * ------------------------------------------------------------------------------------------ */
    public final void createPresenter() {
        // Wraps the fragment's context; its postIfAlive runs the delayed empty check and result
        // handling.
        this.contextHandler = new WeakContextHandler(this.context);
    }

    /**
     * Adds one item per type, in type order; isFeaturedEmpty reads index 0.
     */
    public final void addPlaceholderSections() {
        this.items.add(0, new SectionItem(SECTION_TYPE_FEATURED));
        this.items.add(1, new SectionItem(SECTION_TYPE_RECOMMEND));
        this.items.add(2, new SectionItem(SECTION_TYPE_BANNER));
        this.items.add(3, new SectionItem(SECTION_TYPE_TREND));
        this.items.add(4, new SectionItem(SECTION_TYPE_HISTORY));
    }

    public final void initRecyclerView(View rootView) {
        this.recyclerView = rootView.findViewById(R.id.fragment_home_recipe_list_recyclerView);

        // Needs presenter and resultLauncher, so injection and registerForActivityResult come
        // first.
        this.adapter = new HomeFeedAdapter(
                this, this.presenter, this.resultLauncher,
                new HomeFeedAdapter.RecipeActionListener() {
                    @Override
                    public void onRecipeAction(Intent intent, RecipeViewModel model) {
                        RecipeListFragment.this.launchForResult(intent, model);
                    }

                    @Override
                    public void onRecipeResult(Bundle bundle) {
                        // The host returned by getActivity() must be a HomeActivity, or this cast throws
                        // ClassCastException.
                        HomeActivity activity = (HomeActivity) RecipeListFragment.this.getActivity();
                        activity.sendBundleToHomeTab(bundle);
                    }
                }
        );

        PreCachingLayoutManager manager = new PreCachingLayoutManager(context);
        this.recyclerView.setLayoutManager(manager);

        // With no item animator, section swaps are shown without change animations.
        this.recyclerView.setItemAnimator(null);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setAdapter(this.adapter);
    }

    /**
     * Feeds the secondary recipes list into the recommend section; this and the other section
     * observers use the view lifecycle, so they end with the view.
     */
    public final void observeTrend() {
        HomeFeedStore.getInstance()
                .getSecondaryRecipes()
                .observe(getViewLifecycleOwner(), this::updateRecommendSection);
    }

    /**
     * Feeds the tertiary recipes list into the banner section.
     */
    public final void observeBanner() {
        HomeFeedStore.getInstance()
                .getTertiaryRecipes()
                .observe(getViewLifecycleOwner(), this::updateBannerSection);
    }

    /**
     * Feeds the magazines list into the trend section.
     */
    public final void observeCategory() {
        HomeFeedStore.getInstance()
                .getMagazines()
                .observe(getViewLifecycleOwner(), this::updateTrendSection);
    }

    /**
     * Ingredient options fill the history section.
     */
    public final void observeHistory() {
        RecipeFilterPresenter
                .getInstance()
                .getIngredientOptions()
                .observe(getViewLifecycleOwner(), this::updateHistorySection);
    }

    public final void initSearchBox(View rootView) {
        this.searchLayout =
                rootView.findViewById(R.id.fragment_home_recipe_list_search_layout);
        this.searchBox =
                rootView.findViewById(R.id.fragment_home_recipe_list_search_box_et);

        // rootView is kept for its window token, which onSearchBoxClicked uses to hide the
        // keyboard.
        RxViewUtils.bindClick(this.searchBox, view -> onSearchBoxClicked(rootView, view));
    }

    /**
     * The recipes list fills the featured section.
     */
    public final void observeFeatured() {
        HomeFeedStore.getInstance()
                .getRecipes()
                .observe(getViewLifecycleOwner(), this::updateFeaturedSection);
    }

    public final void registerScrollListener() {
        this.recyclerView.addOnScrollListener(this.scrollListener);
    }

    public final void updateSearchLayoutVisibility(int visibility) {
        // Don't change search layout visibility if failed view is visible or it's already this state
        if ((failedViewStub != null && failedViewStub.getVisibility() == View.VISIBLE)
                || searchLayout.getVisibility() == visibility) {
            return;
        }

        // White while the search bar shows, gray while hidden.
        int colorRes = visibility == View.VISIBLE
                ? R.color.lib_res_color_white
                : R.color.lib_res_color_gray_f8f8f8;

        onStatusBarColorChanged(colorRes);
        searchLayout.setVisibility(visibility);
    }

    /* ------------------------------------------------------------------------------------------ *
     * Click listeners
     * ------------------------------------------------------------------------------------------ */
    private void onSearchBoxClicked(View rootView, View view) {
        // The search box's parent must be a LinearLayout; its alpha, not the search layout's
        // visibility, decides whether a click counts.
        LinearLayout parentLayout = (LinearLayout) searchBox.getParent();
        if (parentLayout.getAlpha() == 0f) {
            return; // Ignore clicks while the search bar is fully transparent
        }
        // Hide keyboard
        InputMethodManager imm = (InputMethodManager) this.context.getSystemService(
                Context.INPUT_METHOD_SERVICE
        );
        IBinder windowToken = rootView.getWindowToken();
        imm.hideSoftInputFromWindow(windowToken, 0);

        Intent intent = new Intent(getContext(), RecipeSearchActivity.class);
        // Launched through resultLauncher so a RESULT_OK reply reaches onResultReceived.
        resultLauncher.launch(intent);
    }

    // Retry button clicked
    public final void onRetryClick(View view) {
        // Placeholder state 6 is set before reloading; the outcome arrives through pageState,
        // whose observer sets state 0 on page state 1 and 5 otherwise.
        this.placeholderLayout.setPlaceholderState(6);
        RecipeFeedRepository.getInstance().loadFullFeed(this.pageState);
    }

    /* ------------------------------------------------------------------------------------------ *
     * SmartRefreshLayout
     * ------------------------------------------------------------------------------------------ */
    public final void onRefreshLoad(RefreshLayout refreshEvent) {
        // Bookmarks refresh alongside the full feed; completion is reported through pageState,
        // which refreshLayout also observes.
        BookmarkManager.getInstance().refreshBookmarks();
        RecipeFeedRepository.getInstance().loadFullFeed(this.pageState);
    }

    private void onUserStateChanged(Boolean boolState) {
        // Setting the state back to false first means this observer next sees false, so the
        // initial feed loads once per true value.
        if (boolState) {
            RecipeFeedRepository.getInstance().getLoadingState().setValue(false);
            RecipeFeedRepository.getInstance().loadInitialFeed(this.pageState);
        }
    }

    private void handleResultExtras(ActivityResult result) {
        // Runs 200 ms after the result; the context must be a HomeActivity, and the result's
        // extras go to openTabAndRefresh with true.
        if (contextHandler.getContext() != null) {
            HomeActivity homeActivity = (HomeActivity) contextHandler.getContext();
            Bundle bundle = result.getData().getExtras();
            homeActivity.openTabAndRefresh(bundle, true);
        }
    }

    private void onResultReceived(ActivityResult result) {
        // Other result codes are ignored, and once contextHandler is released in onDestroy results
        // are dropped.
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (contextHandler != null) {
                // Handle the result after a short delay
                contextHandler.postIfAlive(() -> handleResultExtras(result), 200L);
            }
        }
    }

    /* ------------------------------------------------------------------------------------------ *
     * Network error handling
     * ------------------------------------------------------------------------------------------ */
    // Show the failure view if no section has data
    public final void retryIfEmpty() {
        boolean areAllItemsEmpty = this.areAllItemsEmpty();
        // Runs 1 s after an online start; if no section has data by then the failure view appears,
        // and any later non-empty list hides it again through the observers below.
        if (areAllItemsEmpty) {
            this.showLoadFailed();
        }
    }

    // Show the failure view when offline, then observe the section data
    public final void loadDataAndObserve() {
        // Uses the application context for the connectivity check.
        Context context = CompanionApplication.getAppContext();
        boolean available = NetworkUtils.isConnected(context);

        if (!available) {
            this.showLoadFailed();
        } else {
            this.contextHandler.postIfAlive(this::retryIfEmpty, 1000L);
        }

        // Hide the failure view once any of these lists has data
        RecipeFilterPresenter
                .getInstance()
                .getIngredientOptions()
                .observe(this, this::onRecommendLoaded);
        // These observers only hide the failure view; filling the sections is done by the
        // view-lifecycle observers from findViews.
        HomeFeedStore
                .getInstance()
                .getRecipes()
                .observe(this, this::onTrendLoaded);
        HomeFeedStore
                .getInstance()
                .getSecondaryRecipes()
                .observe(this, this::onBannerLoaded);
        HomeFeedStore
                .getInstance()
                .getTertiaryRecipes()
                .observe(this, this::onPopularLoaded);
        HomeFeedStore
                .getInstance()
                .getMagazines()
                .observe(this, this::onCategoryLoaded);
    }

    public final void showLoadFailed() {
        // The stub is inflated only once; later calls just make it visible again.
        // placeholderLayout belongs to the inflated layout, so it is looked up right after
        // inflation.
        if (this.failedViewStub == null) {
            this.failedViewStub =
                    this.rootView.findViewById(R.id.fragment_view_stub_recipes_load_failed);
            this.failedViewStub.inflate();

            this.placeholderLayout =
                    this.rootView.findViewById(R.id.fragment_home_recipe_placeholder_layout);
            this.placeholderLayout.setPlaceholderState(5);
            this.placeholderLayout.setRetryClickListener(
                    view -> onRetryClick(view)
            );
        }
        // After inflation, setVisibility on the stub applies to the inflated view.
        this.failedViewStub.setVisibility(View.VISIBLE);
    }

    /* ------------------------------------------------------------------------------------------ *
     * Section data observers
     * ------------------------------------------------------------------------------------------ */
    private void onCategoryLoaded(List magazineLists) {
        // This observer and the four below differ only in their source; a null or empty list
        // leaves the failure view as it is.
        if (magazineLists != null && !magazineLists.isEmpty()) {
            hideFailedView();
        }
    }

    private void onPopularLoaded(List files) {
        if (files != null && !files.isEmpty()) {
            hideFailedView();
        }
    }

    private void onBannerLoaded(List files) {
        if (files != null && !files.isEmpty()) {
            hideFailedView();
        }
    }

    private void onTrendLoaded(List magazineLists) {
        if (magazineLists != null && !magazineLists.isEmpty()) {
            hideFailedView();
        }
    }

    private void onRecommendLoaded(List options) {
        if (options != null && !options.isEmpty()) {
            hideFailedView();
        }
    }

    public final void hideFailedView() {
        // Null before the first failure, when there is nothing to hide.
        if (this.failedViewStub != null) {
            this.failedViewStub.setVisibility(View.GONE);
        }
    }

    private void updateSectionItem(SectionItem newItem, int insertIndex) {
        // contains and indexOf use SectionItem.equals, so an equal item is replaced at its own
        // position whatever insertIndex says; otherwise the new item is inserted at insertIndex
        // and later items shift right. Example: with five items and no match, inserting at 1 makes
        // six, with the old item 1 now at index 2.
        if (this.items.contains(newItem)) {
            int index = this.items.indexOf(newItem);
            this.items.set(index, newItem);
        } else {
            this.items.add(insertIndex, newItem);
        }
    }
}
