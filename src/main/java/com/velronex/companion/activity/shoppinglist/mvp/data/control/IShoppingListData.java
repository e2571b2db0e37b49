/*
 * Contract for the shopping list data layer. It covers loading local data, refreshing and rolling
 * back, and ticking or unticking an item at a group and child position. It also covers expanding
 * and closing groups and deleting the user's own items or whole recipe groups. Finally, it
 * supplies the list built by recipe and the list built by category.
 */
package com.velronex.companion.activity.shoppinglist.mvp.data.control;

import com.velronex.companion.activity.shoppinglist.mvp.data.entity.BaseListRoot;
import com.velronex.companion.activity.shoppinglist.mvp.data.entity.IngredientItem;

import java.util.List;

public interface IShoppingListData {
    void initLocalData();

    /**
     * Refresh the data.
     *
     */
    void refreshData();

    /**
     * Rollback the data.
     *
     */
    void rollbackData();

    void onTickItem(int groupPosition, int childPosition, IngredientItem item);

    void onUnTickItem(int groupPosition, int childPosition, IngredientItem item);

    void onExpandItem(int groupPosition, BaseListRoot data);

    void onCloseItem(int groupPosition, BaseListRoot data);

    void onDeleteMyItem(int groupPosition, long deleteId);

    void onDeleteRecipeGroup(int groupPosition, long deleteId);

    @Deprecated
    void onRemoveItem(int listType, int groupPosition, long ingredientId);
    List<BaseListRoot> getByRecipeList();

    List<BaseListRoot> getByCategoryList();

}
