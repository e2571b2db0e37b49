package com.velronex.companion.net.entity;

/**
 * One serving size of a recipe. Serving sizes sort by amount, smallest first.
 */
public class ServingSizeInfo implements Comparable<ServingSizeInfo> {
    private Long id;
    private int amount;
    private String servingUnit;

    public int getAmount() {
        return amount;
    }

    public Long getId() {
        return id;
    }

    public String getServingUnit() {
        return servingUnit;
    }

    @Override
    public int compareTo(ServingSizeInfo o) {
        return Integer.compare(amount, o.amount);
    }
}
