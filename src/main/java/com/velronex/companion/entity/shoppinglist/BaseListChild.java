package com.velronex.companion.entity.shoppinglist;

import model.ShoppingItem;

/**
 * Base shopping item abstract class.
 */
public abstract class BaseListChild extends ShoppingItem<IngredientItem> {
}
