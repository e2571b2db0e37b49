/*
 * Wraps a list of recipe view models. The list is null until setRecipes is called, and it is
 * stored and returned as the same reference.
 */
package com.velronex.companion.entity;

import com.velronex.companion.model.RecipeViewModel;

import java.util.ArrayList;

public class DataRecipeListEntity {
    private ArrayList<RecipeViewModel> recipes;

    public ArrayList<RecipeViewModel> getRecipes() {
        return recipes;
    }

    public void setRecipes(ArrayList<RecipeViewModel> recipes) {
        this.recipes = recipes;
    }
}
