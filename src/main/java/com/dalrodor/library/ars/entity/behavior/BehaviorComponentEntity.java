package com.dalrodor.library.ars.entity.behavior;

import com.dalrodor.library.util.MapUtils;

import java.util.HashMap;

/**
 * The part of the kitchen device a device operation acts on.
 */
public class BehaviorComponentEntity {
    protected String component;

    public void setParam(HashMap<String, Object> params) {
        this.component = (String) MapUtils.getParamValue(params, "component", "");
    }
}
