/*
 * Merges ingredients into the caller's "other" list using MergeImpl's grouping by ingredient id
 * unchanged.
 */
package com.velronex.companion.activity.shoppinglist.mvp.data.control;

import com.velronex.companion.activity.shoppinglist.mvp.data.entity.IngredientItem;

import java.util.List;

/**
 * Other merge wrapper
 *
 */
public class OtherMergeWrapper extends MergeImpl {

    public OtherMergeWrapper(List<IngredientItem> items) {
        super(items);
    }
}
