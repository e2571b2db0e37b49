/*
 * Adds two ReviewEntity lists, current and archived, plus a flag saying whether archived reviews
 * exist, to the fields inherited from BaseListEntity.
 */
package com.velronex.companion.entity;

import java.util.List;

public class RequestReviewEntityList extends BaseListEntity {

    private List<ReviewEntity> archivedReviews;
    /**
     * Stored apart from archivedReviews, so it can be true while that list is null or empty;
     * nothing here keeps the two in step.
     */
    private boolean hasArchivedReviews;
    private List<ReviewEntity> reviews;

    public List<ReviewEntity> getArchivedReviews() {
        return archivedReviews;
    }

    public List<ReviewEntity> getReviews() {
        return reviews;
    }

    public boolean isHasArchivedReviews() {
        return hasArchivedReviews;
    }

    public void setArchivedReviews(List<ReviewEntity> archivedReviews) {
        this.archivedReviews = archivedReviews;
    }

    public void setHasArchivedReviews(boolean hasArchivedReviews) {
        this.hasArchivedReviews = hasArchivedReviews;
    }

    public void setReviews(List<ReviewEntity> reviews) {
        this.reviews = reviews;
    }
}
