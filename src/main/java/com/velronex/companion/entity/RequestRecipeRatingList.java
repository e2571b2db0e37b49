/*
 * Adds a list of RecipeRatingInfo items to the fields inherited from BaseListEntity; the list
 * stays null until setRecipeRatings is called.
 */
package com.velronex.companion.entity;

import com.velronex.companion.net.entity.RecipeRatingInfo;

import java.util.List;

public class RequestRecipeRatingList extends BaseListEntity {

    private List<RecipeRatingInfo> recipeRatings;

    public List<RecipeRatingInfo> getRecipeRatings() {
        return recipeRatings;
    }

    public void setRecipeRatings(List<RecipeRatingInfo> recipeRatings) {
        this.recipeRatings = recipeRatings;
    }
}
