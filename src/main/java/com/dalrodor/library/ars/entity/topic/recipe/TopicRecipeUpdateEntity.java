/*
 * An event request entity that carries a PayloadRecipeUpdateEntity; it is built through
 * TopicModule's provider and injected by a fresh payload component inside its constructor.
 */
package com.dalrodor.library.ars.entity.topic.recipe;

import com.dalrodor.library.ars.entity.payload.recipe.DaggerPayloadRecipeUpdateEntity_PayloadComponent;
import com.dalrodor.library.ars.entity.payload.recipe.PayloadRecipeUpdateEntity;
import com.dalrodor.library.ars.entity.topic.EventRequestEntity;

import dagger.Module;
import dagger.Provides;

public class TopicRecipeUpdateEntity extends EventRequestEntity<PayloadRecipeUpdateEntity> {
	
	/**
	 * Each instance creates its own payload component and injects itself, so the injected state is
	 * set before construction ends and is not shared with other instances.
	 */
	protected TopicRecipeUpdateEntity() {
        DaggerPayloadRecipeUpdateEntity_PayloadComponent.builder()
        	.build()
            .inject(this);
    }
	
	@Module
    public static class TopicModule {

        @Provides
        public TopicRecipeUpdateEntity provide() {
        	return new TopicRecipeUpdateEntity();
        }
	
	}

}
