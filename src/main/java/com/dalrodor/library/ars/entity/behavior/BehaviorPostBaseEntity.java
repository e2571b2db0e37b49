/*
 * setParam reads postId as a Number converted to long; each subclass shown calls it first, then
 * adds its own ids.
 */
package com.dalrodor.library.ars.entity.behavior;

import com.dalrodor.library.util.MapUtils;

import java.util.HashMap;

/**
 * The post an event is about.
 */
public class BehaviorPostBaseEntity {
    protected long postId;

    public void setParam(HashMap<String, Object> params) {
        this.postId = ((Number) MapUtils.getParamValue(params, "postId", 0L)).longValue();
    }
}
