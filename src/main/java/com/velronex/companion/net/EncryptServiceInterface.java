package com.velronex.companion.net;

import com.dalrodor.library.net.entity.RegisterModel;
import com.dalrodor.library.net.model.AppUpdateModel;
import com.dalrodor.library.net.model.ConnectDeviceModel;
import com.dalrodor.library.net.model.DisconnectDeviceModel;
import com.dalrodor.library.net.model.LoginModel;
import com.dalrodor.library.net.model.LogoutModel;
import com.dalrodor.library.net.model.OTAPackageModel;
import com.dalrodor.library.net.model.OpenRecipeModel;
import com.dalrodor.library.net.model.PairDeviceModel;
import com.dalrodor.library.net.model.PolicyConsentModel;
import com.dalrodor.library.net.model.SocialLoginModel;
import com.dalrodor.library.net.model.TokenLoginModel;
import com.dalrodor.library.net.model.UnpairDeviceModel;
import com.dalrodor.library.net.model.UserNameModel;
import com.dalrodor.library.net.model.UserUpdateModel;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit service. Relative paths resolve against the base URL of the Retrofit instance that
 * creates it, and each Call does nothing until it is executed or enqueued.
 */
public interface EncryptServiceInterface {

    /**
     * User login
     *
     * @param body {@link LoginModel.Request}.
     * @return LoginModel.Response
     */
    @POST("api/v2/users/login")
    Call<LoginModel.Response> getLoginCall(@Body LoginModel.Request body);

    /**
     * User register
     *
     * @param body {@link RegisterModel.Request}.
     * @return RegisterModel.Response
     */
    @POST("api/v2/users")
    Call<RegisterModel.Response> getRegisterCall(@Body RegisterModel.Request body);

    /**
     * User social login
     *
     * @param body {@link SocialLoginModel.Request}.
     * @return SocialLoginModel.Response
     */
    @POST("api/v2/users/social/login")
    Call<SocialLoginModel.Response> getSocialLoginCall(@Body SocialLoginModel.Request body);

    /**
     * User token login
     *
     * @param body {@link TokenLoginModel.Request}.
     * @return TokenLoginModel.Response
     */
    @POST("api/v2/users/login")
    Call<TokenLoginModel.Response> tokenLogin(@Body TokenLoginModel.Request body);

    /**
     * Get user profile
     *
     * @param authToken authorization token.
     * @return UserUpdateModel.Response
     */
    @GET("api/v2/users")
    Call<UserUpdateModel.Response> getUserProfile(
            @Header("Authorization") String authToken);

    /**
     * Update user name
     *
     * @param authToken authorization token.
     * @param body {@link UserNameModel.Request}.
     * @return UserUpdateModel.Response
     */
    @PATCH("api/v2/users")
    Call<UserUpdateModel.Response> updateUserName(
            @Header("Authorization") String authToken,
            @Body UserNameModel.Request body);

    /**
     * Update policy consent
     *
     * @param authToken authorization token.
     * @param body {@link PolicyConsentModel.Request}.
     * @return UserUpdateModel.Response
     */
    @PATCH("api/v2/users")
    Call<UserUpdateModel.Response> updatePolicyConsent(
            @Header("Authorization") String authToken,
            @Body PolicyConsentModel.Request body);

    /**
     * User update
     *
     * @param authToken authorization token.
     * @param body {@link UserUpdateModel.Request}.
     * @return UserUpdateModel.Response
     */
    @PATCH("api/v2/users")
    Call<UserUpdateModel.Response> updateUserProfile(
            @Header("Authorization") String authToken,
            @Body UserUpdateModel.Request body);

    /**
     * User logout
     *
     * @param authToken authorization token.
     * @return LogoutModel.Response
     */
    @POST("api/v2/users/logout")
    Call<LogoutModel.Response> userLogout(@Header("Authorization") String authToken);

    /**
     * Fetch the OTA packages.
     *
     * @param rawUrl full request url.
     * @param body {@link OTAPackageModel.Request}.
     * @return raw {@link ResponseBody}.
     */
    @POST
    Call<ResponseBody> fetchOTAPackage(@Url String rawUrl,
                                        @Body OTAPackageModel.Request body);

    /**
     * Pair device
     */
    @POST("iot/v1/sendCommand")
    Call<PairDeviceModel.Response> pairDevice(
            @Header("Authorization") String authToken,
            @Body PairDeviceModel.Request body);

    /**
     * Unpair device
     */
    @POST("iot/v1/sendCommand")
    Call<UnpairDeviceModel.Response> unpairDevice(
            @Header("Authorization") String authToken,
            @Header("X-Command-Token") String commandToken,
            @Body UnpairDeviceModel.Request body);

    /**
     * Connect device
     */
    @POST("iot/v1/sendCommand")
    Call<ConnectDeviceModel.Response> connectDevice(
            @Header("Authorization") String authToken,
            @Header("X-Command-Token") String commandToken,
            @Body ConnectDeviceModel.Request body);

    /**
     * Disconnect device
     */
    @POST("iot/v1/sendCommand")
    Call<DisconnectDeviceModel.Response> disconnectDevice(
            @Header("Authorization") String authToken,
            @Header("X-Command-Token") String commandToken,
            @Body DisconnectDeviceModel.Request body);

    /**
     * Get update information
     *
     * @param appLanguage application language.
     * @param packageName application package name.
     * @param shaSign signature information.
     * @param currentVersion version number.
     * @return AppUpdateModel.Response
     */
    @GET("api/v2/apps/{packageName}/version/signature/{signature}")
    Call<AppUpdateModel.Response> getUpdateInfo(@Header("Accept-Language") String appLanguage,
            @Path("packageName") String packageName,
            @Path("signature") String shaSign,
            @Query("currentVersionCode") int currentVersion);

    /**
     * Open recipe on MQTT.
     *
     * @param authToken Bearer token.
     * @param commandToken command token.
     * @param body model on HTTP request or response.
     * @return OpenRecipeModel.Response
     */
    @POST("iot/v1/sendCommand")
    Call<OpenRecipeModel.Response> openRecipe(@Header("Authorization") String authToken,
            @Header("X-Command-Token") String commandToken,
            @Body OpenRecipeModel.Request body);
}
