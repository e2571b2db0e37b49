/*
 * Defines the user-follow payload as a user-comment payload with its own action string, plus the
 * module and component that inject it into TopicMessageUserFollowEntity.
 */
package com.dalrodor.library.ars.entity.payload.message;

import com.dalrodor.library.ars.entity.topic.message.TopicMessageUserFollowEntity;

import dagger.Component;
import dagger.Provides;

public final class PayloadMessageUserFollowEntity extends PayloadMessageUserCommentEntity {

    /**
     * super() runs the behavior-component injection, so post is ready for setParam.
     */
    protected PayloadMessageUserFollowEntity() {
        super();
    }

    @Override
    public String initAction() {
        return "USER_FOLLOW";
    }

    @dagger.Module
    public static class PayloadModule {
        @Provides
        public PayloadMessageUserFollowEntity provide() {
            return new PayloadMessageUserFollowEntity();
        }
    }

    @Component(modules = PayloadModule.class)
    public interface PayloadComponent {
        void inject(TopicMessageUserFollowEntity entity);
    }
}
