/*
 * setParam runs the base read of postId through super first, then reads recipeId from the same
 * map, so one map fills both ids.
 */
package com.dalrodor.library.ars.entity.behavior;

import com.dalrodor.library.util.MapUtils;

import java.util.HashMap;

/**
 * A post that is a recipe.
 */
public class BehaviorPostRecipeEntity extends BehaviorPostBaseEntity {
    protected long recipeId;

    @Override
    public void setParam(HashMap<String, Object> params) {
        super.setParam(params);
        this.recipeId = ((Number) MapUtils.getParamValue(params, "recipeId", 0L)).longValue();
    }
}
