/*
 * The fixed "other" group (id -100, header view type 0) for items whose category id is 0. Merge
 * and split use wrappers specific to this group, while sorting reuses the category groups' sort
 * wrapper. All three wrappers are handed the same item list, and the display name comes from a
 * string resource.
 */
package com.velronex.companion.activity.shoppinglist.mvp.data.entity;

import com.velronex.companion.R;
import com.velronex.companion.activity.shoppinglist.mvp.data.control.CategoryGroupSortWrapper;
import com.velronex.companion.activity.shoppinglist.mvp.data.control.IMergeAble;
import com.velronex.companion.activity.shoppinglist.mvp.data.control.ISortAble;
import com.velronex.companion.activity.shoppinglist.mvp.data.control.ISplitAble;
import com.velronex.companion.activity.shoppinglist.mvp.data.control.OtherMergeWrapper;
import com.velronex.companion.activity.shoppinglist.mvp.data.control.OtherSplitWrapper;
import com.velronex.companion.application.CompanionApplication;

import java.util.ArrayList;

public class OtherGroup extends BaseListRoot<IngredientItem> implements IMergeAble,
                                                                        ISplitAble, ISortAble {
    private OtherMergeWrapper        mergeWrapper;
    private OtherSplitWrapper        splitWrapper;
    private CategoryGroupSortWrapper sortWrapper;

    public OtherGroup() {
        setItems(new ArrayList<>());
        setId(-100L);
        setType(0);

        // Created after setItems so each wrapper is handed this group's own list.
        mergeWrapper = new OtherMergeWrapper(getItems());
        splitWrapper = new OtherSplitWrapper(getItems());
        sortWrapper = new CategoryGroupSortWrapper(getItems());
    }

    /**
     * Read from resources on each call, not stored.
     */
    public String getName() {
        return CompanionApplication
                .getGlobalContext()
                .getString(R.string.shopping_list_other_group);
    }

    @Override
    public void onMerge(IngredientItem item) {
        mergeWrapper.onMerge(item);
    }

    @Override
    public void onMerge(MergeIngredientItem item) {
        mergeWrapper.onMerge(item);
    }

    @Override
    public void onSplit(IngredientItem item) {
        splitWrapper.onSplit(item);
    }

    @Override
    public void onSplit(MergeIngredientItem item) {
        splitWrapper.onSplit(item);
    }

    @Override
    public void onSort() {
        sortWrapper.onSort();
    }
}
