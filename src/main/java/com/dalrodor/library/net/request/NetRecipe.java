/*
 * Sends recipe ratings and fetches deleted-recipe and welcome recommendation lists. Each method
 * builds a CommonNetServiceInterface from NetHelper's shared Retrofit and enqueues the call, with
 * NetCallBack feeding the caller's OnCallBack. The rating calls read the access token from
 * UserManager and send only when the device is logged in; the list calls take their identifiers as
 * arguments and pass no token.
 */
package com.dalrodor.library.net.request;

import com.dalrodor.library.net.CommonNetServiceInterface;
import com.dalrodor.library.net.NetCallBack;
import com.dalrodor.library.net.NetHelper;
import com.dalrodor.library.net.entity.DeletedRecipeListEntity;
import com.dalrodor.library.net.entity.WelcomeRecipeListEntity;
import com.dalrodor.library.net.listener.OnCallBack;
import com.dalrodor.library.net.model.RecipeRatingModel;
import com.dalrodor.library.net.utils.UserManager;
import com.dalrodor.library.util.DeviceConfigUtils;

import retrofit2.Call;

public class NetRecipe {
    /**
     * recipe rate
     */
    @Deprecated
    public static void recipeRating(final long recipeId, int rating, final OnCallBack<RecipeRatingModel.RecipeRatingEntity> callBack) {
        // When the device is not logged in, the method returns without sending and without calling
        // callBack, so the caller gets no result at all.
        if (!UserManager.getInstance().deviceIsLogin()) return;
        CommonNetServiceInterface service = NetHelper.getInstance().getRetrofit().create(CommonNetServiceInterface.class);
        String token = UserManager.getInstance().getUserEntity().getAccessToken();
        Call<RecipeRatingModel.RecipeRatingEntity> call = service.recipeRating(recipeId, "Bearer " + token, new RecipeRatingModel.Request(rating));
        call.enqueue(new NetCallBack<RecipeRatingModel.RecipeRatingEntity>(callBack));
    }

    public static void recipeRating(String deviceId, final long recipeId, int rating, final OnCallBack<RecipeRatingModel.RecipeRatingEntity> callBack) {
        if (!UserManager.getInstance().deviceIsLogin()) return;
        CommonNetServiceInterface service = NetHelper.getInstance().getRetrofit().create(CommonNetServiceInterface.class);
        String token = UserManager.getInstance().getUserEntity().getAccessToken();
        // Unlike the deprecated overload, deviceId goes to the service as its first argument, and
        // recipeId follows the Bearer header.
        Call<RecipeRatingModel.RecipeRatingEntity> call = service.recipeRating(deviceId, "Bearer " + token, recipeId, new RecipeRatingModel.Request(rating));
        call.enqueue(new NetCallBack<RecipeRatingModel.RecipeRatingEntity>(callBack));
    }

    public static void getDeletedRecipeList(String userId, String appId, int offset, int limit, String filter, final OnCallBack<DeletedRecipeListEntity> callBack) {
        CommonNetServiceInterface service = NetHelper.getInstance().getRetrofit().create(CommonNetServiceInterface.class);
        // The service takes its arguments in a different order from this method: appId moves after
        // offset and limit, so a call with (u, a, 0, 20, f) reaches the service as (u, 0, 20, a,
        // f).
        Call<DeletedRecipeListEntity> call = service.getDeletedRecipeList(userId, offset, limit, appId, filter);
        call.enqueue(new NetCallBack<DeletedRecipeListEntity>(callBack));
    }


    public static void getWelcomeRecommendRecipeList(long userId, int limit, final OnCallBack<WelcomeRecipeListEntity> callBack) {
        // This overload takes the language from the system setting at call time; the other
        // overload lets the caller choose it.
        String language = DeviceConfigUtils.getInstance().getSystemLanguage();
        CommonNetServiceInterface service = NetHelper.getInstance().getRetrofit().create(CommonNetServiceInterface.class);
        Call<WelcomeRecipeListEntity> call = service.getWelcomeRecommendationList(language, userId, limit);
        call.enqueue(new NetCallBack<WelcomeRecipeListEntity>(callBack));
    }

    public static void getWelcomeRecommendRecipeList(long userId,int limit,String language,final OnCallBack<WelcomeRecipeListEntity> callback){
        CommonNetServiceInterface service = NetHelper.getInstance().getRetrofit().create(CommonNetServiceInterface.class);
        Call<WelcomeRecipeListEntity> call = service.getWelcomeRecommendationList(language, userId, limit);
        call.enqueue(new NetCallBack<WelcomeRecipeListEntity>(callback));
    }
}
