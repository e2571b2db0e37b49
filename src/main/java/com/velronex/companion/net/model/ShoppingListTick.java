/*
 * Data types for ticking shopping list entries. TickRequest carries only the new ticked state.
 * CustomResponse and TickResponse both return the same Result shape, one under a custom item field
 * and one under a recipe ingredient field, so a caller reads whichever getter matches the kind of
 * entry it ticked.
 */
package com.velronex.companion.net.model;

public class ShoppingListTick {

    public static class CustomResponse {
        private Result shoppingListCustomItem;

        public Result getShoppingListCustomItem() {
            return shoppingListCustomItem;
        }

        public void setShoppingListCustomItem(Result shoppingListCustomItem) {
            this.shoppingListCustomItem = shoppingListCustomItem;
        }
    }

    public static class TickResponse {
        private Result shoppingListRecipeIngredient;

        public Result getShoppingListRecipeIngredient() {
            return shoppingListRecipeIngredient;
        }

        public void setShoppingListRecipeIngredient(Result shoppingListRecipeIngredient) {
            this.shoppingListRecipeIngredient = shoppingListRecipeIngredient;
        }
    }

    public static class Result {
        /**
         * Kept as the string received; nothing here parses it into a time.
         */
        private String lastUpdateTime;
        private boolean isTicked;

        public String getLastUpdateTime() {
            return lastUpdateTime;
        }

        public boolean isTicked() {
            return isTicked;
        }

        public void setLastUpdateTime(String lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public void setTicked(boolean ticked) {
            isTicked = ticked;
        }
    }

    /**
     * Only the state is in this body; the entry it applies to is not part of it.
     */
    public static class TickRequest {
        private boolean isTicked;

        public TickRequest(boolean isTicked) {
            this.isTicked = isTicked;
        }

        public boolean isTicked() {
            return isTicked;
        }
    }
}
