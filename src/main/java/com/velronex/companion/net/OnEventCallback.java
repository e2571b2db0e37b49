/*
 * Turns API call results into analytics events posted through ARSHelper. A subclass passes a
 * behavior string at construction. Both onResponse and onFailure build an ARSHelper.Builder filled
 * with the current user from UserManager, then postEvent routes it by behavior to the matching
 * event action, adding the custom params from getParam.
 */
package com.velronex.companion.net;

import android.text.TextUtils;

import com.dalrodor.library.ars.core.ARSHelper;
import com.dalrodor.library.net.listener.OnCallBack;
import com.dalrodor.library.net.utils.UserManager;
import com.dalrodor.library.util.MapUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.TimeZone;

/**
 * Subclasses must extend this class with a concrete type argument, because getRealType reads that
 * argument by reflection.
 */
public abstract class OnEventCallback<T> implements OnCallBack<T> {
    private Class<T> clazz;
    /**
     * This selects the event branch and must be non-null, since getARSBuilder calls
     * equalsIgnoreCase on it first.
     */
    private String behavior;

    public OnEventCallback(String behavior) {
        this.behavior = behavior;
    }

    // Resolves the generic type argument declared by the concrete subclass
    private Class getRealType() {
        Type type = getClass().getGenericSuperclass();
        // This throws ClassCastException when the direct superclass has no type argument, or when
        // that argument is itself a parameterized type.
        Type type1 = ((ParameterizedType) type).getActualTypeArguments()[0];
        clazz = (Class) type1;
        return clazz;
    }

    @Override
    public void onResponse(String msg, T data) {
        postEvent(getARSBuilder(data, 0, null), getParam());
    }

    @Override
    public void onFailure(int code, String msg) {
        // On failure the resolved Class object is passed as data. For USER_LOGOUT the String cast
        // then throws, the exception is ignored, and the uid from UserManager remains.
        postEvent(getARSBuilder(getRealType(), code, msg), getParam());
    }

    /**
     * This returns a new empty map on each call; subclasses override it to supply custom params
     * such as bookmark.
     */
    public HashMap<String, Object> getParam() {
        return new HashMap<>();
    }

    private ARSHelper.Builder getARSBuilder(Object data, int resultCode, String msg) {
        ARSHelper.Builder builder = new ARSHelper.Builder();
        builder.setEventResource("API")
                .setResult(resultCode)
                .setResultMessage(TextUtils.isEmpty(msg) ? "" : msg)
                .setCorrelationId(UserManager.getInstance().getUUID());
        builder.setUid(UserManager.getInstance().getUserId())
                .setGuid(UserManager.getInstance().getUUID())
                .setToken(UserManager.getInstance().getUserEntity().getRefreshToken());
        // For logout, data is read as the user id in String form; if it parses, it replaces the
        // uid set above.
        if (behavior.equalsIgnoreCase("USER_LOGOUT")) {
            try {
                String userId = (String) data;
                builder.setUid(Long.valueOf(userId));
            } catch (Exception ignored) {
            }
        }
        return builder;
    }

    private void postEvent(ARSHelper.Builder builder, HashMap<String, Object> params) {
        // Behaviors other than the five listed here post nothing.
        switch (behavior) {
            case "USER_LOGIN":
            case "USER_LOGOUT":
                builder.setEventAction("C").setCustomParam(params).postEvent(behavior);
                break;
            case "USER_REGISTRATION":
            case "USER_UPDATE":
                postUserRegistrationEvent(builder, params);
                break;
            case "RECIPE_BOOKMARK":
                postBookmarkEvent(builder, params);
                break;
        }
    }

    private void postBookmarkEvent(ARSHelper.Builder builder, HashMap<String, Object> params) {
        // With the default empty params the key is absent, so bookmark events use action U. When
        // the key is present, its value must be a Boolean or the cast fails.
        if (params.containsKey("bookmark") && ((boolean) params.get("bookmark"))) {
            builder.setEventAction("C");
        } else {
            builder.setEventAction("U");
        }
        builder.setCustomParam(params).postEvent(behavior);
    }

    private void postUserRegistrationEvent(ARSHelper.Builder builder, HashMap<String, Object> params) {
        // Each user field is passed to MapUtils.setParamValue together with a fallback value
        // before the event is posted.
        MapUtils.setParamValue(params, "gender", -1, UserManager.getInstance().getUserEntity().getUser().getGender());
        MapUtils.setParamValue(params, "country", -1, UserManager.getInstance().getUserEntity().getUser().getCountry());
        MapUtils.setParamValue(params, "ageGroup", -1, UserManager.getInstance().getUserEntity().getUser().getAgeGroup());
        MapUtils.setParamValue(params, "timezone", "", TimeZone.getDefault().getID());
        MapUtils.setParamValue(params, "subscribeNews", false, false);

        if ("USER_REGISTRATION".equals(behavior)) {
            builder.setEventAction("C");
        } else {
            builder.setEventAction("U");
        }
        builder.setCustomParam(params).postEvent(behavior);
    }
}
