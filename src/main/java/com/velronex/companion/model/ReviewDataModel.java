/*
 * Observable paging state for a review list, with separate page counters for current reviews and
 * archived reviews. A section counts as fully loaded when its current page equals its total.
 * Totals start at -1, so a fresh model with page 0 is not complete until a total is set. replace
 * pulls another model's state into this one, copies the current-review counters only when they are
 * positive, and fills the review total only when this model's own total is zero.
 */
package com.velronex.companion.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.velronex.companion.entity.ReviewInfo;

import java.util.List;

public class ReviewDataModel extends BaseObservable {
    @Bindable
    private LoadState state;

    @Bindable
    private List<ReviewUIModel> dataModel;

    /**
     * -1 means the total is not yet known. Because currentPage starts at 0,
     * isCurrentReviewLoadComplete stays false until setTotalPage is called.
     */
    private int totalPage = -1;
    private int currentPage;
    private boolean isShowArchived;
    private int totalArchivedPage = -1;
    private int currentArchivedPage;
    @Bindable
    private Class placeholderClass;
    private boolean isRefreshReview;
    private ReviewInfo reviewInfo;

    /**
     * Placeholder, state and data are set in that order, each one notifying bindings. Archived
     * counters are copied as they are. Current counters are copied only when positive, so an
     * incoming 0 or -1 keeps existing progress such as 3 of 5.
     */
    public void replace(ReviewDataModel reviewDataModel) {
        setPlaceholderClass(reviewDataModel.placeholderClass);
        setState(reviewDataModel.state);
        setDataModel(reviewDataModel.dataModel);
        setShowArchived(reviewDataModel.isShowArchived());

        updateReviewInfo(reviewDataModel);

        setCurrentArchivedPage(reviewDataModel.getCurrentArchivedPage());
        setTotalArchivedPage(reviewDataModel.getTotalArchivedPage());
        if (reviewDataModel.getCurrentPage() > 0) {
            setCurrentPage(reviewDataModel.currentPage);
        }

        if (reviewDataModel.getTotalPage() > 0) {
            setTotalPage(reviewDataModel.getTotalPage());
        }
    }

    public LoadState getState() {
        return state;
    }

    public void setState(LoadState state) {
        this.state = state;
        notifyPropertyChanged(38);
    }

    public List<ReviewUIModel> getDataModel() {
        return dataModel;
    }

    public void setDataModel(List<ReviewUIModel> dataModel) {
        this.dataModel = dataModel;
        notifyPropertyChanged(4);
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Returns the stored value, so the call can be used inside an expression.
     */
    public int setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        return this.currentPage;
    }

    public boolean isShowArchived() {
        return isShowArchived;
    }

    public void setShowArchived(boolean showArchived) {
        isShowArchived = showArchived;
    }

    public int getTotalArchivedPage() {
        return totalArchivedPage;
    }

    public void setTotalArchivedPage(int totalArchivedPage) {
        this.totalArchivedPage = totalArchivedPage;
    }

    public int getCurrentArchivedPage() {
        return currentArchivedPage;
    }

    public int setCurrentArchivedPage(int currentArchivedPage) {
        this.currentArchivedPage = currentArchivedPage;
        return this.currentArchivedPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public Class getPlaceholderClass() {
        return placeholderClass;
    }

    public void setPlaceholderClass(Class placeholderClass) {
        this.placeholderClass = placeholderClass;
        notifyPropertyChanged(26);
    }

    public ReviewDataModel(Class placeholderClass) {
        this.placeholderClass = placeholderClass;
        notifyPropertyChanged(26);
    }

    public ReviewDataModel() {
    }

    /**
     * Archived loading starts only after every current page is loaded, archived reviews are shown,
     * and the archive is not finished. For example, current 5 of 5 with archived 0 of -1 gives
     * true.
     */
    public boolean shouldLoadArchivedReviews() {
        return isCurrentReviewLoadComplete() && isShowArchived() && !isArchivedReviewLoadComplete();
    }

    public boolean isCurrentReviewLoadComplete() {
        return (currentPage == totalPage);
    }

    public boolean isArchivedReviewLoadComplete() {
        return (currentArchivedPage == totalArchivedPage);
    }

    /**
     * True when the current pages are finished and no archived page has been loaded yet
     * (currentArchivedPage below 1).
     */
    public boolean isCurrentReviewShowedOnly() {
        return isCurrentReviewLoadComplete() && currentArchivedPage < 1;
    }

    /**
     * Restores the fresh archived state, so shouldLoadArchivedReviews can become true again once
     * the current reviews are complete.
     */
    public void resetArchivedPage() {
        currentArchivedPage = 0;
        totalArchivedPage = -1;
    }

    /**
     * When archived reviews are shown, both sections must be complete. Otherwise only the current
     * reviews count.
     */
    public boolean isPageCompleted() {
        if (isShowArchived()) {
            return isCurrentReviewLoadComplete() && isArchivedReviewLoadComplete();
        } else {
            return isCurrentReviewLoadComplete();
        }
    }

    public boolean isRefreshReview() {
        return isRefreshReview;
    }

    public void setRefreshReview(boolean refreshReview) {
        isRefreshReview = refreshReview;
    }

    public ReviewInfo getReviewInfo() {
        return reviewInfo;
    }

    public void setReviewInfo(ReviewInfo reviewInfo) {
        this.reviewInfo = reviewInfo;
    }

    /**
     * Only REFRESH_FAIL and LOAD_MORE_FAIL count as failures.
     */
    public boolean isFailState() {
        return getState() == LoadState.REFRESH_FAIL || getState() == LoadState.LOAD_MORE_FAIL;
    }

    /**
     * An incoming total only fills a zero total. For example, own 0 and incoming 12 gives 12,
     * while own 7 and incoming 12 keeps 7.
     */
    private void updateReviewInfo(ReviewDataModel reviewDataModel) {
        if (reviewInfo == null) {
            reviewInfo = new ReviewInfo();
        }

        if (reviewInfo.getTotalReview() == 0 && reviewDataModel.reviewInfo != null) {
            reviewInfo.setTotalReview(reviewDataModel.reviewInfo.getTotalReview());
        }
    }
}
