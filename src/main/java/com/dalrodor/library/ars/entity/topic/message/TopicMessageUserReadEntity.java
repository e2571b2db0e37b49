/*
 * Defines the user read message event request, which runs a payload component's injection on
 * itself during construction, and a module that returns a new instance on every provide() call.
 */
package com.dalrodor.library.ars.entity.topic.message;

import com.dalrodor.library.ars.entity.payload.message.DaggerPayloadMessageUserReadEntity_PayloadComponent;
import com.dalrodor.library.ars.entity.payload.message.PayloadMessageUserReadEntity;
import com.dalrodor.library.ars.entity.topic.EventRequestEntity;

import dagger.Provides;

/**
 * # Message User Read Entity
 */
public class TopicMessageUserReadEntity extends EventRequestEntity<PayloadMessageUserReadEntity> {
    /**
     * Each construction builds a separate payload component, which is not kept after its single
     * inject call.
     */
    protected TopicMessageUserReadEntity() {
        super();
        // payload object 주입한다.
        DaggerPayloadMessageUserReadEntity_PayloadComponent.builder().build().inject(this);
    }


    @dagger.Module
    public static class TopicModule {
        @Provides
        public TopicMessageUserReadEntity provide() {
            return new TopicMessageUserReadEntity();
        }
    }
}
