/*
 * Holds one shopping-list ingredient row: its ids, text fields, category link and ticked state,
 * with view type 3. Two helpers format the amount: one joins amount and unit for display, the
 * other tests whether the amount is purely numeric. Equality and hashing cover ids, order, name,
 * category, custom and ticked flags, but leave out amount, unit, times and category name.
 */
package com.velronex.companion.activity.shoppinglist.mvp.data.entity;

import android.text.TextUtils;

import java.util.Objects;

public class IngredientItem extends BaseListRoot<IngredientItem> {

    private int     order;
    private long    ingredientId;
    private String  name;
    private String  unit;
    private String  amount;
    private String  createdTime;
    private String  lastUpdateTime;
    private long    recipeGroupId;
    private long    categoryGroupId;
    private String  categoryGroupName;
    private boolean isCustom;
    /**
     * Changed through setTicked, which MergeIngredientItem overrides to pass the flag on to its
     * children.
     */
    private boolean isTicked;

    public IngredientItem() {
        // ingredient row view type
        setType(3);
    }

    public boolean isCustom() {
        return isCustom;
    }

    public long getIngredientId() {
        return ingredientId;
    }

    public void setIngredientId(long ingredientId) {
        this.ingredientId = ingredientId;
    }

    public void setCustom(boolean custom) {
        isCustom = custom;
    }

    public boolean isTicked() {
        return isTicked;
    }

    public void setTicked(boolean ticked) {
        isTicked = ticked;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getAmount() {
        return amount;
    }

    /**
     * Examples: amount "2" and unit "kg" give "2 kg"; amount "2" with no unit gives "2"; an empty
     * amount gives null even when a unit is set.
     */
    public String getFullAmount() {
        if (TextUtils.isEmpty(amount)) {
            return null;
        }
        if (TextUtils.isEmpty(unit)) {
            return amount;
        }
        return amount + " " + unit;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Never null: a missing or empty time reads as "".
     */
    public String getLastUpdateTime() {
        if(TextUtils.isEmpty(lastUpdateTime)){
            return "";
        }
        return lastUpdateTime;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public long getRecipeGroupId() {
        return recipeGroupId;
    }

    public void setRecipeGroupId(long recipeGroupId) {
        this.recipeGroupId = recipeGroupId;
    }

    public long getCategoryGroupId() {
        return categoryGroupId;
    }

    public void setCategoryGroupId(long categoryGroupId) {
        this.categoryGroupId = categoryGroupId;
    }

    public String getCategoryGroupName() {
        return categoryGroupName;
    }

    public void setCategoryGroupName(String categoryGroupName) {
        this.categoryGroupName = categoryGroupName;
    }

    /**
     * True only for a non-empty amount made up solely of digits and dots, e.g. "1.5" gives true
     * and "2 cups" gives false.
     */
    public boolean isMultiContent() {
        return !TextUtils.isEmpty(amount)
               && amount.matches("^[0.0-9.0]+$");
    }

    /**
     * Amount, unit, times and category name are not compared, so two rows differing only in amount
     * are equal; list calls such as contains and removeAll rely on this.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        IngredientItem that = (IngredientItem) o;
        return order == that.order && ingredientId == that.ingredientId
               && recipeGroupId == that.recipeGroupId
               && categoryGroupId == that.categoryGroupId && isCustom == that.isCustom
               && isTicked == that.isTicked && Objects.equals(name, that.name);
    }

    /**
     * Hashes the same fields equals compares, so equal items hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), order, ingredientId, name, recipeGroupId,
                            categoryGroupId, isCustom, isTicked);
    }
}
