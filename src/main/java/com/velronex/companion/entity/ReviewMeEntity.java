/*
 * Wraps a single ReviewEntity, which stays null until setReview is called.
 */
package com.velronex.companion.entity;

public class ReviewMeEntity {

    private ReviewEntity review;

    public ReviewEntity getReview() {
        return review;
    }

    public void setReview(ReviewEntity review) {
        this.review = review;
    }
}
