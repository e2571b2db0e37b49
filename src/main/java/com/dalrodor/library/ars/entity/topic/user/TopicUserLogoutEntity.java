/*
 * An event request entity that carries a PayloadUserLogoutEntity; it is created through
 * TopicModule's provider and injected by a new payload component inside its constructor.
 */
package com.dalrodor.library.ars.entity.topic.user;

import com.dalrodor.library.ars.entity.payload.user.DaggerPayloadUserLogoutEntity_PayloadComponent;
import com.dalrodor.library.ars.entity.payload.user.PayloadUserLogoutEntity;
import com.dalrodor.library.ars.entity.topic.EventRequestEntity;

import dagger.Module;
import dagger.Provides;

public class TopicUserLogoutEntity extends EventRequestEntity<PayloadUserLogoutEntity> {
	
	/**
	 * A payload component is built anew and applied to this object on each construction, so
	 * injection finishes before the constructor returns.
	 */
	protected TopicUserLogoutEntity() {
        DaggerPayloadUserLogoutEntity_PayloadComponent.builder()
        	.build()
            .inject(this);
    }
	
	@Module
    public static class TopicModule {

        @Provides
        public TopicUserLogoutEntity provide() {
        	return new TopicUserLogoutEntity();
        }
	
	}

}
