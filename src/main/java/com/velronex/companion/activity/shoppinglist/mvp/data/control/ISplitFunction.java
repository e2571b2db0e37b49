package com.velronex.companion.activity.shoppinglist.mvp.data.control;

import com.velronex.companion.activity.shoppinglist.mvp.data.entity.MergeIngredientItem;

/**
 * Lookups return -1 when nothing matches; SplitImpl matches by itemId only when ingredientId is
 * -1.
 */
public interface ISplitFunction {
    /**
     * Find merged position with specified ingredientId
     *
     * @param ingredientId
     * @return
     */
    int findMergedPosition(long ingredientId, long itemId);
    /**
     * Find ingredient position with specified itemId
     *
     * @param position
     * @param itemId
     * @return
     */
    int findIngredientPosition(int position, long itemId);
    int onSplitItem(MergeIngredientItem mergeIngredientItem, MergeIngredientItem mergeIngredientItem1);
}
