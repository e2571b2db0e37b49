/*
 * Wraps one IngredientGroupInfo in a mutable holder. The constructor and setter store the
 * reference as given, and the getter returns that same object, so changes made to it are shared.
 */
package com.velronex.companion.model;

import com.velronex.companion.net.entity.IngredientGroupInfo;

public class IngredientGroupViewModel {
    private IngredientGroupInfo ingredientGroupInfo;

    public IngredientGroupViewModel(IngredientGroupInfo ingredientGroupInfo) {
        this.ingredientGroupInfo = ingredientGroupInfo;
    }

    public IngredientGroupInfo getIngredientGroupInfo() {
        return ingredientGroupInfo;
    }

    public void setIngredientGroupInfo(IngredientGroupInfo ingredientGroupInfo) {
        this.ingredientGroupInfo = ingredientGroupInfo;
    }
}
