/*
 * Wraps a list of RecipeIdEntity items; the list stays null until setRecipes is called.
 */
package com.velronex.companion.entity;

import java.util.List;

public class RecipeIdListEntity {

    private List<RecipeIdEntity> recipes;

    public List<RecipeIdEntity> getRecipes() {
        return recipes;
    }

    public void setRecipes(List<RecipeIdEntity> recipes) {
        this.recipes = recipes;
    }
}
