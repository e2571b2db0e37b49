/*
 * Wraps a single RecipeDetailEntity.RecipeDetail, which stays null until setRecipe is called.
 */
package com.velronex.companion.entity;

public class MyRecipeEntity {

    private RecipeDetailEntity.RecipeDetail recipe;

    public RecipeDetailEntity.RecipeDetail getRecipe() {
        return recipe;
    }

    public void setRecipe(RecipeDetailEntity.RecipeDetail recipe) {
        this.recipe = recipe;
    }
}
