package com.dalrodor.library.ars.entity.behavior;

import com.dalrodor.library.util.MapUtils;

import java.util.HashMap;

/**
 * The time span of a device event, in seconds since the epoch.
 */
public class BehaviorPeriodEntity {
    protected long startTime;
    protected long endTime;

    public void setParam(HashMap<String, Object> params) {
        this.startTime = ((Number) MapUtils.getParamValue(params, "startTime", 0L)).longValue();
        this.endTime = ((Number) MapUtils.getParamValue(params, "endTime", 0L)).longValue();
    }
}
