/*
 * Lookup and insert steps a merge relies on: find the group for an ingredient id, find a child
 * inside it, then start a new group or add to an existing one. Positions index the implementer's
 * list, and -1 means not found.
 */
package com.velronex.companion.activity.shoppinglist.mvp.data.control;

import com.velronex.companion.activity.shoppinglist.mvp.data.entity.IngredientItem;
import com.velronex.companion.activity.shoppinglist.mvp.data.entity.MergeIngredientItem;

public interface IMergeFunction {
    int findMergedPosition(long ingredientId);
    int findIngredientPosition(int position, long ingredientId);
    void insertIngredientAsMergeItem(IngredientItem item);
    void insertIngredientToExistMergeItem(int position, IngredientItem item);
    void insertMergeItemAsMergeItem(MergeIngredientItem item);
    void insertMergeItemToExistMergeItem(int position, MergeIngredientItem item);
}
