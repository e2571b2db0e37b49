/*
 * Splits ingredients out of the caller's ticked list using SplitImpl's removal by id unchanged.
 */
package com.velronex.companion.activity.shoppinglist.mvp.data.control;

import com.velronex.companion.activity.shoppinglist.mvp.data.entity.IngredientItem;

import java.util.List;

/**
 * Ticked split wrapper
 *
 */
public class TickedSplitWrapper extends SplitImpl {

    public TickedSplitWrapper(List<IngredientItem> items) {
        super(items);
    }
}
