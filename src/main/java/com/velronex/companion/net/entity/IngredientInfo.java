package com.velronex.companion.net.entity;

import java.util.List;

/**
 * One ingredient of a recipe. A recipe lists an amount per serving size in amounts; a serving size
 * lists its own amount in amount. A null ingredientGroupId puts it in the general group.
 */
public class IngredientInfo {
    private Long systemIngredientId;
    private Long ingredientGroupId;
    private String name;
    private String unit;
    private String amount;
    private List<AmountInfo> amounts;
    private String iconUrl;
    private int order;

    public String getAmount() {
        return amount;
    }

    public List<AmountInfo> getAmounts() {
        return amounts;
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

    public String getUnit() {
        return unit;
    }
}
