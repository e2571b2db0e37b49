/*
 * Defines the recipe like message event request, which runs a payload component's injection on
 * itself during construction, and a module that gives a dependency graph a fresh instance on every
 * call.
 */
package com.dalrodor.library.ars.entity.topic.message;

import com.dalrodor.library.ars.entity.payload.message.DaggerPayloadMessageRecipeLikeEntity_PayloadComponent;
import com.dalrodor.library.ars.entity.payload.message.PayloadMessageRecipeLikeEntity;
import com.dalrodor.library.ars.entity.topic.EventRequestEntity;

import dagger.Provides;

/**
 * # Message Recipe Like Entity
 */
public class TopicMessageRecipeLikeEntity extends EventRequestEntity<PayloadMessageRecipeLikeEntity> {
    /**
     * Each new entity gets its own payload component, built here and not kept after inject
     * returns.
     */
    protected TopicMessageRecipeLikeEntity() {
        super();
        // payload object 주입한다.
        DaggerPayloadMessageRecipeLikeEntity_PayloadComponent.builder().build().inject(this);
    }


    @dagger.Module
    public static class TopicModule {
        @Provides
        public TopicMessageRecipeLikeEntity provide() {
            return new TopicMessageRecipeLikeEntity();
        }
    }
}
