/*
 * Holds a results list of recipe view models; the getter returns the stored list itself, which is
 * null until setResults is called.
 */
package com.velronex.companion.entity;

import com.velronex.companion.model.RecipeViewModel;

import java.util.ArrayList;

public class WelcomeRecipeListEntity {
    private ArrayList<RecipeViewModel> results;

    public ArrayList<RecipeViewModel> getResults() {
        return results;
    }

    public void setResults(ArrayList<RecipeViewModel> results) {
        this.results = results;
    }
}
