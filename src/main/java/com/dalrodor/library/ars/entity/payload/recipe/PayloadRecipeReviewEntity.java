/*
 * Builds the payload for a recipe review action. setParam passes the parameter map to the base
 * class and to the injected review behavior, then reads an approval flag from the same map. The
 * constructor is private and injects itself. Only code inside this class, such as the nested
 * module's provide, can create instances.
 */
package com.dalrodor.library.ars.entity.payload.recipe;

import com.dalrodor.library.ars.entity.behavior.BehaviorPostRecipeReviewEntity;
import com.dalrodor.library.ars.entity.behavior.BehaviorUserEntity;
import com.dalrodor.library.ars.entity.behavior.DaggerBehaviorComponent;
import com.dalrodor.library.ars.entity.payload.PayloadBaseEntity;
import com.dalrodor.library.ars.entity.topic.recipe.TopicRecipeReviewEntity;
import com.dalrodor.library.util.MapUtils;

import dagger.Component;
import dagger.Provides;

import java.util.HashMap;

import javax.inject.Inject;

public final class PayloadRecipeReviewEntity extends PayloadBaseEntity<BehaviorUserEntity> {

    /**
     * Only assigned in setParam, so it holds false until setParam runs.
     */
    private boolean approved;
    @Inject
    protected BehaviorPostRecipeReviewEntity post;

    @Override
    public void setParam(HashMap<String, Object> param) {
        super.setParam(param);
        post.setParam(param);

        // false is passed to getParamValue as the fallback. The result is cast to Boolean and
        // unboxed, so a value of another type throws ClassCastException and a null result throws
        // NullPointerException.
        approved = (Boolean) MapUtils.getParamValue(param, "approved", false);
    }

    private PayloadRecipeReviewEntity() {
        DaggerBehaviorComponent.builder().build().inject(this);
    }

    @Override
    public String initAction() {
        return "RECIPE_REVIEW";
    }

    @dagger.Module
    public static class PayloadModule {
        @Provides
        public PayloadRecipeReviewEntity provide() {
            return new PayloadRecipeReviewEntity();
        }
    }

    @Component(modules = PayloadModule.class)
    public interface PayloadComponent {
        void inject(TopicRecipeReviewEntity topic);
    }
}
