package com.velronex.companion.net.entity;

/**
 * One nutrient value of a recipe, with its amount as text and its unit.
 */
public class NutrientInfo {
    private String name;
    private String amount;
    private String unit;

    public String getAmount() {
        return amount;
    }

    public String getName() {
        return name;
    }

    public String getUnit() {
        return unit;
    }

    public void setName(String name) {
        this.name = name;
    }
}
