/*
 * Declares the Dagger component whose only job is to inject a TopicFactory; DaggerTopicComponent
 * implements it.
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

import dagger.Component;

/**
 * The sixteen modules listed here are the ones DaggerTopicComponent takes through its Builder and
 * turns into providers, one per entity type. A module added to or removed from this list is
 * reflected in that implementation's builder overloads, constructor and inject steps. build()
 * creates a default instance of each module the caller did not set.
 */
@Component(modules = {
        TopicRecipeBookmarkEntity.TopicModule.class,
        TopicDeviceOperationEntity.TopicModule.class,
        TopicDeviceStateEntity.TopicModule.class,
        TopicMessageRecipeLikeEntity.TopicModule.class,
        TopicMessageUserCommentEntity.TopicModule.class,
        TopicMessageUserDisableEntity.TopicModule.class,
        TopicMessageUserFollowEntity.TopicModule.class,
        TopicMessageUserReadEntity.TopicModule.class,
        TopicMessageUserViewEntity.TopicModule.class,
        TopicRecipePostEntity.TopicModule.class,
        TopicRecipeReviewEntity.TopicModule.class,
        TopicRecipeUpdateEntity.TopicModule.class,
        TopicUserLoginEntity.TopicModule.class,
        TopicUserLogoutEntity.TopicModule.class,
        TopicUserRegisterEntity.TopicModule.class,
        TopicUserUpdateEntity.TopicModule.class,
})

public interface TopicComponent {
    // Fills the given factory's lazy entity fields, so the factory must be injected before it
    // reads any of them. Entities are built only when a field's get() is first called.
    void inject(TopicFactory topicFactory);
}
