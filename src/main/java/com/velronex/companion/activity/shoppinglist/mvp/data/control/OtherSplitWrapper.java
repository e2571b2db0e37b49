/*
 * Splits ingredients out of the caller's "other" list using SplitImpl's removal by id unchanged.
 */
package com.velronex.companion.activity.shoppinglist.mvp.data.control;

import com.velronex.companion.activity.shoppinglist.mvp.data.entity.IngredientItem;

import java.util.List;

/**
 * Other split wrapper
 *
 */
public class OtherSplitWrapper extends SplitImpl {

    public OtherSplitWrapper(List<IngredientItem> items) {
        super(items);
    }
}
