/*
 * Builds the payload for a recipe post action, typed on a user name behavior. The constructor runs
 * the behavior component injection on itself. setParam passes the parameter map first to the base
 * class and then to the injected post behavior, and initAction names the action. The nested module
 * returns a new payload per request, and the component declares injection into a recipe post
 * topic.
 */
package com.dalrodor.library.ars.entity.payload.recipe;

import com.dalrodor.library.ars.entity.behavior.BehaviorPostRecipeEntity;
import com.dalrodor.library.ars.entity.behavior.BehaviorUserNameEntity;
import com.dalrodor.library.ars.entity.behavior.DaggerBehaviorComponent;
import com.dalrodor.library.ars.entity.payload.PayloadBaseEntity;
import com.dalrodor.library.ars.entity.topic.recipe.TopicRecipePostEntity;

import dagger.Component;
import dagger.Provides;

import java.util.HashMap;

import javax.inject.Inject;

public class PayloadRecipePostEntity extends PayloadBaseEntity<BehaviorUserNameEntity> {

    @Inject
    protected BehaviorPostRecipeEntity post;

    @Override
    public void setParam(HashMap<String, Object> param) {
        super.setParam(param);
        post.setParam(param);
    }

    /**
     * post must be filled by this injection before setParam is called, because setParam
     * dereferences it.
     */
    protected PayloadRecipePostEntity() {
        DaggerBehaviorComponent.builder().build().inject(this);
    }

    @Override
    public String initAction() {
        return "RECIPE_POST";
    }

    @dagger.Module
    public static class PayloadModule {
        @Provides
        public PayloadRecipePostEntity provide() {
            return new PayloadRecipePostEntity();
        }
    }

    @Component(modules = PayloadModule.class)
    public interface PayloadComponent {
        void inject(TopicRecipePostEntity topic);
    }
}
