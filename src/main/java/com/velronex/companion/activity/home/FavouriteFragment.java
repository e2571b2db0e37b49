/*
 * Shows the signed-in user's bookmarked recipes in a two-column grid, with pull-to-refresh, paged
 * load-more and a blank placeholder when there is nothing to show. Requests go through
 * BookmarkFlow with page and size. Results come back through FavouriteDataUtils LiveData: one
 * observer feeds the adapter, and another ends the refresh and loading UI and toggles the
 * placeholder. A separate load-state observer handles failures and rolls the page counter back.
 * Scrolling fades and scales a small title in as the large title scrolls away.
 */
package com.velronex.companion.activity.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.velronex.companion.activity.recipe.RecipeDetailActivity;
import com.velronex.companion.adapter.filter.FilterResultAdapter;
import com.velronex.companion.constants.BundleConstants;
import com.velronex.companion.flow.BookmarkFlow;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.singleton.FavouriteDataUtils;
import com.velronex.companion.utils.AppRouterUtil;
import com.velronex.companion.widget.CustomScrollBoundaryDecider;
import com.dalrodor.library.common.widget.refresh.layout.SmartRefreshLayout;
import com.dalrodor.library.common.widget.text.CommonTextView;
import com.dalrodor.library.net.utils.UserManager;
import com.dalrodor.library.util.JsonUtils;

import java.util.List;

/**
 * 收藏菜谱
 */
public class FavouriteFragment extends BaseFragment {

    /**
     * The page number starts at 1 and goes with a fixed page size of 8 per request. It is reset to
     * 1 on refresh and resume, raised on load-more and lowered again when load-more fails.
     */
    private int page = 1;
    private int size = 8;
    private RecyclerView gvFavouriteRecipes;
    private SmartRefreshLayout mRefreshLayout;

    private CommonTextView mBigTitleView;
    private View mTitleLayout;
    private CommonTextView mTitleView;

    private ViewStub mBlankView;

    private CommonTextView mBlankContentView;
    private ImageView mBlankPlaceholderView;
    private NestedScrollView mNestedScrollView;

    @Override
    protected int getLayout() {
        return R.layout.fragment_home_favourite;
    }

    /**
     * Initial UI
     *
     */
    @Override
    protected void initUI(@NonNull View rootView) {
        initViews(rootView);
        // 当收藏列表为空显示空占位图
        initNoFavouriteBackground();
        // 初始化recyclerView
        initFavouriteRecyclerView();
        requestBookmarks();
    }


    private void initViews(@NonNull View rootView) {
        gvFavouriteRecipes = rootView.findViewById(R.id.fragment_home_favourite_gv);
        mRefreshLayout = rootView.findViewById(R.id.fragment_favourite_refresh_layout);

        mTitleView = rootView.findViewById(R.id.fragment_favourite_title_view);
        mBigTitleView = rootView.findViewById(R.id.fragment_favourite_big_title);
        mNestedScrollView = rootView.findViewById(R.id.fragment_favourite_nested_scroll_ver);
        mTitleLayout = rootView.findViewById(R.id.fragment_favourite_title_layout);
    }

    @Override
    protected void initListeners() {
        mRefreshLayout.setScrollBoundaryDecider(new CustomScrollBoundaryDecider());
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // A refresh always starts over at page 1 and passes 0 as the last argument, while
            // load-more passes 1.
            page = 1;
            BookmarkFlow.getBooks(page, size, 0);
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is raised before the request; if it fails, the LOAD_MORE_FAIL branch lowers
            // it again so the next pull asks for the same page.
            page += 1;
            BookmarkFlow.getBooks(page, size, 1);
        });

        // The cast picks View's listener overload; its parameters are view, scrollX, scrollY,
        // oldScrollX and oldScrollY.
        mNestedScrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (view, i, scrollY, i2, oldScrollY) -> {
            float mBigTitleHeight = mBigTitleView.getMeasuredHeight();
            // Beyond twice the big title's height no update is made, since the small title has
            // reached full scale by one height.
            if (scrollY > mBigTitleHeight * 2) {
                return;
            }

            // Scale is scrollY over the big title height, clamped to 0..1. With a 100px title,
            // scrollY 50 gives scale 0.5 with a gray bar, and scrollY 100 gives scale 1 with a
            // white bar.
            float scTop = scrollY / mBigTitleHeight;
            float scale = scTop >= 1 ? 1 : scTop;
            scale = scTop < 0 ? 0 : scale;
            mTitleView.setAlpha(scale);
            mTitleView.setScaleX(scale);
            mTitleView.setScaleY(scale);

            mTitleLayout.setBackgroundColor(ContextCompat.getColor(context, scale == 1 ? R.color.lib_res_color_white :
                    R.color.lib_res_color_gray_f8f8f8));
        });

    }

    @Override
    public void onTabReselected() {
        // Jumps back only when the page is scrolled down; at the top a reselect does nothing.
        if (mNestedScrollView.getScrollY() > 0) {
            mNestedScrollView.fullScroll(500);
        }
    }

    /**
     * 当收藏列表为空显示空占位图
     */
    private void initNoFavouriteBackground() {
        // This observer, on the view lifecycle, ends any refresh or load-more and the loading
        // dialog on every list change, then picks the placeholder or the grid.
        FavouriteDataUtils.getInstance().getFavouriteRecipes().observe(getViewLifecycleOwner(), new Observer<List<RecipeViewModel>>() {
            @Override
            public void onChanged(List<RecipeViewModel> recipeViewModels) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                fragmentComponent.getGeneralDialogPresenter().dismissLoadingDialog();
                if (recipeViewModels == null || recipeViewModels.size() == 0) {
                    showBlankView();
                } else {
                    hideBlankView();
                }
            }
        });

        // Failures arrive here rather than as list changes, so the spinners and dialog are also
        // stopped on this path.
        FavouriteDataUtils.getInstance().getLoadState().observe(this, resourceError -> {
            fragmentComponent.getGeneralDialogPresenter().dismissLoadingDialog();
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            switch (resourceError){
                case REFRESH_FAIL:
                    // 下拉刷新数据异常返回，需要检测是否有有缓存数据。（没有的时候展示默认界面）
                    List<RecipeViewModel> list = FavouriteDataUtils.getInstance().getFavouriteRecipes().getValue();
                    // On a failed refresh, cached rows stay visible, and the placeholder is shown
                    // only when there is no data at all.
                    if (list == null || list.isEmpty()) {
                        // 显示空占位图
                        showBlankView();
                    }
                    break;
                case LOAD_MORE_FAIL:
                    // Undoes the increment made in the load-more listener, so pagination stays on
                    // the last page that loaded.
                    page -= 1;
                    break;
            }
        });
    }
    /**
     * 菜谱收藏列表
     * widget : gridView
     */
    private void initFavouriteRecyclerView() {
        // 设置gridLayoutManager ( 两列 )
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gvFavouriteRecipes.setLayoutManager(gridLayoutManager);
        // No authorization presenter is passed to the adapter here, unlike the search screen.
        FilterResultAdapter adapter = new FilterResultAdapter(getContext(), getViewLifecycleOwner(), null);
        FavouriteDataUtils.getInstance().getFavouriteRecipes().observe(getViewLifecycleOwner(), new Observer<List<RecipeViewModel>>() {
            @Override
            public void onChanged(List<RecipeViewModel> recipeViewModels) {
                adapter.submitList(recipeViewModels);
                // 刷新全部数据
                adapter.notifyDataSetChanged();
            }
        });

        gvFavouriteRecipes.setAdapter(adapter);
        initFavouriteListeners(adapter);
    }

    /**
     * 收藏item点击监听
     * @param adapter 收藏列表适配器
     */
    private void initFavouriteListeners(FilterResultAdapter adapter){
        adapter.setOnItemClickListener((position, recipeViewModel) -> {
            Bundle bundle = new Bundle();
            //需要传递到下个页面的参数
            bundle.putString(BundleConstants.KEY_RECIPE_ENTITY, JsonUtils.toJson(recipeViewModel));
            Intent intent = new Intent(getActivity(), RecipeDetailActivity.class);
            intent.putExtras(bundle);
            // The detail screen is opened through AppRouterUtil, which receives the start call as
            // a callback.
            AppRouterUtil.startActivity(context, () -> startRecipeDetailActivity(intent, recipeViewModel));
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page 1, so the grid is rebuilt from the first page after
        // returning to this screen.
        page = 1;
        requestBookmarks();
    }

    private void requestBookmarks() {
        // Signed-out users get the placeholder and no request is sent.
        if (!UserManager.getInstance().isLogin()) {
            showBlankView();
            return;
        }

        BookmarkFlow.getBooks(page, size, 0);
        // The loading dialog is shown only when the fragment is on screen and not hidden, so a
        // background tab reloading on resume shows no dialog.
        if (!isHidden() && isVisible()) {
            fragmentComponent.getGeneralDialogPresenter().showLoadingDialog();
        }
    }

    /**
     * 显示空占位图
     */
    private void showBlankView() {
        // The stub is inflated and its text and image set only the first time. Later calls show it
        // again through the ViewStub, whose setVisibility acts on the inflated view once it
        // exists.
        if (mBlankView == null) {
            mBlankView = mRootView.findViewById(R.id.fragment_favourite_blank);
            mBlankView.inflate();
            mBlankContentView = mRootView.findViewById(R.id.view_stub_content);
            mBlankPlaceholderView = mRootView.findViewById(R.id.view_stub_blank_placeholder_img);
            mBlankContentView.setText(getString(R.string.favourite_not_item));

            Drawable drawable = ActivityCompat.getDrawable(getContext(), R.drawable.lib_res_svg_no_value_placeholder);
            mBlankPlaceholderView.setImageDrawable(drawable);
        } else {
            mBlankView.setVisibility(View.VISIBLE);
        }
    }

    private void hideBlankView() {
        // If the placeholder was never inflated there is nothing to hide.
        if (mBlankView != null) {
            mBlankView.setVisibility(View.GONE);
        }
    }
}
