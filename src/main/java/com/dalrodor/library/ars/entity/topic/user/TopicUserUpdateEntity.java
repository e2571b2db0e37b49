/*
 * An event request entity that carries a PayloadUserUpdateEntity; it is created through
 * TopicModule's provider and injected by a fresh payload component in its constructor.
 */
package com.dalrodor.library.ars.entity.topic.user;

import com.dalrodor.library.ars.entity.payload.user.DaggerPayloadUserUpdateEntity_PayloadComponent;
import com.dalrodor.library.ars.entity.payload.user.PayloadUserUpdateEntity;
import com.dalrodor.library.ars.entity.topic.EventRequestEntity;

import dagger.Module;
import dagger.Provides;

public class TopicUserUpdateEntity extends EventRequestEntity<PayloadUserUpdateEntity> {
	
	/**
	 * Every instance builds its own payload component and injects itself, so the injected state is
	 * set before construction ends and no component is shared between instances.
	 */
	protected TopicUserUpdateEntity() {
        DaggerPayloadUserUpdateEntity_PayloadComponent.builder()
        	.build()
            .inject(this);
    }
	
	@Module
    public static class TopicModule {

        @Provides
        public TopicUserUpdateEntity provide() {
        	return new TopicUserUpdateEntity();
        }
	
	}

}
