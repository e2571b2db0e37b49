/*
 * Removes ingredients from a caller-owned list that mixes plain entries with MergeIngredientItem
 * groups. A single item is removed directly, or taken out of every group that holds it. A whole
 * group is found with findMergedPosition and then either dropped or shrunk through onSplitItem. A
 * group left with no children is removed from the list.
 */
package com.velronex.companion.activity.shoppinglist.mvp.data.control;

import com.velronex.companion.activity.shoppinglist.mvp.data.entity.IngredientItem;
import com.velronex.companion.activity.shoppinglist.mvp.data.entity.MergeIngredientItem;

import java.util.List;

class SplitImpl implements ISplitAble, ISplitFunction {

    /**
     * The items wait to split
     */
    private List<IngredientItem> items;

    /**
     * Keeps the caller's list itself, so every split changes that list in place.
     */
    public SplitImpl(List<IngredientItem> items) {
        this.items = items;
    }

    @Override
    public int findMergedPosition(long ingredientId, long itemId) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof MergeIngredientItem) {
                // For ingredient id -1, the group is the one holding a child whose id equals
                // itemId; otherwise itemId is ignored and the first group with that ingredient id
                // is returned.
                if (ingredientId == -1 ) {
                    for (IngredientItem item : items.get(i).getItems()) {
                        if (item.getId() == itemId) {
                            return i;
                        }
                    }
                } else if (items.get(i).getIngredientId() == ingredientId){
                    return i;
                }

            }
        }

        return -1;
    }

    @Override
    public int findIngredientPosition(int position, long itemId) {
        // Requires that position holds a MergeIngredientItem; returns the index of the child with
        // itemId, or -1.
        MergeIngredientItem mergeIngredientItem = (MergeIngredientItem) items.get(position);
        for (int i = 0; i < mergeIngredientItem.getItems().size(); i++) {
            if (mergeIngredientItem.getItems().get(i).getId() == itemId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * split IngredientItem
     * If its parent is MergeIngredientItem, remove it out of parent.
     * otherwise will delete it.
     * @param ingredientItem
     */
    @Override
    public void onSplit(IngredientItem ingredientItem) {
        if (ingredientItem instanceof MergeIngredientItem) {
            onSplit((MergeIngredientItem) ingredientItem);
            return;
        }
        // An item held directly, matched by equals, is removed once.
        if (items.contains(ingredientItem)) {
            items.remove(ingredientItem);
        } else {
            // Otherwise the walk goes backwards so removals don't shift entries not yet visited,
            // removing matching children from groups and matching plain entries.
            for (int i = items.size() - 1; i >= 0; i--) {
                if (items.get(i) instanceof MergeIngredientItem) {
                    for (int i1 = items.get(i).getItems().size() - 1; i1 >= 0; i1--) {
                        if (items.get(i).getItems().get(i1).getId() == ingredientItem.getId()) {
                            items.get(i).getItems().remove(i1);
                        }
                    }

                // Every group visited that has no children left is removed, including one that was
                // already empty.
                if (items.get(i).getItems().size() == 0) {
                    items.remove(i);
                    }
                } else if (items.get(i).getId() == ingredientItem.getId()){
                    items.remove(i);
                }
            }
        }
    }

    @Override
    public void onSplit(MergeIngredientItem mergeIngredientItem) {
        // The passed group needs at least one child, because the first child's id locates the
        // group when the ingredient id is -1.
        int position = findMergedPosition(mergeIngredientItem.getIngredientId(), mergeIngredientItem.getItems().get(0).getId());
        if (position != -1) {
            MergeIngredientItem item = (MergeIngredientItem) items.get(position);
            // Equal sizes remove the whole group without comparing ids: a stored group of 3 and a
            // passed group of 3 means removal.
            if (item.getItems().size() == mergeIngredientItem.getItems().size()) {
                items.remove(position);
            } else {
                // Otherwise only the shared children are removed, and the group is dropped only
                // when none remain.
                if (onSplitItem(item, mergeIngredientItem) == 0) {
                    items.remove(position);
                }
            }
        }
    }

    @Override
    public int onSplitItem(MergeIngredientItem source, MergeIngredientItem target) {
        // Walks source backwards and breaks after each removal, since index i then refers to
        // another child. Example: source ids 1, 2, 3 against target ids 2, 3 leave id 1 and return
        // 1.
        for (int i = source.getItems().size() - 1; i >= 0; i--) {
            for (IngredientItem item : target.getItems()) {
                if (item.getId() == source.getItems().get(i).getId()) {
                    source.getItems().remove(i);
                    break;
                }
            }
        }

        return source.getItems().size();
    }
}
