/*
 * Holds one IngredientInfo. The constructor and setter store the reference as given, and the
 * getter returns that same object.
 */
package com.velronex.companion.model;

import com.velronex.companion.net.entity.IngredientInfo;

public class IngredientViewModel {
    private IngredientInfo ingredientInfo;

    public IngredientViewModel(IngredientInfo ingredientInfo) {
        this.ingredientInfo = ingredientInfo;
    }

    public IngredientInfo getIngredientInfo() {
        return ingredientInfo;
    }

    public void setIngredientInfo(IngredientInfo ingredientInfo) {
        this.ingredientInfo = ingredientInfo;
    }
}
