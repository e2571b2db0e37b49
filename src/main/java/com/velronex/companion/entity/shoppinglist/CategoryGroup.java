/*
 * Groups shopping items under one category name and hands merge, split and sort work to rule
 * objects built around this group. The instance initializer creates an empty item list and the
 * three rule objects, so every instance has them before any on-method is called. Each onMerge and
 * onSplit overload forwards to the matching rule method, and onSort forwards to the sorter.
 */
package com.velronex.companion.entity.shoppinglist;

import android.text.Html;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Objects;

import app.shoppinglist.CategoryMergeRule;
import app.shoppinglist.DefaultSorter;
import app.shoppinglist.SplitRule;

/**
 * Category Group list.
 */
public class CategoryGroup extends BaseListGroup {
    private String categoryName;
    /**
     * Stays -1 until a caller sets an order, so a group with no order is distinguishable from
     * order 0.
     */
    private int categoryOrder = -1;
    private final CategoryMergeRule mergeWrapper;
    private final SplitRule splitWrapper;
    private final DefaultSorter sortWrapper;

    {
        setItems(new ArrayList<>());
        setType(0);
        mergeWrapper = new CategoryMergeRule(this);
        splitWrapper = new SplitRule(this);
        sortWrapper = new DefaultSorter(this);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so categoryOrder and the rule objects never
        // affect equality or hash buckets.
        return Objects.hash(super.hashCode(), categoryName);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        CategoryGroup group = (CategoryGroup) obj;
        return Objects.equals(categoryName, group.categoryName);
    }

    public int getCategoryOrder() {
        return categoryOrder;
    }

    public void setCategoryOrder(int categoryOrder) {
        this.categoryOrder = categoryOrder;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    @Override
    public String getGroupName() {
        // A null or empty name yields null rather than an empty string, so callers must handle a
        // missing label.
        if (TextUtils.isEmpty(categoryName)) {
            return null;
        }
        // Decodes HTML markup and entities, e.g. "Fruit &amp; Veg" becomes "Fruit & Veg".
        return Html.fromHtml(categoryName, 0).toString();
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
