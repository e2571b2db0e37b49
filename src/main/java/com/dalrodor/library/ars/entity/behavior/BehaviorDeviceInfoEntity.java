package com.dalrodor.library.ars.entity.behavior;

import com.dalrodor.library.util.MapUtils;

import java.util.HashMap;

/**
 * The kitchen device of a device event and the state it reports.
 */
public class BehaviorDeviceInfoEntity {
    protected String deviceId;
    protected String deviceState;

    public void setParam(HashMap<String, Object> params) {
        this.deviceId = (String) MapUtils.getParamValue(params, "deviceId", "");
        this.deviceState = (String) MapUtils.getParamValue(params, "deviceState", "");
    }
}
