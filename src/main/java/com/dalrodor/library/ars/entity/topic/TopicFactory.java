/*
 * Picks one event entity by a type string and exposes it as an EventRequestEntity. The protected
 * constructor builds a component that fills sixteen Lazy fields. The public constructor then
 * compares the string against fixed names, calls get() on the one matching Lazy and stores the
 * result in event, which getTopic hands out. Only the chosen entity is ever requested; an unknown
 * or null type leaves event null.
 */
package com.dalrodor.library.ars.entity.topic;

import com.dalrodor.library.ars.entity.topic.bookmark.TopicRecipeBookmarkEntity;
import com.dalrodor.library.ars.entity.topic.device.TopicDeviceOperationEntity;
import com.dalrodor.library.ars.entity.topic.device.TopicDeviceStateEntity;
import com.dalrodor.library.ars.entity.topic.message.TopicMessageRecipeLikeEntity;
import com.dalrodor.library.ars.entity.topic.message.TopicMessageUserCommentEntity;
import com.dalrodor.library.ars.entity.topic.message.TopicMessageUserDisableEntity;
import com.dalrodor.library.ars.entity.topic.message.TopicMessageUserFollowEntity;
import com.dalrodor.library.ars.entity.topic.message.TopicMessageUserReadEntity;
import com.dalrodor.library.ars.entity.topic.message.TopicMessageUserViewEntity;
import com.dalrodor.library.ars.entity.topic.recipe.TopicRecipePostEntity;
import com.dalrodor.library.ars.entity.topic.recipe.TopicRecipeReviewEntity;
import com.dalrodor.library.ars.entity.topic.recipe.TopicRecipeUpdateEntity;
import com.dalrodor.library.ars.entity.topic.user.TopicUserLoginEntity;
import com.dalrodor.library.ars.entity.topic.user.TopicUserLogoutEntity;
import com.dalrodor.library.ars.entity.topic.user.TopicUserRegisterEntity;
import com.dalrodor.library.ars.entity.topic.user.TopicUserUpdateEntity;

import dagger.Lazy;

import javax.inject.Inject;

public class TopicFactory {

    /**
     * Each Lazy defers creating its entity until get() is called. The constructor calls get() on
     * at most one of these sixteen fields, so the rest stay unrequested for the factory's
     * lifetime.
     */
    @Inject protected Lazy<TopicRecipeBookmarkEntity> bookmarkEntityLazy;
    @Inject protected Lazy<TopicDeviceOperationEntity> deviceOperationEntityLazy;
    @Inject protected Lazy<TopicDeviceStateEntity> deviceStateEntityLazy;
    @Inject protected Lazy<TopicMessageRecipeLikeEntity> messageRecipeLikeEntityLazy;
    @Inject protected Lazy<TopicMessageUserCommentEntity> messageUserCommentEntityLazy;
    @Inject protected Lazy<TopicMessageUserDisableEntity> messageUserDisableEntityLazy;
    @Inject protected Lazy<TopicMessageUserFollowEntity> messageUserFollowEntityLazy;
    @Inject protected Lazy<TopicMessageUserReadEntity> messageUserReadEntityLazy;
    @Inject protected Lazy<TopicMessageUserViewEntity> messageUserViewEntityLazy;
    @Inject protected Lazy<TopicRecipePostEntity> recipePostEntityLazy;
    @Inject protected Lazy<TopicRecipeReviewEntity> recipeReviewEntityLazy;
    @Inject protected Lazy<TopicRecipeUpdateEntity> recipeUpdateEntityLazy;
    @Inject protected Lazy<TopicUserLoginEntity> userLoginEntityLazy;
    @Inject protected Lazy<TopicUserLogoutEntity> userLogoutEntityLazy;
    @Inject protected Lazy<TopicUserRegisterEntity> userRegisterEntityLazy;
    @Inject protected Lazy<TopicUserUpdateEntity> userUpdateEntityLazy;

    /**
     * Set once by the public constructor; it stays null when the type string matches none of the
     * names, and when only the protected constructor ran.
     */
    protected EventRequestEntity event;

    /**
     * Builds a new component on every call and injects into this object, filling all sixteen Lazy
     * fields. The public constructor relies on this running first, since a get() on a field left
     * unset would throw a NullPointerException.
     */
    protected TopicFactory () {
        DaggerTopicComponent.builder().build().inject(this);
    }

    /**
     * Matching is exact and case-sensitive, and putting the literal before equals lets a null type
     * fall through without throwing. For example, "USER_REGISTRATION" selects the register entity,
     * while "user_login" or "USER_REGISTER" match no branch and leave event null.
     */
    public TopicFactory(String type) {
        this();

        if ("RECIPE_BOOKMARK".equals(type)) {
            event = bookmarkEntityLazy.get();
        }else if ("DEVICE_OPERATION".equals(type)) {
            event = deviceOperationEntityLazy.get();
        }else if ("DEVICE_STATE".equals(type)) {
            event = deviceStateEntityLazy.get();
        }else if ("RECIPE_LIKE".equals(type)) {
            event = messageRecipeLikeEntityLazy.get();
        }else if ("USER_COMMENT".equals(type)) {
            event = messageUserCommentEntityLazy.get();
        }else if ("USER_DISABLE".equals(type)) {
            event = messageUserDisableEntityLazy.get();
        }else if ("USER_FOLLOW".equals(type)) {
            event = messageUserFollowEntityLazy.get();
        }else if ("USER_READ".equals(type)) {
            event = messageUserReadEntityLazy.get();
        }else if ("USER_VIEW".equals(type)) {
            event = messageUserViewEntityLazy.get();
        }else if ("RECIPE_POST".equals(type)) {
            event = recipePostEntityLazy.get();
        }else if ("RECIPE_REVIEW".equals(type)) {
            event = recipeReviewEntityLazy.get();
        }else if ("RECIPE_UPDATE".equals(type)) {
            event = recipeUpdateEntityLazy.get();
        }else if ("USER_LOGIN".equals(type)) {
            event = userLoginEntityLazy.get();
        }else if ("USER_LOGOUT".equals(type)) {
            event = userLogoutEntityLazy.get();
        }else if ("USER_REGISTRATION".equals(type)) {
            event = userRegisterEntityLazy.get();
        }else if ("USER_UPDATE".equals(type)) {
            event = userUpdateEntityLazy.get();
        }
    }

    /**
     * Returns the same stored entity on every call, or null when construction matched no type, so
     * callers need to handle that null.
     */
    public EventRequestEntity getTopic() {
        return event;
    }

}
