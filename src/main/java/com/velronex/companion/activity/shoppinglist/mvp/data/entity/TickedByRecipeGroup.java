/*
 * A ticked group with its own id whose getFilterItems returns only the non-custom ingredients,
 * leaving custom ones out of the per-recipe handling.
 */
package com.velronex.companion.activity.shoppinglist.mvp.data.entity;

import com.velronex.companion.activity.shoppinglist.mvp.data.control.IFilterAble;

import java.util.ArrayList;
import java.util.List;

/**
 * 被TICK项目适用规则过滤：根据菜谱分组，撤销TICK时，可以分割回菜谱下。
 */
public class TickedByRecipeGroup extends TickedGroup implements IFilterAble {

    public TickedByRecipeGroup() {
        super();
        // Replaces the ID_TICKED_GROUP id set by the TickedGroup constructor.
        setId(ShoppingListConstants.LocalGroup.ID_TICKED_GROUP_BY_RECIPE);
    }

    @Override
    public List<BaseListRoot> getFilterItems() {
        // A fresh list on each call in getItems() order, so changing it does not alter the group's
        // items.
        List<BaseListRoot> filterItem = new ArrayList<>();
        for (IngredientItem item : getItems()) {
            if (item.isCustom()) {
                //自定义的食材不纳入菜谱分组管理
                continue;
            }
            filterItem.add(item);
        }
        return filterItem;
    }
}
