package com.velronex.companion.db.table;

import android.text.TextUtils;

/**
 * One recipe on the shopping list: a row of the shopping_list_group table, keyed by groupId and
 * kept per user and language. The table's other columns (status, source, device types and the
 * watermark's name and image) are not read here; watermarkId is kept because the column is NOT
 * NULL.
 */
public class ShoppingListGroupTable {

    private long groupId;
    private long userId;
    private long recipeId;
    private long translationId;
    private int servingAmount;
    private long servingSizeId;
    private String servingUnit;
    private String createdTime;
    private String lastUpdateTime;
    private String name;
    private String portrait;
    private String landscape;
    private String language;
    private long watermarkId;

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getRecipeId() {
        return recipeId;
    }

    public void setRecipeId(long recipeId) {
        this.recipeId = recipeId;
    }

    public long getTranslationId() {
        return translationId;
    }

    public void setTranslationId(long translationId) {
        this.translationId = translationId;
    }

    public int getServingAmount() {
        return servingAmount;
    }

    public void setServingAmount(int servingAmount) {
        this.servingAmount = servingAmount;
    }

    public long getServingSizeId() {
        return servingSizeId;
    }

    public void setServingSizeId(long servingSizeId) {
        this.servingSizeId = servingSizeId;
    }

    public String getServingUnit() {
        return servingUnit;
    }

    public void setServingUnit(String servingUnit) {
        this.servingUnit = servingUnit;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getLandscape() {
        return landscape;
    }

    public void setLandscape(String landscape) {
        this.landscape = landscape;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public long getWatermarkId() {
        return watermarkId;
    }

    public void setWatermarkId(long watermarkId) {
        this.watermarkId = watermarkId;
    }

    /**
     * The recipe's picture for the list: the portrait thumbnail, else the landscape one, else "".
     */
    public String getIconUrl() {
        if (!TextUtils.isEmpty(portrait)) {
            return portrait;
        }
        if (!TextUtils.isEmpty(landscape)) {
            return landscape;
        }
        return "";
    }
}
