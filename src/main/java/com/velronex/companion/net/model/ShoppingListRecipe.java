/*
 * Data types for adding a recipe to the shopping list and for removing it. PostRequest carries the
 * recipe and serving size IDs. PostResponse wraps a ShoppingListItem, which holds the resulting
 * ShoppingListRootModel group, and DeleteResponse wraps an untyped body.
 */
package com.velronex.companion.net.model;

import app.strapi.ApiResponse;

public class ShoppingListRecipe {

    public static class DeleteResponse extends ApiResponse<Object> {

    }

    public static class PostResponse extends ApiResponse<ShoppingListItem> {

    }

    /**
     * Only getters are given, so both IDs are fixed once the constructor runs.
     */
    public static class PostRequest {
        private long recipeId;
        private long servingSizeId;

        public PostRequest(long recipeId, long servingSizeId) {
            this.recipeId = recipeId;
            this.servingSizeId = servingSizeId;
        }

        public long getRecipeId() {
            return recipeId;
        }

        public long getServingSizeId() {
            return servingSizeId;
        }
    }

    public static class ShoppingListItem {
        private ShoppingListRootModel.ShoppingListGroup shoppingListRecipe;

        public ShoppingListRootModel.ShoppingListGroup getShoppingListRecipe() {
            return shoppingListRecipe;
        }

        public void setShoppingListRecipe(ShoppingListRootModel.ShoppingListGroup shoppingListRecipe) {
            this.shoppingListRecipe = shoppingListRecipe;
        }
    }
}
