/*
 * Lists every recipe in one category as a two-column grid, loading one page at a time as the user
 * reaches the end. The category comes from the arguments and becomes a single filter map. Each
 * loaded page is appended to RecipeCache's shared primary list, which feeds the adapter and is
 * cleared both on entry and in onDestroyView. An Integer load state, set by the request callback
 * and also watched by the refresh layout, decides between content and placeholder. The page index
 * advances only after a successful page.
 */
package app.explore;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.RecipeListAdapter;
import app.constants.RecipeKeys;
import app.recipe2.RecipeRequests;
import app.recipe3.RecipeCache;
import app.util.JsonUtils;
import app.util2.RxViewUtils;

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

import request.ChainedCallBuilder;
import request.RecipeListCallback;

import retrofit2.Call;

import sso.SsoLoginPresenter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecipeViewAllFragment extends BaseFragment {

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public RecipeListAdapter recipeAdapter;
    public MutableLiveData<List<RecipeViewModel>> recipeListLiveData;

    public String filterKey;
    public String filterValue; // categoryId
    public TitleView titleView;
    public PlaceholderLayout placeholderLayout;
    public String title;
    /**
     * Load status published by RecipeListCallback: 1 shows content, and any other value may show
     * the empty placeholder.
     */
    public MutableLiveData<Integer> loadState = new MutableLiveData<>();
    public List<Map<String, String>> filters = new ArrayList<>();
    public PageInfo pageInfo;

    /**
     * Sort order sent with each request. handleArguments overrides it but keeps this value when
     * the bundle has none.
     */
    public String sortOrder = "popularity";

    private void goBack() {
        ((HomeActivity) context).onBackPressed();
    }

    /**
     * Tapping the placeholder retries the load for the current page index.
     */
    private void retryLoad(View view) {
        loadRecipes();
        placeholderLayout.setPlaceholderState(6);
    }

    /**
     * The placeholder appears only while no page has loaded and the grid is empty. A failure after
     * earlier pages leaves the list on screen.
     */
    private void onLoadStateChanged(Integer value) {
        if (value != 1) {
            if (pageInfo.getCurrentPageIndex() == 1 && recipeAdapter.getItemCount() == 0) {
                placeholderLayout.setPlaceholderState(5);
            }

        } else {
            placeholderLayout.setPlaceholderState(0);
        }
    }

    private void openRecipeDetail(int pos, RecipeViewModel recipe) {
        Bundle bundle = new Bundle();
        bundle.putString(RecipeKeys.entityKey, JsonUtils.toJson2(recipe));
        Intent intent = new Intent(getActivity(), RecipeDetailActivity.class);
        intent.putExtras(bundle);
        launchForResult(intent, recipe);
    }

    public SsoLoginPresenter viewStateHolder;


    private void updateAdapterData(List<RecipeViewModel> recipes) {
        // Copies the list so the adapter gets a new instance rather than the shared list that
        // loadRecipes mutates.
        ArrayList<RecipeViewModel> newRecipes = new ArrayList<>(recipes);
        recipeAdapter.submitList(newRecipes);
    }

    /**
     * Bound as the load-more listener; loadRecipes requests whatever page pageInfo now points to.
     */
    private void onRefresh(RefreshLayout refreshEvent) {
        loadRecipes();
    }

    /**
     * Any change to the shared list ends the load-more animation.
     */
    private void onRecipeListChanged(List<RecipeViewModel> update) {
        refreshLayout.finishLoadMore();
    }

    private Call createRecipeCall() throws Exception {
        // Sends the page index, the single category filter and the sort order.
        return RecipeRequests.searchRecipes(pageInfo, filters, sortOrder);

    }

    @Override
    public void onPrepareContent() {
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
        return R.layout.fragment_recipe_list_view_all;

    }

    @Override
    public void initInjector() {
        super.initInjector();
        AppComponent.builder().appModule(component).activityModule(new ActivityModule(null)).build().injectRecipeViewAll(this);
    }

    @Override
    public void handleArguments(Bundle bundle) {
        // Drop recipes left over from an earlier screen. The list is shared through RecipeCache
        // and is cleared again in onDestroyView.
        RecipeCache.getInstance().clearPrimaryRecipes();
        filterKey = bundle.getString(RecipeKeys.filterTypeKey);
        title = bundle.getString(RecipeKeys.categoryKey);
        filterValue = bundle.getString(RecipeKeys.categoryIdKey);
        sortOrder = bundle.getString(RecipeKeys.filterModeKey, "popularity");
    }

    @Override
    public void initListeners() {
        titleView.setOnTitleLeftBtnClickListener(() -> goBack());
        RxViewUtils.bindClick(placeholderLayout, view -> retryLoad(view));
        loadState.observe(this, integer -> onLoadStateChanged(integer));
    }

    @Override
    public void findViews(View view) {
        recyclerView = view.findViewById(R.id.fragment_explore_filter_recipe_rv);
        refreshLayout = view.findViewById(R.id.fragment_recipe_view_all_layout);
        titleView = view.findViewById(R.id.fragment_recipe_view_all_title_view);
        placeholderLayout = view.findViewById(R.id.fragment_view_all_placeholder);
        titleView.setTitle(title);
        // setupRefresh must run first, because it assigns recipeListLiveData, which setupRecycler
        // observes, and it starts the first load.
        setupRefresh();
        setupRecycler();
        setupPlaceholder();
    }

    public final void setupPlaceholder() {
        placeholderLayout.setBlankContent(getString(R.string.search_result_nothing));
        placeholderLayout.setBlankImage(R.drawable.lib_res_svg_no_value_placeholder);
        placeholderLayout.setPlaceholderState(6);
    }
    public final void setupRecycler() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recipeAdapter = new RecipeListAdapter(context, getViewLifecycleOwner(), viewStateHolder);
        recipeAdapter.setCallback((pos, recipe) -> openRecipeDetail(pos, recipe));

        recipeListLiveData.observe(getViewLifecycleOwner(), recipes -> updateAdapterData(recipes));

        recyclerView.setAdapter(recipeAdapter);
    }

    public final void setupRefresh() {
        Map<String, String> map = new HashMap<>();
        // The key is built from the filter type with an empty second part, so a filterKey of tag
        // gives filters[tag][], mapped to the category id.
        map.put(String.format("filters[%1$s][%2$s]", filterKey, ""), filterValue);
        // Cleared so that recreating the view does not add a second copy of the filter.
        filters.clear();
        filters.add(map);
        refreshLayout.setStatusObserver(getViewLifecycleOwner(), loadState);
        refreshLayout.setOnLoadMoreListener(event -> onRefresh(event));
        pageInfo = new PageInfo(1);
        recipeListLiveData = RecipeCache.getInstance().getPrimaryRecipes();
        recipeListLiveData.observe(getViewLifecycleOwner(), this::onRecipeListChanged);

        loadRecipes();
    }

    @Override
    public void onDestroyView() {
        // Cleared before the base teardown so the next screen does not see these recipes.
        RecipeCache.getInstance().clearPrimaryRecipes();
        super.onDestroyView();
        viewStateHolder.release();

    }

    public final void loadRecipes() {
        ChainedCallBuilder.create().createRequest(
                () -> createRecipeCall()).withCallback(new RecipeListCallback(loadState) {
            @Override
            public void onRecipesLoaded(String message, List<RecipeViewModel> recipes) {
                // Appends the page in place and sets the same list back to notify observers, then
                // advances the page index: after page 1 succeeds, the next request asks for page
                // 2.
                recipeListLiveData.getValue().addAll(recipes);
                recipeListLiveData.setValue(recipeListLiveData.getValue());
                refreshLayout.finishLoadMore();
                pageInfo.setCurrentPageIndex(pageInfo.getCurrentPageIndex() + 1);
            }
        }).execute();

    }

}
