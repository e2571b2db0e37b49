/*
 * Common base for ingredient rows, each reporting its kind through getType.
 */
package com.velronex.companion.net.entity;

import binding.ChangeableItem;

public abstract class RecipeIngredientEntity extends ChangeableItem {

    public abstract int getType();

}
