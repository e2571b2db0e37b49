package com.velronex.companion.entity;

import com.velronex.companion.net.entity.RecipeInfo;

/**
 * One recipe as the older detail endpoint sends it.
 */
public class RequestRecipeUpdateEntity {
    private RecipeInfo recipe;

    public RecipeInfo getRecipe() {
        return recipe;
    }
}
