/*
 * Bookmark event payload with action "RECIPE_BOOKMARK". Besides the base user and device, it
 * carries an injected recipe and a bookmark flag, both filled from the parameter map in setParam.
 * Its nested PayloadModule and PayloadComponent let a TopicRecipeBookmarkEntity receive a new
 * instance.
 */
package com.dalrodor.library.ars.entity.payload.bookmark;

import com.dalrodor.library.ars.entity.behavior.BehaviorRecipeEntity;
import com.dalrodor.library.ars.entity.behavior.BehaviorUserEntity;
import com.dalrodor.library.ars.entity.behavior.DaggerBehaviorComponent;
import com.dalrodor.library.ars.entity.payload.PayloadBaseEntity;
import com.dalrodor.library.ars.entity.topic.bookmark.TopicRecipeBookmarkEntity;
import com.dalrodor.library.util.MapUtils;

import dagger.Component;
import dagger.Provides;

import java.util.HashMap;

import javax.inject.Inject;

public final class PayloadRecipeBookmarkEntity extends PayloadBaseEntity<BehaviorUserEntity> {
    private boolean bookmark;
    @Inject
    protected BehaviorRecipeEntity recipe;

    protected PayloadRecipeBookmarkEntity() {
        // By this point the base constructor has already set action; this call hands the object to
        // DaggerBehaviorComponent for injection before any setParam.
        DaggerBehaviorComponent.builder().build().inject(this);
    }

    @Override
    public String initAction() {
       return "RECIPE_BOOKMARK";
    }

    @Override
    public void setParam(HashMap<String, Object> params){
        super.setParam(params);
        this.recipe.setParam(params);
        // The value under "bookmark" is cast to Boolean and unboxed, with false passed as the
        // fallback, so a value of any other type fails the cast.
        this.bookmark = (Boolean) MapUtils.getParamValue(params, "bookmark", false);
    }

    @SuppressWarnings("unused")
    @dagger.Module
    static class PayloadModule {

        @Provides
        public PayloadRecipeBookmarkEntity provide() {
            return new PayloadRecipeBookmarkEntity();
        }
    }

    @Component(modules = PayloadModule.class)
    public interface PayloadComponent {
        void inject(TopicRecipeBookmarkEntity entity);
    }
}
