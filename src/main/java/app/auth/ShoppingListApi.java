package app.auth;

import com.velronex.companion.entity.shoppinglist.IngredientOfflineData;
import com.velronex.companion.net.CompanionAppUserApiService;
import com.velronex.companion.net.model.ShoppingListCustom;
import com.velronex.companion.net.model.ShoppingListRecipe;
import com.velronex.companion.net.model.ShoppingListRootModel;
import com.velronex.companion.net.model.ShoppingListTick;

import api.ApiClient;

import app.strapi.ApiResponse;

import java.util.List;

import app.callback.ApiCallbackWrapper;

import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shopping list calls. Unlike RecipeApi, most methods here take a plain Retrofit Callback. Callers
 * therefore get the raw Response and must check it themselves, for example with isResponseOk.
 */
public class ShoppingListApi {

    /**
     * Loads the current user's shopping list.
     *
     * @param callback The callback to receive the shopping list response.
     */
    public static void loadShoppingList(Callback<ShoppingListRootModel.Response> callback) {
        ApiClient.getInstance().getService(CompanionAppUserApiService.class)
                .getShoppingList()
                .enqueue(callback);
    }

    /**
     * Uploads the user's custom shopping list items to the server.
     *
     * @param ingredientDataList The list of custom ingredient items to sync.
     * @param callback           The callback to receive the response.
     */
    public static void syncCustomItems(List<IngredientOfflineData> ingredientDataList, Callback<ApiResponse> callback) {
        // Custom and recipe items go to separate upload endpoints. The list is sent as the request
        // body in one call.
        ApiClient.getInstance().getService(CompanionAppUserApiService.class)
                .uploadCustomItems(ingredientDataList)
                .enqueue(callback);
    }

    /**
     * Uploads the user's recipe-based shopping list items to the server.
     *
     * @param ingredientDataList The list of recipe ingredient items to sync.
     * @param callback           The callback to receive the response.
     */
    public static void syncRecipeItems(List<IngredientOfflineData> ingredientDataList, Callback<ApiResponse> callback) {
        ApiClient.getInstance().getService(CompanionAppUserApiService.class)
                .uploadRecipeItems(ingredientDataList)
                .enqueue(callback);
    }

    /**
     * Deletes all items from the shopping list.
     *
     * @param callback The callback to receive the response.
     */
    public static void clearShoppingList(Callback<ApiResponse> callback) {
        ApiClient.getInstance().getService(CompanionAppUserApiService.class)
                .deleteAllShoppingList()
                .enqueue(callback);
    }

    /**
     * Deletes a specific custom shopping list item online.
     *
     * @param customItemId The ID of the custom item to delete.
     * @param callback The callback to receive the delete result.
     */
    public static void deleteCustomItem2(long customItemId, Callback<ShoppingListCustom.DeleteResponse> callback) {
        ApiClient.getInstance().getService(CompanionAppUserApiService.class)
                .deleteCustomItem(customItemId)
                .enqueue(callback);
    }

    /**
     * Removes a recipe item from the shopping list.
     *
     * @param recipeId The ID of the recipe to remove.
     * @param callback The callback to receive the delete result.
     */
    public static void removeFromShoppingList(long recipeId, Callback<ShoppingListRecipe.DeleteResponse> callback) {
        ApiClient.getInstance().getService(CompanionAppUserApiService.class)
                .deleteFromShoppingList(recipeId)
                .enqueue(callback);
    }

    /**
     * Checks if the response is successful and has a success code.
     */
    public static boolean isResponseOk(Response<? extends ApiResponse> response) {
        // All three conditions must hold: an HTTP status from 200 to 299, a non-null body, and a
        // body code of 0. An HTTP 200 whose body has code 1 returns false, and so does a response
        // with no body. The null check must stay before getCode(), because && short-circuits past
        // it.
        return response.isSuccessful() && response.body() != null && response.body().getCode() == 0;
    }

    /**
     * Adds a custom item to the shopping list.
     *
     * @param name The name of the custom item.
     * @param detail The detailed description of the custom item.
     * @param callback The callback to receive the add result.
     */
    public static void addCustomItem(String name, String detail,
                                            Callback<ApiResponse<ShoppingListCustom.PostResponse>> callback) {
        ApiClient.getInstance().getService(CompanionAppUserApiService.class)
                .postCustomItem(new ShoppingListCustom.PostRequest(name, detail))
                .enqueue(callback);
    }

    /**
     * Edits a custom shopping list item online.
     *
     * @param customItemId The ID of the custom item to edit.
     * @param newName The new name for the custom item.
     * @param newDetail The new detail for the custom item.
     * @param callback The callback to receive the edit result.
     */
    public static void editCustomItem2(long customItemId, String newName,
                                             String newDetail, Callback<ApiResponse<ShoppingListCustom.PostResponse>> callback) {
        // Editing reuses the PostRequest body of addCustomItem, so both carry the same name and
        // detail fields.
        ApiClient.getInstance().getService(CompanionAppUserApiService.class)
                .editCustomItem(customItemId, new ShoppingListCustom.PostRequest( newName, newDetail))
                .enqueue(callback);
    }
    /**
     * Ticks a custom item in the shopping list.
     *
     * @param customId The ID of the custom item to tick.
     * @param callback The callback to receive the tick result.
     */
    public static void tickCustomItem(long customId, Callback<ApiResponse<ShoppingListTick.CustomResponse>> callback) {
        // Tick and untick use the same endpoint, and only the boolean in TickRequest differs: true
        // here, false in untickCustomItem.
        ApiClient.getInstance().getService(CompanionAppUserApiService.class)
                .postTickCustomItem(customId, new ShoppingListCustom.TickRequest(true))
                .enqueue(callback);
    }
    /**
     * Ticks a regular item in the shopping list.
     *
     * @param itemId The ID of the item to tick.
     * @param ingredientId The ID of the ingredient to tick.
     * @param callback The callback to receive the tick result.
     */
    public static void tickItem(long itemId, long ingredientId, Callback<ApiResponse<ShoppingListTick.TickResponse>> callback) {
        // Regular items follow the same pattern: itemId and ingredientId together select the
        // entry, and true ticks it. untickItem sends false to the same endpoint.
        ApiClient.getInstance().getService(CompanionAppUserApiService.class)
                .postTickItem(itemId, ingredientId, new ShoppingListTick.TickRequest(true))
                .enqueue(callback);
    }
    /**
     * Adds a recipe to the shopping list.
     *
     * @param recipeId The ID of the recipe to add.
     * @param servings The number of servings for the recipe.
     * @param callback The callback to receive the add result.
     */
    public static void addRecipeToShoppingList(long recipeId, long servings, ApiCallbackWrapper<ShoppingListRecipe.PostResponse> callback) {
        // Unlike the rest of this class, this takes an ApiCallbackWrapper rather than a plain
        // Callback, so the result arrives through the wrapper instead of as a raw Response.
        ApiClient.getInstance().getService(CompanionAppUserApiService.class)
                .postToShoppingList(new ShoppingListRecipe.PostRequest(recipeId, servings))
                .enqueue(callback);
    }

    public static void addRecipe(long recipeId, long servings, ApiCallbackWrapper<ShoppingListRecipe.PostResponse> callback) {
        addRecipeToShoppingList(recipeId, servings, callback);
    }

    /**
     * Unticks a custom item in the shopping list.
     *
     * @param customId The ID of the custom item to untick.
     * @param callback The callback to receive the untick result.
     */
    public static void untickCustomItem(long customId, Callback<ApiResponse<ShoppingListTick.CustomResponse>> callback) {
        // This is the same call as tickCustomItem with false. Keep the two in step if the request
        // changes.
        ApiClient.getInstance().getService(CompanionAppUserApiService.class)
                .postTickCustomItem(customId, new ShoppingListCustom.TickRequest(false))
                .enqueue(callback);
    }

    /**
     * Unticks a regular item in the shopping list.
     *
     * @param itemId The ID of the item to untick.
     * @param ingredientId The ID of the ingredient to untick.
     * @param callback The callback to receive the untick result.
     */
    public static void untickItem(long itemId, long ingredientId, Callback<ApiResponse<ShoppingListTick.TickResponse>> callback) {
        ApiClient.getInstance().getService(CompanionAppUserApiService.class)
                .postTickItem(itemId, ingredientId, new ShoppingListTick.TickRequest(false))
                .enqueue(callback);
    }

}
