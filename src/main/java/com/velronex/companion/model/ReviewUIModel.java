/*
 * Carries one review row's display state: an optional ReviewEntity plus rating totals, an average
 * and several archive and visibility flags, all set through plain setters. One constructor wraps
 * an entity and leaves type at its default of 3. The other sets only the type and leaves the
 * entity null. clone makes a field-by-field copy through Object.clone, so the copy shares the same
 * ReviewEntity instance.
 */
package com.velronex.companion.model;

import androidx.databinding.BaseObservable;

import com.velronex.companion.entity.ReviewEntity;

/**
 * <p>
 * UI model
 */
public class ReviewUIModel extends BaseObservable implements Cloneable {
    private ReviewEntity reviewEntity;
    private int totalNoOfReview;
    private int totalNoOfRating;
    private float averageRating;
    private boolean isArchivedData;
    private boolean isArchivedCollapsed;
    private boolean useArchiveFlag;
    private boolean isHideNoReviewItem;
    /**
     * Stays 3 unless the int constructor or setType replaces it; the entity constructor never
     * touches it.
     */
    private int type = 3;

    public ReviewUIModel(ReviewEntity reviewEntity) {
        this.reviewEntity = reviewEntity;
    }

    /**
     * Builds a row with no entity, so getReviewEntity returns null until setReviewEntity is
     * called.
     */
    public ReviewUIModel(int type) {
        this.type = type;
    }


    /**
     * Widened to public so callers outside the package can copy rows; the class's Cloneable marker
     * lets super.clone succeed instead of throwing. Primitive fields are copied by value and the
     * entity by reference.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }


    public float getAverageRating() {
        return averageRating;
    }

    public ReviewEntity getReviewEntity() {
        return reviewEntity;
    }

    public int getTotalNoOfRating() {
        return totalNoOfRating;
    }

    public int getTotalNoOfReview() {
        return totalNoOfReview;
    }

    public int getType() {
        return type;
    }

    public boolean isArchivedCollapsed() {
        return isArchivedCollapsed;
    }

    public boolean isArchivedData() {
        return isArchivedData;
    }

    public boolean isHideNoReviewItem() {
        return isHideNoReviewItem;
    }

    public boolean isUseArchiveFlag() {
        return useArchiveFlag;
    }

    public void setAverageRating(float averageRating) {
        this.averageRating = averageRating;
    }

    public void setArchivedCollapsed(boolean archivedCollapsed) {
        isArchivedCollapsed = archivedCollapsed;
    }

    public void setArchivedData(boolean archivedData) {
        isArchivedData = archivedData;
    }

    public void setHideNoReviewItem(boolean hideNoReviewItem) {
        isHideNoReviewItem = hideNoReviewItem;
    }

    public void setReviewEntity(ReviewEntity reviewEntity) {
        this.reviewEntity = reviewEntity;
    }

    public void setTotalNoOfRating(int totalNoOfRating) {
        this.totalNoOfRating = totalNoOfRating;
    }

    public void setTotalNoOfReview(int totalNoOfReview) {
        this.totalNoOfReview = totalNoOfReview;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUseArchiveFlag(boolean useArchiveFlag) {
        this.useArchiveFlag = useArchiveFlag;
    }
}
