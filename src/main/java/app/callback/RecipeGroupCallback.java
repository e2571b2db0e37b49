/*
 * Reports a recipe group being added or flagged, together with the selected day it belongs to.
 */
package app.callback;

import com.velronex.companion.entity.shoppinglist.RecipeGroup;

/**
 * 食谱分组处理返回
 *
 */
public interface RecipeGroupCallback {
    void onGroupAdded(int selectedDay, RecipeGroup recipeBatch);

    void onGroupFlagged(int selectedDay, RecipeGroup recipeBatch);
}
