/*
 * Defines the user follow message event request, which injects its payload into itself while being
 * constructed, and a module whose provide() gives a dependency graph a fresh instance.
 */
package com.dalrodor.library.ars.entity.topic.message;

import com.dalrodor.library.ars.entity.payload.message.DaggerPayloadMessageUserFollowEntity_PayloadComponent;
import com.dalrodor.library.ars.entity.payload.message.PayloadMessageUserFollowEntity;
import com.dalrodor.library.ars.entity.topic.EventRequestEntity;

import dagger.Provides;

/**
 * # Message User Follow Entity
 */
public class TopicMessageUserFollowEntity extends EventRequestEntity<PayloadMessageUserFollowEntity> {
    protected TopicMessageUserFollowEntity() {
        super();
        // payload object 주입한다.
        DaggerPayloadMessageUserFollowEntity_PayloadComponent.builder().build().inject(this);
    }


    @dagger.Module
    public static class TopicModule {
        @Provides
        public TopicMessageUserFollowEntity provide() {
            // This never returns null, so the matching factory's null check passes for this
            // module.
            return new TopicMessageUserFollowEntity();
        }
    }
}
