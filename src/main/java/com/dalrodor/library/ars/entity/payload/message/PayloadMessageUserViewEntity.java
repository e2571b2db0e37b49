/*
 * Builds the payload for a message view action, which holds an injected set of message behaviors
 * rather than a single one. setParam passes the parameter map to the base class, then creates one
 * new message behavior from a behavior module. It gives that behavior the same map and adds it to
 * the set. The constructor injects itself, and the nested module and component hand a new payload
 * to a view topic.
 */
package com.dalrodor.library.ars.entity.payload.message;

import com.dalrodor.library.ars.entity.behavior.BehaviorMessageEntity;
import com.dalrodor.library.ars.entity.behavior.BehaviorModule;
import com.dalrodor.library.ars.entity.behavior.BehaviorUserEntity;
import com.dalrodor.library.ars.entity.behavior.DaggerBehaviorComponent;
import com.dalrodor.library.ars.entity.payload.PayloadBaseEntity;
import com.dalrodor.library.ars.entity.topic.message.TopicMessageUserViewEntity;

import dagger.Component;
import dagger.Provides;

import java.util.HashMap;
import java.util.Set;

import javax.inject.Inject;

public class PayloadMessageUserViewEntity extends PayloadBaseEntity<BehaviorUserEntity> {

    @Inject
    protected Set<BehaviorMessageEntity> message;

    /**
     * Each call adds one more behavior. Because a Set keeps no duplicates, whether repeated calls
     * grow it depends on the behavior's equals.
     */
    @Override
    public void setParam(HashMap<String, Object> param) {
        super.setParam(param);
        BehaviorModule behaviorModule = new BehaviorModule();
        BehaviorMessageEntity behaviorMessageEntity = behaviorModule.provideBehaviorMessageEntity();
        behaviorMessageEntity.setParam(param);
        message.add(behaviorMessageEntity);
    }

    protected PayloadMessageUserViewEntity() {
        DaggerBehaviorComponent.builder().build().inject(this);
    }

    @Override
    public String initAction() {
        return "USER_VIEW";
    }

    //------------------------------- forDagger2 -----------------------------------------

    @dagger.Module
    public static class PayloadModule {
        @Provides
        public PayloadMessageUserViewEntity provide() {
            return new PayloadMessageUserViewEntity();
        }
    }

    @Component(modules = PayloadModule.class)
    public interface PayloadComponent {
        void inject(TopicMessageUserViewEntity topic);
    }
}
