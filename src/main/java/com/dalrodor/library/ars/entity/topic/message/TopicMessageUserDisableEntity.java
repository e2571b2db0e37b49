/*
 * Defines the user disable message event request, which runs a payload component's injection on
 * itself during construction, and a module that hands out a new instance each time it is asked.
 */
package com.dalrodor.library.ars.entity.topic.message;

import com.dalrodor.library.ars.entity.payload.message.DaggerPayloadMessageUserDisableEntity_PayloadComponent;
import com.dalrodor.library.ars.entity.payload.message.PayloadMessageUserDisableEntity;
import com.dalrodor.library.ars.entity.topic.EventRequestEntity;

import dagger.Provides;

/**
 * # Message User Disable Entity
 */
public class TopicMessageUserDisableEntity extends EventRequestEntity<PayloadMessageUserDisableEntity> {
    /**
     * Java requires the superclass constructor to finish first, so the injection below runs on a
     * fully built base object.
     */
    protected TopicMessageUserDisableEntity() {
        super();
        // payload object 주입한다.
        DaggerPayloadMessageUserDisableEntity_PayloadComponent.builder().build().inject(this);
    }


    @dagger.Module
    public static class TopicModule {
        @Provides
        public TopicMessageUserDisableEntity provide() {
            return new TopicMessageUserDisableEntity();
        }
    }
}
