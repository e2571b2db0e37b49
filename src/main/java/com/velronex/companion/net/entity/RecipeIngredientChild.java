/*
 * Copies one IngredientInfo into an ingredient row whose type is TYPE_CHILD_INGREDIENT (3). The
 * fields are copied once at construction, so later changes to the source info do not reach the
 * row. isSameItem decides identity from group, name, amount and unit through Helpers.equalsValue,
 * leaving out order, icon and system id.
 */
package com.velronex.companion.net.entity;

import com.velronex.companion.entity.RecipeServingSizes;

import app.util2.Helpers;

public class RecipeIngredientChild extends RecipeIngredientEntity {

    /**
     * Returned by getType to tell this row apart from RecipeIngredientGroup, whose type is 2.
     */
    public static final int TYPE_CHILD_INGREDIENT = 3;

    private Long systemIngredientId;

    private String unit;

    private String amount;

    private Long ingredientGroupId;

    private int order;

    private String name;

    private String iconUrl;

    /**
     * Reads every field from info once; a null info throws NullPointerException on the first
     * getter call.
     */
    public RecipeIngredientChild(IngredientInfo info) {
        this.systemIngredientId = info.getSystemIngredientId();
        this.unit = info.getUnit();
        this.amount = info.getAmount();
        this.ingredientGroupId = info.getIngredientGroupId();
        this.order = info.getOrder();
        this.name = info.getName();
        this.iconUrl = info.getIconUrl();
    }

    public String getAmount() {
        return amount;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Long getIngredientGroupId() {
        return ingredientGroupId;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public Long getSystemIngredientId() {
        return systemIngredientId;
    }

    @Override
    public int getType() {
        return TYPE_CHILD_INGREDIENT;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * Matches only on group id, name, amount and unit, so rows that differ just in order, icon or
     * system id count as the same; that must not be null.
     */
    public boolean isSameItem(RecipeIngredientChild that) {
        return Helpers.equalsValue(this.ingredientGroupId, that.getIngredientGroupId())
                && Helpers.equalsValue(this.name, that.getName())
                && Helpers.equalsValue(this.amount, that.getAmount())
                && Helpers.equalsValue(this.unit, that.getUnit());
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setIngredientGroupId(Long ingredientGroupId) {
        this.ingredientGroupId = ingredientGroupId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setSystemIngredientId(Long systemIngredientId) {
        this.systemIngredientId = systemIngredientId;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
