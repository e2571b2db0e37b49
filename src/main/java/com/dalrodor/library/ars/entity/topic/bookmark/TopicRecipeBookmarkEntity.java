/*
 * Defines the recipe bookmark event request, which runs a payload component's injection on itself
 * during construction, and a module whose provide() hands a fresh instance to a dependency graph.
 */
package com.dalrodor.library.ars.entity.topic.bookmark;

import com.dalrodor.library.ars.entity.payload.bookmark.DaggerPayloadRecipeBookmarkEntity_PayloadComponent;
import com.dalrodor.library.ars.entity.payload.bookmark.PayloadRecipeBookmarkEntity;
import com.dalrodor.library.ars.entity.topic.EventRequestEntity;

import dagger.Provides;

public class TopicRecipeBookmarkEntity extends EventRequestEntity<PayloadRecipeBookmarkEntity> {

    /**
     * Each construction builds a new payload component, which is not kept after its single inject
     * call.
     */
    protected TopicRecipeBookmarkEntity() {
        super();
        // payload object 주입한다.
        DaggerPayloadRecipeBookmarkEntity_PayloadComponent.builder().build().inject(this);
    }


    @dagger.Module
    public static class TopicModule {
        @Provides
        public TopicRecipeBookmarkEntity provide() {
            return new TopicRecipeBookmarkEntity();
        }
    }

}
