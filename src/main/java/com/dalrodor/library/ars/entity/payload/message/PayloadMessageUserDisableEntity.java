/*
 * Defines the user-disable payload as a user-view payload with its own action string, plus the
 * module and component that inject it into TopicMessageUserDisableEntity.
 */
package com.dalrodor.library.ars.entity.payload.message;

import com.dalrodor.library.ars.entity.topic.message.TopicMessageUserDisableEntity;

import dagger.Component;
import dagger.Provides;

public final class PayloadMessageUserDisableEntity extends PayloadMessageUserViewEntity {
    protected PayloadMessageUserDisableEntity() {
        super();
    }

    @Override
    public String initAction() {
        return "USER_DISABLE";
    }

    @dagger.Module
    public static class PayloadModule {
        @Provides
        public PayloadMessageUserDisableEntity provide() {
            return new PayloadMessageUserDisableEntity();
        }
    }

    @Component(modules = PayloadModule.class)
    public interface PayloadComponent {
        void inject(TopicMessageUserDisableEntity entity);
    }
}
