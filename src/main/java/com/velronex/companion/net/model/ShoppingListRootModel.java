/*
 * Data shapes of the shopping list reply. Response carries one ShoppingList, which splits into
 * recipe entries and hand-written items. Each recipe entry holds its Recipe and that recipe's
 * ingredients. The types are read through getters only, except the created time of an ingredient.
 * ShoppingListCustom.Result reuses CustomIngredient for single-item replies.
 */
package com.velronex.companion.net.model;

import com.velronex.companion.net.entity.WatermarkInfo;

import java.util.List;

import app.strapi.ApiResponse;

/**
 * The whole shopping list of the user: the recipes put on it, each with its ingredients, and the
 * items the user wrote in by hand.
 */
public class ShoppingListRootModel {

    /**
     * The whole list is the payload of the ApiResponse wrapper.
     */
    public static class Response extends ApiResponse<ShoppingList> {
    }

    public static class ShoppingList {
        /**
         * Either list is null until filled, so an empty list and a missing one are different
         * cases.
         */
        private List<ShoppingListGroup> shoppingListRecipes;
        private List<CustomIngredient> shoppingListCustomItems;

        public List<CustomIngredient> getShoppingListCustomItems() {
            return shoppingListCustomItems;
        }

        public List<ShoppingListGroup> getShoppingListRecipes() {
            return shoppingListRecipes;
        }
    }

    /**
     * One recipe on the list, for one serving size.
     */
    public static class ShoppingListGroup {
        /**
         * id names this list entry and recipeId the recipe it points at; recipe also carries an id
         * of its own.
         */
        private long id;
        private long recipeId;
        private String recipeName;
        /**
         * One thumbnail per orientation; either may be null.
         */
        private String recipeThumbnailLandscape;
        private String recipeThumbnailPortrait;
        /**
         * Keeps the serving size in flat form, so the entry can be shown without looking the size
         * up by its id.
         */
        private long servingSizeId;
        private int servingSizeAmount;
        private String servingSizeUnit;
        /**
         * Times are kept as the server's text and are not parsed here.
         */
        private String createdTime;
        private String lastUpdateTime;
        private Recipe recipe;
        private List<Ingredient> recipeIngredients;

        public String getCreatedTime() {
            return createdTime;
        }

        public long getId() {
            return id;
        }

        public String getLastUpdateTime() {
            return lastUpdateTime;
        }

        public Recipe getRecipe() {
            return recipe;
        }

        public long getRecipeId() {
            return recipeId;
        }

        public List<Ingredient> getRecipeIngredients() {
            return recipeIngredients;
        }

        public String getRecipeName() {
            return recipeName;
        }

        public String getRecipeThumbnailLandscape() {
            return recipeThumbnailLandscape;
        }

        public String getRecipeThumbnailPortrait() {
            return recipeThumbnailPortrait;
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
    }

    /**
     * The recipe behind a list entry.
     */
    public static class Recipe {
        private long id;
        private long translationId;
        private String source;
        private String status;
        /**
         * deviceType holds one device type and deviceTypes a list of them; both are kept as sent
         * and not checked against each other.
         */
        private String deviceType;
        private List<String> deviceTypes;
        /**
         * Null when not set.
         */
        private WatermarkInfo copyrightWatermark;

        public WatermarkInfo getCopyrightWatermark() {
            return copyrightWatermark;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public List<String> getDeviceTypes() {
            return deviceTypes;
        }

        public long getId() {
            return id;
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
    }

    /**
     * One ingredient of a recipe on the list. forceMerge asks to merge it with the same
     * ingredient of other recipes.
     */
    public static class Ingredient {
        /**
         * Primitive fields read 0 or false when not set, so an id of 0 cannot be told apart from a
         * missing one.
         */
        private long id;
        private long systemIngredientId;
        private int order;
        /**
         * The category fields are flat copies, so grouping ingredients by category needs no
         * separate lookup.
         */
        private long ingredientCategoryId;
        private String ingredientCategoryName;
        private int ingredientCategoryOrder;
        private String name;
        /**
         * amount is text, so values such as a fraction pass through unchanged and nothing here
         * does arithmetic on them.
         */
        private String amount;
        private String unit;
        private boolean isTicked;
        private boolean forceMerge;
        private String createdTime;
        private String lastUpdateTime;

        public String getAmount() {
            return amount;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public long getId() {
            return id;
        }

        public long getIngredientCategoryId() {
            return ingredientCategoryId;
        }

        public String getIngredientCategoryName() {
            return ingredientCategoryName;
        }

        public int getIngredientCategoryOrder() {
            return ingredientCategoryOrder;
        }

        public String getLastUpdateTime() {
            return lastUpdateTime;
        }

        public String getName() {
            return name;
        }

        public int getOrder() {
            return order;
        }

        public long getSystemIngredientId() {
            return systemIngredientId;
        }

        public String getUnit() {
            return unit;
        }

        public boolean isForceMerge() {
            return forceMerge;
        }

        public boolean isTicked() {
            return isTicked;
        }

        /**
         * The only setter in these types, so created time is the one field that can be changed
         * after loading.
         */
        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }
    }

    /**
     * An item the user wrote in: a name and a free-text amount.
     */
    public static class CustomIngredient {
        /**
         * ShoppingListCustom.Result extends this class, so fields added here also arrive in the
         * add and edit replies.
         */
        private long id;
        private String name;
        private String amount;
        private boolean isTicked;
        private String createdTime;
        private String lastUpdateTime;

        public String getAmount() {
            return amount;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public long getId() {
            return id;
        }

        public String getLastUpdateTime() {
            return lastUpdateTime;
        }

        public String getName() {
            return name;
        }

        public boolean isTicked() {
            return isTicked;
        }
    }
}
