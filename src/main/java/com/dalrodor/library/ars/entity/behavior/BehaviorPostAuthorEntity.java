/*
 * setParam first lets the base read postId through super, then reads authorId from the same map as
 * a Number converted to long.
 */
package com.dalrodor.library.ars.entity.behavior;

import com.dalrodor.library.util.MapUtils;

import java.util.HashMap;

/**
 * A post with the user who wrote it.
 */
public class BehaviorPostAuthorEntity extends BehaviorPostBaseEntity {
    protected long authorId;

    @Override
    public void setParam(HashMap<String, Object> params) {
        super.setParam(params);
        this.authorId = ((Number) MapUtils.getParamValue(params, "authorId", 0L)).longValue();
    }
}
