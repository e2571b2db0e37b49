/*
 * Carries a change to a recipe's review figures: new totals, a new average, a deleted review or a
 * request to reload the list. Each value setter also raises its matching update flag, so a reader
 * checks the flags to learn which values to apply. Flags are cleared only through their own
 * setters.
 */
package com.velronex.companion.entity;

public class ReviewInfo {

    private float averageRating;
    private int totalRating;
    private int totalReview;
    private long reviewId;
    private boolean updateAverageReview;
    private boolean updateRating;
    private boolean updateReview;
    private boolean deleteReview;
    private boolean refreshReviewList;
    private int reviewPos;
    private int deleteReviewStatus;

    public ReviewInfo() {
    }

    /**
     * Takes an int, so new ReviewInfo(3) picks this position constructor while new
     * ReviewInfo(true) picks the refresh one.
     */
    public ReviewInfo(int reviewPos) {
        this.reviewPos = reviewPos;
    }

    /**
     * Unlike setReviewId, this stores deleteReview as given instead of forcing it to true.
     */
    public ReviewInfo(long reviewId, boolean deleteReview) {
        this.reviewId = reviewId;
        this.deleteReview = deleteReview;
    }

    public ReviewInfo(boolean refreshReviewList) {
        this.refreshReviewList = refreshReviewList;
    }

    /**
     * Sets both counts and both flags: new ReviewInfo(12, 4) gives totalRating 12, totalReview 4,
     * and true for updateRating and updateReview, while updateAverageReview stays false.
     */
    public ReviewInfo(int totalRating, int totalReview) {
        this.totalRating = totalRating;
        this.totalReview = totalReview;
        updateRating = true;
        updateReview = true;
    }

    public float getAverageRating() {
        return averageRating;
    }

    public int getDeleteReviewStatus() {
        return deleteReviewStatus;
    }

    public long getReviewId() {
        return reviewId;
    }

    public int getReviewPos() {
        return reviewPos;
    }

    public int getTotalRating() {
        return totalRating;
    }

    public int getTotalReview() {
        return totalReview;
    }

    public boolean isDeleteReview() {
        return deleteReview;
    }

    public boolean isRefreshReviewList() {
        return refreshReviewList;
    }

    public boolean isUpdateAverageReview() {
        return updateAverageReview;
    }

    public boolean isUpdateRating() {
        return updateRating;
    }

    public boolean isUpdateReview() {
        return updateReview;
    }

    public void setAverageRating(float averageRating) {
        this.averageRating = averageRating;
        // Marks the average as changed, so a reader applies it even when the new value is 0.
        updateAverageReview = true;
    }

    public void setDeleteReview(boolean deleteReview) {
        this.deleteReview = deleteReview;
    }

    public void setDeleteReviewStatus(int deleteReviewStatus) {
        this.deleteReviewStatus = deleteReviewStatus;
    }

    public void setRefreshReviewList(boolean refreshReviewList) {
        this.refreshReviewList = refreshReviewList;
    }

    public void setReviewId(long reviewId) {
        this.reviewId = reviewId;
        // Setting an id always marks the review deleted; a later setDeleteReview(false) is needed
        // to undo that.
        this.deleteReview = true;
    }

    public void setReviewPos(int reviewPos) {
        this.reviewPos = reviewPos;
    }

    public void setTotalRating(int totalRating) {
        this.totalRating = totalRating;
        updateRating = true;
    }

    public void setTotalReview(int totalReview) {
        this.totalReview = totalReview;
        updateReview = true;
    }

    public void setUpdateAverageReview(boolean updateAverageReview) {
        this.updateAverageReview = updateAverageReview;
    }

    public void setUpdateRating(boolean updateRating) {
        this.updateRating = updateRating;
    }

    public void setUpdateReview(boolean updateReview) {
        this.updateReview = updateReview;
    }
}
