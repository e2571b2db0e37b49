/*
 * Shows recipe search results for a keyword taken from the arguments bundle, in a two-column grid
 * backed by the shared FilterDataList LiveData. initUI clears that list, then wires the grid,
 * starts the first search through RecipeFlow with a PageInfo at page 1, and watches the list for
 * the result tip. Three observers react to each list change: one feeds the grid adapter, one ends
 * the load-more spinner, and one sets the tip or falls back to recommended recipes. When a search
 * yields nothing, a ViewStub is inflated with a recommendation list fed by RecommendRecipeList.
 * The keyword must be read by initIntent before initUI, since the first search uses it.
 */
package com.velronex.companion.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.velronex.companion.activity.recipe.RecipeDetailActivity;
import com.velronex.companion.adapter.filter.FilterResultAdapter;
import com.velronex.companion.adapter.recipe.HomeRecipeListAdapter;
import com.velronex.companion.constants.BundleConstants;
import com.velronex.companion.dagger.login.DaggerSSOLoginFragmentComponent;
import com.velronex.companion.dagger.login.SSOLoginModule;
import com.velronex.companion.flow.RecipeFlow;
import com.velronex.companion.model.PageInfo;
import com.velronex.companion.presenter.sso.AuthorizationPresenter;
import com.velronex.companion.singleton.FilterDataList;
import com.velronex.companion.singleton.RecommendRecipeList;
import com.velronex.companion.widget.titleView.TitleView;
import com.dalrodor.library.common.widget.refresh.layout.SmartRefreshLayout;
import com.dalrodor.library.util.JsonUtils;

import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * 搜索页
 */
public class ExploreSearchResultFragment extends BaseFragment {

    private NestedScrollView nestedScrollView;
    private RecyclerView rvSearchResult;
    private TextView tvSearchResultTips;
    private RecyclerView searchNothingRecyclerView;
    private ViewStub viewStubInterested;
    private SmartRefreshLayout smartRefreshLayout;
    private TitleView titleView;
    // 页码
    private PageInfo pageInfo;
    // 搜索关键字
    private String keyword;

    @Inject
    @Named("fragment-authorization-presenter")
    protected AuthorizationPresenter authorizationPresenter;

    @Override
    protected int getLayout() {
        return R.layout.fragment_explore_search_result;
    }

    @Override
    protected void initUI(@NonNull View rootView) {
        nestedScrollView = rootView.findViewById(R.id.fragment_explore_search_result_scroll_view);
        rvSearchResult = rootView.findViewById(R.id.fragment_explore_search_result_rv);
        tvSearchResultTips = rootView.findViewById(R.id.fragment_explore_search_result_count_tv);
        smartRefreshLayout = rootView.findViewById(R.id.fragment_explore_search_refresh_layout);
        titleView = rootView.findViewById(R.id.fragment_explore_search_result_title_view);
        // 展示搜索结果 ( 根据关键字搜索菜谱 )
        FilterDataList.getInstance().getFilterRecipeList().getValue().clear();
        // 初始化菜谱gridView布局
        initRecipeGridView();
        // This call sends the first search request, so keyword and the grid observer must already
        // be in place.
        initRefreshLayout();
        initTextView(rootView);
        // The dialog stays up until the observer in initTextView sees a list change after its
        // first callback.
        fragmentComponent.getGeneralDialogPresenter().showLoadingDialog();
    }

    @Override
    protected void initDagger() {
        super.initDagger();
        // Builds the login component on top of fragmentComponent to inject authorizationPresenter;
        // SSOLoginModule is given null.
        DaggerSSOLoginFragmentComponent.builder()
                .fragmentComponent(fragmentComponent)
                .sSOLoginModule(new SSOLoginModule(null))
                .build()
                .inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached once the view is gone, since the adapters that use it lived
        // with the view lifecycle.
        authorizationPresenter.detachView();
    }

    /**
     * 监听搜索结果，设置tipsView文字
     */
    private void initTextView(View rootView) {
        // 观察搜索结果数据的变化，并执行相应的操作
        AtomicInteger changed = new AtomicInteger();
        // LiveData hands a new observer the current value when it becomes active. Here that is the
        // just-cleared list, so the counter makes the first callback a no-op and only later
        // changes count as search results.
        FilterDataList.getInstance().getFilterRecipeList().observe(getViewLifecycleOwner(), resourceList -> {
            // 首次回调不做处理
            if (changed.get() == 0) {
                changed.getAndIncrement();
                return;
            }
            fragmentComponent.getGeneralDialogPresenter().dismissLoadingDialog();
            if (resourceList != null && resourceList.size() > 0) {
                // For 12 results and keyword "soup", the tip is formatted from
                // explore_search_result_number with "12" and the escaped keyword, at the adapt_y78
                // height.
                setSearchResultTisViewHeight(false, resourceList.size());
            } else {
                // An empty or null list shows the centred "nothing found" tip and loads
                // recommended recipes below it.
                searchResultNothing();
            }
        });
    }

    @Override
    protected void initIntent(Bundle bundle) {
        keyword =  bundle.getString(BundleConstants.KEY_SEARCH_KEYWORD);
    }

    @Override
    protected void initListeners() {
        // 左侧返回按钮，返回上一个页面
        titleView.setOnTitleLeftBtnClickListener(() -> ((Activity) context).onBackPressed());
    }

    @Override
    public void onTabReselected() {
        // Jumps back only when the view is scrolled away from the top; at scroll 0 a reselect does
        // nothing.
        if (nestedScrollView.getScrollY() > 0) {
            nestedScrollView.fullScroll(500);
        }
    }

    /**
     * 初始化搜索结果展示菜谱列表
     */
    private void initRecipeGridView() {
        // 设置gridLayoutManager ( 两列 )
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        rvSearchResult.setLayoutManager(gridLayoutManager);
        FilterResultAdapter adapter = new FilterResultAdapter(getContext(), getViewLifecycleOwner(), authorizationPresenter);
        // Each list change is pushed to the adapter, so load-more pages and a new search both
        // reach the grid through this observer.
        FilterDataList.getInstance().getFilterRecipeList().observe(getViewLifecycleOwner(), resourceList -> {
            adapter.submitList(resourceList);
            // The shared list is changed in place, so the whole grid is refreshed from it.
            adapter.notifyDataSetChanged();
        });
        adapter.setOnItemClickListener((position, recipeViewModel) -> {
            Bundle bundle = new Bundle();
            // The chosen recipe is serialised to JSON under KEY_RECIPE_ENTITY for the detail
            // activity to read.
            bundle.putString(BundleConstants.KEY_RECIPE_ENTITY, JsonUtils.toJson(recipeViewModel));
            Intent intent = new Intent(getActivity(), RecipeDetailActivity.class);
            intent.putExtras(bundle);
            startRecipeDetailActivity(intent, recipeViewModel);
        });
        rvSearchResult.setAdapter(adapter);
    }


    /**
     * 上拉加载更多
     */
    private void initRefreshLayout() {
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Load-more passes the same PageInfo object, created at page 1 below, together with
            // the keyword and the shared list that receives the result.
            RecipeFlow.searchRecipe(pageInfo, keyword, FilterDataList.getInstance().getFilterRecipeList());
        });
        pageInfo = new PageInfo(1);
        // This observer uses the fragment itself rather than the view lifecycle as owner; it ends
        // the load-more spinner on every list change.
        FilterDataList.getInstance().getFilterRecipeList().observe(this, resourceList -> smartRefreshLayout.finishLoadMore());
        RecipeFlow.searchRecipe(pageInfo, keyword, FilterDataList.getInstance().getFilterRecipeList());
    }

    private void searchResultNothing() {
        // 展示推荐视图
        setSearchResultTisViewHeight(true, 0);
        // 初始化推荐给用户喜欢的菜谱
        initViewStub();
    }

    /**
     * 初始化无搜索结果时的推荐菜谱列表
     */
    private void initViewStub() {
        // A ViewStub replaces itself in the hierarchy when inflated, so it is inflated only on the
        // first call; later lookups by its id would find nothing.
        if (viewStubInterested == null) {
            viewStubInterested = (ViewStub) mRootView.findViewById(R.id.view_stub_interested);
            viewStubInterested.inflate();
            // The recommendation RecyclerView only exists after the stub has been inflated, so it
            // is looked up here.
            searchNothingRecyclerView = mRootView.findViewById(R.id.fragment_search_recipe_list_popular_rv);
        }
        // Each call builds a new adapter, observes the recommended list with it and requests the
        // list again.
        HomeRecipeListAdapter adapter = new HomeRecipeListAdapter(context, getViewLifecycleOwner(), authorizationPresenter);
        // 检测菜谱是否有数据改变。
        RecommendRecipeList.getInstance().getRecommendRecipeLiveData().observe(getViewLifecycleOwner(), adapter::submitList);
        // 初始化获取获取推荐菜谱
        RecommendRecipeList.getInstance().requestRecommendRecipeList();
        adapter.setOnItemClickListener((position, recipeViewModel) -> {
            Bundle bundle = new Bundle();
            bundle.putString(BundleConstants.KEY_RECIPE_ENTITY, JsonUtils.toJson(recipeViewModel));
            Intent intent = new Intent(getActivity(), RecipeDetailActivity.class);
            intent.putExtras(bundle);
            startRecipeDetailActivity(intent, recipeViewModel);
        });
        searchNothingRecyclerView.setAdapter(adapter);
    }

    /**
     * @param isNothingView 是否为空占位图
     * @param size 菜谱个数
     */
    private void setSearchResultTisViewHeight(boolean isNothingView, int size) {
        // 根据创建搜索个数不同，显示不同的结果
        String tipsText = isNothingView ? getResources().getString(R.string.explore_search_result_nothing, Html.escapeHtml("" + keyword)) : context.getString(R.string.explore_search_result_number, "" + size, Html.escapeHtml("" + keyword));
        // html解析展示提示文件不同颜色
        tvSearchResultTips.setText(Html.fromHtml(tipsText));
        // 设置高度
        int heightId = isNothingView ? R.dimen.adapt_y160 : R.dimen.adapt_y78;
        // The dimension resource resolves to pixels and is truncated to int for the layout params.
        // Above, the keyword is passed through Html.escapeHtml so its characters show as plain
        // text while the resource's own markup still styles the tip.
        float height = context.getResources().getDimension(heightId);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) height);
        // 居中
        tvSearchResultTips.setGravity(isNothingView ? Gravity.CENTER : Gravity.CENTER_VERTICAL);
        // Only the result-count tip is indented by adapt_x20; the centred "nothing found" tip has
        // no margin.
        linearParams.leftMargin = isNothingView ? 0 : (int) context.getResources().getDimension(R.dimen.adapt_x20);
        tvSearchResultTips.setLayoutParams(linearParams);
    }
}
