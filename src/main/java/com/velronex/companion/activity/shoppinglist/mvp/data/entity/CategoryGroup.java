/*
 * A category header row whose ingredient children sit in one list that is handed to three helper
 * wrappers. Merge, split and sort calls are forwarded to those wrappers. The name is stored as
 * given and decoded from HTML only when it is read. Equality and hashing use the stored form plus
 * the base item's state.
 */
package com.velronex.companion.activity.shoppinglist.mvp.data.entity;

import android.text.Html;
import android.text.TextUtils;

import com.velronex.companion.activity.shoppinglist.mvp.data.control.CategoryGroupMergeWrapper;
import com.velronex.companion.activity.shoppinglist.mvp.data.control.CategoryGroupSortWrapper;
import com.velronex.companion.activity.shoppinglist.mvp.data.control.CategoryGroupSplitWrapper;
import com.velronex.companion.activity.shoppinglist.mvp.data.control.IMergeAble;
import com.velronex.companion.activity.shoppinglist.mvp.data.control.ISortAble;
import com.velronex.companion.activity.shoppinglist.mvp.data.control.ISplitAble;

import java.util.ArrayList;
import java.util.Objects;

public class CategoryGroup extends BaseListRoot<IngredientItem> implements IMergeAble,
                                                                           ISplitAble, ISortAble {
    private String categoryName;
    private final CategoryGroupMergeWrapper mergeWrapper;
    private final CategoryGroupSplitWrapper splitWrapper;
    private final CategoryGroupSortWrapper  sortWrapper;

    /**
     * setItems runs first so each wrapper below is handed the list just installed, not whatever
     * getItems held before.
     */
    public CategoryGroup() {
        setItems(new ArrayList<>());
        // group header view type
        setType(0);
        mergeWrapper = new CategoryGroupMergeWrapper(getItems());
        splitWrapper = new CategoryGroupSplitWrapper(getItems());
        sortWrapper = new CategoryGroupSortWrapper(getItems());
    }

    public String getCategoryName() {
        // Null and empty names both read back as null, so callers never get an empty string here.
        if (TextUtils.isEmpty(categoryName)) {
            return null;
        }
        // The stored name may hold HTML entities, e.g. "Fruit &amp; Veg" reads back as "Fruit &
        // Veg".
        return Html.fromHtml(categoryName, 0).toString();
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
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

    /**
     * Compares the stored, undecoded name, so "A &amp; B" and "A & B" are unequal even though both
     * read back as "A & B".
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        CategoryGroup that = (CategoryGroup) o;
        return Objects.equals(categoryName, that.categoryName);
    }

    /**
     * Uses the same fields as equals, so equal groups hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), categoryName);
    }
}
