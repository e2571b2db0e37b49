package com.dalrodor.library.ars.entity.behavior;

import com.dalrodor.library.util.MapUtils;

import java.util.HashMap;

/**
 * A post that is a review of a recipe, with its rating.
 */
public class BehaviorPostRecipeReviewEntity extends BehaviorPostBaseEntity {
    protected long recipeId;
    protected int rating;

    @Override
    public void setParam(HashMap<String, Object> params) {
        super.setParam(params);
        this.recipeId = ((Number) MapUtils.getParamValue(params, "recipeId", 0L)).longValue();
        this.rating = ((Number) MapUtils.getParamValue(params, "rating", 0)).intValue();
    }
}
