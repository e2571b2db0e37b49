/*
 * Holds the user's own items and starts with a built-in create entry that the instance initializer
 * adds. Every merge, split and sort call goes through one ShoppingListByTime wrapper, which
 * receives this group after the create entry is already in the list.
 */
package com.velronex.companion.entity.shoppinglist;

import com.velronex.companion.R;
import com.velronex.companion.application.CompanionApplication;

import java.util.ArrayList;

import app.shoppinglist.ShoppingListByTime;

/**
 * My shopping list custom item group list.
 */
public class MyGroup extends BaseListGroup {
    private ShoppingListByTime groupWrapper;

    {
        setItems(new ArrayList<>());
        setId(-200L);
        setType(0);
        // Fixed "create item" entry, kept by clear().
        IngredientItem createItem = new IngredientItem();
        createItem.setType(4);
        createItem.setId(-99999L);
        createItem.setName(CompanionApplication.getAppContext().getString(R.string.shopping_list_my_item_create));
        getItems().add(createItem);
        groupWrapper = new ShoppingListByTime(this);
    }

    @Override
    public String getGroupName() {
        return CompanionApplication.getAppContext().getString(R.string.shopping_list_my_item_group);
    }

    @Override
    public void onMerge(IngredientItem item) {
        groupWrapper.addItem(item);
    }

    @Override
    public void onSplit(IngredientItem item) {
        groupWrapper.removeItem(item);
    }

    @Override
    public void onSort() {
        groupWrapper.sortByTime();
    }

    /**
     * Walks backwards so that removing by index never shifts an entry not yet visited. With
     * [create, a, b] it removes index 2, then index 1, and keeps the create entry at 0, which is
     * matched by its fixed id.
     */
    public void clear() {
        for (int i = getItems().size() - 1; i >= 0; i--) {
            long itemId = getItems().get(i).getId();
            if (itemId != -99999L) {
                getItems().remove(i);
            }
        }
    }

    @Override
    public void onMerge(MergeIngredientItem item) {
        groupWrapper.addAllItems(item);
    }

    @Override
    public void onSplit(MergeIngredientItem item) {
        groupWrapper.removeAllItems(item);
    }
}
