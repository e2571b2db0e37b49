/*
 * Collects ticked items into one group with a fixed id, delegating merges, splits and date-ordered
 * sorting to rule objects that are built around this group in the instance initializer. Its name
 * is looked up from a string resource through the application context on every call.
 */
package com.velronex.companion.entity.shoppinglist;

import com.velronex.companion.R;
import com.velronex.companion.application.CompanionApplication;

import java.util.ArrayList;

import app.shoppinglist.CustomExcludingMergeRule;
import app.shoppinglist.DateSorter;
import app.shoppinglist.SplitRule;

/**
 * Category group list for ticked items.
 */
public class CategoryTickedGroup extends BaseListGroup {
    private final CustomExcludingMergeRule mergeWrapper;
    private final SplitRule splitWrapper;
    private final DateSorter sortWrapper;

    {
        setItems(new ArrayList<>());
        setId(-300L);
        setType(1);
        mergeWrapper = new CustomExcludingMergeRule(this);
        splitWrapper = new SplitRule(this);
        sortWrapper = new DateSorter(this);
    }

    @Override
    public String getGroupName() {
        return CompanionApplication.getAppContext().getString(R.string.shopping_list_tick_group);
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
        sortWrapper.sortByDate();
    }

    @Override
    public void onMerge(MergeIngredientItem item) {
        mergeWrapper.addMergeItem(item);
    }

    @Override
    public void onSplit(MergeIngredientItem item) {
        splitWrapper.splitMergeItem(item);
    }

    /**
     * Returns true as soon as one item is not custom; an empty group, or one holding only custom
     * items, gives false, e.g. [custom, custom] gives false and [custom, non-custom] gives true.
     */
    public boolean hasSysIngredients() {
        if (getItems().isEmpty()) {
            return false;
        }

        for (IngredientItem item : getItems()) {
            if (!item.isCustom()) {
                return true;
            }
        }
        return false;
    }
}
