/*
 * Merges ingredients into the caller's ticked list using MergeImpl's grouping by ingredient id
 * unchanged.
 */
package com.velronex.companion.activity.shoppinglist.mvp.data.control;

import com.velronex.companion.activity.shoppinglist.mvp.data.entity.IngredientItem;

import java.util.List;

/**
 * Ticked merge wrapper
 *
 */
public class TickedMergeWrapper extends MergeImpl {

    public TickedMergeWrapper(List<IngredientItem> items) {
        super(items);
    }
}
