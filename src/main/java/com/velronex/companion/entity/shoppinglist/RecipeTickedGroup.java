/*
 * Holds the ticked ingredient items, shown under a localized header and sorted by date. The
 * constructor gives it an empty item list, the ticked-group ID and the tick view type, then builds
 * MergeRule, SplitRule and DateSorter around this instance. Every merge, split and sort call is
 * forwarded to one of those three helpers. hasSysIngredients reports whether any item is not
 * custom.
 */
package com.velronex.companion.entity.shoppinglist;

import com.velronex.companion.R;
import com.velronex.companion.application.CompanionApplication;

import java.util.ArrayList;

import app.shoppinglist.DateSorter;
import app.shoppinglist.MergeRule;
import app.shoppinglist.SplitRule;

/**
 * 已勾选分组
 */
public class RecipeTickedGroup extends BaseListGroup {
    private final SplitRule splitWrapper;
    private final DateSorter sortWrapper;
    private final MergeRule mergeWrapper;

    public RecipeTickedGroup() {
        setItems(new ArrayList<>());
        // Subclasses can overwrite this ID after this constructor runs, as
        // RecipeTickedByRecipeGroup does.
        setId(ShoppingListConstants.LocalGroup.ID_TICKED_GROUP);
        setType(ShoppingListConstants.Type.VIEW_TYPE_GROUP_TICK);
        mergeWrapper = new MergeRule(this);
        splitWrapper = new SplitRule(this);
        sortWrapper = new DateSorter(this);
    }

    @Override
    public String getGroupName() {
        // Read from string resources on each call rather than stored in a field.
        return CompanionApplication.getAppContext().getString(R.string.shopping_list_tick_group);
    }

    /**
     * Returns true at the first item whose isCustom() is false; an empty list, or a list of only
     * custom items, gives false.
     */
    public boolean hasSysIngredients() {
        boolean has = false;
        if (getItems().isEmpty()) {
            return false;
        }
        for (IngredientItem ingredient : getItems()) {
            if (!ingredient.isCustom()) {
                has = true;
                break;
            }
        }
        return has;
    }

    @Override
    public void onMerge(IngredientItem ingredientItem) {
        mergeWrapper.mergeIngredient(ingredientItem);
    }

    @Override
    public void onMerge(MergeIngredientItem ingredientItem) {
        mergeWrapper.mergeMergedIngredient(ingredientItem);
    }

    /**
     * Not an override: forwards to SplitRule.receiveSplit, a different path from onSplit's
     * splitIngredient.
     */
    public void onReceiveSplit(IngredientItem ingredientItem) {
        splitWrapper.receiveSplit(ingredientItem);
    }

    @Override
    public void onSort() {
        sortWrapper.sortByDate();
    }

    @Override
    public void onSplit(IngredientItem ingredientItem) {
        splitWrapper.splitIngredient(ingredientItem);
    }

    @Override
    public void onSplit(MergeIngredientItem ingredientItem) {
        splitWrapper.splitMergedIngredient(ingredientItem);
    }
}
