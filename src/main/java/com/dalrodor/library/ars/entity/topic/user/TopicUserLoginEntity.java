/*
 * An event request entity that carries a PayloadUserLoginEntity; TopicModule's provider creates
 * it, and the constructor runs a fresh payload component's injection on it.
 */
package com.dalrodor.library.ars.entity.topic.user;

import com.dalrodor.library.ars.entity.payload.user.DaggerPayloadUserLoginEntity_PayloadComponent;
import com.dalrodor.library.ars.entity.payload.user.PayloadUserLoginEntity;
import com.dalrodor.library.ars.entity.topic.EventRequestEntity;

import dagger.Module;
import dagger.Provides;

public class TopicUserLoginEntity extends EventRequestEntity<PayloadUserLoginEntity> {
	
	/**
	 * Every construction builds a new payload component and injects this instance, so injection is
	 * done before the object is returned and no component is shared.
	 */
	protected TopicUserLoginEntity() {
        DaggerPayloadUserLoginEntity_PayloadComponent.builder()
        	.build()
            .inject(this);
    }
	
	@Module
    public static class TopicModule {

        @Provides
        public TopicUserLoginEntity provide() {
        	return new TopicUserLoginEntity();
        }
	
	}

}
