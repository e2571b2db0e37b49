/*
 * Builds the logout payload by reusing the login payload's behavior type and setParam, changing
 * only the action name. It has its own module and component, which inject the payload into a
 * TopicUserLogoutEntity.
 */
package com.dalrodor.library.ars.entity.payload.user;

import com.dalrodor.library.ars.entity.behavior.DaggerBehaviorComponent;
import com.dalrodor.library.ars.entity.topic.user.TopicUserLogoutEntity;

import dagger.Component;
import dagger.Module;
import dagger.Provides;

public class PayloadUserLogoutEntity extends PayloadUserLoginEntity {


    protected PayloadUserLogoutEntity() {
        // The implicit superclass constructor has already run its own behavior injection before
        // this line, so this call injects the object a second time, with this class as the static
        // type.
        DaggerBehaviorComponent.builder()
                .build()
                .inject(this);
    }

    @Override
    public String initAction() {
        return "USER_LOGOUT";
    }



    @Module
    public static class PayloadModule {


        @Provides
        public PayloadUserLogoutEntity provide() {
            // Returns a new logout payload on each call; nothing is cached.
            return new PayloadUserLogoutEntity();
        }

    }

    @Component(modules = PayloadUserLogoutEntity.PayloadModule.class)
    public interface PayloadComponent {
        void inject(TopicUserLogoutEntity topicUserLogoutEntity);
    }

}
