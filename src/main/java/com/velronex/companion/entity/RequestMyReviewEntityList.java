/*
 * Adds a list of MyRecipeReviewEntity items to the fields inherited from BaseListEntity; the list
 * stays null until setRecipeReviews is called.
 */
package com.velronex.companion.entity;

import java.util.List;

public class RequestMyReviewEntityList extends BaseListEntity {

    private List<MyRecipeReviewEntity> recipeReviews;

    public List<MyRecipeReviewEntity> getRecipeReviews() {
        return recipeReviews;
    }

    public void setRecipeReviews(List<MyRecipeReviewEntity> recipeReviews) {
        this.recipeReviews = recipeReviews;
    }
}
