/*
 * Holds the ingredients that have been ticked. The constructor creates the item list and builds
 * merge, split and sort wrappers around it, and every IMergeAble, ISplitAble and ISortAble call is
 * forwarded to the matching wrapper. The display name comes from a string resource through the
 * application context, and hasSysIngredients reports whether any non-custom ingredient is present.
 */
package com.velronex.companion.activity.shoppinglist.mvp.data.entity;

import com.velronex.companion.R;
import com.velronex.companion.activity.shoppinglist.mvp.data.control.IMergeAble;
import com.velronex.companion.activity.shoppinglist.mvp.data.control.ISortAble;
import com.velronex.companion.activity.shoppinglist.mvp.data.control.ISplitAble;
import com.velronex.companion.activity.shoppinglist.mvp.data.control.TickedMergeWrapper;
import com.velronex.companion.activity.shoppinglist.mvp.data.control.TickedSortWrapper;
import com.velronex.companion.activity.shoppinglist.mvp.data.control.TickedSplitWrapper;
import com.velronex.companion.application.CompanionApplication;

import java.util.ArrayList;

/**
 * 【Ticked】：已被打钩的项目
 */
public class TickedGroup extends BaseListRoot<IngredientItem> implements
        IMergeAble,
        ISplitAble,
        ISortAble {

    private final TickedMergeWrapper mergeWrapper;
    private final TickedSplitWrapper splitWrapper;
    private final TickedSortWrapper sortWrapper;

    public TickedGroup() {
        super();
        setItems(new ArrayList<>());

        // Subclasses such as TickedByRecipeGroup overwrite this id after super().
        setId(ShoppingListConstants.LocalGroup.ID_TICKED_GROUP);
        setType(ShoppingListConstants.Type.VIEW_TYPE_GROUP_TICK);

        // All three wrappers receive the list from getItems() here, so they must be built after
        // setItems; calling setItems later would leave them with the earlier list.
        mergeWrapper = new TickedMergeWrapper(getItems());
        splitWrapper = new TickedSplitWrapper(getItems());
        sortWrapper = new TickedSortWrapper(getItems());
    }

    public String getName() {
        // Looked up on every call rather than stored, and needs the global context to be
        // available.
        return CompanionApplication.getGlobalContext().getString(R.string.shopping_list_tick_group);
    }

    @Override
    public void onMerge(IngredientItem itemToAdd) {
        mergeWrapper.onMerge(itemToAdd);
    }

    @Override
    public void onMerge(MergeIngredientItem mergedItem) {
        mergeWrapper.onMerge(mergedItem);
    }

    @Override
    public void onSplit(IngredientItem target) {
        splitWrapper.onSplit(target);
    }

    @Override
    public void onSplit(MergeIngredientItem target) {
        splitWrapper.onSplit(target);
    }


    @Override
    public void onSort() {
        sortWrapper.onSort();
    }

    /**
     * Returns true at the first item that is not custom; an empty or all-custom list gives false.
     * Example: custom, custom, system returns true at the third item.
     */
    public boolean hasSysIngredients() {
        if (getItems().isEmpty()) {
            return false;
        }
        for (IngredientItem item : getItems()) {
            if (item.isCustom()) {
                continue;
            }
            return true;
        }
        return false;
    }
}
