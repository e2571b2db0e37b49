/*
 * Defines the device state event request, which fills itself through a payload component's
 * injection while it is constructed, and a module that returns a new instance on every call.
 */
package com.dalrodor.library.ars.entity.topic.device;

import com.dalrodor.library.ars.entity.payload.device.DaggerPayloadDeviceStateEntity_PayloadComponent;
import com.dalrodor.library.ars.entity.payload.device.PayloadDeviceStateEntity;
import com.dalrodor.library.ars.entity.topic.EventRequestEntity;

import dagger.Provides;

/**
 * # Device State Entity
 */
public class TopicDeviceStateEntity extends EventRequestEntity<PayloadDeviceStateEntity> {
    protected TopicDeviceStateEntity() {
        super();
        // payload object 주입한다.
        DaggerPayloadDeviceStateEntity_PayloadComponent.builder().build().inject(this);
    }


    @dagger.Module
    public static class TopicModule {
        @Provides
        public TopicDeviceStateEntity provide() {
            // This never returns null, so the null check in the matching factory does not fire for
            // this module.
            return new TopicDeviceStateEntity();
        }
    }
}
