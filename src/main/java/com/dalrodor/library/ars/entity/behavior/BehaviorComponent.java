/*
 * Declares the Dagger component that fills the injectable members of already constructed payload
 * entities, drawing every binding from BehaviorModule. A caller obtains the component instance
 * Dagger supplies and passes an entity to the matching inject overload. That overload sets
 * whatever @Inject fields or methods the entity declares, in place, and returns nothing. Neither
 * the component nor the module is scoped, so each injection receives fresh objects and nothing is
 * shared between entities.
 */
package com.dalrodor.library.ars.entity.behavior;

import com.dalrodor.library.ars.entity.payload.bookmark.PayloadRecipeBookmarkEntity;
import com.dalrodor.library.ars.entity.payload.device.PayloadDeviceOperationEntity;
import com.dalrodor.library.ars.entity.payload.device.PayloadDeviceStateEntity;
import com.dalrodor.library.ars.entity.payload.message.PayloadMessageRecipeLikeEntity;
import com.dalrodor.library.ars.entity.payload.message.PayloadMessageUserCommentEntity;
import com.dalrodor.library.ars.entity.payload.message.PayloadMessageUserFollowEntity;
import com.dalrodor.library.ars.entity.payload.message.PayloadMessageUserReadEntity;
import com.dalrodor.library.ars.entity.payload.message.PayloadMessageUserViewEntity;
import com.dalrodor.library.ars.entity.payload.recipe.PayloadRecipePostEntity;
import com.dalrodor.library.ars.entity.payload.recipe.PayloadRecipeReviewEntity;
import com.dalrodor.library.ars.entity.payload.recipe.PayloadRecipeUpdateEntity;
import com.dalrodor.library.ars.entity.payload.user.PayloadUserLoginEntity;
import com.dalrodor.library.ars.entity.payload.user.PayloadUserLogoutEntity;
import com.dalrodor.library.ars.entity.payload.user.PayloadUserRegisterEntity;
import com.dalrodor.library.ars.entity.payload.user.PayloadUserUpdateEntity;

import dagger.Component;

@Component(modules = {BehaviorModule.class})
public interface BehaviorComponent {
    // The overload is picked from the argument's static type, so an entity passed through a
    // supertype reference would only get that supertype's members injected.
    void inject(PayloadDeviceOperationEntity payloadDeviceOperationEntity);

    void inject(PayloadDeviceStateEntity payloadDeviceStateEntity);

    void inject(PayloadMessageRecipeLikeEntity payloadMessageRecipeLikeEntity);

    void inject(PayloadMessageUserCommentEntity payloadMessageUserCommentEntity);

    void inject(PayloadMessageUserFollowEntity payloadMessageUserFollowEntity);

    void inject(PayloadMessageUserReadEntity payloadMessageUserReadEntity);

    void inject(PayloadMessageUserViewEntity payloadMessageUserViewEntity);

    void inject(PayloadRecipePostEntity payloadRecipePostEntity);

    void inject(PayloadRecipeBookmarkEntity payloadRecipeBookmarkEntity);

    void inject(PayloadRecipeReviewEntity payloadRecipeReviewEntity);

    void inject(PayloadUserLoginEntity payloadUserLoginEntity);

    void inject(PayloadUserLogoutEntity payloadUserLogoutEntity);

    void inject(PayloadUserRegisterEntity payloadUserRegisterEntity);

    void inject(PayloadUserUpdateEntity payloadUserUpdateEntity);

    void inject(PayloadRecipeUpdateEntity payloadRecipeUpdateEntity);
}
