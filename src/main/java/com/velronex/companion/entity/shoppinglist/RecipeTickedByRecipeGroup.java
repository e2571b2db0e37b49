/*
 * Ticked group whose ID is replaced with the by-recipe ticked ID (-301).
 */
package com.velronex.companion.entity.shoppinglist;

/**
 * 已勾选分组 - 按菜谱分组
 */
public class RecipeTickedByRecipeGroup extends RecipeTickedGroup {
    public RecipeTickedByRecipeGroup() {
        setId(ShoppingListConstants.LocalGroup.ID_TICKED_GROUP_BY_RECIPE);
    }
}
