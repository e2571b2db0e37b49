/*
 * Splits ingredients out of the caller's list for category groups, using SplitImpl's removal by id
 * unchanged.
 */
package com.velronex.companion.activity.shoppinglist.mvp.data.control;

import com.velronex.companion.activity.shoppinglist.mvp.data.entity.IngredientItem;

import java.util.List;

/**
 * Category group split wrapper
 *
 */
public class CategoryGroupSplitWrapper extends SplitImpl {

    public CategoryGroupSplitWrapper(List<IngredientItem> items) {
        super(items);
    }
}
