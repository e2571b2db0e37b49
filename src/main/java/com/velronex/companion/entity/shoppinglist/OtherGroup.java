/*
 * Catch-all group with a fixed id. Merging goes through a ForceMergeRule, while splitting and
 * sorting use the same SplitRule and DefaultSorter types as category groups.
 */
package com.velronex.companion.entity.shoppinglist;

import com.velronex.companion.R;
import com.velronex.companion.application.CompanionApplication;

import java.util.ArrayList;

import app.shoppinglist.DefaultSorter;
import app.shoppinglist.ForceMergeRule;
import app.shoppinglist.SplitRule;

/**
 * Other shopping item group list.
 */
public class OtherGroup extends BaseListGroup {
    private ForceMergeRule mergeWrapper;
    private SplitRule splitWrapper;
    private DefaultSorter sortWrapper;

    {
        setItems(new ArrayList<>());
        setId(-100L);
        setType(0);
        // The rule objects receive this group while the instance initializer runs, after the item
        // list has been set, so they are bound to this instance before any constructor body runs.
        mergeWrapper = new ForceMergeRule(this);
        splitWrapper = new SplitRule(this);
        sortWrapper = new DefaultSorter(this);
    }

    @Override
    public String getGroupName() {
        return CompanionApplication.getAppContext().getString(R.string.shopping_list_other_group);
    }

    @Override
    public void onMerge(IngredientItem item) {
        mergeWrapper.addItem(item);
    }

    @Override
    public void onSplit(IngredientItem item) {
        splitWrapper.splitItem(item);
    }

    @Override
    public void onSort() {
        sortWrapper.sort();
    }

    @Override
    public void onMerge(MergeIngredientItem item) {
        mergeWrapper.addMergeItem(item);
    }

    @Override
    public void onSplit(MergeIngredientItem item) {
        splitWrapper.splitMergeItem(item);
    }
}
