/*
 * Groups ingredient entries in a caller-owned list by ingredient id. onMerge routes each entry in
 * one of three ways: items that can't be grouped are appended as they are, items with no group yet
 * start a new MergeIngredientItem, and the rest join the matching group. Whole groups are merged
 * the same way, through findMergedPosition and the insert steps. Every change happens in place on
 * the shared list.
 */
package com.velronex.companion.activity.shoppinglist.mvp.data.control;

import com.velronex.companion.activity.shoppinglist.mvp.data.entity.IngredientItem;
import com.velronex.companion.activity.shoppinglist.mvp.data.entity.MergeIngredientItem;

import java.util.List;

/**
 * Base merge impl
 *
 */
class MergeImpl implements IMergeAble, IMergeFunction {

    /**
     * The items wait to merge
     */
    protected List<IngredientItem> items;

    /**
     * Keeps the caller's list itself, so every merge below changes that list in place.
     */
    public MergeImpl(List<IngredientItem> items) {
        this.items = items;
    }

    @Override
    public int findMergedPosition(long ingredientId) {
        // Ids 0 and -1 never match, so each multi-content item with id 0 starts its own merge
        // item.
        if (ingredientId == 0 || ingredientId == -1) {
            return -1;
        }
        for (int i = 0; i < items.size(); i++) {
            // Only merge items count; a plain entry with the same ingredient id is not a match.
            if (items.get(i) instanceof MergeIngredientItem && items.get(i).getIngredientId() == ingredientId) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public int findIngredientPosition(int position, long itemId) {
        // Requires that position holds a MergeIngredientItem, such as an index returned by
        // findMergedPosition; returns the index of the child whose id equals itemId, or -1.
        MergeIngredientItem mergeIngredientItem = (MergeIngredientItem) items.get(position);
        for (int i = 0; i < mergeIngredientItem.getItems().size(); i++) {
            if (mergeIngredientItem.getItems().get(i).getId() == itemId) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onMerge(IngredientItem ingredientItem) {
        // A merge item passed as IngredientItem is redirected here, because the declared type
        // alone would send it down the single-item path.
        if (!(ingredientItem instanceof MergeIngredientItem)) {
            // Single-content items, custom items and items with id -1 are appended unwrapped and
            // never grouped.
            if (!ingredientItem.isMultiContent() || ingredientItem.isCustom() || ingredientItem.getIngredientId() == -1) {
                insertUnValidItem(ingredientItem);
                return;
            }
        } else {
            onMerge((MergeIngredientItem) ingredientItem);
            return;
        }

        // Example: if a group for ingredient 7 sits at index 2, a second item with id 7 becomes
        // that group's last child.
        int insertPosition = findMergedPosition(ingredientItem.getIngredientId());
        if (insertPosition == -1) {
            insertIngredientAsMergeItem(ingredientItem);
        } else {
            insertIngredientToExistMergeItem(insertPosition, ingredientItem);
        }
    }

    @Override
    public void onMerge(MergeIngredientItem mergeIngredientItem) {
        // No validity check is made here; an unmatched group is appended as the same object, so
        // later merges into it change the caller's instance.
        int insertPosition = findMergedPosition(mergeIngredientItem.getIngredientId());
        if (insertPosition == -1) {
            insertMergeItemAsMergeItem(mergeIngredientItem);
        } else {
            insertMergeItemToExistMergeItem(insertPosition, mergeIngredientItem);
        }
    }

    /**
     * When got unvalid ingredientItem impl this method
     *
     * @param ingredientItem
     */
    private void insertUnValidItem(IngredientItem ingredientItem) {
        items.add(ingredientItem);
    }

    /**
     * Insert ingredientItem as new MergeIngredientItem
     *
     * @param ingredientItem
     */
    @Override
    public void insertIngredientAsMergeItem(IngredientItem ingredientItem) {
        // The new group copies its tick state, name, unit, ids and category from this first child;
        // children added later don't change them.
        MergeIngredientItem mergeIngredientItem = new MergeIngredientItem();
        mergeIngredientItem.setTicked(ingredientItem.isTicked());
        mergeIngredientItem.setName(ingredientItem.getName());
        mergeIngredientItem.setUnit(ingredientItem.getUnit());
        mergeIngredientItem.setIngredientId(ingredientItem.getIngredientId());
        mergeIngredientItem.setCategoryGroupId(ingredientItem.getCategoryGroupId());
        mergeIngredientItem.setCategoryGroupName(ingredientItem.getCategoryGroupName());
        mergeIngredientItem.getItems().add(ingredientItem);

        items.add(mergeIngredientItem);
    }

    /**
     * Insert ingredientItem to the exist mergeIngredientItem
     *
     * @param insertPosition
     * @param ingredientItem
     */
    @Override
    public void insertIngredientToExistMergeItem(int insertPosition, IngredientItem ingredientItem) {
        // Only the child list grows; the group's own fields keep their values.
        MergeIngredientItem mergeIngredientItem = (MergeIngredientItem) items.get(insertPosition);
        mergeIngredientItem.getItems().add(ingredientItem);
    }

    /**
     * Insert mergeIngredientItem as specified MergeIngredientItem
     *
     */
    @Override
    public void insertMergeItemAsMergeItem(MergeIngredientItem mergeIngredientItem) {
        items.add(mergeIngredientItem);
    }

    /**
     * Insert mergeIngredientItem to the exist mergeIngredientItem
     *
     * @param insertPosition
     * @param mergeIngredientItem
     */
    @Override
    public void insertMergeItemToExistMergeItem(int insertPosition, MergeIngredientItem mergeIngredientItem) {
        MergeIngredientItem expandMergeIngredientItem = (MergeIngredientItem) items.get(insertPosition);
        // The passed group's children keep their order and go after the existing ones, while the
        // passed wrapper itself is dropped; sort wrappers date the group by its last child.
        for (IngredientItem item : mergeIngredientItem.getItems()) {
            expandMergeIngredientItem.getItems().add(item);
        }
    }
}
