/*
 * setParam fills the five phone fields from the event's parameter map: numbers are read as Number
 * and narrowed with intValue, and text is cast to String, each with a 0 or empty-string default.
 */
package com.dalrodor.library.ars.entity.behavior;

import com.dalrodor.library.util.MapUtils;

import java.util.HashMap;

/**
 * The phone an event comes from: device type, model, country, app version and system version.
 */
public class BehaviorDeviceEntity {
    protected int deviceType;
    protected String deviceVersion;
    protected int deviceCountry;
    protected String appVersion;
    protected String platformVersion;

    public void setParam(HashMap<String, Object> params) {
        // Casting to Number instead of Integer accepts any numeric box, so a Long 7L still gives
        // 7.
        this.deviceType = ((Number) MapUtils.getParamValue(params, "deviceType", 0)).intValue();
        this.deviceVersion = (String) MapUtils.getParamValue(params, "deviceVersion", "");
        this.deviceCountry = ((Number) MapUtils.getParamValue(params, "deviceCountry", 0)).intValue();
        this.appVersion = (String) MapUtils.getParamValue(params, "appVersion", "");
        this.platformVersion = (String) MapUtils.getParamValue(params, "platformVersion", "");
    }
}
