package com.velronex.companion.entity;

/**
 * The answer to a rating: the recipe's new average and count of ratings.
 */
public class RatingEntity {
    private String rating;
    private Integer totalRating;
}
