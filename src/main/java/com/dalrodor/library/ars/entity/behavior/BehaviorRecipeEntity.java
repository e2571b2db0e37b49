/*
 * setParam reads recipeId from the event's parameter map as any Number converted to long, with 0L
 * passed as the default.
 */
package com.dalrodor.library.ars.entity.behavior;

import com.dalrodor.library.util.MapUtils;

import java.util.HashMap;

/**
 * The recipe a bookmark event is about.
 */
public class BehaviorRecipeEntity {
    protected long recipeId;

    public void setParam(HashMap<String, Object> params) {
        this.recipeId = ((Number) MapUtils.getParamValue(params, "recipeId", 0L)).longValue();
    }
}
