/*
 * Recipe view model subtype whose public type field starts at 2.
 */
package com.velronex.companion.model;

public class HomeRecipeViewAllEntity extends RecipeViewModel {
    public int type = 2;
}
