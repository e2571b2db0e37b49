/*
 * Static entry points for account and device calls over the encrypted channel. Each method asks
 * NetHelper for a Retrofit set up with the encrypting Gson converter factory and an
 * EncryptedHeaderInterceptor, creates the EncryptServiceInterface proxy, wraps the caller's
 * arguments in the matching request model and enqueues the call. Every method returns at once; the
 * outcome reaches the caller through a NetCallBack wrapping the given OnCallBack. No state is kept
 * between calls, and a new factory and interceptor are built each time.
 */
package com.velronex.companion.net.enc;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.velronex.companion.net.EncryptServiceInterface;
import com.velronex.companion.net.converter.EncryptGsonConverterFactory;
import com.dalrodor.library.net.interceptor.EncryptedHeaderInterceptor;
import com.dalrodor.library.net.NetCallBack;
import com.dalrodor.library.net.NetHelper;
import com.dalrodor.library.net.entity.ConnectDeviceEntity;
import com.dalrodor.library.net.entity.DisconnectDeviceEntity;
import com.dalrodor.library.net.entity.OpenRecipeEntity;
import com.dalrodor.library.net.entity.PairDeviceEntity;
import com.dalrodor.library.net.entity.PairDeviceResponseEntity;
import com.dalrodor.library.net.entity.UnpairDeviceEntity;
import com.dalrodor.library.net.entity.UserNameEntity;
import com.dalrodor.library.net.entity.UserPolicyConsentEntity;
import com.velronex.companion.net.entity.UserSessionEntity;
import com.dalrodor.library.net.listener.OnCallBack;
import com.dalrodor.library.net.model.ConnectDeviceModel;
import com.dalrodor.library.net.model.DisconnectDeviceModel;
import com.dalrodor.library.net.model.OpenRecipeModel;
import com.dalrodor.library.net.model.PairDeviceModel;
import com.dalrodor.library.net.model.PolicyConsentModel;
import com.dalrodor.library.net.model.TokenLoginModel;
import com.dalrodor.library.net.model.UnpairDeviceModel;
import com.dalrodor.library.net.model.UserNameModel;
import com.dalrodor.library.net.utils.UserManager;

import retrofit2.Retrofit;

public class NetEncryptUser {


    /**
     * Password login: user name, password, client id and grant type go into one TokenLoginModel
     * request, and the session comes back as a UserSessionEntity.
     */
    public static void tokenLogin(String userName, String password, String clientId, String grantType,
                                  OnCallBack<UserSessionEntity> callBack) {
        Retrofit retrofit = NetHelper.getInstance()
                .getCustomRetrofit(EncryptGsonConverterFactory.create(), new EncryptedHeaderInterceptor());
        retrofit.create(EncryptServiceInterface.class)
                .tokenLogin(new TokenLoginModel.Request(userName, password, clientId, grantType))
                .enqueue(new NetCallBack<>(callBack));
    }

    /**
     * Overload for signing in with an existing access token instead of a password; same endpoint
     * and request class, through its three-argument constructor.
     */
    public static void tokenLogin(String accessToken, String clientId, String grantType,
                                  OnCallBack<UserSessionEntity> callBack) {
        Retrofit retrofit = NetHelper.getInstance()
                .getCustomRetrofit(EncryptGsonConverterFactory.create(), new EncryptedHeaderInterceptor());
        retrofit.create(EncryptServiceInterface.class)
                .tokenLogin(new TokenLoginModel.Request(accessToken, clientId, grantType))
                .enqueue(new NetCallBack<>(callBack));
    }

    /**
     * The token is sent as "Bearer " followed by the value given, so callers pass the bare token
     * without that prefix.
     */
    public static void requestUserProfile(String token, OnCallBack<UserSessionEntity> callBack) {
        Retrofit retrofit = NetHelper.getInstance()
                .getCustomRetrofit(EncryptGsonConverterFactory.create(), new EncryptedHeaderInterceptor());
        EncryptServiceInterface service = retrofit.create(EncryptServiceInterface.class);
        UserManager.getInstance().getUserEntity().getAccessToken();
        service.getUserProfile("Bearer " + token)
                .enqueue(new NetCallBack<>(callBack));
    }

    /**
     * Sends the consent entity inside a PolicyConsentModel request, with the token prefixed as in
     * requestUserProfile; the updated session is passed to the callback.
     */
    public static void updatePolicyConsent(String token, UserPolicyConsentEntity entity,
                                           OnCallBack<UserSessionEntity> callBack) {
        Retrofit retrofit = NetHelper.getInstance()
                .getCustomRetrofit(EncryptGsonConverterFactory.create(), new EncryptedHeaderInterceptor());
        EncryptServiceInterface service = retrofit.create(EncryptServiceInterface.class);
        service.updatePolicyConsent("Bearer " + token, new PolicyConsentModel.Request(entity))
                .enqueue(new NetCallBack<>(callBack));
    }

    /**
     * Same steps as updatePolicyConsent, but the name entity travels in a UserNameModel request.
     */
    public static void updateUserName(String token, UserNameEntity entity,
                                      OnCallBack<UserSessionEntity> callBack) {
        Retrofit retrofit = NetHelper.getInstance()
                .getCustomRetrofit(EncryptGsonConverterFactory.create(), new EncryptedHeaderInterceptor());
        EncryptServiceInterface service = retrofit.create(EncryptServiceInterface.class);
        service.updateUserName("Bearer " + token, new UserNameModel.Request(entity))
                .enqueue(new NetCallBack<>(callBack));
    }

    /**
     * Unlike the user calls above, the token goes to the service exactly as given, with no prefix
     * added here, so any scheme prefix must already be part of it.
     */
    public static void pairDevice(String token, PairDeviceEntity deviceEntity, OnCallBack<PairDeviceResponseEntity> callBack) {
        // HTML escaping is off so characters such as <, >, & and = in request fields are written
        // as they are instead of as unicode escapes; each device call below builds its Gson the
        // same way.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        Retrofit retrofit = NetHelper.getInstance()
                .getCustomRetrofit(EncryptGsonConverterFactory.create(gson),
                        new EncryptedHeaderInterceptor());
        EncryptServiceInterface service = retrofit.create(EncryptServiceInterface.class);
        service.pairDevice(token, new PairDeviceModel.Request(deviceEntity))
                .enqueue(new NetCallBack<>(callBack));
    }

    /**
     * Passes user id and device id to the service beside the request body; the callback receives
     * the response data as a plain String.
     */
    public static void unpairDevice(String userId, String deviceId, UnpairDeviceEntity entity, OnCallBack<String> callBack) {
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        Retrofit retrofit = NetHelper.getInstance()
                .getCustomRetrofit(EncryptGsonConverterFactory.create(gson),
                        new EncryptedHeaderInterceptor());
        EncryptServiceInterface service = retrofit.create(EncryptServiceInterface.class);
        service.unpairDevice(userId, deviceId, new UnpairDeviceModel.Request(entity))
                .enqueue(new NetCallBack<>(callBack));
    }

    /**
     * Same setup and String result as unpairDevice, with the entity in a ConnectDeviceModel
     * request.
     */
    public static void connectDevice(String userId, String deviceId, ConnectDeviceEntity entity, OnCallBack<String> callBack) {
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        Retrofit retrofit = NetHelper.getInstance()
                .getCustomRetrofit(EncryptGsonConverterFactory.create(gson),
                        new EncryptedHeaderInterceptor());
        EncryptServiceInterface service = retrofit.create(EncryptServiceInterface.class);
        service.connectDevice(userId, deviceId, new ConnectDeviceModel.Request(entity))
                .enqueue(new NetCallBack<>(callBack));
    }

    /**
     * Mirror of connectDevice, sending the entity in a DisconnectDeviceModel request.
     */
    public static void disconnectDevice(String userId, String deviceId, DisconnectDeviceEntity entity, OnCallBack<String> callBack) {
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        Retrofit retrofit = NetHelper.getInstance()
                .getCustomRetrofit(EncryptGsonConverterFactory.create(gson),
                        new EncryptedHeaderInterceptor());
        EncryptServiceInterface service = retrofit.create(EncryptServiceInterface.class);
        service.disconnectDevice(userId, deviceId, new DisconnectDeviceModel.Request(entity))
                .enqueue(new NetCallBack<>(callBack));
    }

    /**
     * Same setup as the other device calls, with the recipe entity wrapped in an OpenRecipeModel
     * request.
     */
    public static void openRecipe(String userId, String deviceId, OpenRecipeEntity entity, OnCallBack<String> callBack) {
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        Retrofit retrofit = NetHelper.getInstance()
                .getCustomRetrofit(EncryptGsonConverterFactory.create(gson),
                        new EncryptedHeaderInterceptor());
        EncryptServiceInterface service = retrofit.create(EncryptServiceInterface.class);
        service.openRecipe(userId,deviceId,new OpenRecipeModel.Request(entity)).enqueue(new NetCallBack<>(callBack));
    }
}
