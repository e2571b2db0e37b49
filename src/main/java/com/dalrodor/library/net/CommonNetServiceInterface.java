package com.dalrodor.library.net;

import com.dalrodor.library.net.base.BaseResponse;
import com.dalrodor.library.net.entity.RegisterModel;
import com.dalrodor.library.net.entity.TutorialListEntity;
import com.dalrodor.library.net.entity.UserPasswordEntity;
import com.dalrodor.library.net.model.AppUpdateModel;
import com.dalrodor.library.net.model.BookmarkModel;
import com.dalrodor.library.net.model.ConfirmedCommandModel;
import com.dalrodor.library.net.model.ConnectDeviceModel;
import com.dalrodor.library.net.model.DeleteRecipeModel;
import com.dalrodor.library.net.model.DisconnectDeviceModel;
import com.dalrodor.library.net.model.FirmwareUpdateModel;
import com.dalrodor.library.net.model.LoginModel;
import com.dalrodor.library.net.model.LogoutModel;
import com.dalrodor.library.net.model.OpenRecipeConfirmModel;
import com.dalrodor.library.net.model.OpenRecipeModel;
import com.dalrodor.library.net.model.PairCompanionAppModel;
import com.dalrodor.library.net.model.PairDeviceModel;
import com.dalrodor.library.net.model.PolicyConsentModel;
import com.dalrodor.library.net.model.RecipeRatingModel;
import com.dalrodor.library.net.model.RefreshTokenModel;
import com.dalrodor.library.net.model.ResetToFactoryModel;
import com.dalrodor.library.net.model.SendDeviceStatusModel;
import com.dalrodor.library.net.model.SetDeviceNameModel;
import com.dalrodor.library.net.model.SocialLoginModel;
import com.dalrodor.library.net.model.SystemCompatibilityModel;
import com.dalrodor.library.net.model.SystemUpdateModel;
import com.dalrodor.library.net.model.TokenLoginModel;
import com.dalrodor.library.net.model.UnpairDeviceModel;
import com.dalrodor.library.net.model.UserNameModel;
import com.dalrodor.library.net.model.UserUpdateModel;

import okhttp3.RequestBody;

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

    /**
     * User profile: read, and change through a hand-built JSON body, the name alone, or the
     * privacy consent.
     */
    @GET("api/v1/users/")
    Call<UserUpdateModel.Response> getUserProfile(@Header("Authorization") String headerToken);

    @PATCH("api/v1/users/")
    Call<UserUpdateModel.Response> updateUserProfile(@Header("Authorization") String headerToken, @Body RequestBody body);

    @PATCH("api/v1/users/")
    Call<UserUpdateModel.Response> updateUserName(@Header("Authorization") String headerToken, @Body UserNameModel.Request requestModel);

    @PATCH("api/v1/users/")
    Call<PolicyConsentModel.Response> updatePolicyConsent(@Header("Authorization") String headerToken, @Body PolicyConsentModel.Request requestModel);

    @POST("api/v1/users/change-password")
    Call<BaseResponse> updateUserPassword(@Header("Authorization") String headerToken, @Body UserPasswordEntity requestModel);

    /**
     * Log-in with the tokens of the single sign-on.
     */
    @POST("api/v2/users/login")
    Call<TokenLoginModel.Response> tokenLogin(@Body TokenLoginModel.Request requestModel);

    /**
     * Log-out of one device, named by its id in X-Command-Token.
     */
    @POST("api/v1/users/logout")
    Call<LogoutModel.Response> userLogout(@Header("Authorization") String headerToken, @Header("X-Command-Token") String deviceId, @Body LogoutModel.Request requestModel);

    /**
     * Device link: commands to the kitchen device, and the app's replies to the device's
     * confirmations.
     */
    @POST("iot/v1/confirmDevicePairing")
    Call<PairCompanionAppModel.Response> pairCompanionApp(@Header("Authorization") String headerToken, @Body PairCompanionAppModel.Request requestModel);

    @POST("iot/v1/sendCommand")
    Call<UnpairDeviceModel.Response> unpairApp(@Header("Authorization") String headerToken, @Body UnpairDeviceModel.Request requestModel);

    @POST("iot/v1/sendCommand")
    Call<PairDeviceModel.Response> pairDevice(@Header("Authorization") String headerToken, @Body PairDeviceModel.Request requestModel);

    @POST("iot/v1/sendCommand")
    Call<UnpairDeviceModel.Response> unpairDevice(@Header("Authorization") String headerToken, @Header("X-Command-Token") String commandToken, @Body UnpairDeviceModel.Request requestModel);

    @POST("iot/v1/sendCommand")
    Call<ConnectDeviceModel.Response> connectDevice(@Header("Authorization") String headerToken, @Header("X-Command-Token") String commandToken, @Body ConnectDeviceModel.Request requestModel);

    @POST("iot/v1/sendCommand")
    Call<DisconnectDeviceModel.Response> disconnectDevice(@Header("Authorization") String headerToken, @Header("X-Command-Token") String commandToken, @Body DisconnectDeviceModel.Request requestModel);

    @POST("iot/v1/sendCommand")
    Call<OpenRecipeModel.Response> openRecipe(@Header("Authorization") String headerToken, @Header("X-Command-Token") String commandToken, @Body OpenRecipeModel.Request requestModel);

    @POST("iot/v1/confirmedCommand")
    Call<ConfirmedCommandModel.Response> connectCompanionApp(@Header("Authorization") String headerToken, @Body ConfirmedCommandModel.Request requestModel);

    @POST("iot/v1/confirmedCommand")
    Call<ConfirmedCommandModel.Response> disconnectCompanionApp(@Header("Authorization") String headerToken, @Body ConfirmedCommandModel.Request requestModel);

    @POST("iot/v1/confirmedCommand")
    Call<OpenRecipeConfirmModel.Response> confirmOpenRecipe(@Header("Authorization") String headerToken, @Body OpenRecipeConfirmModel.Request requestModel);

    @POST("api/v1/devices/status")
    Call<SendDeviceStatusModel.Response> sendDeviceStatus(@Header("Authorization") String headerToken, @Header("X-Command-Token") String commandToken, @Body SendDeviceStatusModel.Request requestModel);

    @POST("api/v1/devices/name")
    Call<SetDeviceNameModel.Response> sendDeviceName(@Header("Authorization") String headerToken, @Header("X-Command-Token") String commandToken, @Body SetDeviceNameModel.Request requestModel);

    @POST("api/v1/devices/reset")
    Call<ResetToFactoryModel.Response> resetToFactory(@Header("Authorization") String headerToken, @Body ResetToFactoryModel.Request requestModel);

    @GET("api/v1/tutorial-videos")
    Call<BaseResponse<TutorialListEntity>> getTutorialVideo();
}
