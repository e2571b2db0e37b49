/*
 * Builds the registration payload around BehaviorUserUpdateEntity: its constructor has
 * DaggerBehaviorComponent inject it, and setParam passes one attribute map to the base class, then
 * the user part, then the device part. The nested module creates instances and the component
 * injects them into a TopicUserRegisterEntity. PayloadUserUpdateEntity extends this class and
 * inherits setParam.
 */
package com.dalrodor.library.ars.entity.payload.user;

import com.dalrodor.library.ars.entity.behavior.BehaviorUserUpdateEntity;
import com.dalrodor.library.ars.entity.behavior.DaggerBehaviorComponent;
import com.dalrodor.library.ars.entity.payload.PayloadBaseEntity;
import com.dalrodor.library.ars.entity.topic.user.TopicUserRegisterEntity;

import dagger.Component;
import dagger.Module;
import dagger.Provides;

import java.util.HashMap;

public class PayloadUserRegisterEntity extends PayloadBaseEntity<BehaviorUserUpdateEntity> {


    protected PayloadUserRegisterEntity() {
        // Injection happens during construction, so it is done before setParam is called; setParam
        // uses user and device without a null check.
        DaggerBehaviorComponent.builder()
                .build()
                .inject(this);
    }

    @Override
    public String initAction() {
        return "USER_REGISTRATION";
    }

    @Override
    public void setParam(HashMap<String, Object> attributes) {
        // Order matters only in that the base class sees the map before user and device; all three
        // get the same, unfiltered map.
        super.setParam(attributes);

        this.user.setParam(attributes);

        this.device.setParam(attributes);
    }


    @Module
    public static class PayloadModule {


        @Provides
        public PayloadUserRegisterEntity provide() {
            // A fresh payload per call keeps injected topics from sharing state.
            return new PayloadUserRegisterEntity();
        }

    }

    @Component(modules = PayloadModule.class)
    public interface PayloadComponent {
        void inject(TopicUserRegisterEntity topicUserRegisterEntity);
    }
}
