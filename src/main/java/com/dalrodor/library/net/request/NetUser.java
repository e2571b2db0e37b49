/*
 * Wraps the account, session, profile, pairing and hub-command endpoints of
 * CommonNetServiceInterface as static calls. Almost every method builds the service from
 * NetHelper's shared Retrofit, sends the call with enqueue, and lets NetCallBack turn the typed
 * response into the caller's OnCallBack result. refreshTokenAsync is the exception: it blocks on
 * its own Retrofit client, holds the LockUtils refresh lock while it runs, and writes the new
 * token back to UserManager, where the other request classes read it. Authorization values are not
 * built one way: some methods prefix the token with Bearer, some pass it as given, and the hub
 * commands put hubId after Bearer.
 */
package com.dalrodor.library.net.request;

import android.text.TextUtils;

import com.dalrodor.library.net.CommonNetServiceInterface;
import com.dalrodor.library.net.NetCallBack;
import com.dalrodor.library.net.NetHelper;
import com.dalrodor.library.net.entity.ConnectDeviceEntity;
import com.dalrodor.library.net.entity.DisconnectDeviceEntity;
import com.dalrodor.library.net.entity.OpenRecipeEntity;
import com.dalrodor.library.net.entity.PairCompanionAppEntity;
import com.dalrodor.library.net.entity.PairDeviceEntity;
import com.dalrodor.library.net.entity.PairDeviceResponseEntity;
import com.dalrodor.library.net.entity.RegisterModel;
import com.dalrodor.library.net.entity.UnpairDeviceEntity;
import com.dalrodor.library.net.entity.UserEntity;
import com.dalrodor.library.net.entity.UserNameEntity;
import com.dalrodor.library.net.entity.UserPasswordEntity;
import com.dalrodor.library.net.entity.UserPolicyConsentEntity;
import com.velronex.companion.net.entity.UserSessionEntity;
import com.dalrodor.library.net.exception.TokenErrorException;
import com.dalrodor.library.net.interceptor.OkHttpHeaderInterceptor;
import com.dalrodor.library.net.interceptor.OkHttpLogInterceptor;
import com.dalrodor.library.net.listener.OnCallBack;
import com.dalrodor.library.net.model.ConfirmedCommandModel;
import com.dalrodor.library.net.model.ConnectDeviceModel;
import com.dalrodor.library.net.model.DisconnectDeviceModel;
import com.dalrodor.library.net.model.LoginModel;
import com.dalrodor.library.net.model.LogoutModel;
import com.dalrodor.library.net.model.OpenRecipeConfirmModel;
import com.dalrodor.library.net.model.OpenRecipeModel;
import com.dalrodor.library.net.model.PairCompanionAppModel;
import com.dalrodor.library.net.model.PairDeviceModel;
import com.dalrodor.library.net.model.PolicyConsentModel;
import com.dalrodor.library.net.model.RefreshTokenModel;
import com.dalrodor.library.net.model.ResetToFactoryModel;
import com.dalrodor.library.net.model.SendDeviceStatusModel;
import com.dalrodor.library.net.model.SetDeviceNameModel;
import com.dalrodor.library.net.model.SocialLoginModel;
import com.dalrodor.library.net.model.TokenLoginModel;
import com.dalrodor.library.net.model.UnpairDeviceModel;
import com.dalrodor.library.net.model.UserNameModel;
import com.dalrodor.library.net.model.UserUpdateModel;
import com.dalrodor.library.net.utils.UserManager;
import com.dalrodor.library.util.LockUtils;
import com.dalrodor.library.util.LogUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetUser {

    /**
     * Runs synchronously with execute, so it blocks the calling thread and throws instead of
     * calling back; on Android it must not run on the main thread. The refresh lock is taken first
     * and released on each exit path shown here: empty stored token, network IOException, empty
     * reply, and success.
     */
    public static String refreshTokenAsync() throws IOException {
        LogUtils.Jacob("lock refresh token");
        LockUtils.getInstance().lockRefreshToken();
        String oldToken = UserManager.getInstance().getUserEntity().getAccessToken();
        LogUtils.Jack("NetUser   refreshToken");
        // With no stored access token there is nothing to refresh, so the lock is released and
        // TokenErrorException is raised before any request is built.
        if (TextUtils.isEmpty(oldToken)) {
            LogUtils.Jacob("refreshToken isEmpty unlock refresh token");
            LockUtils.getInstance().unlockRefreshToken();
            throw new TokenErrorException("refreshToken is empty");
        }
        String baseUrl = NetHelper.getInstance().getDefaultServerURL();
        // A separate client with only the header and log interceptors is built for each refresh
        // instead of using NetHelper's shared Retrofit, and it targets the default server URL.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new OkHttpHeaderInterceptor())
                .addInterceptor(new OkHttpLogInterceptor())
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create()).build();
        CommonNetServiceInterface service = retrofit.create(CommonNetServiceInterface.class);
        RefreshTokenModel.Request refreshTokenRequest = new RefreshTokenModel.Request(oldToken);
        // The old token goes out twice, as the Bearer header and inside the request body.
        Call<RefreshTokenModel.AccessTokenEntity> call = service.newRefreshToken("Bearer " + oldToken, refreshTokenRequest);
        Response<RefreshTokenModel.AccessTokenEntity> refreshTokenResponse;
        try {
            refreshTokenResponse = call.execute();
        } catch (IOException e) {
            LockUtils.getInstance().unlockRefreshToken();
            throw e;
        }
        LogUtils.Jack("NetUser refreshTokenResponse==" + refreshTokenResponse.toString());
        // Retrofit gives a null body for a non-2xx reply, so a 401, for example, lands in the
        // branch below as TokenErrorException rather than an IOException.
        RefreshTokenModel.AccessTokenEntity refreshResponse = refreshTokenResponse.body();
        if (refreshResponse == null || TextUtils.isEmpty(refreshResponse.getJwt())) {
            LockUtils.getInstance().unlockRefreshToken();
            throw new TokenErrorException("refreshResponse == null or TextUtils.isEmpty(refreshResponse.getJwt()");
        } else {
            LogUtils.Jack("NetUser   refreshTokenAsync  token refreshed");
            // The new JWT is stored in UserManager before the lock is released, and the same value
            // is returned to the caller.
            UserManager.getInstance().updateToken(refreshResponse.getJwt());
            LockUtils.getInstance().unlockRefreshToken();
            return refreshResponse.getJwt();
        }
    }

    public static void requestUserProfile(String token, final OnCallBack<UserSessionEntity> callBack) {
        CommonNetServiceInterface service = NetHelper.getInstance().getRetrofit().create(CommonNetServiceInterface.class);
        // The caller passes the bare token and the Bearer prefix is added here; the
        // UserUpdateModel response reaches callBack as a UserSessionEntity through NetCallBack.
        Call<UserUpdateModel.Response> call = service.getUserProfile("Bearer " + token);
        call.enqueue(new NetCallBack<>(callBack));
    }

    public static void updateUserProfile(String token, UserEntity userEntity, final OnCallBack<UserSessionEntity> callBack) {
        CommonNetServiceInterface service = NetHelper.getInstance().getRetrofit().create(CommonNetServiceInterface.class);
        // The JSON body is built by hand: displayName is always present, and avatar only when the
        // entity flags an avatar update. A name of Ann with no avatar update gives
        // {"displayName":"Ann"}; with the flag set, the body also carries avatar.
        Map<String, Object> map = new HashMap<>();
        map.put("displayName", userEntity.getDisplayName());
        if (userEntity.isAvatarUpdate()) {
            map.put("avatar", userEntity.getAvatar());
        }
        JSONObject json = new JSONObject(map);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // The RequestBody is passed to the service as is, with the JSON media type set here.
        RequestBody body = RequestBody.create(mediaType, json.toString());
        Call<UserUpdateModel.Response> call = service.updateUserProfile("Bearer " + token, body);
        call.enqueue(new NetCallBack<>(callBack));
    }

    public static void updateUserName(String token, UserNameEntity userEntity, final OnCallBack<UserSessionEntity> callBack) {
        LogUtils.Jack("NetUser  updateUserName");
        CommonNetServiceInterface service = NetHelper.getInstance().getRetrofit().create(CommonNetServiceInterface.class);
        // The UserNameEntity is wrapped in a UserNameModel.Request, and the reply is handled like
        // the other profile updates.
        Call<UserUpdateModel.Response> call = service.updateUserName("Bearer " + token, new UserNameModel.Request(userEntity));
        call.enqueue(new NetCallBack<>(callBack));
    }

    public static void updatePolicyConsent(String token, UserPolicyConsentEntity userEntity, final OnCallBack<UserSessionEntity> callBack) {
        CommonNetServiceInterface service = NetHelper.getInstance().getRetrofit().create(CommonNetServiceInterface.class);
        // Policy consent is wrapped in PolicyConsentModel.Request and, like the profile calls,
        // reported back as UserSessionEntity.
        Call<PolicyConsentModel.Response> call = service.updatePolicyConsent("Bearer " + token, new PolicyConsentModel.Request(userEntity));
        call.enqueue(new NetCallBack<>(callBack));
    }

    public static void requestLogin(String userName, String password, final OnCallBack<UserSessionEntity> callBack) {
        CommonNetServiceInterface service = NetHelper.getInstance().getRetrofit().create(CommonNetServiceInterface.class);
        Call<LoginModel.Response> call = service.getLoginCall(new LoginModel.Request(userName, password));
        call.enqueue(new NetCallBack<>(callBack));
    }

    public static void requestLogin(String deviceId, String userName, String password, final OnCallBack<UserSessionEntity> callBack) {
        CommonNetServiceInterface service = NetHelper.getInstance().getRetrofit().create(CommonNetServiceInterface.class);
        // Same as the two-argument login, except that deviceId is added to the LoginModel.Request.
        Call<LoginModel.Response> call = service.getLoginCall(new LoginModel.Request(userName, password, deviceId));
        call.enqueue(new NetCallBack<>(callBack));
    }

    public static void tokenLogin(String userId, String token, String appId, String deviceId, final OnCallBack<UserSessionEntity> callBack) {
        CommonNetServiceInterface service = NetHelper.getInstance().getRetrofit().create(CommonNetServiceInterface.class);
        // userId, token, appId and deviceId all travel in the request body; no Authorization value
        // is passed.
        Call<TokenLoginModel.Response> call = service.tokenLogin(new TokenLoginModel.Request(userId, token, appId, deviceId));
        call.enqueue(new NetCallBack<>(callBack));
    }

    public static void tokenLogin(String userId, String token, String deviceId, final OnCallBack<UserSessionEntity> callBack) {
        CommonNetServiceInterface service = NetHelper.getInstance().getRetrofit().create(CommonNetServiceInterface.class);
        // This overload builds the TokenLoginModel.Request from userId, token and deviceId only,
        // without appId.
        Call<TokenLoginModel.Response> call = service.tokenLogin(new TokenLoginModel.Request(userId, token, deviceId));
        call.enqueue(new NetCallBack<>(callBack));
    }

    public static void requestRegister(String userName, String password, final OnCallBack<UserSessionEntity> callBack) {
        CommonNetServiceInterface service = NetHelper.getInstance().getRetrofit().create(CommonNetServiceInterface.class);
        // Registration sends only userName and password in RegisterModel.Request, and the reply is
        // adapted to UserSessionEntity like a login.
        Call<RegisterModel.Response> call = service.getRegisterCall(new RegisterModel.Request(userName, password));
        call.enqueue(new NetCallBack<>(callBack));
    }

    public static void userLogout(String token, String deviceId, final OnCallBack<String> callBack) {
        CommonNetServiceInterface service = NetHelper.getInstance().getRetrofit().create(CommonNetServiceInterface.class);
        // deviceId is passed twice, once as a separate service argument and once inside the
        // LogoutModel.Request body.
        Call<LogoutModel.Response> call = service.userLogout("Bearer " + token, deviceId, new LogoutModel.Request(deviceId));
        call.enqueue(new NetCallBack<>(callBack));
    }

    public static void socialLogIn(String socialType, String providerId, String token, String clientId, final OnCallBack<UserSessionEntity> callBack) {
        CommonNetServiceInterface service = NetHelper.getInstance().getRetrofit().create(CommonNetServiceInterface.class);
        Call<SocialLoginModel.Response> call = service.getSocialLoginCall(new SocialLoginModel.Request(socialType, providerId, token, clientId));
        call.enqueue(new NetCallBack<>(callBack));
    }

    public static void socialLogIn(String socialType, String providerId, String token, final OnCallBack<UserSessionEntity> callBack) {
        CommonNetServiceInterface service = NetHelper.getInstance().getRetrofit().create(CommonNetServiceInterface.class);
        // This overload builds the SocialLoginModel.Request from the other three values only,
        // without clientId.
        Call<SocialLoginModel.Response> call = service.getSocialLoginCall(new SocialLoginModel.Request(socialType, providerId, token));
        call.enqueue(new NetCallBack<>(callBack));
    }

    public static void pairApp(String token, PairCompanionAppEntity userEntity, final OnCallBack<String> callBack) {
        CommonNetServiceInterface service = NetHelper.getInstance().getRetrofit().create(CommonNetServiceInterface.class);
        // Companion-app pairing sends a Bearer header and a PairCompanionAppModel.Request, and
        // callBack receives a String result.
        Call<PairCompanionAppModel.Response> call = service.pairCompanionApp("Bearer " + token, new PairCompanionAppModel.Request(userEntity));
        call.enqueue(new NetCallBack<>(callBack));
    }

    public static void unpairApp(String token, UnpairDeviceEntity userEntity, final OnCallBack<String> callBack) {
        CommonNetServiceInterface service = NetHelper.getInstance().getRetrofit().create(CommonNetServiceInterface.class);
        // unpairApp adds the Bearer prefix, whereas unpairDevice below passes its token unchanged;
        // both use UnpairDeviceModel.Request.
        Call<UnpairDeviceModel.Response> call = service.unpairApp("Bearer " + token, new UnpairDeviceModel.Request(userEntity));
        call.enqueue(new NetCallBack<>(callBack));
    }

    public static void pairDevice(String token, PairDeviceEntity userEntity, final OnCallBack<PairDeviceResponseEntity> callBack) {
        CommonNetServiceInterface service = NetHelper.getInstance().getRetrofit().create(CommonNetServiceInterface.class);
        // token is passed to the service unchanged, with no Bearer prefix; the same holds for
        // unpairDevice, connectDevice, disconnectDevice, openRecipe and resetToFactory.
        Call<PairDeviceModel.Response> call = service.pairDevice(token, new PairDeviceModel.Request(userEntity));
        call.enqueue(new NetCallBack<>(callBack));
    }

    public static void unpairDevice(String token, String deviceId, UnpairDeviceEntity userEntity, final OnCallBack<String> callBack) {
        CommonNetServiceInterface service = NetHelper.getInstance().getRetrofit().create(CommonNetServiceInterface.class);
        // deviceId goes to the service as its own argument next to the entity's request body;
        // connectDevice, disconnectDevice and openRecipe follow the same layout.
        Call<UnpairDeviceModel.Response> call = service.unpairDevice(token, deviceId, new UnpairDeviceModel.Request(userEntity));
        call.enqueue(new NetCallBack<>(callBack));
    }

    public static void connectDevice(String token, String deviceId, ConnectDeviceEntity userEntity, final OnCallBack<String> callBack) {
        CommonNetServiceInterface service = NetHelper.getInstance().getRetrofit().create(CommonNetServiceInterface.class);
        Call<ConnectDeviceModel.Response> call = service.connectDevice(token, deviceId, new ConnectDeviceModel.Request(userEntity));
        call.enqueue(new NetCallBack<>(callBack));
    }

    public static void disconnectDevice(String token, String deviceId, DisconnectDeviceEntity userEntity, final OnCallBack<String> callBack) {
        CommonNetServiceInterface service = NetHelper.getInstance().getRetrofit().create(CommonNetServiceInterface.class);
        Call<DisconnectDeviceModel.Response> call = service.disconnectDevice(token, deviceId, new DisconnectDeviceModel.Request(userEntity));
        call.enqueue(new NetCallBack<>(callBack));
    }

    public static void openRecipe(String token, String deviceId, OpenRecipeEntity userEntity, final OnCallBack<String> callBack) {
        CommonNetServiceInterface service = NetHelper.getInstance().getRetrofit().create(CommonNetServiceInterface.class);
        Call<OpenRecipeModel.Response> call = service.openRecipe(token, deviceId, new OpenRecipeModel.Request(userEntity));
        call.enqueue(new NetCallBack<>(callBack));
    }

    public static void connectCompanionApp(String hubId, String token, String phoneId, String confirmCode, final OnCallBack<String> callBack) {
        CommonNetServiceInterface service = NetHelper.getInstance().getRetrofit().create(CommonNetServiceInterface.class);
        // Here the Bearer header carries hubId, not a user token, and token, phoneId and
        // confirmCode travel together in the ConfirmedCommandModel.Request body.
        Call<ConfirmedCommandModel.Response> call = service.connectCompanionApp("Bearer " + hubId, new ConfirmedCommandModel.Request(token, phoneId, confirmCode));
        call.enqueue(new NetCallBack<>(callBack));
    }

    public static void disconnectCompanionApp(String hubId, String token, String phoneId, String confirmCode, final OnCallBack<String> callBack) {
        CommonNetServiceInterface service = NetHelper.getInstance().getRetrofit().create(CommonNetServiceInterface.class);
        // Same layout as connectCompanionApp, sent to the disconnect endpoint.
        Call<ConfirmedCommandModel.Response> call = service.disconnectCompanionApp("Bearer " + hubId, new ConfirmedCommandModel.Request(token, phoneId, confirmCode));
        call.enqueue(new NetCallBack<>(callBack));
    }

    public static void confirmOpenRecipe(String hubId, String token, String phoneId, String recipeId, String confirmCode, final OnCallBack<String> callBack) {
        CommonNetServiceInterface service = NetHelper.getInstance().getRetrofit().create(CommonNetServiceInterface.class);
        // recipeId is a String here and sits in the body with token, phoneId and confirmCode,
        // again under a hubId Bearer header.
        Call<OpenRecipeConfirmModel.Response> call = service.confirmOpenRecipe("Bearer " + hubId, new OpenRecipeConfirmModel.Request(token, phoneId, recipeId, confirmCode));
        call.enqueue(new NetCallBack<>(callBack));
    }

    public static void sendDeviceStatus(String hubId, String token, long statusId, String status, String value, String phoneId, final OnCallBack<String> callBack) {
        CommonNetServiceInterface service = NetHelper.getInstance().getRetrofit().create(CommonNetServiceInterface.class);
        // phoneId is a separate service argument, while token, statusId, status and value form the
        // request body.
        Call<SendDeviceStatusModel.Response> call = service.sendDeviceStatus("Bearer " + hubId, phoneId, new SendDeviceStatusModel.Request(token, statusId, status, value));
        call.enqueue(new NetCallBack<>(callBack));
    }

    public static void sendDeviceName(String hubId, String token, String deviceName, final OnCallBack<String> callBack) {
        CommonNetServiceInterface service = NetHelper.getInstance().getRetrofit().create(CommonNetServiceInterface.class);
        // token is passed as its own service argument next to the hubId Bearer header, and only
        // deviceName goes into the body.
        Call<SetDeviceNameModel.Response> call = service.sendDeviceName("Bearer " + hubId, token, new SetDeviceNameModel.Request(deviceName));
        call.enqueue(new NetCallBack<>(callBack));
    }

    public static void resetToFactory(String token, final OnCallBack<String> callBack) {
        CommonNetServiceInterface service = NetHelper.getInstance().getRetrofit().create(CommonNetServiceInterface.class);
        // The same token is sent both as the service argument and inside the
        // ResetToFactoryModel.Request.
        Call<ResetToFactoryModel.Response> call = service.resetToFactory(token, new ResetToFactoryModel.Request(token));
        call.enqueue(new NetCallBack<>(callBack));
    }

    public static void updateUserPassword(String token, UserPasswordEntity userEntity, final OnCallBack callBack) {
        CommonNetServiceInterface service = NetHelper.getInstance().getRetrofit().create(CommonNetServiceInterface.class);
        // The UserPasswordEntity is sent as the body directly, and the untyped Call and
        // NetCallBack leave the result type to the caller's OnCallBack.
        Call call = service.updateUserPassword("Bearer " + token, userEntity);
        call.enqueue(new NetCallBack(callBack));
    }
}
