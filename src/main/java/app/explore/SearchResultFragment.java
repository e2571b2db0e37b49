/*
 * Shows search results for a keyword taken from the fragment arguments. Result pages are requested
 * into the shared RecipeFilterManager recipes LiveData, which two observers read: one binds the
 * two-column grid with a header item, the other hides the loading placeholder or switches to the
 * empty view. Requests also report through loadState, which ends load-more and can hide the
 * loading holder. When a search returns nothing, a view stub is inflated once with a popular
 * recipes list from RecipeListRepository.
 */
package app.explore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewStub;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.RecipeListAdapter;
import app.adapter2.RecipeAdapter;
import app.constants.RecipeKeys;
import app.recipe2.RecipeRequests;
import app.recipe3.RecipeFilterManager;
import app.recipe3.RecipeListRepository;
import app.util.JsonUtils;

import com.velronex.companion.R;
import com.velronex.companion.activity.base.BaseActivity;
import com.velronex.companion.activity.recipe.RecipeDetailActivity;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.entity.SearchResultHeaderEntity;
import com.velronex.companion.model.PageInfo;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.widget.placeholder.LoadingHolder;
import com.velronex.companion.widget.placeholder.NetworkErrorHolder;
import com.velronex.companion.widget.placeholder.PlaceholderLayout;
import com.velronex.companion.widget.placeholder.RemoveAllViewsHolder;
import com.velronex.companion.widget.titleView.TitleView;
import com.dalrodor.library.common.widget.refresh.layout.SmartRefreshLayout;
import com.dalrodor.library.common.widget.text.CommonTextView;

import component.ActivityModule;
import component.AppComponent;

import sso.SsoLoginPresenter;

import network.NetworkUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class SearchResultFragment extends BaseFragment {

    /* ------------------------------------------------------------------------------------------ *
     * private
     * ------------------------------------------------------------------------------------------ */
    public SsoLoginPresenter presenter;

    public RecyclerView resultRecyclerView;

    public String keyword = "";

    /**
     * Paging state passed to every request; created at page 1 in findViews, and its total size
     * feeds the header count.
     */
    public PageInfo pageInfo;

    public SmartRefreshLayout refreshLayout;

    public ViewStub interestedViewStub;

    public CommonTextView emptyTipText;
    public CommonTextView contentText;
    public RecyclerView popularRecyclerView;
    public TitleView titleView;
    /**
     * Set on the first non-empty result and never reset, so refreshTopActivity runs once per
     * fragment instance.
     */
    public boolean resultsShown;
    public PlaceholderLayout placeholderLayout;

    public final MutableLiveData<Boolean> loadState = new MutableLiveData<>();

    /* ------------------------------------------------------------------------------------------ *
     * onViewCreated
     * ------------------------------------------------------------------------------------------ */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_explore_search_result;
    }

    @Override
    public void initInjector() {
        super.initInjector();
        // presenter must be set before findViews, where the result adapter receives it.
        AppComponent
                .builder()
                .appModule(component)
                .activityModule(new ActivityModule(null))
                .build()
                .injectSearchResult(this);
    }

    @Override
    public void handleArguments(Bundle bundle) {
        // Never null afterwards, since getString with a default also returns the default when the
        // stored value is null.
        this.keyword = bundle.getString(RecipeKeys.searchKeywordKey, "");
    }

    @Override
    public void initListeners() {
        // The left title button goes back through the host activity.
        this.titleView.setOnTitleLeftBtnClickListener(() -> this.goBack());
    }

    @Override
    public void findViews(View rootView) {

        this.resultRecyclerView =
                rootView.findViewById(R.id.fragment_explore_search_result_rv);

        this.refreshLayout =
                rootView.findViewById(R.id.fragment_explore_search_refresh_layout);

        this.titleView = rootView.findViewById(R.id.fragment_explore_search_result_title_view);

        this.pageInfo = new PageInfo(1);
        // Clear previous results
        ((List) RecipeFilterManager.getInstance()
                .getRecipes()
                .getValue())
                .clear();

        // The list cleared above is changed in place without setValue, so the first delivery to
        // the new observers is that same, now empty, list. The adapter and observers are set up
        // before initHolder sends the first request.
        this.initResultAdapter();
        this.setupRefresh();
        this.observeResults(rootView);

        this.initHolder(rootView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.presenter.release();
        // These views belong to the destroyed view; nulling them lets showInterestedView inflate
        // and look them up again for a new view.
        this.interestedViewStub = null;
        this.emptyTipText = null;
        this.contentText = null;
        this.popularRecyclerView = null;
    }

    /* ------------------------------------------------------------------------------------------ *
     * onPrepareContent + onColorChanged
     * ------------------------------------------------------------------------------------------ */
    @Override
    public void onPrepareContent() {
        if (this.resultRecyclerView != null) {
            this.resultRecyclerView.scrollToPosition(0);
        }
    }

    // Apply the status bar color, white by default
    @Override
    public void onStatusBarColorChanged(int color) {
        if (getActivity() instanceof BaseActivity) {
            if (color == -1) {
                color = R.color.lib_res_color_white;
            }
            applyStatusBarColor(color);
        }
    }

    /* ------------------------------------------------------------------------------------------ *
     * Internal helpers
     * ------------------------------------------------------------------------------------------ */
    public final void initHolder(View rootView) {
        // The placeholder is shown before any request: online it shows loading and asks for the
        // first page, offline it shows the network error with a retry button.
        placeholderLayout = rootView.findViewById(R.id.fragment_explore_search_result_holder);
        placeholderLayout.setVisibility(View.VISIBLE);
        boolean available = NetworkUtils.isConnected(CompanionApplication.getAppContext());
        if (available) {
            placeholderLayout.setPlaceholder(LoadingHolder.class);
            // Results land in the shared recipes LiveData and completion in loadState.
            RecipeRequests.loadRecipesFromServer(this.pageInfo, this.keyword, RecipeFilterManager.getInstance().getRecipes(), loadState);
        } else {
            placeholderLayout.setPlaceholder(NetworkErrorHolder.class);
            NetworkErrorHolder errorHolder = (NetworkErrorHolder) placeholderLayout.getOrCreatePlaceholder(NetworkErrorHolder.class);
            errorHolder.getRetryBtn().setOnClickListener(view -> onRetryClick(view));
        }

    }

    public final void initResultAdapter() {
        // A new adapter per view; the observer below binds each results list to it with a header
        // added.
        RecipeListAdapter adapter =
                new RecipeListAdapter(getContext(), getViewLifecycleOwner(), this.presenter);

        RecipeFilterManager
                .getInstance()
                .getRecipes()
                .observe(getViewLifecycleOwner(), list -> this.bindResults(adapter, list));

        adapter.setCallback(this::openRecipeDetail);

        // Two columns; HeaderSpanSizeLookup gives header positions both columns and every other
        // position one.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        manager.setSpanSizeLookup(new HeaderSpanSizeLookup(2, adapter));
        this.resultRecyclerView.setLayoutManager(manager);
        this.resultRecyclerView.setAdapter(adapter);
    }

    public final void initPopularAdapter() {
        RecipeAdapter popularAdapter = new RecipeAdapter(context, getViewLifecycleOwner(), presenter, true);
        popularRecyclerView.setAdapter(popularAdapter);
        popularAdapter.setCallback(this::openPopularRecipeDetail);
        // The repository list is emptied before loading, so the observer added below first gets an
        // empty list, which bindPopular ignores, rather than an older result.
        RecipeListRepository.getInstance().getRecipes().setValue(new ArrayList<>());
        RecipeListRepository.getInstance().loadRecipes(loadState);
        RecipeListRepository.getInstance().getRecipes()
                .observe(getViewLifecycleOwner(), list -> bindPopular(popularAdapter, list));
    }

    public final void setupRefresh() {
        this.refreshLayout
                .setOnLoadMoreListener(this::onLoadMore);

        // loadState is observed with the view lifecycle and is shared by the search and
        // popular loads.
        this.loadState.observe(getViewLifecycleOwner(), this::onSearchFinished);
    }

    public final void observeResults(View rootView) {
        // AtomicInteger serves as a mutable counter the lambda can capture; it only ever counts to
        // 1.
        AtomicInteger count = new AtomicInteger();
        RecipeFilterManager.getInstance()
                .getRecipes()
                .observe(getViewLifecycleOwner(), list -> this.onFirstResults(count, list));
    }

    public final void showInterestedView() {
        if (interestedViewStub == null) {
            // rootView is the base fragment's root view.
            interestedViewStub = rootView.findViewById(R.id.view_stub_interested);
            interestedViewStub.inflate();
            emptyTipText = rootView.findViewById(R.id.view_stub_interested_tv_search_nothing_tip);
            contentText = rootView.findViewById(R.id.view_stub_interested_tv_content);
            popularRecyclerView = rootView.findViewById(R.id.fragment_search_recipe_list_popular_rv);
            // Runs once per inflation, together with the view lookups.
            initPopularAdapter();
        }
    }

    /* ------------------------------------------------------------------------------------------ *
     * OnClick events
     * ------------------------------------------------------------------------------------------ */
    private void goBack() {
        ((Activity) this.context).onBackPressed();
    }

    public final void onRetryClick(View view) {
        // When still offline the click does nothing and the error stays.
        boolean available = NetworkUtils.isConnected(CompanionApplication.getAppContext());
        if (available) {
            placeholderLayout.setPlaceholder(LoadingHolder.class);
            RecipeRequests.loadRecipesFromServer(this.pageInfo, this.keyword, RecipeFilterManager.getInstance().getRecipes(), loadState);
        }
    }

    /* ------------------------------------------------------------------------------------------ *
     * State observers
     * ------------------------------------------------------------------------------------------ */
    private void onLoadMore(RefreshLayout refreshEvent) {
        // The same pageInfo is passed again; the load-more animation ends when loadState or the
        // results observer fires.
        RecipeRequests.loadRecipesFromServer(
                pageInfo, keyword, RecipeFilterManager.getInstance().getRecipes(), loadState
        );
    }

    private void onSearchFinished(Boolean finished) {
        // A false value hides the loading holder. refreshLayout.finishLoadMore() runs for every value.
        if (!finished) {
            this.hideLoadingHolder();
        }

        if (this.refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * The first call is skipped: it is the current value handed to this new observer, the list
     * cleared in findViews, so no empty view is shown for it. After that a non-empty list hides
     * the loading holder and a null or empty one shows the nothing view.
     */
    private void onFirstResults(AtomicInteger firstTimeCalled, List<RecipeViewModel> list) {
        if (firstTimeCalled.get() == 0) {
            firstTimeCalled.getAndIncrement();
            return;
        }

        if (list != null && list.size() > 0) {
            hideLoadingHolder();
            if (!resultsShown) {
                resultsShown = true;
                CompanionApplication.getInstance().refreshTopActivity();
            }
        } else {
            showNothingView();
        }
    }

    private void bindResults(RecipeListAdapter adapter, List<RecipeViewModel> list) {
        // Every delivery, including an empty one, ends the load-more animation.
        refreshLayout.finishLoadMore();

        // Copied so the header entity, a RecipeViewModel too, can sit beside recipes.
        List<RecipeViewModel> result = new ArrayList<>(list);

        // Inject header entity at top to display title
        if (result.size() > 0) {
            // Example: a pageInfo total of 57 shows 57 even when 20 are loaded; a total of 0 with
            // 12 loaded shows 12. An empty list gets no header and so no title.
            final int count = this.pageInfo.getTotalSize() > 0
                    ? this.pageInfo.getTotalSize() // API returned count is valid
                    : list.size();

            SearchResultHeaderEntity headerUnit =
                    new SearchResultHeaderEntity(count, keyword);
            result.add(0, headerUnit);
        }

        adapter.submitList(result);
    }

    /* ------------------------------------------------------------------------------------------ *
     * Open recipe
     * ------------------------------------------------------------------------------------------ */
    private void openRecipeDetail(int position, RecipeViewModel recipe) {
        Bundle bundle = new Bundle();

        // The recipe goes to the detail screen as JSON under entityKey and is started with
        // launchForResult.
        String jsonString = JsonUtils.toJson2(recipe);
        bundle.putString(RecipeKeys.entityKey, jsonString);

        Intent intent = new Intent(getActivity(), RecipeDetailActivity.class);

        intent.putExtras(bundle);
        launchForResult(intent, recipe);
    }

    private void openPopularRecipeDetail(int i, RecipeViewModel recipe) {
        // Same steps as openRecipeDetail, for items in the popular list.
        Bundle bundle = new Bundle();

        String jsonString = JsonUtils.toJson2(recipe);
        bundle.putString(RecipeKeys.entityKey, jsonString);

        Intent intent = new Intent(getActivity(), RecipeDetailActivity.class);

        intent.putExtras(bundle);
        launchForResult(intent, recipe);
    }
    /* ------------------------------------------------------------------------------------------ *
     * Span size lookup
     * ------------------------------------------------------------------------------------------ */
    public static class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

        public final RecipeListAdapter adapter;
        public final int spanCount;

        public HeaderSpanSizeLookup(int spanCount, RecipeListAdapter adapter) {
            this.spanCount = spanCount;
            this.adapter = adapter;
        }

        /**
         * Positions that adapter.isHeader reports as header span all spanCount columns; the rest
         * take one, so with two columns the header fills a row and recipes sit two to a row.
         */
        @Override
        public int getSpanSize(int position) {
            return adapter.isHeader(position) ? this.spanCount : 1;
        }
    }

    public final void hideLoadingHolder() {
        // Besides hiding, the layout is switched to RemoveAllViewsHolder.
        placeholderLayout.setVisibility(View.GONE);
        placeholderLayout.setPlaceholder(RemoveAllViewsHolder.class);
    }

    /* ------------------------------------------------------------------------------------------ *
     * Interested page initialization
     * ------------------------------------------------------------------------------------------ */
    private void bindPopular(RecipeAdapter adapter, List<RecipeViewModel> recipeList) {
        if (recipeList == null || recipeList.isEmpty()) {
            return;
        }
        // contentText is shown only once a non-empty list arrives.
        if (contentText != null) {
            contentText.setVisibility(View.VISIBLE);
        }
        adapter.submitList(new ArrayList<>(recipeList));
    }

    public final void showNothingView() {
        // Inflates the stub first so emptyTipText exists before the text is set.
        showInterestedView();
        setNothingText();
    }

    public final void setNothingText() {
        // The keyword is HTML-escaped before it goes into the formatted string, so characters such
        // as < or & show as typed when fromHtml parses the result. Example: a<b becomes a&lt;b and
        // is shown as a<b.
        String text = String.format(getString(R.string.explore_search_result_nothing),
                Html.escapeHtml("" + this.keyword));
        emptyTipText.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
    }
}
