/*
 * Defines the device operation event request, which injects its payload into itself during
 * construction, and a module that supplies new instances of it to a dependency graph.
 */
package com.dalrodor.library.ars.entity.topic.device;

import com.dalrodor.library.ars.entity.payload.device.DaggerPayloadDeviceOperationEntity_PayloadComponent;
import com.dalrodor.library.ars.entity.payload.device.PayloadDeviceOperationEntity;
import com.dalrodor.library.ars.entity.topic.EventRequestEntity;

import dagger.Provides;

/**
 * # Device Operation Entity
 */
public class TopicDeviceOperationEntity extends EventRequestEntity<PayloadDeviceOperationEntity> {
    protected TopicDeviceOperationEntity() {
        // Java runs the superclass constructor to completion before the injection below, so the
        // base state is in place when inject runs.
        super();
        // payload object 주입한다.
        DaggerPayloadDeviceOperationEntity_PayloadComponent.builder().build().inject(this);
    }


    @dagger.Module
    public static class TopicModule {
        @Provides
        public TopicDeviceOperationEntity provide() {
            return new TopicDeviceOperationEntity();
        }
    }
}
