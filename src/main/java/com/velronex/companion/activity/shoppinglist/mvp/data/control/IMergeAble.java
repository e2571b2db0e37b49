/*
 * Merge entry points for a single ingredient or an already merged group; Java picks the overload
 * from the argument's declared type.
 */
package com.velronex.companion.activity.shoppinglist.mvp.data.control;

import com.velronex.companion.activity.shoppinglist.mvp.data.entity.IngredientItem;
import com.velronex.companion.activity.shoppinglist.mvp.data.entity.MergeIngredientItem;

public interface IMergeAble {
    void onMerge(IngredientItem item);
    void onMerge(MergeIngredientItem item);
}
