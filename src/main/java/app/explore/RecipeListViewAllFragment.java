/*
 * Shows a paged two-column list of either popular or latest recipes, chosen by the filter type
 * argument, which grows by load-more. loadRecipes builds the request for the chosen kind from
 * pageInfo, appends the results to the secondary recipe list in RecipeCache, re-sets that list and
 * then moves pageInfo on. Two observers of the list end the load-more spinner and copy the list
 * into the adapter, while pageIndexState carries load status to refreshLayout and the placeholder.
 * The cached list is cleared when arguments arrive and when the view is destroyed.
 */
package app.explore;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.velronex.companion.activity.HomeActivity;
import com.velronex.companion.activity.base.BaseActivity;
import com.velronex.companion.activity.recipe.RecipeDetailActivity;
import com.velronex.companion.model.PageInfo;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.widget.PlaceholderLayout;
import com.velronex.companion.widget.titleView.TitleView;
import com.dalrodor.library.common.widget.refresh.layout.SmartRefreshLayout;

import component.ActivityModule;
import component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import app.adapter2.RecipeListAdapter;
import app.constants.RecipeKeys;
import app.recipe2.RecipeRequests;
import app.recipe3.RecipeCache;
import app.util.JsonUtils;
import app.util2.RxViewUtils;
import request.ChainedCallBuilder;
import request.RecipeListCallback;
import sso.SsoLoginPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class RecipeListViewAllFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public TitleView titleView;
    public PlaceholderLayout placeholderLayout;

    public SsoLoginPresenter presenter;
    public RecipeListAdapter adapter;
    public PageInfo pageInfo;
    /**
     * True only when filterTypeKey is exactly popular. A missing or different value means latest
     * recipes.
     */
    public boolean isPopular;
    /**
     * Load status fed by RecipeListCallback and observed by refreshLayout and onPageStateChanged.
     */
    public MutableLiveData<Integer> pageIndexState = new MutableLiveData<>();
    /**
     * The shared list from RecipeCache. It is null until setupRefresh assigns it.
     */
    public MutableLiveData<List<RecipeViewModel>> recipesState;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recipe_list_view_all;
    }

    @Override
    public void onStatusBarColorChanged(int color) {
        if (getActivity() instanceof BaseActivity) {
            int colorRes = (color == -1) ? R.color.lib_res_color_white : color;
            applyStatusBarColor(colorRes);
        }
    }

    @Override
    public void onPrepareContent() {
        refreshLayout.closeHeaderOrFooter();
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void initInjector() {
        super.initInjector();

        AppComponent.builder().appModule(component).activityModule(new ActivityModule(null)).build().injectRecipeListViewAll(this);
    }

    @Override
    public void initData() {
        loadRecipes();
    }

    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        // Clears the shared list before a new listing starts, so results are not appended to items
        // from an earlier listing.
        RecipeCache.getInstance().clearSecondaryRecipes();
        String filterType = bundle.getString(RecipeKeys.filterTypeKey);
        // TextUtils.equals accepts null, so a missing argument selects latest.
        isPopular = TextUtils.equals(filterType, "popular");
    }

    @Override
    public void initListeners() {
        titleView.setOnTitleLeftBtnClickListener(this::onBackClicked);
        RxViewUtils.bindClick(placeholderLayout, this::onRetryClicked);
        // Observed with the fragment lifecycle, unlike the list observers, which use the view
        // lifecycle.
        pageIndexState.observe(this, this::onPageStateChanged);
    }

    private void onBackClicked() {
        ((HomeActivity) context).onBackPressed();
    }

    private void onRetryClicked(View v) {
        loadRecipes();
        // The placeholder goes back to state 6, the same state showEmptyPlaceholder sets at the
        // start.
        placeholderLayout.setPlaceholderState(6);
    }

    private void onPageStateChanged(Integer pageState) {
        // A pageState of 1 clears the placeholder. Any other value shows state 5 only while the
        // page index is still 1 and the adapter is empty.
        if (pageState != 1) {
            // nothing loaded on the first page yet
            if (pageInfo.getCurrentPageIndex() == 1 && adapter.getItemCount() == 0) {
                placeholderLayout.setPlaceholderState(5);
            }
        } else {
            placeholderLayout.setPlaceholderState(0);
        }
    }

    @Override
    public void findViews(View rootView) {
        onStatusBarColorChanged(R.color.lib_res_color_white);
        recyclerView = rootView.findViewById(R.id.fragment_explore_filter_recipe_rv);
        refreshLayout = rootView.findViewById(R.id.fragment_recipe_view_all_layout);
        titleView = rootView.findViewById(R.id.fragment_recipe_view_all_title_view);
        placeholderLayout = rootView.findViewById(R.id.fragment_view_all_placeholder);
        // The title reads isPopular as it was set from the arguments.
        String title = getContext().getString(isPopular ? R.string.recipe_list_view_all_popular_title : R.string.recipe_list_view_all_latest_title);
        titleView.setTitle(title);
        // The order matters here: setupRefresh assigns recipesState, which setupAdapter observes
        // right after. In the reverse order, recipesState would still be null.
        setupRefresh();
        setupAdapter();
        showEmptyPlaceholder();
    }

    public final void showEmptyPlaceholder() {
        placeholderLayout.setBlankContent(getString(R.string.search_result_nothing));
        placeholderLayout.setBlankImage(R.drawable.lib_res_svg_no_value_placeholder);
        placeholderLayout.setPlaceholderState(6);
    }

    public final void setupAdapter() {
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(manager);
        adapter = new RecipeListAdapter(context, getViewLifecycleOwner(), presenter);
        adapter.setCallback(this::openRecipeDetail);
        // This is the second observer on the same list. The first one, in setupRefresh, only ends
        // load-more.
        recipesState.observe(getViewLifecycleOwner(), this::onRecipesLoaded);
        recyclerView.setAdapter(adapter);
    }

    private void openRecipeDetail(int position, RecipeViewModel recipe) {
        Bundle bundle = new Bundle();
        bundle.putString(RecipeKeys.entityKey, JsonUtils.toJson2(recipe));
        Intent intent = new Intent(getActivity(), RecipeDetailActivity.class);
        intent.putExtras(bundle);
        // Launched through launchForResult, with the recipe passed alongside the intent.
        launchForResult(intent, recipe);
    }

    private void onRecipesLoaded(List<RecipeViewModel> value) {

        // Copied so that the adapter never holds the list that loadRecipes keeps appending to.
        List<RecipeViewModel> result = new ArrayList<>(value);

        adapter.submitList(result);
    }

    public final void setupRefresh() {
        refreshLayout.setOnLoadMoreListener(this::onRefresh);
        refreshLayout.setStatusObserver(this, pageIndexState);
        pageInfo = new PageInfo(1);
        recipesState = RecipeCache.getInstance().getSecondaryRecipes();
        // Fires on every change to the list to stop the load-more spinner.
        recipesState.observe(getViewLifecycleOwner(), this::onLoadMoreComplete);
    }

    private void onRefresh(RefreshLayout refreshEvent) {
        loadRecipes();
    }

    private void onLoadMoreComplete(List<RecipeViewModel> value) {
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the shared cache so that a later instance starts empty.
        RecipeCache.getInstance().clearSecondaryRecipes();
        presenter.release();
    }

    public final void loadRecipes() {
        ChainedCallBuilder requestBuilder = ChainedCallBuilder.create();
        RecipeListCallback callback = new RecipeListCallback(pageIndexState) {
            @Override
            public void onRecipesLoaded(String s, List<RecipeViewModel> list) {
                ((List) getRecipes(RecipeListViewAllFragment.this).getValue()).addAll(list);
                getRecipes(RecipeListViewAllFragment.this).setValue(getRecipes(RecipeListViewAllFragment.this).getValue());
                // The page index advances only on success. For example, loading page 1 moves it to
                // 2, while a failure keeps it at 1 for a retry.
                getPageInfo(RecipeListViewAllFragment.this).setCurrentPageIndex(getPageInfo(RecipeListViewAllFragment.this).getCurrentPageIndex() + 1);
            }
        };
        // requestRecipes is given to the builder as the source of the Retrofit call, and the
        // response goes to callback.
        requestBuilder.createRequest(this::requestRecipes).setCallback(callback).execute();
    }

    private Call requestRecipes() throws Exception {
        // Both request kinds read the same pageInfo, so page advances apply to whichever kind this
        // instance shows.
        return isPopular ? RecipeRequests.getPopularRecipes(pageInfo) : RecipeRequests.getLatestRecipes(pageInfo);
    }

    public static MutableLiveData getRecipes(RecipeListViewAllFragment fragment) {
        return fragment.recipesState;
    }

    public static PageInfo getPageInfo(RecipeListViewAllFragment fragment) {
        return fragment.pageInfo;
    }
}
