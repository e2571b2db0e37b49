package com.velronex.companion.entity.shoppinglist;

import app.util.DateFormatter;

/**
 * IngredientItem data class that needs to be saved to offline data.
 */
public class IngredientOfflineData {
    private Long id;
    private Boolean isTicked;
    private String lastUpdateTime;

    /**
     * Getter.
     *
     * @return IngredientItem ID
     */
    public Long getId() {
        return id;
    }

    /**
     * Getter.
     *
     * @return ticked status
     */
    public Boolean getTicked() {
        return isTicked;
    }

    /**
     * Getter.
     *
     * @return last update time
     */
    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    /**
     * Transfer ingredient item data to offline data.
     *
     * @param item       Ingredient item
     * @param ticked     Ticked
     */
    public void toOfflineData(IngredientItem item, boolean ticked) {
        // A null item leaves all fields as they were, which is null on a new instance.
        if (null != item) {
            this.id = item.getId();
            // The ticked state comes from the argument, not from item.isTicked().
            this.isTicked = ticked;
            // Stamped with the current time, not the item's own lastUpdateTime.
            this.lastUpdateTime = DateFormatter.format("yyyy-MM-dd HH:mm:ss");
        }
    }
}
