/*
 * Defines the recipe-like payload as a user-comment payload with its own action string, plus the
 * module and component used to inject it into TopicMessageRecipeLikeEntity.
 */
package com.dalrodor.library.ars.entity.payload.message;

import com.dalrodor.library.ars.entity.topic.message.TopicMessageRecipeLikeEntity;

import dagger.Component;
import dagger.Provides;

public final class PayloadMessageRecipeLikeEntity extends PayloadMessageUserCommentEntity {

    /**
     * super() runs the parent's behavior-component injection, so the post field is set before any
     * setParam call.
     */
    protected PayloadMessageRecipeLikeEntity() {
        super();
    }

    @Override
    public String initAction() {
        return "RECIPE_LIKE";
    }

    @dagger.Module
    public static class PayloadModule {
        @Provides
        public PayloadMessageRecipeLikeEntity provide() {
            return new PayloadMessageRecipeLikeEntity();
        }
    }

    @Component(modules = PayloadModule.class)
    public interface PayloadComponent {
        void inject(TopicMessageRecipeLikeEntity entity);
    }
}
