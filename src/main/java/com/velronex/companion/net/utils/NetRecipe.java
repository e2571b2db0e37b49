/*
 * Issues recipe, ingredient, cook-history, rating and recommendation requests against
 * NetServiceInterface. Each method creates the service from NetHelper and fills in application
 * type, language or credentials from DeviceUtils and UserManager where the endpoint takes them. It
 * then enqueues the call with a NetCallBack wrapping the caller's OnCallBack, so results arrive
 * asynchronously and nothing is returned. A few calls are also handed to NetHelper.insertCall
 * before being enqueued. The two multi-filter methods take their Retrofit instance from the
 * caller's parameter list rather than from getRetrofit().
 */
package com.velronex.companion.net.utils;

import com.velronex.companion.entity.RatingEntity;
import com.velronex.companion.entity.RatingReviewEntity;
import com.velronex.companion.entity.RecipeDetailEntity;
import com.velronex.companion.entity.RecipeLinkEntity;
import com.velronex.companion.entity.RequestIngredientEntity;
import com.velronex.companion.entity.RequestRecipeEntityList;
import com.velronex.companion.entity.RequestRecipeInfoList;
import com.velronex.companion.entity.RequestRecipeRatingList;
import com.velronex.companion.entity.RequestRecipeUpdateEntity;
import com.velronex.companion.entity.WelcomeRecipeListEntity;
import com.velronex.companion.net.NetServiceInterface;
import com.velronex.companion.net.entity.CookHistoryInfo;
import com.velronex.companion.net.model.CookHistoryModel;
import com.velronex.companion.net.model.IngredientCategoryModel;
import com.dalrodor.library.net.model.RecipeCategoryModel;
import com.velronex.companion.net.model.RecipeEntityModel;
import com.dalrodor.library.net.model.RecipeFilterModel;
import com.velronex.companion.net.model.RecipeLinkModel;
import com.velronex.companion.net.model.RecipeModel;
import com.velronex.companion.net.model.RecipeRatingModel;
import com.velronex.companion.net.model.RecipeUpdateModel;
import com.velronex.companion.net.model.SysIngredientModel;
import com.velronex.companion.utils.DeviceUtils;
import com.dalrodor.library.net.NetCallBack;
import com.dalrodor.library.net.NetHelper;
import com.dalrodor.library.net.entity.CategoryListEntity;
import com.dalrodor.library.net.entity.IngredientCategoryListEntity;
import com.dalrodor.library.net.entity.RecipeFilterListEntity;
import com.dalrodor.library.net.listener.OnCallBack;
import com.dalrodor.library.net.utils.UserManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class NetRecipe {

    /**
     * Registers the call with NetHelper.insertCall before enqueueing it; getRecipeV2 below skips
     * that step and reports a RecipeDetailEntity instead.
     */
    public static final void getRecipe(long recipeId, OnCallBack<RequestRecipeUpdateEntity> callBack) {
        String applicationType = DeviceUtils.getApplicationType();
        // A new service proxy is created from the Retrofit instance on each call; this class keeps
        // nothing between calls.
        Call<RecipeUpdateModel.Response> call = NetHelper.getInstance()
                .getRetrofit().create(
                        NetServiceInterface.class)
                .getRecipe(recipeId, DeviceUtils.getLanguage(), applicationType);
        NetHelper.getInstance().insertCall(call);
        call.enqueue(new NetCallBack<>(callBack));
    }

    public static final void getRecipeV2(long recipeId, OnCallBack<RecipeDetailEntity> callBack) {
        String applicationType = DeviceUtils.getApplicationType();
        Call<RecipeUpdateModel.ResponseV2> call = NetHelper.getInstance()
                .getRetrofit().create(
                        NetServiceInterface.class)
                .getRecipeV2(recipeId, DeviceUtils.getLanguage(), applicationType);
        call.enqueue(new NetCallBack<>(callBack));
    }

    /**
     * Asks for one page of recipes for the application and device type, passing lastUpdateTime and
     * sorting by lastUpdated, newest first (DESC).
     */
    public static final void getRecipesByLastUpdate(String deviceType, String language, String lastUpdateTime, int page, int size, OnCallBack<RequestRecipeInfoList> callBack) {
        String applicationType = DeviceUtils.getApplicationType();
        NetServiceInterface net = NetHelper.getInstance().getRetrofit().create(NetServiceInterface.class);
        final Call<RecipeModel.Response> call = net.getRecipes(applicationType, deviceType, page, size, lastUpdateTime, "lastUpdated", "DESC");
        call.enqueue(new NetCallBack<>(callBack));
    }

    /**
     * Only the device type is passed to the endpoint.
     */
    public static final void getRecipeCategory(String deviceType, String language, OnCallBack<CategoryListEntity> callBack) {

        NetServiceInterface net = NetHelper.getInstance().getRetrofit().create(NetServiceInterface.class);
        final Call<RecipeCategoryModel.Response> call = net.getRecipeCategory(deviceType);
        call.enqueue(new NetCallBack<>(callBack));
    }

    /**
     * Passes the category id and name with the order string DESC but no sort field name, unlike
     * the neighbouring list methods.
     */
    public static final void getRecipeByCategory(String deviceType, String language, String lastUpdateTime, int page, int size, long id, String categoryName, OnCallBack<RequestRecipeInfoList> callBack) {
        String applicationType = DeviceUtils.getApplicationType();
        NetServiceInterface net = NetHelper.getInstance().getRetrofit().create(NetServiceInterface.class);
        final Call<RecipeModel.Response> call = net.getRecipesByCategoryId(applicationType, deviceType, page, size, id, categoryName, "DESC");
        call.enqueue(new NetCallBack<>(callBack));
    }

    /**
     * Reuses the popularity endpoint and picks the ordering through its sort argument: "rating"
     * here, "popularity" in getRecipeByPopularity, both DESC.
     */
    public static final void getRecipeByRating(String deviceType, String language, int page, int size, OnCallBack<RequestRecipeInfoList> callBack) {
        String applicationType = DeviceUtils.getApplicationType();
        NetServiceInterface net = NetHelper.getInstance().getRetrofit().create(NetServiceInterface.class);
        final Call<RecipeModel.Response> call = net.getRecipesOrderByPopularity(applicationType, deviceType, page, size, "rating", "DESC");
        call.enqueue(new NetCallBack<>(callBack));
    }

    public static final void getRecipeByPopularity(String deviceType, String language, int page, int size, OnCallBack<RequestRecipeInfoList> callBack) {
        String applicationType = DeviceUtils.getApplicationType();
        NetServiceInterface net = NetHelper.getInstance().getRetrofit().create(NetServiceInterface.class);
        final Call<RecipeModel.Response> call = net.getRecipesOrderByPopularity(applicationType, deviceType, page, size, "popularity", "DESC");
        call.enqueue(new NetCallBack<>(callBack));
    }

    public static final void getRecipeFilter(String deviceType, String language, OnCallBack<RecipeFilterListEntity> callBack) {

        NetServiceInterface net = NetHelper.getInstance().getRetrofit().create(NetServiceInterface.class);
        // As in getRecipeCategory, only the device type reaches the endpoint.
        final Call<RecipeFilterModel.Response> call = net.getRecipeFilter(deviceType);
        call.enqueue(new NetCallBack<>(callBack));
    }

    /**
     * Builds the service from NetHelper.getCustomQueryParamRetrofit(param) rather than
     * getRetrofit(), so the filter maps travel with that Retrofit instance and only device type,
     * page and size go to the endpoint method itself.
     */
    public static final void getRecipeMultipleFilter(String deviceType, String language, int page, int size, List<Map<String, String>> param, OnCallBack<RequestRecipeInfoList> callBack) {

        NetServiceInterface net = NetHelper.getInstance().getCustomQueryParamRetrofit(param).create(NetServiceInterface.class);
        final Call<RecipeModel.Response> call = net.getRecipeMultipleFilter(deviceType, page, size);
        call.enqueue(new NetCallBack<>(callBack));
    }

    /**
     * Same as getRecipeMultipleFilter, but adds the caller's sortName with DESC order.
     */
    public static final void getSortedRecipeMultipleFilter(String deviceType, String language, int page, int size, String sortName, List<Map<String, String>> param, OnCallBack<RequestRecipeInfoList> callBack) {

        NetServiceInterface net = NetHelper.getInstance().getCustomQueryParamRetrofit(param).create(NetServiceInterface.class);
        final Call<RecipeModel.Response> call = net.getSortedRecipeMultipleFilter(deviceType, page, size, sortName, "DESC");
        call.enqueue(new NetCallBack<>(callBack));
    }

    public static final void getRecipeRatingListByLastUpdate(String deviceType, String language, String lastUpdateTime, int page, int size, OnCallBack<RequestRecipeRatingList> callBack) {
        String applicationType = DeviceUtils.getApplicationType();
        NetServiceInterface net = NetHelper.getInstance().getRetrofit().create(NetServiceInterface.class);
        // Sorts ratings by lastUpdated oldest first (ASC), the reverse of getRecipesByLastUpdate.
        final Call<RecipeRatingModel.Response> call = net.getRecipeRatingList(applicationType, deviceType, page, size, lastUpdateTime, "lastUpdated", "ASC");
        call.enqueue(new NetCallBack<>(callBack));
    }

    public static final void searchRecipes(String recipeName, int page, int size, OnCallBack<RequestRecipeEntityList> callBack) {
        String deviceType = DeviceUtils.getDeviceType();
        String applicationType = DeviceUtils.getApplicationType();
        String language = DeviceUtils.getLanguage();
        // Sends application type, language, page, size and the search name, and registers the call
        // with insertCall before enqueueing.
        Call<RecipeEntityModel.Response> call = NetHelper.getInstance().getRetrofit().create(NetServiceInterface.class).searchRecipe(applicationType, language, page, size, recipeName);
        NetHelper.getInstance().insertCall(call);
        call.enqueue(new NetCallBack<>(callBack));
    }

    public static final void searchRecipesWithTimeout(String recipeName, OnCallBack<RequestRecipeEntityList> callBack) {
        String deviceType = DeviceUtils.getDeviceType();
        String applicationType = DeviceUtils.getApplicationType();
        String language = DeviceUtils.getLanguage();
        // Fixes the page at 1 and the size at 30 and goes through the searchRecipeWithTimeout
        // endpoint method; otherwise it matches searchRecipes.
        Call<RecipeEntityModel.Response> call = NetHelper.getInstance().getRetrofit().create(NetServiceInterface.class).searchRecipeWithTimeout(applicationType, language, 1, 30, recipeName);
        NetHelper.getInstance().insertCall(call);
        call.enqueue(new NetCallBack<>(callBack));
    }

    /**
     * Fetches ingredients for the given token and registers the call; getIngredientsByLastUpdate
     * adds lastUpdateTime and is not registered.
     */
    public static final void getIngredients(String token, OnCallBack<RequestIngredientEntity> callBack) {
        Call<SysIngredientModel.Response> call = NetHelper.getInstance().getRetrofit().create(NetServiceInterface.class).getIngredients(token);
        NetHelper.getInstance().insertCall(call);
        call.enqueue(new NetCallBack<>(callBack));
    }

    /**
     * Same pattern as getIngredients: token only, with the call registered before enqueueing.
     */
    public static final void getIngredientCategories(String token, OnCallBack<IngredientCategoryListEntity> callBack) {
        Call<IngredientCategoryModel.Response> call = NetHelper.getInstance().getRetrofit().create(NetServiceInterface.class).getIngredientCategories(token);
        NetHelper.getInstance().insertCall(call);
        call.enqueue(new NetCallBack<>(callBack));
    }

    public static final void getIngredientsByLastUpdate(String token, String lastUpdateTime, OnCallBack<RequestIngredientEntity> callBack) {
        NetServiceInterface net = NetHelper.getInstance().getRetrofit().create(NetServiceInterface.class);
        final Call<SysIngredientModel.Response> call = net.getIngredients(token, lastUpdateTime);
        call.enqueue(new NetCallBack<>(callBack));
    }

    public static void getCookHistoryList(int page, int size, OnCallBack<RequestRecipeEntityList> callBack) {
        // Token and user id both come from UserManager at call time, and the request also carries
        // the current language.
        String token = UserManager.getInstance().getToken();
        long userId = UserManager.getInstance().getUserId();
        NetServiceInterface net = NetHelper.getInstance().getRetrofit().create(NetServiceInterface.class);
        net.getCookHistoryList(DeviceUtils.getLanguage(), token, page, size, userId).enqueue(new NetCallBack<>(callBack));
    }

    public static void deleteCookHistory(List<CookHistoryInfo> recipeIdList, OnCallBack callBack) {
        String token = UserManager.getInstance().getToken();
        NetServiceInterface net = NetHelper.getInstance().getRetrofit().create(NetServiceInterface.class);
        // Wraps the caller's list in a CookHistoryModel body. The callback is a raw OnCallBack, so
        // its payload type is not checked.
        net.deleteCookHistoryList(DeviceUtils.getLanguage(), token, new CookHistoryModel(recipeIdList)).enqueue(new NetCallBack<>(callBack));
    }

    public static final void getRecipeLink(String token, OnCallBack<RecipeLinkEntity> callBack) {

        NetServiceInterface net = NetHelper.getInstance().getRetrofit().create(NetServiceInterface.class);
        // Uses only the caller's token, with no language or application type.
        final Call<RecipeLinkModel.Response> call = net.getRecipeLink(token);
        call.enqueue(new NetCallBack<>(callBack));
    }

    public static void recipeRating(String token, long recipeId, int rating, OnCallBack<RatingEntity> callBack) {
        String accessToken = UserManager.getInstance().getUserEntity().getAccessToken();
        NetServiceInterface netService = NetHelper.getInstance().getRetrofit().create(NetServiceInterface.class);
        // The score goes in a one-entry map body keyed "rating"; for rating 4 the map is
        // {rating=4}.
        Map<String, Integer> ratingBody = new HashMap<>();
        ratingBody.put("rating", rating);
        // Sends two credentials: the caller's token and a "Bearer " value built from the stored
        // user's access token, so a user entity must exist.
        netService.recipeRating(token, DeviceUtils.getLanguage(), "Bearer " + accessToken, recipeId, ratingBody).enqueue(new NetCallBack<>(callBack));
    }

    public static void recipeRatingReview(String token, long recipeId, OnCallBack<RatingReviewEntity> callBack) {
        String accessToken = UserManager.getInstance().getUserEntity().getAccessToken();
        NetServiceInterface netService = NetHelper.getInstance().getRetrofit().create(NetServiceInterface.class);
        // Uses the same token-and-bearer pair as recipeRating but sends no body.
        netService.recipeRatingReview(token, DeviceUtils.getLanguage(), "Bearer " + accessToken, recipeId).enqueue(new NetCallBack<>(callBack));
    }

    public static void getWelcomeRecommendRecipeList(long recipeId, int listSize, String categoryName, OnCallBack<WelcomeRecipeListEntity> callBack) {
        String accessToken = UserManager.getInstance().getUserEntity().getAccessToken();
        NetServiceInterface netService = NetHelper.getInstance().getRetrofit().create(NetServiceInterface.class);
        // Passes the category name, the bearer access token, the recipe id, the list size and the
        // fixed string "json" to the endpoint.
        netService.getWelcomeRecommendationList(categoryName, "Bearer " + accessToken, recipeId, listSize, "json").enqueue(new NetCallBack<>(callBack));
    }

}
