/*
 * Groups a recipe's review summary: the average rating, the counts of ratings and reviews, an
 * update time string and one ReviewEntity. The numbers start at zero and the review and time stay
 * null until their setters run.
 */
package com.velronex.companion.entity;

public class RecipeReviewEntity {

    /**
     * Kept as a float, so a fractional average such as 4.5 is stored as given.
     */
    private float averageRating;
    private ReviewEntity review;
    private int totalNoOfRating;
    private int totalNoOfReview;
    private String updatedAt;

    public float getAverageRating() {
        return averageRating;
    }

    public ReviewEntity getReview() {
        return review;
    }

    public int getTotalNoOfRating() {
        return totalNoOfRating;
    }

    public int getTotalNoOfReview() {
        return totalNoOfReview;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setAverageRating(float averageRating) {
        this.averageRating = averageRating;
    }

    public void setReview(ReviewEntity review) {
        this.review = review;
    }

    public void setTotalNoOfRating(int totalNoOfRating) {
        this.totalNoOfRating = totalNoOfRating;
    }

    public void setTotalNoOfReview(int totalNoOfReview) {
        this.totalNoOfReview = totalNoOfReview;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
