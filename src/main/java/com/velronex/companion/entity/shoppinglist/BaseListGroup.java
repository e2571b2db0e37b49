package com.velronex.companion.entity.shoppinglist;

import model.ShoppingItem;

/**
 * Base list group abstract class.
 */
public abstract class BaseListGroup extends ShoppingItem<IngredientItem> {
    /**
     * Get group name.
     *
     * @return group name
     */
    public abstract String getGroupName();

    /**
     * When merging an item, operate on the group.
     *
     * @param item Ingredient item wait to merge
     */
    public abstract void onMerge(IngredientItem item);

    /**
     * When splitting an item, operate on the group.
     *
     * @param item Ingredient item wait to split
     */
    public abstract void onSplit(IngredientItem item);

    /**
     * When the group is internally sorted, the items in the group are sorted.
     */
    public abstract void onSort();

    /**
     * Overloads are chosen by static type: a MergeIngredientItem passed through an IngredientItem
     * variable reaches onMerge(IngredientItem) instead.
     */
    public abstract void onMerge(MergeIngredientItem item);

    /**
     * The same static choice applies to onSplit.
     */
    public abstract void onSplit(MergeIngredientItem item);
}
