/*
 * Pairs a recipe list with the paging fields inherited from BaseListEntity; recipes stays null
 * until setRecipes is called.
 */
package com.velronex.companion.entity;

import com.velronex.companion.net.entity.RecipeInfo;

import java.util.List;

/**
 * A page of recipes.
 */
public class RequestRecipeInfoList extends BaseListEntity {
    private List<RecipeInfo> recipes;

    public List<RecipeInfo> getRecipes() {
        return recipes;
    }

    public void setRecipes(List<RecipeInfo> recipes) {
        this.recipes = recipes;
    }
}
