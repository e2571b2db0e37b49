/*
 * setParam reads messageId from the parameter map as any Number converted to long, with 0L passed
 * as the default.
 */
package com.dalrodor.library.ars.entity.behavior;

import com.dalrodor.library.util.MapUtils;

import java.util.HashMap;

/**
 * The message a message event is about.
 */
public class BehaviorMessageEntity {
    protected long messageId;

    public void setParam(HashMap<String, Object> params) {
        this.messageId = ((Number) MapUtils.getParamValue(params, "messageId", 0L)).longValue();
    }
}
