/*
 * Defines the user-comment payload, which extends the base payload with a post behavior and its
 * own action string, plus the module and component that inject it into
 * TopicMessageUserCommentEntity. The recipe-like and user-follow payloads extend it and inherit
 * its constructor and setParam.
 */
package com.dalrodor.library.ars.entity.payload.message;

import com.dalrodor.library.ars.entity.behavior.BehaviorPostAuthorEntity;
import com.dalrodor.library.ars.entity.behavior.BehaviorUserNameEntity;
import com.dalrodor.library.ars.entity.behavior.DaggerBehaviorComponent;
import com.dalrodor.library.ars.entity.payload.PayloadBaseEntity;
import com.dalrodor.library.ars.entity.topic.message.TopicMessageUserCommentEntity;

import dagger.Component;
import dagger.Provides;

import java.util.HashMap;

import javax.inject.Inject;

public class PayloadMessageUserCommentEntity extends PayloadBaseEntity<BehaviorUserNameEntity> {

    @Inject
    protected BehaviorPostAuthorEntity post;

    @Override
    public void setParam(HashMap<String, Object> params) {
        super.setParam(params);
        // post must already be set by this point; the constructor's behavior-component injection
        // is what fills it, so the same params map reaches both the base entity and the post
        // behavior.
        post.setParam(params);
    }

    protected PayloadMessageUserCommentEntity() {
        DaggerBehaviorComponent.builder()
                .build()
                .inject(this);
    }

    @Override
    public String initAction() {
        return "USER_COMMENT";
    }

    @dagger.Module
    public static class PayloadModule {
        @Provides
        public PayloadMessageUserCommentEntity provide() {
            return new PayloadMessageUserCommentEntity();
        }
    }

    @Component(modules = PayloadModule.class)
    public interface PayloadComponent {
        void inject(TopicMessageUserCommentEntity entity);
    }
}
