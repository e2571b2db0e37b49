/*
 * Holds one shopping-list ingredient row: identity and grouping ids, display text (name, amount,
 * unit), flags for merging and ticking, and three timestamp strings. Equality and hashing use the
 * same subset of fields, so two items that differ only in amount, unit, times or merge flags
 * compare equal. The time getters turn null or empty into an empty string, while getFullAmount
 * returns null when there is no amount. The type set in the initializer also applies to subclasses
 * such as merged items, unless they change it.
 */
package com.velronex.companion.entity.shoppinglist;

import android.text.TextUtils;

import java.util.Objects;

/**
 * Shopping list ingredient item.
 */
public class IngredientItem extends BaseListChild {
    private int order;
    private long ingredientId;
    private String name;
    private String amount;
    private String unit;
    private boolean isCanFuzzyMerge;
    private long recipeGroupId;
    private long categoryGroupId;
    private String categoryGroupName;
    /**
     * Starts at -1 rather than 0, so an item with no category order set is distinguishable from
     * order 0.
     */
    private int categoryGroupOrder = -1;
    private boolean isCustom;
    private boolean isTicked;
    private boolean forceMerge;
    private String createdTime;
    private String lastUpdateTime;
    private String localOperationTime;

    {
        setType(3);
    }

    @Override
    public int hashCode() {
        // Built from the same fields that equals checks, which keeps equal objects at equal hashes
        // for sets and maps.
        return Objects.hash(super.hashCode(), order, ingredientId, name, recipeGroupId, categoryGroupId, isCustom, isTicked);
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
        IngredientItem item = (IngredientItem) obj;
        return order == item.order
                && ingredientId == item.ingredientId
                && recipeGroupId == item.recipeGroupId
                && categoryGroupId == item.categoryGroupId
                && isCustom == item.isCustom
                && isTicked == item.isTicked
                && Objects.equals(name, item.name);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public long getRecipeGroupId() {
        return recipeGroupId;
    }

    public void setRecipeGroupId(long recipeGroupId) {
        this.recipeGroupId = recipeGroupId;
    }

    public boolean isCanFuzzyMerge() {
        return isCanFuzzyMerge;
    }

    public void setCanFuzzyMerge(boolean canFuzzyMerge) {
        isCanFuzzyMerge = canFuzzyMerge;
    }

    public long getIngredientId() {
        return ingredientId;
    }

    public void setIngredientId(long ingredientId) {
        this.ingredientId = ingredientId;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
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

    public boolean isCustom() {
        return isCustom;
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

    public boolean isForceMerge() {
        return forceMerge;
    }

    public void setForceMerge(boolean forceMerge) {
        this.forceMerge = forceMerge;
    }

    /**
     * Null and empty both come back as an empty string, so callers that compare or parse
     * timestamps never see null.
     */
    public String getCreatedTime() {
        if (TextUtils.isEmpty(createdTime)) {
            return "";
        }
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getLastUpdateTime() {
        if (TextUtils.isEmpty(lastUpdateTime)) {
            return "";
        }
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    /**
     * Returns null when there is no amount, the bare amount when there is no unit, and otherwise
     * the amount, a space and the unit, e.g. '2' and 'cups' give '2 cups'.
     */
    public String getFullAmount() {
        if (TextUtils.isEmpty(amount)) {
            return null;
        } else {
            if (TextUtils.isEmpty(unit)) {
                return amount;
            }
            return amount + " " + unit;
        }
    }

    public String getLocalOperationTime() {
        if (TextUtils.isEmpty(localOperationTime)) {
            return "";
        }
        return localOperationTime;
    }

    public void setLocalOperationTime(String localOperationTime) {
        this.localOperationTime = localOperationTime;
    }

    public boolean isMultiContent() {
        // True only for a non-empty amount made of digits and dots, e.g. '250' or '1.5' give true
        // while '1/2' or '2 cups' give false. The isEmpty check runs first, so matches is never
        // called on null.
        return !TextUtils.isEmpty(amount) && amount.matches("^[0.0-9.0]+$");
    }

    public int getCategoryGroupOrder() {
        return categoryGroupOrder;
    }

    public void setCategoryGroupOrder(int categoryGroupOrder) {
        this.categoryGroupOrder = categoryGroupOrder;
    }
}
