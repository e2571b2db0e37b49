package com.velronex.companion.entity.shoppinglist;

import model.ShoppingItem;

/**
 * Placeholder group for an empty list.
 */
public class EmptyGroup extends ShoppingItem {
    {
        // Fixed id and type, unique among the shopping list groups.
        setId(-400L);
        setType(-1);
    }
}
