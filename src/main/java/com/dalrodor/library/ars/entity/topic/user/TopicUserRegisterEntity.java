/*
 * An event request entity that carries a PayloadUserRegisterEntity; TopicModule's provider builds
 * it, and the constructor has a fresh payload component inject into it.
 */
package com.dalrodor.library.ars.entity.topic.user;

import com.dalrodor.library.ars.entity.payload.user.DaggerPayloadUserRegisterEntity_PayloadComponent;
import com.dalrodor.library.ars.entity.payload.user.PayloadUserRegisterEntity;
import com.dalrodor.library.ars.entity.topic.EventRequestEntity;

import dagger.Module;
import dagger.Provides;

public class TopicUserRegisterEntity extends EventRequestEntity<PayloadUserRegisterEntity> {
	
	/**
	 * Each construction creates a new payload component and calls inject(this), so injection is
	 * complete before any caller sees the object and no component is shared.
	 */
	protected TopicUserRegisterEntity() {
        DaggerPayloadUserRegisterEntity_PayloadComponent.builder()
        	.build()
            .inject(this);
    }
	
	@Module
    public static class TopicModule {

        @Provides
        public TopicUserRegisterEntity provide() {
        	return new TopicUserRegisterEntity();
        }
	
	}

}
