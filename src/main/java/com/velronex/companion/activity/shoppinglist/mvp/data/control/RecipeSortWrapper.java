/*
 * Sorts the caller's list in place in ascending order of each entry's order value.
 */
package com.velronex.companion.activity.shoppinglist.mvp.data.control;

import com.velronex.companion.activity.shoppinglist.mvp.data.entity.IngredientItem;

import java.util.Comparator;
import java.util.List;

/**
 * Recipe sort wrapper
 *
 */
public class RecipeSortWrapper implements ISortAble {

    private final Comparator comparator = new Comparator<IngredientItem>() {
        @Override
        public int compare(IngredientItem o1, IngredientItem o2) {
            // Orders 3 and 1 give 2, so the entry with order 1 comes first.
            return o1.getOrder() - o2.getOrder();
        }
    };

    private List<IngredientItem> items;

    public RecipeSortWrapper(List<IngredientItem> items) {
        this.items = items;
    }

    @Override
    public void onSort() {
        // Only an empty list is skipped; a single entry still goes through sort.
        if (items.size() < 1) {
            return;
        }
        items.sort(comparator);
    }
}
