package com.velronex.companion.activity.shoppinglist.mvp.data.control;

import com.velronex.companion.activity.shoppinglist.mvp.data.entity.IngredientItem;
import com.velronex.companion.activity.shoppinglist.mvp.data.entity.MergeIngredientItem;

/**
 * Removes entries from the wrapped list; implementations here pass a MergeIngredientItem given as
 * IngredientItem to the group overload.
 */
public interface ISplitAble {
    /**
     * split IngredientItem
     * If its parent is MergeIngredientItem, remove it out of parent.
     * otherwise will delete it.
     *
     * @param ingredientItem
     */
    void onSplit(IngredientItem ingredientItem);

    /**
     * split MergeIngredientItem
     * Will delete it's parent's item which are the same as param.
     *
     * @param mergeIngredientItem
     */
    void onSplit(MergeIngredientItem mergeIngredientItem);
}
