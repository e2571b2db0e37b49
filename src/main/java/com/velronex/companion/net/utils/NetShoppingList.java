/*
 * Wraps the shopping-list endpoints of NetServiceInterface. Every method sends UserManager's token
 * and the DeviceUtils language and creates the service from NetHelper's getRetrofit(). Each call
 * is enqueued straight onto the caller's Retrofit Callback without NetCallBack, so callers receive
 * the raw Retrofit Response and must check its status and body themselves. Ticking and unticking
 * share one endpoint each and differ only in the boolean of the request body.
 */
package com.velronex.companion.net.utils;

import com.velronex.companion.net.NetServiceInterface;
import com.velronex.companion.net.model.ShoppingListCustom;
import com.velronex.companion.net.model.ShoppingListRecipe;
import com.velronex.companion.net.model.ShoppingListRootModel;
import com.velronex.companion.net.model.ShoppingListTick;
import com.velronex.companion.utils.DeviceUtils;
import com.dalrodor.library.net.NetHelper;
import com.dalrodor.library.net.base.BaseResponse;
import com.dalrodor.library.net.utils.UserManager;

import retrofit2.Callback;

public class NetShoppingList {
    /**
     * Fetches the list in one request and takes no page or size.
     */
    public static void getShoppingList(Callback<ShoppingListRootModel.Response> callback) {
        NetHelper.getInstance().getRetrofit()
                .create(NetServiceInterface.class)
                .getShoppingList(UserManager.getInstance().getToken(), DeviceUtils.getLanguage())
                .enqueue(callback);
    }

    /**
     * Adds a recipe with a servings count, carried together in a PostRequest body.
     */
    public static void postToShoppingList(long recipeId, long servings, Callback<ShoppingListRecipe.PostResponse> callback) {
        NetHelper.getInstance().getRetrofit()
                .create(NetServiceInterface.class)
                .postToShoppingList(UserManager.getInstance().getToken(), DeviceUtils.getLanguage(), new ShoppingListRecipe.PostRequest(recipeId, servings))
                .enqueue(callback);
    }

    public static void deleteFromShoppingList(long recipeId, Callback<ShoppingListRecipe.DeleteResponse> callback) {
        NetHelper.getInstance().getRetrofit()
                .create(NetServiceInterface.class)
                .deleteFromShoppingList(UserManager.getInstance().getToken(), DeviceUtils.getLanguage(), recipeId)
                .enqueue(callback);
    }

    /**
     * Sends TickRequest(true) to postTickItem; removeTickedItem sends TickRequest(false) to the
     * same endpoint with the same list and item ids.
     */
    public static void postTickItem(long listId, long itemId, Callback<BaseResponse<ShoppingListTick.TickResponse>> callback) {
        NetHelper.getInstance().getRetrofit()
                .create(NetServiceInterface.class)
                .postTickItem(UserManager.getInstance().getToken(), DeviceUtils.getLanguage(), listId, itemId, new ShoppingListTick.TickRequest(true))
                .enqueue(callback);
    }

    /**
     * Unticking is a post with false rather than a delete, so the server receives it on the same
     * route as ticking.
     */
    public static void removeTickedItem(long listId, long itemId, Callback<BaseResponse<ShoppingListTick.TickResponse>> callback) {
        NetHelper.getInstance().getRetrofit()
                .create(NetServiceInterface.class)
                .postTickItem(UserManager.getInstance().getToken(), DeviceUtils.getLanguage(), listId, itemId, new ShoppingListTick.TickRequest(false))
                .enqueue(callback);
    }

    /**
     * Custom items are addressed by item id alone, with no list id. The request uses
     * ShoppingListCustom.TickRequest, while the response type comes from ShoppingListTick.
     */
    public static void postTickCustomItem(long itemId, Callback<BaseResponse<ShoppingListTick.CustomResponse>> callback) {
        NetHelper.getInstance().getRetrofit()
                .create(NetServiceInterface.class)
                .postTickCustomItem(UserManager.getInstance().getToken(), DeviceUtils.getLanguage(), itemId, new ShoppingListCustom.TickRequest(true))
                .enqueue(callback);
    }

    public static void removeTickedCustomItem(long itemId, Callback<BaseResponse<ShoppingListTick.CustomResponse>> callback) {
        NetHelper.getInstance().getRetrofit()
                .create(NetServiceInterface.class)
                .postTickCustomItem(UserManager.getInstance().getToken(), DeviceUtils.getLanguage(), itemId, new ShoppingListCustom.TickRequest(false))
                .enqueue(callback);
    }

    /**
     * Creates a custom item from a name and measure; editCustomItem reuses the same PostRequest
     * body and adds the item id in front.
     */
    public static void postAddCustomItem(String name, String measure, Callback<BaseResponse<ShoppingListCustom.PostResponse>> callback) {
        NetHelper.getInstance().getRetrofit()
                .create(NetServiceInterface.class)
                .postCustomItem(UserManager.getInstance().getToken(), DeviceUtils.getLanguage(), new ShoppingListCustom.PostRequest(name, measure))
                .enqueue(callback);
    }

    public static void editCustomItem(long itemId, String name, String measure, Callback<BaseResponse<ShoppingListCustom.PostResponse>> callback) {
        NetHelper.getInstance().getRetrofit()
                .create(NetServiceInterface.class)
                .editCustomItem(UserManager.getInstance().getToken(), DeviceUtils.getLanguage(), itemId, new ShoppingListCustom.PostRequest(name, measure))
                .enqueue(callback);
    }

    /**
     * Deletes by item id only. Its response is a plain DeleteResponse, not wrapped in BaseResponse
     * like the tick, add and edit replies.
     */
    public static void deleteCustomItem(long itemId, Callback<ShoppingListCustom.DeleteResponse> callback) {
        NetHelper.getInstance().getRetrofit()
                .create(NetServiceInterface.class)
                .deleteCustomItem(UserManager.getInstance().getToken(), DeviceUtils.getLanguage(), itemId)
                .enqueue(callback);
    }
}
