/*
 * Shows one recipe category as a two-column grid that loads more pages as the user scrolls to the
 * end. initIntent reads the filter key, category name, category id and sort order, and empties the
 * list held by RecipeDataAllList. initUI then builds the filter map, requests page 1 and binds an
 * adapter that follows the shared LiveData. Each successful response is appended to that list and
 * advances pageInfo. statusLiveData is fed to the refresh layout and to every request callback,
 * and it switches the placeholder.
 */
package com.velronex.companion.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.velronex.companion.activity.HomeActivity;
import com.velronex.companion.activity.recipe.RecipeDetailActivity;
import com.velronex.companion.adapter.recipe.MorePopularRecipeAdapter;
import com.velronex.companion.constants.BundleConstants;
import com.velronex.companion.dagger.login.DaggerSSOLoginFragmentComponent;
import com.velronex.companion.dagger.login.SSOLoginModule;
import com.velronex.companion.flow.RecipeFlow;
import com.velronex.companion.flow.base.FlowManager;
import com.velronex.companion.flow.base.RecipeCallback;
import com.velronex.companion.model.PageInfo;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.presenter.sso.AuthorizationPresenter;
import com.velronex.companion.singleton.RecipeDataAllList;
import com.velronex.companion.utils.RxHelper;
import com.velronex.companion.widget.PlaceholderLayout;
import com.velronex.companion.widget.titleView.TitleView;
import com.dalrodor.library.common.widget.refresh.layout.SmartRefreshLayout;
import com.dalrodor.library.util.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

public class RecipeMealTypeFragment extends BaseFragment {
    /**
     * Holds the status codes shared by the refresh layout and each RecipeCallback; the observer in
     * initListeners maps them to placeholder states.
     */
    private final MutableLiveData<Integer> statusLiveData = new MutableLiveData<>();
    private PlaceholderLayout placeholderLayout;
    private TitleView titleView;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView gvRecipeList;
    private MorePopularRecipeAdapter morePopularRecipeAdapter;
    /**
     * Holds the 1-based index of the next page to fetch. It is raised only in onResponse, so after
     * a failed request a retry asks for the same page again.
     */
    private PageInfo pageInfo;
    private String identifier;
    private String recipeCategory;
    private String recipeCategoryId;
    /**
     * Points at the LiveData held by the RecipeDataAllList singleton rather than owning a list,
     * which is why initIntent and onDestroyView both clear it.
     */
    private MutableLiveData<List<RecipeViewModel>> recipeEntities;
    /**
     * Holds a single map of query parameters, rebuilt in initRefreshLayout and passed with every
     * page request.
     */
    private final List<Map<String, String>> webFilterQueryString = new ArrayList<>();
    private String sortBy = "popularity";
    @Inject
    @Named("fragment-authorization-presenter")
    protected AuthorizationPresenter authorizationPresenter;

    @Override
    protected int getLayout() {
        return R.layout.fragment_recipe_list_view_all;
    }

    @Override
    protected void initIntent(Bundle extras) {
        RecipeDataAllList.getInstance().clearExploreViewAll();
        identifier = extras.getString(BundleConstants.KEY_RECIPE_FILTER_TYPE);
        recipeCategory = extras.getString(BundleConstants.KEY_RECIPE_CATEGORY);
        recipeCategoryId = extras.getString(BundleConstants.KEY_RECIPE_CATEGORY_ID);
        // Falls back to popularity ordering when the extra is absent.
        sortBy = extras.getString(BundleConstants.KEY_RECIPE_FILTER_MODEL, "popularity");
    }

    @Override
    protected void initDagger() {
        super.initDagger();
        // Injects authorizationPresenter with no login callback. The presenter must be in place
        // before initRecipeGridView hands it to the adapter.
        DaggerSSOLoginFragmentComponent.builder()
                .fragmentComponent(fragmentComponent)
                .sSOLoginModule(new SSOLoginModule(null))
                .build()
                .inject(this);
    }

    @Override
    public void onDestroyView() {
        // Empties the shared list so that a later screen using it does not start with this
        // category's recipes.
        RecipeDataAllList.getInstance().clearExploreViewAll();
        super.onDestroyView();
        authorizationPresenter.detachView();
    }

    @Override
    protected void initUI(View mRootView) {
        gvRecipeList = mRootView.findViewById(R.id.fragment_explore_filter_recipe_rv);
        smartRefreshLayout = mRootView.findViewById(R.id.fragment_recipe_view_all_layout);
        titleView = mRootView.findViewById(R.id.fragment_recipe_view_all_title_view);
        placeholderLayout = mRootView.findViewById(R.id.fragment_view_all_placeholder);
        titleView.setTitle(recipeCategory);
        // initRefreshLayout must run first because it assigns recipeEntities and pageInfo, which
        // initRecipeGridView observes and reads.
        initRefreshLayout();
        initRecipeGridView();
        initPlaceholderLayout();
    }

    private void initPlaceholderLayout() {
        placeholderLayout.setBlankContent(getString(R.string.search_result_nothing));
        placeholderLayout.setBlankImage(R.drawable.lib_res_svg_no_value_placeholder);
        placeholderLayout.setPlaceholderState(6);
    }

    @Override
    protected void initListeners() {
        titleView.setOnTitleLeftBtnClickListener(() -> ((HomeActivity) context).onBackPressed());
        // tap the placeholder to retry loading
        RxHelper.preventRepeatedClick(placeholderLayout,
                object -> {
                    // Requests whatever page pageInfo points at, so a tap after a failed request
                    // repeats that same page.
                    loadPageData();
                    placeholderLayout.setPlaceholderState(6);
                });
        statusLiveData.observe(this, integer -> {
            // For any status other than 1, placeholder state 5 is shown only when nothing has
            // loaded yet, meaning still on page 1 with an empty adapter. On later pages the grid
            // stays as it is.
            if (integer != 1) {
                if (pageInfo.getCurrentPageIndex() == 1
                        && morePopularRecipeAdapter.getItemCount() == 0) {
                    placeholderLayout.setPlaceholderState(5);
                }
            } else {
                placeholderLayout.setPlaceholderState(0);
            }

        });
    }

    @Override
    public void onTabReselected() {
        smartRefreshLayout.closeHeaderOrFooter();
        gvRecipeList.scrollToPosition(0);
    }

    private void initRefreshLayout() {
        Map<String, String> filter = new HashMap<>();
        filter.put(
                String.format("filters[%1$s][%2$s]", identifier, ""),
                recipeCategoryId);
        webFilterQueryString.clear();
        webFilterQueryString.add(filter);
        smartRefreshLayout.setStatusObserver(getViewLifecycleOwner(), statusLiveData);
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadPageData());
        pageInfo = new PageInfo(1);
        recipeEntities = RecipeDataAllList.getInstance().getExploreViewAllLiveData();
        // Ends the load-more animation on every list change. This observer is tied to the
        // fragment's lifecycle, not the view's.
        recipeEntities.observe(this, model -> smartRefreshLayout.finishLoadMore());
        loadPageData();
    }

    private void initRecipeGridView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        gvRecipeList.setLayoutManager(layoutManager);
        morePopularRecipeAdapter = new MorePopularRecipeAdapter(context, getViewLifecycleOwner(), authorizationPresenter);
        morePopularRecipeAdapter.setOnItemClickListener((parent, itemData) -> {
            Bundle bundle = new Bundle();
            // The detail screen receives the whole recipe serialised as JSON under
            // KEY_RECIPE_ENTITY.
            bundle.putString(BundleConstants.KEY_RECIPE_ENTITY, JsonUtils.toJson(itemData));
            Intent intent = new Intent(getActivity(), RecipeDetailActivity.class);
            intent.putExtras(bundle);
            startRecipeDetailActivity(intent, itemData);
        });
        // Runs on every list change. At that point pageInfo still points at the page just
        // appended, because onResponse advances it only after setValue.
        recipeEntities.observe(getViewLifecycleOwner(), models -> {
            morePopularRecipeAdapter.submitList(models);
            // Example: with a page size of 20, page 2 and 40 items give start 20 and 20 inserted
            // rows. Math.max keeps the count at zero if the list is shorter than start.
            int start = (pageInfo.getCurrentPageIndex() - 1) * pageInfo.getPageSize();
            morePopularRecipeAdapter.notifyItemRangeInserted(
                    start,
                    Math.max(0, models.size() - start));
        });
        gvRecipeList.setAdapter(morePopularRecipeAdapter);
    }

    private void loadPageData() {
        FlowManager.createInstance().beginWith(() -> RecipeFlow.getFilterResultSortBy(pageInfo, webFilterQueryString, sortBy))
                .observe(new RecipeCallback(statusLiveData) {
                    @Override
                    public void onResponse(String resultCode,
                                           List<RecipeViewModel> data) {
                        // Appending in place requires the shared LiveData to already hold a
                        // mutable list. Calling setValue again with that same list is what
                        // notifies the observers.
                        recipeEntities.getValue().addAll(data);
                        recipeEntities.setValue(recipeEntities.getValue());
                        smartRefreshLayout.finishLoadMore();
                        pageInfo.setCurrentPageIndex(pageInfo.getCurrentPageIndex() + 1);
                    }
                })
                .dequeue();
    }
}
