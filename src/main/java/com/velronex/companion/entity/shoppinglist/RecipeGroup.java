/*
 * Models a shopping-list group built from one recipe. It holds the recipe's metadata (serving
 * size, icon, watermark, timestamps, device types) next to the ingredient items kept by
 * BaseListGroup. The constructor starts an empty item list, tags the group with the plain group
 * view type and creates an OrderSorter bound to this instance, which onSort then uses. Merging or
 * splitting a single IngredientItem adds it to or removes it from the item list directly, while
 * the MergeIngredientItem variants do nothing. Equality and hashing combine the superclass result
 * with translationId.
 */
package com.velronex.companion.entity.shoppinglist;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.shoppinglist.OrderSorter;

public class RecipeGroup extends BaseListGroup {
    /**
     * Returned as the header text through getGroupName, so the group is labelled by its recipe
     * name.
     */
    private String recipeName;
    /**
     * The only field this class adds to equals and hashCode; every other recipe field is ignored
     * when comparing groups.
     */
    private long translationId;

    private String status;
    private String source;
    private int servingSizeAmount;
    private String servingSizeUnit;
    private String iconUrl;
    private String createdTime;
    private String lastUpdateTime;
    private long servingSizeId;
    private String deviceType;
    private List<String> deviceTypes;
    private long watermarkId;
    private String watermarkName;
    /**
     * Starts as an empty string rather than null, unlike the other watermark fields, until
     * setWatermarkImgUrl replaces it.
     */
    private String watermarkImgUrl = "";
    private String watermarkLastUpdatedAt;
    /**
     * Created once in the constructor and used by onSort for every sort of this group.
     */
    private OrderSorter sortWrapper;

    public RecipeGroup() {
        // Gives onMerge and onSplit a list to add to and remove from before any item arrives.
        setItems(new ArrayList<>());
        setType(ShoppingListConstants.Type.VIEW_TYPE_GROUP);
        // Built last, so the item list and view type are already set when the sorter receives this
        // group.
        sortWrapper = new OrderSorter(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Superclass equality runs first, so whatever BaseListGroup compares must match before
        // translationId is checked.
        if (!super.equals(o)) return false;
        RecipeGroup that = (RecipeGroup) o;
        // Example: two groups that pass super.equals but have translationId 5 and 7 are unequal.
        return translationId == that.translationId;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public List<String> getDeviceTypes() {
        return deviceTypes;
    }

    @Override
    public String getGroupName() {
        // Returns null if setRecipeName was never called.
        return getRecipeName();
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getRecipeName() {
        return recipeName;
    }


    public int getServingSizeAmount() {
        return servingSizeAmount;
    }

    public long getServingSizeId() {
        return servingSizeId;
    }

    public String getServingSizeUnit() {
        return servingSizeUnit;
    }


    public String getSource() {
        return source;
    }

    public String getStatus() {
        return status;
    }

    public long getTranslationId() {
        return translationId;
    }

    public long getWatermarkId() {
        return watermarkId;
    }

    public String getWatermarkImgUrl() {
        return watermarkImgUrl;
    }

    public String getWatermarkLastUpdatedAt() {
        return watermarkLastUpdatedAt;
    }

    public String getWatermarkName() {
        return watermarkName;
    }

    @Override
    public int hashCode() {
        // Mixes the superclass hash with translationId so that equal groups also hash equally.
        return Objects.hash(super.hashCode(), translationId);
    }

    @Override
    public void onMerge(IngredientItem ingredientItem) {
        // Appends without a duplicate check, so merging the same item twice puts it in the list
        // twice.
        getItems().add(ingredientItem);
    }

    @Override
    public void onMerge(MergeIngredientItem ingredientItem) {

    }

    @Override
    public void onSort() {
        // Ordering is delegated to the OrderSorter that was given this group at construction.
        sortWrapper.sortByOrder();
    }

    @Override
    public void onSplit(IngredientItem ingredientItem) {
        // List.remove(Object) drops the first element equal to the item and leaves the list
        // unchanged if none matches.
        getItems().remove(ingredientItem);
    }

    @Override
    public void onSplit(MergeIngredientItem ingredientItem) {

    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceTypes(List<String> deviceTypes) {
        this.deviceTypes = deviceTypes;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setRecipeName(String recipeName) {
        this.recipeName = recipeName;
    }

    public void setServingSizeAmount(int servingSizeAmount) {
        this.servingSizeAmount = servingSizeAmount;
    }

    public void setServingSizeId(long servingSizeId) {
        this.servingSizeId = servingSizeId;
    }

    public void setServingSizeUnit(String servingSizeUnit) {
        this.servingSizeUnit = servingSizeUnit;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTranslationId(long translationId) {
        this.translationId = translationId;
    }

    public void setWatermarkId(long watermarkId) {
        this.watermarkId = watermarkId;
    }

    public void setWatermarkImgUrl(String watermarkImgUrl) {
        this.watermarkImgUrl = watermarkImgUrl;
    }

    public void setWatermarkLastUpdatedAt(String watermarkLastUpdatedAt) {
        this.watermarkLastUpdatedAt = watermarkLastUpdatedAt;
    }

    public void setWatermarkName(String watermarkName) {
        this.watermarkName = watermarkName;
    }


}
