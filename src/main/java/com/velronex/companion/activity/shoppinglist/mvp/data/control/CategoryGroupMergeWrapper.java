/*
 * Merges ingredients into the caller's list for category groups, using MergeImpl's grouping by
 * ingredient id unchanged.
 */
package com.velronex.companion.activity.shoppinglist.mvp.data.control;

import com.velronex.companion.activity.shoppinglist.mvp.data.entity.IngredientItem;

import java.util.List;

/**
 * Category group merge wrapper
 *
 */
public class CategoryGroupMergeWrapper extends MergeImpl {

    public CategoryGroupMergeWrapper(List<IngredientItem> items) {
        super(items);
    }
}
