/*
 * Shows a paged two-column grid of either popular or latest recipes, chosen by the filter type in
 * the fragment arguments. Each page request goes through RecipeFlow, appends its results to a
 * singleton LiveData list shared with RecipeDataAllList, and advances the page index. Observers of
 * that list update the grid and finish the load-more footer, while a separate status LiveData
 * drives the placeholder and refresh layout. The shared list is cleared both when arguments arrive
 * and when the view is destroyed, so each visit starts empty.
 */
package com.velronex.companion.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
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

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class RecipeListViewAllFragment extends BaseFragment {
    private SmartRefreshLayout smartRefreshLayout;
    private PlaceholderLayout placeholderLayout;
    private MorePopularRecipeAdapter morePopularRecipeAdapter;
    private PageInfo pageInfo;
    /**
     * Points at the singleton list in RecipeDataAllList; pages are appended to it in place rather
     * than replaced.
     */
    private MutableLiveData<List<RecipeViewModel>> recipeEntities;
    private MutableLiveData<Integer> statusLiveData = new MutableLiveData<>();

    private TitleView titleView;
    private RecyclerView gvRecipeList;

    /**
     * Set in initIntent and read in initUI for the title, so arguments must be processed before
     * the UI is built.
     */
    private boolean isPopular;

    @Inject
    @Named("fragment-authorization-presenter")
    protected AuthorizationPresenter authorizationPresenter;

    @Override
    protected int getLayout() {
        return R.layout.fragment_recipe_list_view_all;
    }

    @Override
    protected void initUI(View view) {
        gvRecipeList = view.findViewById(R.id.fragment_explore_filter_recipe_rv);
        smartRefreshLayout = view.findViewById(R.id.fragment_recipe_view_all_layout);
        titleView = view.findViewById(R.id.fragment_recipe_view_all_title_view);
        placeholderLayout = view.findViewById(R.id.fragment_view_all_placeholder);
        titleView.setTitle(getContext().getString(isPopular ? R.string.recipe_list_view_all_popular_title : R.string.recipe_list_view_all_latest_title));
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
    protected void initIntent(@NonNull Bundle bundle) {
        super.initIntent(bundle);
        // Empties the shared list so a new view-all visit does not show rows from a previous one.
        RecipeDataAllList.getInstance().clearRecipeViewAll();
        String type = bundle.getString(BundleConstants.KEY_RECIPE_FILTER_TYPE);
        // Any type other than "popular", including a missing one, selects the latest list.
        isPopular = TextUtils.equals(type, "popular");
    }

    @Override
    protected void initDagger() {
        super.initDagger();
        DaggerSSOLoginFragmentComponent.builder()
                .fragmentComponent(fragmentComponent)
                .sSOLoginModule(new SSOLoginModule(null))
                .build()
                .inject(this);
    }

    @Override
    public void onTabReselected() {
        smartRefreshLayout.closeHeaderOrFooter();
        gvRecipeList.scrollToPosition(0);
    }

    @Override
    protected void initListeners() {
        titleView.setOnTitleLeftBtnClickListener(() -> ((HomeActivity) context).onBackPressed());

        // A tap on the placeholder retries the current page and resets the placeholder to state 6,
        // the same state set during initialization.
        RxHelper.preventRepeatedClick(placeholderLayout, clickedView -> {
            loadPageData();
            placeholderLayout.setPlaceholderState(6);
        });

        statusLiveData.observe(this, status -> {
            // Status 1 sets placeholder state 0; any other status sets state 5 only when nothing
            // has been shown yet, meaning the page index is still 1 and the adapter is empty.
            if (status == 1) {
                placeholderLayout.setPlaceholderState(0);
            } else if (pageInfo.getCurrentPageIndex() == 1 && morePopularRecipeAdapter.getItemCount() == 0) {
                placeholderLayout.setPlaceholderState(5);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the shared list so it does not keep this screen's pages after the view is gone.
        RecipeDataAllList.getInstance().clearRecipeViewAll();
        authorizationPresenter.detachView();
    }

    @Override
    protected void initData() {
        loadPageData();
    }

    private void initRefreshLayout() {
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadPageData());
        smartRefreshLayout.setStatusObserver(this, statusLiveData);
        // Paging starts at page 1; loadPageData requests pageInfo's current page and onResponse
        // advances it.
        pageInfo = new PageInfo(1);
        recipeEntities = RecipeDataAllList.getInstance().getRecipeViewAllLiveData();
        // Every new list value ends the load-more animation, whether or not the page added rows.
        recipeEntities.observe(this, recipeViewModelList -> smartRefreshLayout.finishLoadMore());
    }

    private void initRecipeGridView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gvRecipeList.setLayoutManager(gridLayoutManager);
        morePopularRecipeAdapter = new MorePopularRecipeAdapter(context, getViewLifecycleOwner(), authorizationPresenter);

        morePopularRecipeAdapter.setOnItemClickListener((addPosition, entity) -> {
            Bundle bundle = new Bundle();
            bundle.putString(BundleConstants.KEY_RECIPE_ENTITY, JsonUtils.toJson(entity));
            Intent intent = new Intent(getActivity(), RecipeDetailActivity.class);
            intent.putExtras(bundle);
            startRecipeDetailActivity(intent, entity);
        });

        // Observes with the view lifecycle, unlike the fragment-scoped observer in
        // initRefreshLayout, so it stops when the grid is torn down.
        recipeEntities.observe(getViewLifecycleOwner(), entityList -> {
            morePopularRecipeAdapter.submitList(entityList);
            // Runs before onResponse advances the page, so the offset points at the page just
            // loaded; e.g. with a page size of 20, page 2 gives start 20, and a 40-item list
            // notifies 20 inserted rows.
            int insertStart = (pageInfo.getCurrentPageIndex() - 1) * pageInfo.getPageSize();
            if (entityList.size() > insertStart) {
                morePopularRecipeAdapter.notifyItemRangeInserted(insertStart, entityList.size() - insertStart);
            }
        });

        gvRecipeList.setAdapter(morePopularRecipeAdapter);
    }

    private void loadPageData() {
        FlowManager.createInstance().beginWith(() -> isPopular ? RecipeFlow.getPopularRecipe(pageInfo) : RecipeFlow.getLatestRecipe(pageInfo))
                .observe(new RecipeCallback(statusLiveData) {
                    @Override
                    public void onResponse(String message, List<RecipeViewModel> list) {
                        // Appends in place and then sets the same list again, which is what
                        // notifies the observers; the page index moves forward only after they
                        // have run.
                        recipeEntities.getValue().addAll(list);
                        recipeEntities.setValue(recipeEntities.getValue());
                        pageInfo.setCurrentPageIndex(pageInfo.getCurrentPageIndex() + 1);
                    }
                }).dequeue();
    }
}
