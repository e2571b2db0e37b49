/*
 * Holds an amount kept as text, paired with a nullable serving size id. It only stores and returns
 * the two values and checks neither.
 */
package com.velronex.companion.net.entity;

public class AmountInfo {
    private String amount;
    private Long servingSizeId;

    public String getAmount() {
        return amount;
    }

    public Long getServingSizeId() {
        return servingSizeId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setServingSizeId(Long servingSizeId) {
        this.servingSizeId = servingSizeId;
    }
}
