/*
 * Defines the user comment message event request, which runs payload injection on itself while
 * being constructed, and a module whose provide() supplies a fresh instance to a dependency graph.
 */
package com.dalrodor.library.ars.entity.topic.message;

import com.dalrodor.library.ars.entity.payload.message.DaggerPayloadMessageUserCommentEntity_PayloadComponent;
import com.dalrodor.library.ars.entity.payload.message.PayloadMessageUserCommentEntity;
import com.dalrodor.library.ars.entity.topic.EventRequestEntity;

import dagger.Provides;

/**
 * # Message User Comment Entity
 */
public class TopicMessageUserCommentEntity extends EventRequestEntity<PayloadMessageUserCommentEntity> {
    protected TopicMessageUserCommentEntity() {
        super();
        // payload object 주입한다.
        DaggerPayloadMessageUserCommentEntity_PayloadComponent.builder().build().inject(this);
    }


    @dagger.Module
    public static class TopicModule {
        @Provides
        public TopicMessageUserCommentEntity provide() {
            // A new entity per call; nothing is shared between instances, since each constructor
            // also builds its own payload component.
            return new TopicMessageUserCommentEntity();
        }
    }

}
