package com.velronex.companion.net.model;

import app.strapi.ApiResponse;

/**
 * Request and response types for the items the user writes on the shopping list by hand.
 */
public class ShoppingListCustom {

    public static class DeleteResponse extends ApiResponse<Object> {
    }

    /**
     * Wraps the added or edited item.
     */
    public static class PostResponse {
        private Result shoppingListCustomItem;

        public Result getShoppingListCustomItem() {
            return shoppingListCustomItem;
        }
    }

    public static class Result extends ShoppingListRootModel.CustomIngredient {
    }

    /**
     * Body for adding or editing an item: its name and its amount.
     */
    public static class PostRequest {
        private String name;
        private String amount;

        public PostRequest(String name, String amount) {
            this.name = name;
            this.amount = amount;
        }
    }

    /**
     * Carries only the new tick state.
     */
    public static class TickRequest {
        private boolean isTicked;

        public TickRequest(boolean isTicked) {
            this.isTicked = isTicked;
        }
    }
}
