package com.velronex.companion.entity;

/**
 * The user's own rating of a recipe.
 */
public class RatingReviewEntity {
    private Integer rating;
}
