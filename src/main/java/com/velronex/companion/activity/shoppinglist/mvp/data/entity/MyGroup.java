/*
 * The fixed "my items" group, with id -200 and header view type 0, seeded with a create entry that
 * has view type 4 and id -99999. Merge, split and sort go through one MyGroupWrapper that is
 * handed the same item list. clear removes every child except the create entry, and the display
 * name comes from a string resource through the application's global context.
 */
package com.velronex.companion.activity.shoppinglist.mvp.data.entity;

import com.velronex.companion.R;
import com.velronex.companion.activity.shoppinglist.mvp.data.control.IMergeAble;
import com.velronex.companion.activity.shoppinglist.mvp.data.control.ISortAble;
import com.velronex.companion.activity.shoppinglist.mvp.data.control.ISplitAble;
import com.velronex.companion.activity.shoppinglist.mvp.data.control.MyGroupWrapper;
import com.velronex.companion.application.CompanionApplication;

import java.util.ArrayList;

public class MyGroup extends BaseListRoot<IngredientItem> implements IMergeAble,
                                                                     ISplitAble, ISortAble {
    private MyGroupWrapper wrapper;

    public MyGroup() {
        setItems(new ArrayList<>());
        setId(-200L);
        setType(0);

        // fixed "create item" entry, kept by clear()
        IngredientItem createItem = new IngredientItem();
        // View type 4 and id -99999 mark this entry; clear matches it by that id.
        createItem.setType(4);
        createItem.setId(-99999L);
        createItem.setName(CompanionApplication
                                   .getGlobalContext()
                                   .getString(R.string.shopping_list_my_item_create));
        getItems().add(createItem);

        // Built after the create entry is added, so the wrapper is handed a list that already
        // contains it.
        wrapper = new MyGroupWrapper(getItems());
    }

    public String getName() {
        return CompanionApplication
                .getGlobalContext()
                .getString(R.string.shopping_list_my_item_group);
    }

    @Override
    public void onMerge(IngredientItem item) {
        wrapper.onMerge(item);
    }

    @Override
    public void onMerge(MergeIngredientItem item) {
        wrapper.onMerge(item);
    }

    @Override
    public void onSplit(IngredientItem item) {
        wrapper.onSplit(item);
    }

    @Override
    public void onSplit(MergeIngredientItem item) {
        wrapper.onSplit(item);
    }

    @Override
    public void onSort() {
        wrapper.onSort();
    }

    /**
     * Walks backwards so removing an item doesn't shift indexes still to be visited; only the
     * -99999 entry is kept.
     */
    public void clear() {
        for (int i = getItems().size() - 1; i >= 0; i--) {
            if (getItems().get(i).getId()
                != -99999L) {
                getItems().remove(i);
            }
        }
    }
}
