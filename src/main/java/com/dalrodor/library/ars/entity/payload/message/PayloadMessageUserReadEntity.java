/*
 * Builds the payload for a message read action. The constructor runs the behavior component
 * injection on itself, and setParam passes the parameter map first to the base class and then to
 * the injected message behavior. initAction names the action, and the nested module and component
 * let a topic receive a new instance of this payload.
 */
package com.dalrodor.library.ars.entity.payload.message;

import com.dalrodor.library.ars.entity.behavior.BehaviorMessageEntity;
import com.dalrodor.library.ars.entity.behavior.BehaviorUserEntity;
import com.dalrodor.library.ars.entity.behavior.DaggerBehaviorComponent;
import com.dalrodor.library.ars.entity.payload.PayloadBaseEntity;
import com.dalrodor.library.ars.entity.topic.message.TopicMessageUserReadEntity;

import dagger.Component;
import dagger.Provides;

import java.util.HashMap;

import javax.inject.Inject;

public final class PayloadMessageUserReadEntity extends PayloadBaseEntity<BehaviorUserEntity> {

    @Inject
    protected BehaviorMessageEntity message;

    @Override
    public void setParam(HashMap<String, Object> param) {
        super.setParam(param);
        message.setParam(param);
    }

    /**
     * setParam calls message.setParam, so it depends on this injection having filled message
     * first.
     */
    protected PayloadMessageUserReadEntity() {
        DaggerBehaviorComponent.builder().build().inject(this);
    }

    @Override
    public String initAction() {
        return "USER_READ";
    }

    //------------------------------- forDagger2 -----------------------------------------

    @dagger.Module
    public static class PayloadModule {
        @Provides
        public PayloadMessageUserReadEntity provide() {
            return new PayloadMessageUserReadEntity();
        }
    }

    @Component(modules = PayloadModule.class)
    public interface PayloadComponent {
        void inject(TopicMessageUserReadEntity topic);
    }
}
