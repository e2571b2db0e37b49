/*
 * Builds the login payload: its constructor has DaggerBehaviorComponent inject it, and setParam
 * spreads one attribute map across the base class, the user part and the device part. The nested
 * module makes instances and the component injects them into a TopicUserLoginEntity.
 * PayloadUserLogoutEntity extends this class and inherits setParam unchanged.
 */
package com.dalrodor.library.ars.entity.payload.user;

import com.dalrodor.library.ars.entity.behavior.BehaviorUserEntity;
import com.dalrodor.library.ars.entity.behavior.DaggerBehaviorComponent;
import com.dalrodor.library.ars.entity.payload.PayloadBaseEntity;
import com.dalrodor.library.ars.entity.topic.user.TopicUserLoginEntity;

import dagger.Component;
import dagger.Module;
import dagger.Provides;

import java.util.HashMap;

public class PayloadUserLoginEntity extends PayloadBaseEntity<BehaviorUserEntity> {




    protected PayloadUserLoginEntity() {
        // Injection runs during construction, so it is done before any caller can reach setParam,
        // which uses user and device without checking them for null.
        DaggerBehaviorComponent.builder()
                .build()
                .inject(this);
    }

    @Override
    public String initAction() {
        return "USER_LOGIN";
    }

    @Override
    public void setParam(HashMap<String, Object> attributes) {
        // The base class handles the map first, then user and then device each get the whole map,
        // not a filtered part of it.
        super.setParam(attributes);

        this.user.setParam(attributes);

        this.device.setParam(attributes);
    }


    @Module
    public static class PayloadModule {


        @Provides
        public PayloadUserLoginEntity provide() {
            // Each call returns a new payload, so every injected topic gets its own instance.
            return new PayloadUserLoginEntity();
        }

    }

    @Component(modules = PayloadModule.class)
    public interface PayloadComponent {
        void inject(TopicUserLoginEntity topicUserLoginEntity);
    }
}
