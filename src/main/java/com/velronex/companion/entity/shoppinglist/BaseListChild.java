package com.velronex.companion.entity.shoppinglist;

import app.listitem.ShoppingItem;

/**
 * Base shopping item abstract class.
 */
public abstract class BaseListChild extends ShoppingItem<IngredientItem> {
}
