/*
 * Shows the signed-in user's favourite recipes in a two-column grid, with pull-to-refresh, paged
 * load-more and a title bar that fades in as the page scrolls. Requests go out through
 * FavouriteActions, and results come back only through the FavouriteRecipeManager LiveData. One
 * observer of that data ends the refresh and loading UI and toggles the empty view, and a second
 * one feeds the adapter. The page field is shared by refresh, load-more, load failure and
 * onResume, and each of them moves or resets it. findViews sets the order of setup: views are
 * bound before anything observes them or touches them.
 */
package app.explore;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.velronex.companion.activity.recipe.RecipeDetailActivity;
import com.velronex.companion.model.LoadState;
import com.velronex.companion.model.RecipeViewModel;
import com.dalrodor.library.common.widget.refresh.layout.SmartRefreshLayout;
import com.dalrodor.library.common.widget.text.CommonTextView;

import java.util.List;

import app.adapter.TwoColumnRecipeAdapter;
import app.auth.UserSession;
import app.constants.RecipeKeys;
import app.recipe2.FavouriteActions;
import app.recipe3.FavouriteRecipeManager;
import app.util.JsonUtils;
import app.util2.AppNavigationUtils;
import footer.ListFooter;
import resources.ResourceUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

@Deprecated
public class FavouriteFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public CommonTextView titleView;
    public CommonTextView bigTitle;
    public NestedScrollView scrollView;
    public View titleLayout;

    /**
     * Null until showBlankView first inflates the empty view. After that it stays set, and
     * hideBlankView and showBlankView toggle visibility instead of inflating again.
     */
    public ViewStub blankStub;
    public ImageView blankImage;
    public CommonTextView blankTitle;

    /**
     * The 1-based page of the last favourites request. pageSize is sent with every request.
     */
    public int page = 1;
    public int pageSize = 8;

    @Override
    public void onPrepareContent() {
        // Only scrolls when the view is not already at the top, animating over 500 ms.
        if (scrollView.getScrollY() > 0) {
            scrollView.smoothScrollTo(0, 0, 500);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_favourite;
    }

    @Override
    public void initListeners() {
        refreshLayout.setRefreshFooter(new ListFooter());
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        // The cast selects the View overload of the listener, whose callback signature matches
        // onScrollChanged.
        scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) this::onScrollChanged);
    }

    @Override
    public void findViews(View rootView) {
        // bindViews must run first, because the observers and adapter setup below use
        // refreshLayout and recyclerView.
        bindViews(rootView);
        observeData();
        setupAdapter();
        loadFavourites();
    }

    public final void bindViews(View rootView) {
        recyclerView = rootView.findViewById(R.id.fragment_home_favourite_gv);
        refreshLayout = rootView.findViewById(R.id.fragment_favourite_refresh_layout);
        titleView = rootView.findViewById(R.id.fragment_favourite_title_view);
        bigTitle = rootView.findViewById(R.id.fragment_favourite_big_title);
        scrollView = rootView.findViewById(R.id.fragment_favourite_nested_scroll_ver);
        titleLayout = rootView.findViewById(R.id.fragment_favourite_title_layout);
        // Reset to null so that the first showBlankView inflates the stub rather than toggling it.
        blankStub = null;
    }

    public final void loadFavourites() {
        // Without a valid user, no request is made and the empty view is shown.
        if (!UserSession.getInstance().hasValidUser()) {
            showBlankView();
            return;
        }
        // The last argument is 0 here and in onRefresh, and 1 for load-more.
        FavouriteActions.loadFavouriteRecipes(page, pageSize, 0);
        // The loading dialog is shown only while the fragment is on screen. Both observers dismiss
        // it when a list or a load state arrives.
        if (!isHidden() && isVisible()) {
            component.getDialogManager().showLoadingDialog();
        }
    }

    public final void observeData() {
        FavouriteRecipeManager.getInstance().getRecipes().observe(getViewLifecycleOwner(), new Observer<List<RecipeViewModel>>() {
            @Override
            public void onChanged(List<RecipeViewModel> recipes) {
                // Each emission ends any pending refresh or load-more, whichever of them started
                // the request.
                getRefreshLayout(FavouriteFragment.this).finishRefresh();
                getRefreshLayout(FavouriteFragment.this).finishLoadMore();
                component.getDialogManager().dismissLoadingDialog();
                // A null or empty list shows the blank view. A non-empty list hides it, if it was
                // ever shown.
                if (recipes == null || recipes.size() == 0) {
                    showEmptyState(FavouriteFragment.this);
                } else {
                    hideEmptyState(FavouriteFragment.this);
                }
            }
        });
        // Load states also cover failures, where no new list arrives to stop the spinners.
        FavouriteRecipeManager.getInstance().getLoadState().observe(getViewLifecycleOwner(), this::onLoadStateChanged);
    }

    private void onLoadStateChanged(LoadState state) {
        // The UI is reset first for every state. Only the two failure states below need more than
        // that.
        component.getDialogManager().dismissLoadingDialog();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        switch (state) {
            // step back so the next load-more asks for the same page again
            case LOAD_MORE_FAIL: page--;
            break;
            case REFRESH_FAIL:
                List<RecipeViewModel> recipes = FavouriteRecipeManager.getInstance().getRecipes().getValue();
                // A failed refresh shows the blank view only when no earlier list is held, so
                // favourites already shown stay visible.
                if (recipes == null || recipes.isEmpty()) {
                    showBlankView();
                }
                break;
        }
    }

    private void onScrollChanged(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Beyond twice the big title's height the title is left as it is, which skips work on long
        // scrolls.
        if (scrollY > bigTitle.getMeasuredHeight() * 2) {
            return;
        }
        // Alpha and scale follow scroll progress over one big-title height, clamped to 0..1. For
        // example, a height of 100 and scrollY of 50 give 0.5 with the gray background. scrollY of
        // 150 gives 1.5, clamped to 1, which switches the bar to white.
        float alpha = (float) scrollY / bigTitle.getMeasuredHeight();
        alpha = alpha < 0 ? 0 : alpha;
        alpha = Math.min(alpha, 1);
        titleView.setAlpha(alpha);
        titleView.setScaleX(alpha);
        titleView.setScaleY(alpha);
        titleLayout.setBackgroundColor(ResourceUtils.getColor(context, alpha == 1.0f ? R.color.lib_res_color_white : R.color.lib_res_color_gray_f8f8f8));
    }

    private void onLoadMore(RefreshLayout refreshEvent) {
        // The page is incremented before the call, so from page 1 this requests page 2. A
        // LOAD_MORE_FAIL state steps it back.
        FavouriteActions.loadFavouriteRecipes(++page, pageSize, 1);
    }

    private void onRefresh(RefreshLayout refreshEvent) {
        // Refresh restarts paging at page 1 for later load-more calls.
        page = 1;
        FavouriteActions.loadFavouriteRecipes(1, pageSize, 0);
    }

    public final void setupAdapter() {
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(manager);
        TwoColumnRecipeAdapter adapter = new TwoColumnRecipeAdapter(getContext(), getViewLifecycleOwner(), null);

        // This is a second observer on the same LiveData: every emission is resubmitted to the
        // adapter, while the observer in observeData handles the spinners and the empty view.
        FavouriteRecipeManager.getInstance().getRecipes().observe(getViewLifecycleOwner(), recipeList -> updateAdapter(adapter, recipeList));
        recyclerView.setAdapter(adapter);
        adapter.setCallback(this::openRecipeDetail);
    }

    public static void updateAdapter(TwoColumnRecipeAdapter adapter, List<RecipeViewModel> recipeList) {
        adapter.submitList(recipeList);
        // notifyDataSetChanged after submitList forces every visible cell to rebind, even when the
        // list instance has not changed.
        adapter.notifyDataSetChanged();
    }

    private void openRecipeDetail(int position, RecipeViewModel recipeViewModel) {
        Bundle bundle = new Bundle();
        // The recipe is sent to the detail screen as JSON under entityKey.
        bundle.putString(RecipeKeys.entityKey, JsonUtils.toJson2(recipeViewModel));
        Intent intent = new Intent(getActivity(), RecipeDetailActivity.class);
        intent.putExtras(bundle);
        // The intent is built up front, and only the launch is deferred into the runWithLogin
        // callback.
        AppNavigationUtils.runWithLogin(context, () -> startRecipeDetail(intent, recipeViewModel));
    }

    private void startRecipeDetail(Intent intent, RecipeViewModel recipeViewModel) {
        launchForResult(intent, recipeViewModel);
    }

    /**
     * Used by the anonymous observer in observeData.
     */
    public static void hideEmptyState(FavouriteFragment fragment) {
        fragment.hideBlankView();
    }

    public static void showEmptyState(FavouriteFragment fragment) {
        fragment.showBlankView();
    }

    public static SmartRefreshLayout getRefreshLayout(FavouriteFragment fragment) {
        return fragment.refreshLayout;
    }

    public final void hideBlankView() {
        // There is nothing to hide before the stub is first inflated.
        if (blankStub != null) {
            blankStub.setVisibility(View.GONE);
        }
    }

    public final void showBlankView() {
        if (blankStub == null) {
            // The first call inflates the stub and sets its text and image once. The inflated
            // views are then looked up from rootView, not from the stub.
            blankStub = rootView.findViewById(R.id.fragment_favourite_blank);
            blankStub.inflate();
            blankTitle = rootView.findViewById(R.id.view_stub_content);
            blankImage = rootView.findViewById(R.id.view_stub_blank_placeholder_img);
            blankTitle.setText(getString(R.string.favourite_not_item));
            Drawable drawable = ResourceUtils.getDrawable(getContext(), R.drawable.lib_res_svg_no_value_placeholder);
            blankImage.setImageDrawable(drawable);
        } else {
            // On a stub that has already been inflated, setVisibility applies to the inflated
            // view.
            blankStub.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts from page 1 and reloads, so favourites changed elsewhere show up on
        // return.
        page = 1;
        loadFavourites();
    }
}
