package com.dalrodor.library.net;

import com.dalrodor.library.net.entity.RegisterModel;
import com.dalrodor.library.net.model.AppUpdateModel;
import com.dalrodor.library.net.model.BookmarkModel;
import com.dalrodor.library.net.model.DeleteRecipeModel;
import com.dalrodor.library.net.model.FirmwareUpdateModel;
import com.dalrodor.library.net.model.LoginModel;
import com.dalrodor.library.net.model.LogoutModel;
import com.dalrodor.library.net.model.RecipeRatingModel;
import com.dalrodor.library.net.model.RefreshTokenModel;
import com.dalrodor.library.net.model.SocialLoginModel;
import com.dalrodor.library.net.model.SystemCompatibilityModel;
import com.dalrodor.library.net.model.SystemUpdateModel;
import com.dalrodor.library.net.model.UserUpdateModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * This interface is used to provide a network interface
 */
public interface CommonNetServiceInterface {
    /**
     * Call proxy obtaining method
     *
     * @param requestModel request entity
     * @return Response entity
     */
    @POST("api/v1/users/login")
    Call<LoginModel.Response> getLoginCall(@Body LoginModel.Request requestModel);

    /**
     * Social login
     *
     * @param requestModel request entity
     * @return Response entity
     */
    @POST("api/v1/users/social/login")
    Call<SocialLoginModel.Response> getSocialLoginCall(@Body SocialLoginModel.Request requestModel);


    /**
     * Call proxy obtaining method
     *
     * @param headerToken  token
     * @param requestModel request entity
     * @return Response entity
     */
    @POST("api/v1/token/refresh")
    Call<RefreshTokenModel.AccessTokenEntity> newRefreshToken(@Header("Authorization") String headerToken, @Body RefreshTokenModel.Request requestModel);


    /**
     * Registered interface
     *
     * @param requestModel request entity
     * @return Response entity
     */
    @POST("api/v1/users/")
    Call<RegisterModel.Response> getRegisterCall(@Body RegisterModel.Request requestModel);


    /**
     * Add bookmark
     *
     * @param headerToken  token
     * @param requestModel request entity
     * @return Response entity
     */
    @POST("api/v1/bookmarks/")
    Call<BookmarkModel.Response> postAddBookmark(@Header("Authorization") String headerToken, @Body BookmarkModel.Request requestModel);

    /**
     * Get bookmarks
     *
     * @param headerToken token
     * @return Response entity
     */
    @GET("api/v1/bookmarks/")
    Call<BookmarkModel.Response> getBookmarks(@Header("Authorization") String headerToken);


    /**
     * Remove bookmark
     *
     * @param headerToken               token
     * @param recipeIdOrTranslationIdOb recipe id or translation id
     * @return Response entity
     */
    @DELETE("api/v1/bookmarks/{translationId}")
    Call<BookmarkModel.Response> deleteBookmark(@Header("Authorization") String headerToken, @Path("translationId") long recipeIdOrTranslationIdOb);

    /**
     * Get App Update Info
     *
     * @param lang        language type
     * @param packageName package name
     * @param signature   signature
     * @param current     current code
     * @return Response entity
     */
    @GET("api/v1/apps/{packageName}/version/signature/{signature}")
    Call<AppUpdateModel.Response> getUpdateInfo(@Header("Accept-Language") String lang, @Path("packageName") String packageName, @Path("signature") String signature, @Query("currentVersionCode") int current);


    /**
     * Update User Profile
     *
     * @param headerToken  need verify
     * @param requestModel request entity
     * @return Response entity
     */
    @PATCH("api/v1/users/")
    Call<UserUpdateModel.Response> updateUserProfile(@Header("Authorization") String headerToken, @Body UserUpdateModel.Request requestModel);

    /**
     * Log Out
     *
     * @param headerToken need verify
     * @return Response entity
     */
    @POST("api/v1/users/logout")
    Call<LogoutModel.Response> userLogout(@Header("Authorization") String headerToken);

    /**
     * Get OTA Firmware Updates
     *
     * @param language     Request language type
     * @param key          OTA url keyId
     * @param requestModel request entity
     * @return Response entity
     */
    @POST("ota/v1/firmware")
    Call<FirmwareUpdateModel.Response> getFirmwareUpdate(
            @Header("Accept-Language") String language,
            @Header("X-Key-ID") String key,
            @Body FirmwareUpdateModel.Request requestModel);

    /**
     * Get OTA System Updates
     *
     * @param language     Request language type
     * @param key          OTA url keyId
     * @param requestModel request entity
     * @return Response entity
     */
    @POST("ota/v1/system")
    Call<SystemUpdateModel.Response> getSystemUpdate(
            @Header("Accept-Language") String language,
            @Header("X-Key-ID") String key,
            @Body SystemUpdateModel.Request requestModel);


    /**
     * Get Deleted list
     *
     * @param lang           Accept-Language type
     * @param page           page
     * @param size           page count
     * @param deviceFilter   login device type
     * @param lastUpdateTime last time
     * @return Response Model
     */
    @GET("api/v1/recipes/deleted/page/{page}/size/{size}")
    Call<DeleteRecipeModel.Response> getDeletedRecipeList(@Header("Accept-Language") String lang, @Path("page") int page, @Path("size") int size, @Query("filters[deviceType]") String deviceFilter, @Query("filters[lastUpdated][from]") String lastUpdateTime);

    /**
     * Relative path, resolved against the Retrofit base URL. appName is substituted into the path
     * and URL-encoded. Retrofit throws IllegalArgumentException for a null path value, but simply
     * omits a header whose value is null. Sends the same Accept-Language and X-Key-ID headers as
     * the firmware and system update calls.
     */
    @GET("ota/v1/compatibility/{appName}")
    Call<SystemCompatibilityModel.Response> getSystemCompatibility(
            @Header("Accept-Language") String language,
            @Header("X-Key-ID") String key,
            @Path("appName")
            String appName);


    /**
     * Recipe Rating interface
     *
     * @param id          recipe id
     * @param headerToken need verify
     * @param request     rating entity
     * @return Void
     */
    @Headers({"CONNECT_TIMEOUT:10000", "READ_TIMEOUT:10000", "WRITE_TIMEOUT:10000"})
    @POST("api/v1/recipes/{id}/reviews")
    Call<Void> recipeRating(@Path("id") long id, @Header("Authorization") String headerToken, @Body RecipeRatingModel.Request request);

}
