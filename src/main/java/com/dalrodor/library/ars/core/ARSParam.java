/*
 * Captures device and app details once, when ARSHelper.initParam constructs it, and supplies them
 * to Builder.setCustomParam. Only the language and the country can change afterwards.
 */
package com.dalrodor.library.ars.core;

import android.content.Context;

import com.dalrodor.library.util.AndroidUtils;

/** 服务参数 */
class ARSParam {
    /** 设备类型 */
    private int deviceType;

    /** 设备版本 */
    private String deviceVersion;

    /** APP版本 */
    private String appVersion;

    /** 系统平台版本 */
    private String platformVersion;

    /** app语言 */
    private String eventLanguage;

    /** 设备地区 */
    private int deviceCountry;

    protected ARSParam(Context context, int deviceType, int deviceCountry) {
        this.deviceType = deviceType;
        // Joins the version name, ",Build:" and the version code, so name 2.1 with code 35 gives
        // "2.1,Build:35".
        this.appVersion = AndroidUtils.getVersionName(context) + ",Build:" + AndroidUtils.getVersionCode(context);
        this.deviceVersion = AndroidUtils.getDeviceModel();
        this.platformVersion = AndroidUtils.getSystemVersion();
        this.deviceCountry = deviceCountry;
    }

    protected int getDeviceType() {
        return deviceType;
    }

    protected String getDeviceVersion() {
        return deviceVersion;
    }

    protected String getAppVersion() {
        return appVersion;
    }

    protected String getPlatformVersion() {
        return platformVersion;
    }

    /**
     * Null until ARSHelper.setLanguage stores a value.
     */
    protected String getEventLanguage() {
        return eventLanguage;
    }

    protected void setEventLanguage(String eventLanguage) {
        this.eventLanguage = eventLanguage;
    }

    public int getDeviceCountry() {
        return deviceCountry;
    }

    public void setDeviceCountry(int deviceCountry) {
        this.deviceCountry = deviceCountry;
    }
}
