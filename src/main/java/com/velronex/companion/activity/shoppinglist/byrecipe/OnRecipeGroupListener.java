/*
 * Callbacks for tapping a recipe header or its delete button, each given the header's current row
 * index.
 */
package com.velronex.companion.activity.shoppinglist.byrecipe;

import com.velronex.companion.activity.shoppinglist.mvp.data.entity.RecipeGroup;

public interface OnRecipeGroupListener {
    void onClick(int groupPosition, RecipeGroup recipeGroup);
    void onDelete(int groupPosition,RecipeGroup recipeGroup);
}
