/*
 * Shows a recipe's reviews in a paged RecyclerView inside a refresh layout, with data coming from
 * a fragment-scoped ReviewViewModel. handleArguments takes the activity-scoped
 * RecipeDetailViewModelV2, which supplies the recipe id, the shared review summary and a bottom
 * margin. initData observes current-review, archived-review and report results, builds the adapter
 * and requests page 1. Every page response passes through onReviewDataChanged. That method merges
 * the response into the reviewDataModel field, updates the adapter, sends range notifications and
 * sets the footer's no-more-data state. Load-more picks current or archived pages from that model.
 * The archive header click collapses or expands archived rows by moving them in and out of
 * reviewUIModels. The binding must exist before initData, findViews or initListeners run, and
 * loads read recipeDetailViewModel, so handleArguments must run before any load.
 */
package app.recipedetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.ReviewListAdapter;
import app.auth.UserSession;
import app.databinding.ReviewListBinding;
import app.explore.BaseFragment;
import network.NetworkUtils;
import app.recipe3.LiveDataCache;
import app.util.DensityUtils;
import app.util.ListUtils;
import app.util2.RxViewUtils;

import com.velronex.companion.R;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.entity.RecipeDetailBaseInfo;
import com.velronex.companion.entity.ReportInfo;
import com.velronex.companion.entity.ReviewEntity;
import com.velronex.companion.entity.ReviewInfo;
import com.velronex.companion.model.RecipeDetailViewModelV2;
import com.velronex.companion.model.ReviewDataModel;
import com.velronex.companion.model.ReviewUIModel;
import com.velronex.companion.model.ReviewViewModel;
import com.velronex.companion.widget.placeholder.BlankHolder;
import com.velronex.companion.widget.placeholder.LoadingHolder;
import com.velronex.companion.widget.placeholder.NetworkErrorHolder;
import com.velronex.companion.widget.placeholder.RetryHolder;
import com.dalrodor.library.common.widget.refresh.custom.footer.CookingNoMoreFooter;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class RecipeReviewFragment extends BaseFragment {


    /**
     * Shared with the hosting activity; supplies the recipe id, the ReviewInfo summary and the
     * LiveData used to publish count changes back.
     */
    public RecipeDetailViewModelV2 recipeDetailViewModel;
    public ReviewListAdapter reviewAdapter;
    public ReviewListBinding binding;
    public ReviewViewModel reviewViewModel;
    public ReviewDataModel reviewDataModel;
    /**
     * Page size passed with every current and archived request.
     */
    public final int pageSize = 20;
    /**
     * Holds the archived rows taken out of the adapter when the archive group is collapsed, and
     * re-added on expand; empty when nothing has been stashed.
     */
    public List<ReviewUIModel> reviewUIModels = new ArrayList<>();

    @Override
    public int getLayoutId() {
        // No layout id is supplied here; the view is built in inflateFallbackView instead.
        return 0;
    }

    @Override
    public void inflateFallbackView(ViewGroup injectedView, LayoutInflater inflater, ViewGroup container) {
        // Inflated with attachToRoot false and then added to the injected container by hand, so
        // the binding root ends up inside that container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recipe_review, container, false);
        injectedView.addView(binding.getRoot());
    }

    @Override
    public void initData() {
        reviewDataModel = new ReviewDataModel();
        // The binding shares this same object, which replace() later updates in place, so
        // placeholder state set on it reaches the layout.
        binding.setDataModel(reviewDataModel);
        // Runs before any request, so when offline the list is hidden and the network-error
        // placeholder is set up front; the binding null check keeps it from failing if called
        // before inflation.
        checkNetworkState();
        reviewViewModel = new ViewModelProvider(this).get(ReviewViewModel.class);
        // The lambda parameter shadows the field, and both current and archived results go through
        // the same handler, which tells them apart by the model's flags.
        reviewViewModel.getCurrentReviewLiveData().observe(this, reviewDataModel -> {
            onReviewDataChanged(reviewDataModel);
        });

        reviewViewModel.getArchivedReviewLiveData().observe(this, reviewDataModel -> {
            onReviewDataChanged(reviewDataModel);
        });

        reviewViewModel.getReportReviewLiveData().observe(this, this::onReportResult);
        // Registered before the adapter exists, but the callback only touches the adapter after a
        // login, by which time initAdapter has run.
        observeAccountChanges();
        initAdapter();
        // Seeds the header with the counts known so far, before the first page arrives.
        bindReviewInfo();
        loadFirstPageReviews();
    }

    public final void observeAccountChanges() {
        // Only visitors subscribe, so a user who is already logged in at start never gets the
        // rebind on login.
        if (!UserSession.getInstance().hasValidUser()) {
            LiveDataCache.getInstance()
                    .getOrCreate(RecipeReviewFragment.class.getSimpleName())
                    .observe(this, this::onUserStateChanged);
        }
    }

    public final void initAdapter() {
        // Row clicks open the options dialog and delete clicks open the delete confirmation; both
        // read the adapter position from the clicked view's tag.
        reviewAdapter = new ReviewListAdapter(context, this::onReviewItemClick, this::showDeleteDialog);
        reviewAdapter.setArchiveClickListener(this::onLoadMoreClick);
        binding.reviewList.setLayoutManager(new LinearLayoutManager(context));
        binding.reviewList.setAdapter(reviewAdapter);
    }

    public final void bindReviewInfo() {
        reviewAdapter.updateTotalCountHeader(buildReviewInfo());
        reviewAdapter.addNoReviewItem();
        reviewAdapter.removeFirstItem();
    }

    @Override
    public void handleArguments(Bundle arguments) {
        // Scoped to the activity, so this instance and its LiveData are the ones the activity and
        // other holders of that scope see.
        recipeDetailViewModel = new ViewModelProvider(getActivity()).get(RecipeDetailViewModelV2.class);
        recipeDetailViewModel.getReviewInfoLiveData()
                .observe(this, this::onReviewRefreshRequested);
        recipeDetailViewModel.getReviewEntranceLiveData()
                .observe(this, this::applyReviewEntranceMargin);
    }

    private void onReviewRefreshRequested(ReviewInfo reviewInfo) {
        // Only posts with the refresh flag set trigger a reload; handleReviewRefresh posts with
        // the flag cleared, so its own count update does not reload the list again.
        if (reviewInfo.isRefreshReviewList()) {
            reviewAdapter.updateTotalCountHeader(reviewInfo);
            reviewAdapter.removeFirstItem();
            loadFirstPageReviews();
        }
    }

    @Override
    public void initListeners() {
        binding.reviewList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int headerHeight = reviewAdapter.getHeaderHeight();
                // The back-to-top image shows once the list has scrolled past the header; with a
                // 300 px header, an offset of 300 shows it and 299 hides it.
                boolean isTopBlocked = recyclerView.computeVerticalScrollOffset() >= headerHeight;
                binding.emptyImageView.setVisibility(isTopBlocked ? View.VISIBLE : View.GONE);
            }
        });


        // Each load-more gesture goes to onRefreshLoadMore, which picks current or archived pages.
        binding.refreshLayout.setOnLoadMoreListener(this::onRefreshLoadMore);

        binding.emptyImageView.setOnClickListener(this::onBackToTopClick);
    }

    private void onBackToTopClick(View view) {
        binding.reviewList.scrollToPosition(0);
    }

    @Override
    public void findViews(View view) {
        // The blank placeholder gets a fixed can't-load text and image; the retry holder reloads
        // page 1 when clicked.
        BlankHolder rvPlaceholder = binding.placeholderLayout.getHolder(BlankHolder.class);
        rvPlaceholder.getCommonTextView().setText(getString(R.string.explore_cannot_load_content));

        rvPlaceholder.getImageView().setImageResource(R.drawable.lib_res_svg_no_value_placeholder);
        RxViewUtils.bindClick(binding.placeholderLayout.getHolderView(RetryHolder.class), this::onRetryClick);
        ViewGroup.LayoutParams layoutParams = binding.reviewList.getLayoutParams();
        int screenHeight = DensityUtils.getScreenHeight(context);
        // The list height is fixed to the screen height minus 100 dp; on a 2000 px screen where
        // dp2px(100) is 300, the list is 1700 px tall.
        int adjustedHeight = screenHeight - DensityUtils.dp2px(100);
        layoutParams.height = adjustedHeight;
        binding.reviewList.setLayoutParams(layoutParams);
    }

    public final void checkNetworkState() {
        if (!NetworkUtils.isNetworkAvailable(CompanionApplication.getAppContext())) {
            if (binding != null) {
                // Only the list is hidden here; the placeholder class set on the data model
                // decides what the bound placeholder layout shows.
                binding.reviewList.setVisibility(View.GONE);
                binding.getDataModel().setPlaceholderClass(NetworkErrorHolder.class);
            }
        }
    }

    public final void showPlaceholder(boolean show) {
        // The list and the placeholder layout are always set to opposite visibilities.
        binding.reviewList.setVisibility(show ? View.GONE : View.VISIBLE);
        binding.placeholderLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public final void onRetryClick(View view) {
        // Switches the placeholder to its loading state before requesting page 1 again.
        binding.getDataModel().setPlaceholderClass(LoadingHolder.class);
        loadFirstPageReviews();
    }

    public final void onRefreshLoadMore(RefreshLayout refreshLayout) {
        // Once every page is loaded, further load-more gestures send no request.
        if (reviewDataModel.isPageCompleted()) {
            return;
        }
        // The data model decides whether the next page comes from the archived or the current
        // list.
        if (reviewDataModel.shouldLoadArchivedReviews()) {
            loadArchivedReviews();
        } else {
            loadCurrentReviews();
        }
    }

    public final void updateFooterState(ReviewDataModel dataModel) {
        updateFooterText(dataModel);
        // The footer is marked as having no more data while the archive group is collapsed, when
        // only current reviews are shown, or when paging is done; otherwise load-more is switched
        // back on.
        if (reviewAdapter.isFooterEnabled() || dataModel.isCurrentReviewShowedOnly() || dataModel.isPageCompleted()) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            binding.refreshLayout.setNoMoreData(false);
        }
    }

    private void applyReviewEntranceMargin(Integer marginBottom) {
        // One bottom margin value is used three times: as the refresh layout's bottom margin, as
        // the list's bottom padding (top padding fixed at 5 dp), and as the headerView height.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.refreshLayout.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, marginBottom);
        binding.refreshLayout.setLayoutParams(layoutParams);
        binding.reviewList.setPadding(0, DensityUtils.dp2px(5), 0, marginBottom);
        ViewGroup.LayoutParams anchorLayoutParams = binding.headerView.getLayoutParams();
        anchorLayoutParams.height = marginBottom;
        binding.headerView.setLayoutParams(anchorLayoutParams);
    }

    public final void loadFirstPageReviews() {
        if (UserSession.getInstance().hasValidUser()) {
            // Page 1 is always requested with the third argument false. Logged-in users go through
            // getCurrentReviews and visitors through visitCurrentReviews, both carrying the
            // show-archived flag.
            reviewViewModel.getCurrentReviews(this, recipeDetailViewModel.getRecipeId(), false, 1, pageSize, reviewDataModel.isShowArchived());
        } else {
            reviewViewModel.visitCurrentReviews(this, recipeDetailViewModel.getRecipeId(), false, 1, pageSize, reviewDataModel.isShowArchived());
        }
    }

    public final void loadArchivedReviews() {
        if (UserSession.getInstance().hasValidUser()) {
            // Requests the page after the last archived page loaded, so after archived page 2 it
            // asks for 3; the third argument is true once the adapter already holds rows.
            reviewViewModel.getArchivedReviews(this, recipeDetailViewModel.getRecipeId(), !reviewAdapter.getReviews().isEmpty(), reviewDataModel.getCurrentArchivedPage() + 1, pageSize);
        } else {
            reviewViewModel.visitArchivedReviews(this, recipeDetailViewModel.getRecipeId(), !reviewAdapter.getReviews().isEmpty(), reviewDataModel.getCurrentArchivedPage() + 1, pageSize);
        }
    }

    public final void loadCurrentReviews() {
        if (UserSession.getInstance().hasValidUser()) {
            // Same as the archived load but advances the current-review page counter and forwards
            // the show-archived flag.
            reviewViewModel.getCurrentReviews(this, recipeDetailViewModel.getRecipeId(), !reviewAdapter.getReviews().isEmpty(), reviewDataModel.getCurrentPage() + 1, pageSize, reviewDataModel.isShowArchived());
        } else {
            reviewViewModel.visitCurrentReviews(this, recipeDetailViewModel.getRecipeId(), !reviewAdapter.getReviews().isEmpty(), reviewDataModel.getCurrentPage() + 1, pageSize, reviewDataModel.isShowArchived());
        }
    }

    public final void onReviewItemClick(View view) {
        // The tag holds the adapter position; positions outside the current list are dropped, so a
        // tag left over after rows were removed is ignored.
        int position = (int) view.getTag();
        if (position >= reviewAdapter.getReviews().size() || position < 0) {
            return;
        }
        ReviewUIModel reviewUIModel = reviewAdapter.getReviews().get(position);
        // Rows without a review entity are not reviews, so they open no options dialog.
        if (reviewUIModel.getReviewEntity() == null) {
            return;
        }
        component.getCompanionDialogManager().showOptionsDialog(view1 -> this.onReviewMoreClick(reviewUIModel, position, view1));
    }

    public final void showDeleteDialog(View view) {
        // The confirmed delete gets the same clicked view, whose tag carries the row position.
        component.getDialogManager().showDeleteReviewDialog(() -> this.onDeleteReviewClick(view));
    }


    private void onReviewMoreClick(ReviewUIModel reviewUIModel, int position, View deleteTextViewItem) {
        ReviewEntity reviewEntity = reviewUIModel.getReviewEntity();
        // Only the entity and position are passed on; the view from the options dialog is not
        // used.
        showReviewOptions(reviewEntity, position);
    }

    public final void showReviewOptions(ReviewEntity reviewEntity, int position) {
        // A review already marked reported only gets a toast and cannot be reported again.
        if (reviewEntity.isReported()) {
            component.getDialogManager().showIconToast(R.drawable.lib_res_svg_msg_error, getString(R.string.review_is_already_being_reviewed));
        } else {
            // Author avatar, name and tag id fall back to empty strings when the review has no
            // author.
            String userAvatar = reviewEntity.getAuthor() != null ? reviewEntity.getAuthor().getAvatar() : "";
            String authorName = reviewEntity.getAuthor() != null ? reviewEntity.getAuthor().getName() : "";
            String regionType = reviewEntity.getAuthor() != null ? reviewEntity.getAuthor().getTagId() : "";
            // The prompt's chosen view is passed on; reportReview reads the report reason from its
            // tag.
            component.getCompanionDialogManager().showPrompt(userAvatar, authorName, regionType, view -> reportReviewOption(reviewEntity, position, view));
        }
    }

    private void reportReviewOption(ReviewEntity reviewEntity, int position, View view) {
        component.getDialogManager().showLoadingDialog();
        reportReview(reviewEntity, view, position);
    }

    private void onUserStateChanged(Object userJson) {
        // Ignores emissions while still logged out, so rows are only rebound after a real login.
        if (UserSession.getInstance().hasValidUser()) {
            refreshVisibleItems();
        }
    }

    // Rebinds the visible rows (plus one below) after the user has logged in.
    public final void refreshVisibleItems() {
        // The cast relies on the LinearLayoutManager installed in initAdapter.
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.reviewList.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int itemCount = reviewAdapter.getItemCount();
        if (itemCount <= 0) {
            return;
        }
        int firstVisibleItem;
        int lastVisibleItem;
        firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        // Both ends are NO_POSITION when nothing is laid out, in which case nothing is rebound.
        if (firstVisibleItem != RecyclerView.NO_POSITION && lastVisibleItem != RecyclerView.NO_POSITION) {
            // The end is clamped to the last index. With 5 items, first visible 2 and last visible
            // 4, the call gets 2 and a count of 3, not 4.
            reviewAdapter.notifyItemRangeChanged(Math.max(0, firstVisibleItem), Math.min(itemCount - 1, lastVisibleItem + 1) - Math.max(0, firstVisibleItem) + 1);
        }
    }

    public final void onReportResult(ReportInfo reportInfo) {
        // The loading dialog opened for the report is closed on every outcome before the result is
        // handled.
        component.getDialogManager().dismissLoadingDialog();
        if (reportInfo.isReportSuccess()) {
            component.getDialogManager().showSuccessToast(getString(R.string.report_sent));
            markReviewReported(reportInfo);
        } else {
            int code = reportInfo.getCode();
            // Code 101102 shows the already-being-reviewed message as an error toast but still
            // marks the row as reported, like a success.
            if (code == 101102) {
                component.getDialogManager().showErrorToast(context.getString(R.string.review_is_already_being_reviewed));
                markReviewReported(reportInfo);
            } else {
                component.getDialogManager().showErrorToast(context.getString(R.string.an_error_occured));
            }
        }
        // The stored report entry is removed for every outcome, after markReviewReported has
        // already used it to find the row.
        reviewViewModel.removeReportItem(new ReportInfo(reportInfo.getReviewId()));
    }

    public final void markReviewReported(ReportInfo reportInfo) {
        // Looks up the position saved by reportReview under the same review id.
        ReportInfo reportItem = reviewViewModel.getReportItem(reportInfo.getReviewId());
        // Only positions from 1 to size minus 1 are updated. The entity is changed in place with
        // no adapter notification, so the flag is read the next time the row is used.
        if (reportItem.getPosition() < reviewAdapter.getReviews().size()
                && reportItem.getPosition() > 0) {
            ReviewUIModel reviewUIModel = reviewAdapter.getReviews().get(reportItem.getPosition());
            if (reviewUIModel.getReviewEntity() != null) {
                reviewUIModel.getReviewEntity().setReported(true);
            }
        }
    }

    /**
     * The order matters: the field is merged first, then a refresh clears the adapter, then
     * placeholder and error state are set, then the adapter is updated and notified, and the
     * footer is set last from the merged field.
     */
    public final void onReviewDataChanged(ReviewDataModel reviewDataModel) {
        component.getDialogManager().dismissLoadingDialog();
        this.reviewDataModel.replace(reviewDataModel);
        handleReviewRefresh(reviewDataModel);
        boolean isShowPlaceholder = isPlaceholderShowing(reviewDataModel);
        showPlaceholder(isShowPlaceholder);
        showErrorIfFailed(reviewDataModel, isShowPlaceholder);
        // Sizes before and after updateReviewData give the range of rows added by this page.
        int size = reviewAdapter.getReviews().size();
        reviewAdapter.updateReviewData(reviewDataModel, buildReviewInfo());
        // Turns the last-row padding on only once every page has loaded.
        reviewAdapter.setLastItemPaddingEnabled(this.reviewDataModel.isPageCompleted());
        int newSize = reviewAdapter.getReviews().size();
        updateReviewList(reviewDataModel, size, newSize);
        scrollToTopIfRefreshed(reviewDataModel);
        // The merged model keeps a reference to the adapter's current list.
        this.reviewDataModel.setDataModel(reviewAdapter.getReviews());
        updateFooterState(this.reviewDataModel);
    }

    public final boolean isPlaceholderShowing(ReviewDataModel reviewDataModel) {
        // Loading, retry and network-error placeholders hide the list; any other placeholder
        // class, including the blank one, leaves the list visible.
        return reviewDataModel.getPlaceholderClass() == LoadingHolder.class
                || reviewDataModel.getPlaceholderClass() == RetryHolder.class
                || reviewDataModel.getPlaceholderClass() == NetworkErrorHolder.class;
    }

    public final void handleReviewRefresh(ReviewDataModel reviewDataModel) {
        // A refresh response clears the adapter so that updateReviewData rebuilds the list from
        // scratch.
        if (reviewDataModel.isRefreshReview()) {
            ReviewInfo reviewInfo = reviewDataModel.getReviewInfo();
            // When the response carries an updated count, the shared ReviewInfo gets the new total
            // and its other update flags are cleared before it is posted, so observers refresh
            // only the count.
            if (reviewInfo != null && reviewInfo.isUpdateReview()) {
                ReviewInfo info = recipeDetailViewModel.getReviewInfo();
                info.setRefreshReviewList(false);
                info.setTotalReview(reviewInfo.getTotalReview());
                info.setUpdateAverageReview(false);
                info.setUpdateRating(false);
                recipeDetailViewModel.getReviewInfoLiveData().postValue(info);
            }
            reviewAdapter.clearReviews();
        }
    }

    public final void showErrorIfFailed(ReviewDataModel reviewDataModel, boolean isShowPlaceholder) {
        // The generic error toast only shows when no placeholder is covering the list, so a
        // placeholder error is not reported twice.
        if (!isShowPlaceholder && reviewDataModel.isFailState()) {
            component.getDialogManager().showErrorToast(context.getString(R.string.an_error_occured));
        }
    }

    public final void updateReviewList(ReviewDataModel reviewDataModel, int size, int newSize) {
        if (reviewDataModel.isRefreshReview()) {
            // A refresh rebinds everything through the adapter, so no range notifications are
            // sent.
            reviewAdapter.refresh();
            return;
        }

        // With 10 rows before and 30 after, rows 10 to 29 are reported inserted (count 20); the
        // max keeps the count at zero if the list shrank.
        reviewAdapter.notifyItemRangeInserted(size, Math.max(0, newSize - size));
        // On the first page, or when toggleNoReviewItem returns true, every row is rebound.
        if (reviewAdapter.toggleNoReviewItem() || reviewDataModel.getCurrentPage() == 1) {
            reviewAdapter.notifyItemRangeChanged(0, newSize);
        } else {
            // Otherwise the old last row is rebound with the new ones; with 10 before and 30
            // after, the range starts at 9 with count 21.
            reviewAdapter.notifyItemRangeChanged(Math.max(0, size - 1), Math.max(0, newSize - size + 1));
        }
    }

    public final void scrollToTopIfRefreshed(ReviewDataModel reviewDataModel) {
        if (reviewDataModel.isRefreshReview()) {
            // The 100 ms delay lets the refreshed list lay out before scrolling.
            binding.reviewList.postDelayed(this::scrollToTopNow, 100);
        }
    }

    private void scrollToTopNow() {
        binding.reviewList.scrollToPosition(0);
    }

    public final void updateFooterText(ReviewDataModel reviewDataModel) {
        RefreshFooter footer = binding.refreshLayout.getRefreshFooter();
        // The no-more text is hidden whenever the footer is in its no-more-data state; footers of
        // other types are left unchanged.
        if (reviewDataModel.isPageCompleted() || reviewAdapter.isFooterEnabled() || reviewDataModel.isCurrentReviewShowedOnly()) {
            if (footer instanceof CookingNoMoreFooter) {
                CookingNoMoreFooter noMoreFooter = (CookingNoMoreFooter) footer;
                noMoreFooter.setFooterTextVisibility(View.INVISIBLE);
            }
            return;
        }
        if (footer instanceof CookingNoMoreFooter) {
            CookingNoMoreFooter noMoreFooter = (CookingNoMoreFooter) footer;
            noMoreFooter.setFooterTextVisibility(View.VISIBLE);
        }
    }

    private void onLoadMoreClick(View view) {
        onArchivedToggle();
    }

    // Loads the first archived page, or collapses/expands the archived reviews below the archive header.
    public final void onArchivedToggle() {
        // Archived page 0 means no archived page has been fetched, so the first click loads one
        // through the normal load-more path.
        if (reviewDataModel.getCurrentArchivedPage() == 0) {
            component.getDialogManager().showLoadingDialog();
            onRefreshLoadMore(binding.refreshLayout);
        } else {
            // A negative index means there is no archive header row, and the click does nothing.
            int position = reviewAdapter.findArchiveGroupIndex();
            if (position < 0) {
                return;
            }
            ReviewUIModel model = reviewAdapter.getReviews().get(position);
            if (model != null) {

                // When the group is collapsed and nothing is stashed, another archived page is
                // fetched instead of expanding.
                if (reviewUIModels.size() == 0 && reviewAdapter.isFooterEnabled()) {
                    component.getDialogManager().showLoadingDialog();
                    onRefreshLoadMore(binding.refreshLayout);
                    return;
                }
                // Collapsing copies every row below the header, removes those rows and enables the
                // footer, so updateFooterState stops load-more while collapsed. With the header at
                // 5 and 6 rows copied, rows 6 to 11 are reported removed.
                if (!model.isArchivedCollapsed()) {
                    model.setArchivedCollapsed(true);
                    model.setUseArchiveFlag(false);
                    reviewAdapter.setFooterEnabled(true);
                    reviewUIModels = ListUtils.copyRange(reviewAdapter.getReviews(), position + 1, reviewAdapter.getReviews().size());
                    if (!reviewUIModels.isEmpty()) {
                        reviewAdapter.getReviews().removeAll(reviewUIModels);
                        reviewAdapter.notifyItemRangeRemoved(position + 1, reviewUIModels.size());
                    }
                } else {
                    // addAll appends at the end of the list, which is the slot just after the
                    // header because collapsing removed every row below it. That is why the insert
                    // notification starts at position + 1.
                    if (reviewUIModels.size() > 0) {
                        model.setArchivedCollapsed(false);
                        reviewAdapter.setFooterEnabled(false);
                        reviewAdapter.getReviews().addAll(reviewUIModels);
                        reviewAdapter.notifyItemRangeInserted(position + 1, reviewUIModels.size());
                    }
                }
                // The header row is rebound on every toggle so it shows the new collapsed state.
                reviewAdapter.notifyItemRangeChanged(position, 1);
                updateFooterState(reviewDataModel);
            }
        }
    }

    private void onDeleteReviewClick(View view) {
        // The tag carries the row position; a missing tag or an out-of-range position cancels the
        // delete before any dialog or request.
        if (view.getTag() == null) {
            return;
        }
        int position = (int) view.getTag();
        if (position >= reviewAdapter.getReviews().size() || position < 0) {
            return;
        }
        component.getDialogManager().showLoadingDialog();
        ReviewUIModel reviewUIModel = reviewAdapter.getReviews().get(position);
        // The callback closes the loading dialog, updates the list and then publishes the result
        // on the activity's delete LiveData with setValue.
        reviewViewModel.deleteRecipeReview(this, recipeDetailViewModel.getRecipeId(), reviewUIModel.getReviewEntity().getId(), new ReviewViewModel.DeleteReviewCallback() {
            @Override
            public void deleteReviewResult(ReviewInfo reviewInfo) {
                component.getDialogManager().dismissLoadingDialog();
                handleDeleteResult(reviewInfo);
                recipeDetailViewModel.getDeleteReviewLiveData().setValue(reviewInfo);
            }
        });
    }

    public final void handleDeleteResult(ReviewInfo reviewInfo) {
        // With status 1, the row is removed only when the delete flag is set, and an error toast
        // shows otherwise. Any other status posts the info to the shared LiveData, removes the row
        // and updates the header 100 ms later.
        if (reviewInfo.getDeleteReviewStatus() == 1) {
            if (reviewInfo.isDeleteReview()) {
                removeDeletedReview(reviewInfo);
            } else {
                component.getDialogManager().showErrorToast(context.getString(R.string.an_error_occured));
            }
        } else {
            recipeDetailViewModel.getReviewInfoLiveData().postValue(reviewInfo);
            removeDeletedReview(reviewInfo);
            //update review list
            binding.reviewList.postDelayed(() -> updateReviewListAfterDelete(reviewInfo), 100);
        }
    }


    private void updateReviewListAfterDelete(ReviewInfo reviewInfo) {
        // The header counts are refreshed first; a true result from addNoReviewItem leads to a
        // full refresh, and otherwise only the first item is removed.
        reviewAdapter.updateTotalCountHeader(reviewInfo);
        if (reviewAdapter.addNoReviewItem()) {
            reviewAdapter.refresh();
        } else {
            reviewAdapter.removeFirstItem();
        }
    }

    public final void removeDeletedReview(ReviewInfo reviewInfo) {
        long rviewId = reviewInfo.getReviewId();
        // Finds the row by review id rather than by position, so a list that shifted since the
        // click still loses the right row; a negative index means the row is already gone.
        int parentPos = reviewAdapter.indexOfReviewById(rviewId);
        if (parentPos >= 0) {
            reviewAdapter.getReviews().remove(parentPos);
            reviewAdapter.notifyItemRemoved(parentPos);
        }
    }

    public final ReviewInfo buildReviewInfo() {
        // The shared ReviewInfo is changed in place with the rating and total from the base info.
        // If there is no base info yet, a fresh empty ReviewInfo is returned and the shared one is
        // left unchanged.
        ReviewInfo reviewInfo = recipeDetailViewModel.getReviewInfo();
        LiveData<RecipeDetailBaseInfo> liveData = recipeDetailViewModel.getRecipeDetailBaseInfoLiveData();
        if (liveData != null) {
            RecipeDetailBaseInfo baseInfo = liveData.getValue();
            if (baseInfo != null) {
                reviewInfo.setAverageRating(baseInfo.getRating());
                reviewInfo.setTotalRating(baseInfo.getTotalRating());
                return reviewInfo;
            }
        }
        return new ReviewInfo();
    }


    public final void reportReview(ReviewEntity reviewEntity, View view, int position) {
        component.getDialogManager().showLoadingDialog();
        // The reason comes from the chosen option view's tag, which must be a String or the cast
        // fails.
        String reason = (String) view.getTag();
        // Saves the id and position so onReportResult can find the row by id when the result
        // arrives.
        reviewViewModel.saveReportItem(new ReportInfo(reviewEntity.getId(), position));
        reviewViewModel.reportReview(this, reviewEntity.getId(), reason);
    }
}
