/*
 * An event request entity that carries a PayloadRecipeReviewEntity; TopicModule's provider creates
 * it, and the constructor has its own payload component inject into it.
 */
package com.dalrodor.library.ars.entity.topic.recipe;

import com.dalrodor.library.ars.entity.payload.recipe.DaggerPayloadRecipeReviewEntity_PayloadComponent;
import com.dalrodor.library.ars.entity.payload.recipe.PayloadRecipeReviewEntity;
import com.dalrodor.library.ars.entity.topic.EventRequestEntity;

import dagger.Module;
import dagger.Provides;

public class TopicRecipeReviewEntity extends EventRequestEntity<PayloadRecipeReviewEntity> {
	
	/**
	 * A new payload component is built and applied to this object on each construction, so
	 * injection is complete before any caller holds the instance.
	 */
	protected TopicRecipeReviewEntity() {
        DaggerPayloadRecipeReviewEntity_PayloadComponent.builder()
        	.build()
            .inject(this);
    }
	
	@Module
    public static class TopicModule {

        @Provides
        public TopicRecipeReviewEntity provide() {
        	return new TopicRecipeReviewEntity();
        }
	
	}

}
