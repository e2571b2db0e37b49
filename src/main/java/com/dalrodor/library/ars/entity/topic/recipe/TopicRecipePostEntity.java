/*
 * An event request entity that carries a PayloadRecipePostEntity; TopicModule's provider builds
 * it, and the constructor has a fresh payload component inject into it.
 */
package com.dalrodor.library.ars.entity.topic.recipe;

import com.dalrodor.library.ars.entity.payload.recipe.DaggerPayloadRecipePostEntity_PayloadComponent;
import com.dalrodor.library.ars.entity.payload.recipe.PayloadRecipePostEntity;
import com.dalrodor.library.ars.entity.topic.EventRequestEntity;

import dagger.Module;
import dagger.Provides;

public class TopicRecipePostEntity extends EventRequestEntity<PayloadRecipePostEntity> {
	
	/**
	 * Every construction builds a new payload component and calls inject(this), so injection is
	 * finished before the constructor returns and no component is shared between instances.
	 */
	protected TopicRecipePostEntity() {
        DaggerPayloadRecipePostEntity_PayloadComponent.builder()
        	.build()
            .inject(this);
    }
	
	@Module
    public static class TopicModule {

        @Provides
        public TopicRecipePostEntity provide() {
        	return new TopicRecipePostEntity();
        }
	
	}

}
