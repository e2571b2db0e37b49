/*
 * Forwards user-account and device requests to one of two request classes, chosen at each call by
 * DeviceUtils.isAPIEncrypted(): NetEncryptUser when it returns true, NetUser otherwise. Arguments
 * and callback pass through unchanged, so the result type and how it is delivered come entirely
 * from the chosen class. The flag is read on every call rather than stored, so a change takes
 * effect with the next request. Two methods have no encrypted route at all.
 */
package com.velronex.companion.net.proxy;

import com.velronex.companion.net.enc.NetEncryptUser;
import com.velronex.companion.utils.DeviceUtils;
import com.dalrodor.library.net.entity.ConnectDeviceEntity;
import com.dalrodor.library.net.entity.DisconnectDeviceEntity;
import com.dalrodor.library.net.entity.OpenRecipeEntity;
import com.dalrodor.library.net.entity.PairDeviceEntity;
import com.dalrodor.library.net.entity.PairDeviceResponseEntity;
import com.dalrodor.library.net.entity.UnpairDeviceEntity;
import com.dalrodor.library.net.entity.UserEntity;
import com.dalrodor.library.net.entity.UserNameEntity;
import com.dalrodor.library.net.entity.UserPasswordEntity;
import com.dalrodor.library.net.entity.UserPolicyConsentEntity;
import com.velronex.companion.net.entity.UserSessionEntity;
import com.dalrodor.library.net.listener.OnCallBack;
import com.dalrodor.library.net.request.NetUser;

/**
 * Holds no state and every member is static, so callers use the class name directly.
 */
public class NetUserProxy {
    /**
     * Logs in with a token plus user name and password; the overload below sends a pairing code in
     * place of the two credentials.
     */
    public static void tokenLogin(String token, String userName, String password, String version, OnCallBack<UserSessionEntity> callBack) {
        if (DeviceUtils.isAPIEncrypted()) {
            NetEncryptUser.tokenLogin(token, userName, password, version, callBack);
        } else {
            NetUser.tokenLogin(token, userName, password, version, callBack);
        }
    }

    public static void tokenLogin(String token, String pairCode, String version, OnCallBack<UserSessionEntity> callBack) {
        if (DeviceUtils.isAPIEncrypted()) {
            NetEncryptUser.tokenLogin(token, pairCode, version, callBack);
        } else {
            NetUser.tokenLogin(token, pairCode, version, callBack);
        }
    }

    public static void requestUserProfile(String token, OnCallBack<UserSessionEntity> callBack) {
        if (DeviceUtils.isAPIEncrypted()) {
            NetEncryptUser.requestUserProfile(token, callBack);
        } else {
            NetUser.requestUserProfile(token, callBack);
        }
    }

    public static void updatePolicyConsent(String token, UserPolicyConsentEntity entity, OnCallBack<UserSessionEntity> callBack) {
        if (DeviceUtils.isAPIEncrypted()) {
            NetEncryptUser.updatePolicyConsent(token, entity, callBack);
        } else {
            NetUser.updatePolicyConsent(token, entity, callBack);
        }
    }

    public static void updateUserName(String token, UserNameEntity userNameEntity, OnCallBack<UserSessionEntity> callBack) {
        if (DeviceUtils.isAPIEncrypted()) {
            NetEncryptUser.updateUserName(token, userNameEntity, callBack);
        } else {
            NetUser.updateUserName(token, userNameEntity, callBack);
        }
    }

    /**
     * Sends only when the encryption flag is false; when it is true this returns without a request
     * and the callback is never called. The callback is a raw OnCallBack, so its payload type is
     * not checked here.
     */
    public static void updateUserPassword(String token, UserPasswordEntity userPasswordEntity, OnCallBack callBack) {
        if (!DeviceUtils.isAPIEncrypted()) {
            NetUser.updateUserPassword(token, userPasswordEntity, callBack);
        }
    }

    /**
     * Same rule as updateUserPassword: with the encryption flag set, nothing is sent and the
     * callback is never invoked.
     */
    public static void updateUserProfile(String token, UserEntity userEntity, OnCallBack<UserSessionEntity> callBack) {
        if (!DeviceUtils.isAPIEncrypted()) {
            NetUser.updateUserProfile(token, userEntity, callBack);
        }
    }

    /**
     * Pairing reports a PairDeviceResponseEntity, unlike the device methods below, which all
     * report a String.
     */
    public static void pairDevice(String token, PairDeviceEntity pairDeviceEntity, OnCallBack<PairDeviceResponseEntity> callBack) {
        if (DeviceUtils.isAPIEncrypted()) {
            NetEncryptUser.pairDevice(token, pairDeviceEntity, callBack);
        } else {
            NetUser.pairDevice(token, pairDeviceEntity, callBack);
        }
    }

    /**
     * Takes both an access token and a second token, and forwards both as given, in the same
     * order, to whichever class handles the call.
     */
    public static void unpairDevice(String accessToken, String token, UnpairDeviceEntity unpairDeviceEntity, OnCallBack<String> callBack) {
        if (DeviceUtils.isAPIEncrypted()) {
            NetEncryptUser.unpairDevice(accessToken, token, unpairDeviceEntity, callBack);
        } else {
            NetUser.unpairDevice(accessToken, token, unpairDeviceEntity, callBack);
        }
    }

    public static void connectDevice(String accessToken, String token, ConnectDeviceEntity connectDeviceEntity, OnCallBack<String> callBack) {
        if (DeviceUtils.isAPIEncrypted()) {
            NetEncryptUser.connectDevice(accessToken, token, connectDeviceEntity, callBack);
        } else {
            NetUser.connectDevice(accessToken, token, connectDeviceEntity, callBack);
        }
    }

    public static void disconnectDevice(String accessToken, String token, DisconnectDeviceEntity disconnectDeviceEntity, OnCallBack<String> callBack) {
        if (DeviceUtils.isAPIEncrypted()) {
            NetEncryptUser.disconnectDevice(accessToken, token, disconnectDeviceEntity, callBack);
        } else {
            NetUser.disconnectDevice(accessToken, token, disconnectDeviceEntity, callBack);
        }
    }

    /**
     * Uses the same access-token and token pair as the device methods and also reports a String.
     */
    public static void openRecipe(String accessToken, String token, OpenRecipeEntity entity, OnCallBack<String> callBack) {
        if (DeviceUtils.isAPIEncrypted()) {
            NetEncryptUser.openRecipe(accessToken, token, entity, callBack);
        } else {
            NetUser.openRecipe(accessToken, token, entity, callBack);
        }
    }
}
