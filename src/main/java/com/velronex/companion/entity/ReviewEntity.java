/*
 * Observable review item holding author, comment, message, rating, recipe id, report flag and
 * update time. Only setRating raises a change notification, so other changes are not pushed to
 * bound views.
 */
package com.velronex.companion.entity;

import binding.ChangeableItem;

public class ReviewEntity extends ChangeableItem {

    private ReviewAuthorEntity author;
    private ReviewComment comment;
    private String updatedAt;
    private boolean isReported;
    /**
     * Starts at -1 and stays there until setId runs; fromReviewMe copies no id, so its results
     * keep -1.
     */
    private long id = -1;
    private String message = "";
    private float rating;
    private long recipeId;

    /**
     * Builds a new review carrying only the message and rating of the given one, leaving author,
     * comment, id and the rest at their defaults. A null argument gives an empty message and
     * rating 0.
     */
    public static ReviewEntity fromReviewMe(ReviewEntity reviewEntity) {
        ReviewEntity result = new ReviewEntity();
        result.message = null != reviewEntity ? reviewEntity.getMessage() : "";
        result.rating = null != reviewEntity ? reviewEntity.getRating() : 0;
        return result;
    }

    public ReviewAuthorEntity getAuthor() {
        return author;
    }

    public ReviewComment getComment() {
        return comment;
    }

    public long getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public float getRating() {
        return rating;
    }

    public long getRecipeId() {
        return recipeId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public boolean isReported() {
        return isReported;
    }

    public void setAuthor(ReviewAuthorEntity author) {
        this.author = author;
    }

    public void setComment(ReviewComment comment) {
        this.comment = comment;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRating(float rating) {
        this.rating = rating;
        // Tells bound views that the rating changed, unlike the other setters here.
        notifyPropertyChanged(27);
    }

    public void setRecipeId(long recipeId) {
        this.recipeId = recipeId;
    }

    public void setReported(boolean reported) {
        isReported = reported;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
