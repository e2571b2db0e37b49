/*
 * Contract for one tab's list: replace, read, test and clear its contents. It also ticks or
 * unticks an item, either initiatively with its group position or passively from the item alone.
 */
package com.velronex.companion.activity.shoppinglist.mvp.data.control;

import com.velronex.companion.activity.shoppinglist.mvp.data.entity.BaseListRoot;
import com.velronex.companion.activity.shoppinglist.mvp.data.entity.IngredientItem;

import java.util.List;

public interface ITabListData {
    void onUpdate(List<BaseListRoot> list);
    List<BaseListRoot> getList();
    boolean isEmptyList();
    void onClear();
    void initiativeTick(int groupPosition, IngredientItem item);
    void initiativeUnTick(int groupPosition, IngredientItem item);
    void passiveTick(IngredientItem item);
    void passiveUnTick(IngredientItem item);
}
