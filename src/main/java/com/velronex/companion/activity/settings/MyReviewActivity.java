/*
 * Shows the user's own reviews in a paged, pull-to-refresh list whose groups can open to show
 * archived reviews fetched page by page. initData builds the adapter with the click callbacks,
 * observes three LiveData streams from MyReviewModel, then shows a loading overlay and starts the
 * first refresh. Results come back through handleRefreshStatus, handleLoadMoreStatus and
 * handleArchivedReviews, which clear the overlay and pass copies of the model's lists to the
 * adapter. Paging state lives in the model: its current and total page numbers decide whether
 * load-more runs, whether the footer animation shows and when no-more-data is set.
 */
package com.velronex.companion.activity.settings;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.adapter2.ReviewAdapter;
import app.constants.RecipeKeys;
import app.databinding.BaseActivityMyReviewsBinding;
import app.util.DensityUtils;
import app.util2.RxViewUtils;

import com.velronex.companion.R;
import com.velronex.companion.activity.HomeActivity;
import com.velronex.companion.activity.base.BaseActivity;
import com.velronex.companion.activity.recipe.RecipeDetailActivity;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.entity.MyReviewEntity;
import com.velronex.companion.model.MyReviewModel;
import com.velronex.companion.widget.placeholder.LoadingHolder;
import com.velronex.companion.widget.placeholder.NetworkErrorHolder;
import com.velronex.companion.widget.placeholder.NotDataHolder;
import com.velronex.companion.widget.placeholder.RemoveAllViewsHolder;
import com.velronex.companion.widget.placeholder.RetryHolder;
import com.dalrodor.library.common.widget.refresh.custom.footer.CookingFooter;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;

import java.util.ArrayList;
import java.util.List;

import network.NetworkUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;

public class MyReviewActivity extends BaseActivity {

    public BaseActivityMyReviewsBinding binding;
    public ReviewAdapter adapter;

    public MyReviewModel reviewModel;

    @Override
    public int getLayout() {
        // The content view is set here through data binding because initView, initData and
        // initListeners all use binding, so it must be assigned before them; 0 is returned instead
        // of a layout id.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_reviews);
        return 0;
    }

    @Override
    public void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    @Override
    public void initData() {
        adapter = new ReviewAdapter(this,
                this::openRecipeDetail,
                this::clickCurReviewArrow,
                this::onArchivedGroupClick,
                this::onLoadMoreClick);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Runs on every scroll so the back-to-top button follows the current offset.
                refreshTopButton();
            }
        });
        binding.floatUpButton.setOnClickListener(this::scrollToTop);
        // Turning off change animations stops the default cross-fade when an item is rebound in
        // place, such as a group opening or closing.
        RecyclerView.ItemAnimator itemAnimator = binding.recyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        // The provider is scoped to this activity, so the model and its paging state survive
        // configuration changes.
        reviewModel = new ViewModelProvider(this).get(MyReviewModel.class);
        reviewModel.getRefreshRecipeStatusLiveData().observe(this, aBoolean -> {
            this.handleRefreshStatus(aBoolean);
        });
        reviewModel.getLoadMoreRecipeStatusLiveData().observe(this, aBoolean -> {
            this.handleLoadMoreStatus(aBoolean);
        });
        reviewModel.getArchivedReviewStatusLiveData().observe(this, position -> {
            this.handleArchivedReviews(position);
        });
        // The first load shows the loading overlay and goes through the same path as a
        // pull-to-refresh.
        showLoadingPlaceholder();
        onRefreshRequested(binding.refreshLayout);
    }

    @Override
    public void initListeners() {
        binding.titleView.setOnTitleLeftBtnClickListener(this::finish);
        binding.refreshLayout.setOnRefreshListener(this::onRefreshRequested);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMoreRequested);
        RxViewUtils.setOnClickListener(binding.placeholderLayout.getHolderView(RetryHolder.class), this::retryRefresh);
        RxViewUtils.setOnClickListener(binding.placeholderLayout.getHolderView(NetworkErrorHolder.class), this::onNetworkErrorRetry);
        RxViewUtils.setOnClickListener(binding.placeholderLayout.getHolderView(NotDataHolder.class), this::onNoDataAction);
        binding.recyclerView.setOnTouchListener(this::onRecyclerTouch);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Extent plus offset reaching the range means the list is at its bottom. For
                // example, with range 3000, extent 1000 and offset 2000, the sum is 3000. Only
                // when the last page has also been fetched is the footer switched to no-more-data.
                if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()) {
                    if (reviewModel.getCurrentMyReviewPage() == reviewModel.getTotalMyReviewPage()) {
                        binding.refreshLayout.setNoMoreData(true);
                    }
                }
            }
        });
    }

    /**
     * When the finger lifts and the last page is already loaded, any load-more the footer started
     * is ended. Returning false lets the RecyclerView still handle the touch.
     */
    private boolean onRecyclerTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && reviewModel.getCurrentMyReviewPage() == reviewModel.getTotalMyReviewPage()) {
            binding.refreshLayout.finishLoadMore();
        }
        return false;
    }

    public final void showRetryPlaceholder() {
        binding.placeholderLayout.setPlaceholder(RetryHolder.class);
        binding.placeholderLayout.setVisibility(View.VISIBLE);
    }

    private void scrollToTop(View view) {
        binding.recyclerView.smoothScrollToPosition(0);
    }

    // Shows the back-to-top button once the list is scrolled past 568dp
    public final void refreshTopButton() {
        int currentOffset = binding.recyclerView.computeVerticalScrollOffset();
        boolean shouldShow = currentOffset >= DensityUtils.dp2px(MyReviewActivity.this, 568.0F);
        binding.floatUpButton.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    /**
     * The tag carries the group's Boolean expanded flag. When it is false, the top button is
     * checked again after 100 ms so the list can lay out its new height first.
     */
    public void clickCurReviewArrow(View v) {
        Object isExpandArchivedReview = v.getTag();
        if (isExpandArchivedReview instanceof Boolean && !(boolean) isExpandArchivedReview) {
            binding.floatUpButton.postDelayed(this::refreshTopButton, 100);
        }
    }

    public final void onArchivedGroupClick(View view) {
        // The adapter must set both tags on the view. A missing position tag makes the unboxing
        // cast throw.
        int groupPosition = (int) view.getTag(R.id.review_archived_group_position);
        MyReviewEntity myReviewEntity = (MyReviewEntity) view.getTag(R.id.review_archived_group_entity);
        // An open group is closed. A closed group with archived page 0 has fetched nothing yet, so
        // its first page is requested behind the loading overlay. Otherwise the items already
        // loaded are shown again.
        if (myReviewEntity.isExpandArchivedReview()) {
            showExpandedArchivedReview(groupPosition, myReviewEntity);
        } else {
            if (myReviewEntity.getCurrentArchivedReviewPage() == 0) {
                showLoadingPlaceholder();
                loadArchivedReview(groupPosition, myReviewEntity);
            } else {
                showCollapsedArchivedReview(groupPosition, myReviewEntity);
            }
        }
    }

    /**
     * The model reports a group position. If that position is outside the adapter's current list,
     * the update is dropped and an error toast is shown instead.
     */
    public final void handleArchivedReviews(int groupPosition) {
        clearPlaceholder();
        if (groupPosition >= 0 && groupPosition < adapter.getReviews().size()) {
            // A copy is passed so that later changes to the model's list do not reach the adapter
            // through this call.
            List archivedReviewDataList = new ArrayList<>(reviewModel.getArchivedReviewDataList());
            if (archivedReviewDataList.size() > 0) {
                adapter.insertArchivedReviews(groupPosition, archivedReviewDataList);
            }
        } else {
            activityComponent.getDialogManager().showErrorToast(getString(R.string.an_error_occured));
        }
    }

    /**
     * Fetches the next archived page for one group, only while the group entity reports more to
     * load.
     */
    public final void onLoadMoreClick(View view) {
        int groupPosition = (int) view.getTag(R.id.review_load_more_group_position);
        MyReviewEntity myReviewEntity = (MyReviewEntity) view.getTag(R.id.review_load_more_group_entity);
        if (myReviewEntity.hasLoadMore()) {
            showLoadingPlaceholder();
            loadArchivedReview(groupPosition, myReviewEntity);
        }
    }

    /**
     * The state is passed unchanged to CookingFooter.setLottieVisibility. Callers pass 0 while
     * pages remain and 4 once none remain. Nothing happens unless the footer is a wrapper around a
     * CookingFooter.
     */
    public final void setFooterState(int state) {
        RefreshFooter refreshFooter = binding.refreshLayout.getRefreshFooter();
        if (refreshFooter instanceof RefreshFooterWrapper) {
            View realFooter = ((RefreshFooterWrapper) refreshFooter).getView();
            if (realFooter instanceof CookingFooter) {
                ((CookingFooter) realFooter).setLottieVisibility(state);
            }
        }
    }

    /**
     * Always clears the overlay and stops the refresh spinner first. On success, an empty result
     * empties the adapter and shows the no-data overlay; otherwise the list is replaced. On
     * failure, an empty list gets the retry overlay, while a list that already has items keeps
     * them and only shows a toast.
     */
    public final void handleRefreshStatus(Boolean success) {
        clearPlaceholder();
        binding.refreshLayout.finishRefresh();
        boolean hasMorePage = hasMorePages();
        setFooterState(hasMorePage ? 0 : 4);
        if (success) {
            List newData = new ArrayList<>(reviewModel.getCurReviewDataList());
            if (newData.isEmpty()) {
                adapter.clearReviews();
                showNotDataPlaceholder();
            } else {
                adapter.replaceReviews(newData, hasMorePage);
            }
        } else {
            if (adapter.getReviews().isEmpty()) {
                showRetryPlaceholder();
            } else {
                activityComponent.getDialogManager().showErrorToast(getString(R.string.an_error_occured));
            }
        }
    }

    /**
     * The footer is hidden only when no pages remain. A failure shows a toast and leaves the list
     * as it is. On success, the model's current page list is appended, and an empty page adds
     * nothing.
     */
    public final void handleLoadMoreStatus(Boolean success) {
        binding.refreshLayout.finishLoadMore();
        boolean hasMorePages = hasMorePages();
        if (!hasMorePages) {
            setFooterState(4);
        }
        if (!success) {
            activityComponent.getDialogManager().showErrorToast(getString(R.string.an_error_occured));
            return;
        }
        List newData = new ArrayList<>(reviewModel.getCurReviewDataList());
        if (newData.size() > 0) {
            adapter.appendReviews(newData, hasMorePages);
        }
    }

    public void clearPlaceholder() {
        binding.placeholderLayout.setPlaceholder(RemoveAllViewsHolder.class);
    }

    public void showExpandedArchivedReview(int position, MyReviewEntity myReviewEntity) {
        adapter.collapseArchivedReviews(position, myReviewEntity);
    }

    public void showCollapsedArchivedReview(int position, MyReviewEntity myReviewEntity) {
        adapter.expandArchivedReviews(position, myReviewEntity);
    }

    /**
     * For example, page 2 of 3 gives true, and page 3 of 3 gives false.
     */
    public boolean hasMorePages() {
        return reviewModel.getCurrentMyReviewPage() < reviewModel.getTotalMyReviewPage();
    }

    public final void onLoadMoreRequested(RefreshLayout event) {
        // Once the last page is loaded, no request is made.
        if (reviewModel.getCurrentMyReviewPage() == reviewModel.getTotalMyReviewPage()) {
            return;
        }
        if (NetworkUtils.isConnected(CompanionApplication.getContext())) {
            reviewModel.getRemoteMyReviews(this, false);
        } else {
            // Offline, the load-more is ended here so the footer does not keep spinning, and the
            // network-error overlay appears.
            binding.refreshLayout.finishLoadMore();
            showNetworkErrorPlaceholder();
        }
    }

    /**
     * If the group lacks a review or a recipe, the overlay that callers showed is cleared so it
     * does not stay up. The last argument is true only for a group's first archived fetch.
     */
    public void loadArchivedReview(int position, MyReviewEntity myReviewEntity) {
        if (myReviewEntity.getReviewEntity() == null || myReviewEntity.getReviewEntity().getRecipe() == null) {
            clearPlaceholder();
            return;
        }
        reviewModel.getRemoteMyArchivedReview(this, position, myReviewEntity, myReviewEntity.getCurrentArchivedReviewPage() == 0);
    }

    /**
     * Retries only when connected; otherwise it shows the network-error dialog and leaves the
     * overlay as it is.
     */
    public final void onNetworkErrorRetry(View view) {
        if (NetworkUtils.isConnected(CompanionApplication.getContext())) {
            retryRefresh(view);
        } else {
            activityComponent.getDialogManager().showNetworkError();
        }
    }

    /**
     * The true flag asks the model for a fresh first page; load-more passes false. Offline, the
     * spinner is stopped and the network-error overlay is shown.
     */
    public final void onRefreshRequested(RefreshLayout event) {
        if (NetworkUtils.isConnected(CompanionApplication.getContext())) {
            reviewModel.getRemoteMyReviews(this, true);
        } else {
            binding.refreshLayout.finishRefresh();
            showNetworkErrorPlaceholder();
        }
    }

    public final void retryRefresh(View view) {
        showLoadingPlaceholder();
        onRefreshRequested(binding.refreshLayout);
    }

    /**
     * Acts only when the application's current activity is a HomeActivity: it switches that screen
     * to its recipe tab and closes this one. Otherwise the tap does nothing.
     */
    public final void onNoDataAction(View view) {
        final Activity currentActivity = CompanionApplication.getInstance().getCurrentActivity();
        if (currentActivity instanceof HomeActivity) {
            ((HomeActivity) currentActivity).selectRecipeTab();
            finish();
        }
    }

    public final void showLoadingPlaceholder() {
        binding.placeholderLayout.setPlaceholder(LoadingHolder.class);
        binding.placeholderLayout.setVisibility(View.VISIBLE);
    }

    public final void openRecipeDetail(View view) {
        // Reads the entity from the archived-group tag, so any view wired to this callback must
        // carry that tag. The recipe's id and thumbnail go to the detail screen along with the
        // fifthType source.
        MyReviewEntity groupItem = (MyReviewEntity) view.getTag(R.id.review_archived_group_entity);
        Intent intent = new Intent(this, RecipeDetailActivity.class);
        intent.putExtra(RecipeKeys.sourceKey, RecipeKeys.fifthType);
        intent.putExtra(RecipeKeys.recipeIdKey, groupItem.getReviewEntity().getRecipe().getId());
        intent.putExtra(RecipeKeys.imgKey, groupItem.getReviewEntity().getRecipe().getThumbnailUrl());
        startActivity(intent);
    }

    public final void showNotDataPlaceholder() {
        binding.placeholderLayout.setPlaceholder(NotDataHolder.class);
        binding.placeholderLayout.setVisibility(View.VISIBLE);
    }

    public final void showNetworkErrorPlaceholder() {
        binding.placeholderLayout.setPlaceholder(NetworkErrorHolder.class);
        binding.placeholderLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public int getStatusBarColor() {
        return R.color.lib_res_color_white;
    }
}
