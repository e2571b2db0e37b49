/*
 * Builds the user-update payload by reusing the registration payload's behavior type and setParam,
 * changing only the action name. It has its own module and component, which inject the payload
 * into a TopicUserUpdateEntity.
 */
package com.dalrodor.library.ars.entity.payload.user;

import com.dalrodor.library.ars.entity.behavior.DaggerBehaviorComponent;
import com.dalrodor.library.ars.entity.topic.user.TopicUserUpdateEntity;

import dagger.Component;
import dagger.Module;
import dagger.Provides;

public class PayloadUserUpdateEntity extends PayloadUserRegisterEntity {


    protected PayloadUserUpdateEntity() {
        // The superclass constructor has already done its own behavior injection by this point, so
        // this call injects again, with this class as the static type.
        DaggerBehaviorComponent.builder()
                .build()
                .inject(this);
    }



    @Override
    public String initAction() {
        return "USER_UPDATE";
    }

    @Module
    public static class PayloadModule {


        @Provides
        public PayloadUserUpdateEntity provide() {
            // Each call builds a separate update payload; no instance is kept.
            return new PayloadUserUpdateEntity();
        }

    }

    @Component(modules = PayloadUserUpdateEntity.PayloadModule.class)
    public interface PayloadComponent {
        void inject(TopicUserUpdateEntity topicUserUpdateEntity);
    }
}
