/*
 * Holds a description string paired with a nullable serving size id. Like AmountInfo, it only
 * stores and returns the values, with no checks.
 */
package com.velronex.companion.net.entity;

public class DescriptionInfo {
    private String description;
    private Long servingSizeId;

    public String getDescription() {
        return description;
    }

    public Long getServingSizeId() {
        return servingSizeId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setServingSizeId(Long servingSizeId) {
        this.servingSizeId = servingSizeId;
    }
}
