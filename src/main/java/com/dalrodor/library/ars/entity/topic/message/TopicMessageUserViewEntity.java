/*
 * Defines the user view message event request, which fills itself through payload injection while
 * it is constructed, and a module that supplies a new instance to a dependency graph on each call.
 */
package com.dalrodor.library.ars.entity.topic.message;

import com.dalrodor.library.ars.entity.payload.message.DaggerPayloadMessageUserViewEntity_PayloadComponent;
import com.dalrodor.library.ars.entity.payload.message.PayloadMessageUserViewEntity;
import com.dalrodor.library.ars.entity.topic.EventRequestEntity;

import dagger.Provides;

/**
 * # Message User View Entity
 */
public class TopicMessageUserViewEntity extends EventRequestEntity<PayloadMessageUserViewEntity> {
    /**
     * The superclass constructor completes before the injection below, so the base state exists
     * when inject runs.
     */
    protected TopicMessageUserViewEntity() {
        super();
        // payload object 주입한다.
        DaggerPayloadMessageUserViewEntity_PayloadComponent.builder().build().inject(this);
    }


    @dagger.Module
    public static class TopicModule {
        @Provides
        public TopicMessageUserViewEntity provide() {
            return new TopicMessageUserViewEntity();
        }
    }
}
