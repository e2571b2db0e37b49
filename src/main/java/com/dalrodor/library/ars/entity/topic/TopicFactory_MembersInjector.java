/*
 * Fills the sixteen Lazy fields of a TopicFactory from sixteen providers, one per entity type. The
 * constructor or the static create keeps the providers. injectMembers then wraps each provider in
 * DoubleCheck.lazy and passes the wrapper to a static setter that assigns the matching protected
 * field, which works because this class shares TopicFactory's package. No provider is asked for an
 * entity during injection; that happens only when TopicFactory later calls get() on a field.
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
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holds only final provider references, so one injector can serve any number of TopicFactory
 * objects, and each injectMembers call hands out fresh Lazy wrappers.
 */
public final class TopicFactory_MembersInjector implements MembersInjector<TopicFactory> {

    /**
     * Source for the bookmark entity. Like every provider field here, it is assigned once in the
     * constructor and afterwards only read, by injectMembers.
     */
    private final Provider<TopicRecipeBookmarkEntity> bookmarkEntityLazyProvider;

    private final Provider<TopicDeviceOperationEntity> deviceOperationEntityLazyProvider;

    private final Provider<TopicDeviceStateEntity> deviceStateEntityLazyProvider;

    private final Provider<TopicMessageRecipeLikeEntity> messageRecipeLikeEntityLazyProvider;

    private final Provider<TopicMessageUserCommentEntity> messageUserCommentEntityLazyProvider;

    private final Provider<TopicMessageUserDisableEntity> messageUserDisableEntityLazyProvider;

    private final Provider<TopicMessageUserFollowEntity> messageUserFollowEntityLazyProvider;

    private final Provider<TopicMessageUserReadEntity> messageUserReadEntityLazyProvider;

    private final Provider<TopicMessageUserViewEntity> messageUserViewEntityLazyProvider;

    private final Provider<TopicRecipePostEntity> recipePostEntityLazyProvider;

    private final Provider<TopicRecipeReviewEntity> recipeReviewEntityLazyProvider;

    private final Provider<TopicRecipeUpdateEntity> recipeUpdateEntityLazyProvider;

    private final Provider<TopicUserLoginEntity> userLoginEntityLazyProvider;

    private final Provider<TopicUserLogoutEntity> userLogoutEntityLazyProvider;

    private final Provider<TopicUserRegisterEntity> userRegisterEntityLazyProvider;

    /**
     * Last of the sixteen providers; its position matches the last parameter of both the
     * constructor and create.
     */
    private final Provider<TopicUserUpdateEntity> userUpdateEntityLazyProvider;

    /**
     * Arguments are kept as given, with no checks. Each provider has a distinct type parameter, so
     * passing two of them in swapped positions fails to compile rather than wiring the wrong
     * entity.
     */
    public TopicFactory_MembersInjector(
            Provider<TopicRecipeBookmarkEntity> bookmarkEntityLazyProvider,
            Provider<TopicDeviceOperationEntity> deviceOperationEntityLazyProvider,
            Provider<TopicDeviceStateEntity> deviceStateEntityLazyProvider,
            Provider<TopicMessageRecipeLikeEntity> messageRecipeLikeEntityLazyProvider,
            Provider<TopicMessageUserCommentEntity> messageUserCommentEntityLazyProvider,
            Provider<TopicMessageUserDisableEntity> messageUserDisableEntityLazyProvider,
            Provider<TopicMessageUserFollowEntity> messageUserFollowEntityLazyProvider,
            Provider<TopicMessageUserReadEntity> messageUserReadEntityLazyProvider,
            Provider<TopicMessageUserViewEntity> messageUserViewEntityLazyProvider,
            Provider<TopicRecipePostEntity> recipePostEntityLazyProvider,
            Provider<TopicRecipeReviewEntity> recipeReviewEntityLazyProvider,
            Provider<TopicRecipeUpdateEntity> recipeUpdateEntityLazyProvider,
            Provider<TopicUserLoginEntity> userLoginEntityLazyProvider,
            Provider<TopicUserLogoutEntity> userLogoutEntityLazyProvider,
            Provider<TopicUserRegisterEntity> userRegisterEntityLazyProvider,
            Provider<TopicUserUpdateEntity> userUpdateEntityLazyProvider) {
        // Each assignment copies one parameter into the field of the same name. The sixteen lines
        // are independent, so their order does not matter.
        this.bookmarkEntityLazyProvider = bookmarkEntityLazyProvider;
        this.deviceOperationEntityLazyProvider = deviceOperationEntityLazyProvider;
        this.deviceStateEntityLazyProvider = deviceStateEntityLazyProvider;
        this.messageRecipeLikeEntityLazyProvider = messageRecipeLikeEntityLazyProvider;
        this.messageUserCommentEntityLazyProvider = messageUserCommentEntityLazyProvider;
        this.messageUserDisableEntityLazyProvider = messageUserDisableEntityLazyProvider;
        this.messageUserFollowEntityLazyProvider = messageUserFollowEntityLazyProvider;
        this.messageUserReadEntityLazyProvider = messageUserReadEntityLazyProvider;
        this.messageUserViewEntityLazyProvider = messageUserViewEntityLazyProvider;
        this.recipePostEntityLazyProvider = recipePostEntityLazyProvider;
        this.recipeReviewEntityLazyProvider = recipeReviewEntityLazyProvider;
        this.recipeUpdateEntityLazyProvider = recipeUpdateEntityLazyProvider;
        this.userLoginEntityLazyProvider = userLoginEntityLazyProvider;
        this.userLogoutEntityLazyProvider = userLogoutEntityLazyProvider;
        this.userRegisterEntityLazyProvider = userRegisterEntityLazyProvider;
        this.userUpdateEntityLazyProvider = userUpdateEntityLazyProvider;
    }

    /**
     * Static entry point with the same sixteen parameters in the same order as the constructor. It
     * adds no logic and returns the new object typed as the MembersInjector interface.
     */
    public static MembersInjector<TopicFactory> create(
            Provider<TopicRecipeBookmarkEntity> bookmarkEntityLazyProvider,
            Provider<TopicDeviceOperationEntity> deviceOperationEntityLazyProvider,
            Provider<TopicDeviceStateEntity> deviceStateEntityLazyProvider,
            Provider<TopicMessageRecipeLikeEntity> messageRecipeLikeEntityLazyProvider,
            Provider<TopicMessageUserCommentEntity> messageUserCommentEntityLazyProvider,
            Provider<TopicMessageUserDisableEntity> messageUserDisableEntityLazyProvider,
            Provider<TopicMessageUserFollowEntity> messageUserFollowEntityLazyProvider,
            Provider<TopicMessageUserReadEntity> messageUserReadEntityLazyProvider,
            Provider<TopicMessageUserViewEntity> messageUserViewEntityLazyProvider,
            Provider<TopicRecipePostEntity> recipePostEntityLazyProvider,
            Provider<TopicRecipeReviewEntity> recipeReviewEntityLazyProvider,
            Provider<TopicRecipeUpdateEntity> recipeUpdateEntityLazyProvider,
            Provider<TopicUserLoginEntity> userLoginEntityLazyProvider,
            Provider<TopicUserLogoutEntity> userLogoutEntityLazyProvider,
            Provider<TopicUserRegisterEntity> userRegisterEntityLazyProvider,
            Provider<TopicUserUpdateEntity> userUpdateEntityLazyProvider) {
        return new TopicFactory_MembersInjector(
                bookmarkEntityLazyProvider,
                deviceOperationEntityLazyProvider,
                deviceStateEntityLazyProvider,
                messageRecipeLikeEntityLazyProvider,
                messageUserCommentEntityLazyProvider,
                messageUserDisableEntityLazyProvider,
                messageUserFollowEntityLazyProvider,
                messageUserReadEntityLazyProvider,
                messageUserViewEntityLazyProvider,
                recipePostEntityLazyProvider,
                recipeReviewEntityLazyProvider,
                recipeUpdateEntityLazyProvider,
                userLoginEntityLazyProvider,
                userLogoutEntityLazyProvider,
                userRegisterEntityLazyProvider,
                userUpdateEntityLazyProvider);
    }

    /**
     * Assigns all sixteen fields of the given factory, in declaration order. A null instance
     * throws a NullPointerException at the first assignment, before any field is set. Calling it
     * twice on one factory replaces every Lazy with a new one and drops any value the old wrappers
     * had cached.
     */
    @Override
    public void injectMembers(TopicFactory instance) {
        // DoubleCheck.lazy yields a Lazy that calls the provider at most once, using
        // double-checked locking, and returns the cached result on every later get(). For example,
        // two get() calls on one factory's bookmarkEntityLazy return the same object. Two
        // factories injected here each hold their own wrapper, and each triggers its own provider
        // call.
        injectBookmarkEntityLazy(instance, DoubleCheck.lazy(bookmarkEntityLazyProvider));
        injectDeviceOperationEntityLazy(instance, DoubleCheck.lazy(deviceOperationEntityLazyProvider));
        injectDeviceStateEntityLazy(instance, DoubleCheck.lazy(deviceStateEntityLazyProvider));
        // This and the next five calls wrap the message providers behind TopicFactory's
        // RECIPE_LIKE, USER_COMMENT, USER_DISABLE, USER_FOLLOW, USER_READ and USER_VIEW branches;
        // each call is split over two lines only for length.
        injectMessageRecipeLikeEntityLazy(
                instance, DoubleCheck.lazy(messageRecipeLikeEntityLazyProvider));
        injectMessageUserCommentEntityLazy(
                instance, DoubleCheck.lazy(messageUserCommentEntityLazyProvider));
        injectMessageUserDisableEntityLazy(
                instance, DoubleCheck.lazy(messageUserDisableEntityLazyProvider));
        injectMessageUserFollowEntityLazy(
                instance, DoubleCheck.lazy(messageUserFollowEntityLazyProvider));
        injectMessageUserReadEntityLazy(
                instance, DoubleCheck.lazy(messageUserReadEntityLazyProvider));
        injectMessageUserViewEntityLazy(
                instance, DoubleCheck.lazy(messageUserViewEntityLazyProvider));
        // These three back the RECIPE_POST, RECIPE_REVIEW and RECIPE_UPDATE branches of
        // TopicFactory.
        injectRecipePostEntityLazy(instance, DoubleCheck.lazy(recipePostEntityLazyProvider));
        injectRecipeReviewEntityLazy(instance, DoubleCheck.lazy(recipeReviewEntityLazyProvider));
        injectRecipeUpdateEntityLazy(instance, DoubleCheck.lazy(recipeUpdateEntityLazyProvider));
        // These four back the USER_LOGIN, USER_LOGOUT, USER_REGISTRATION and USER_UPDATE branches
        // of TopicFactory.
        injectUserLoginEntityLazy(instance, DoubleCheck.lazy(userLoginEntityLazyProvider));
        injectUserLogoutEntityLazy(instance, DoubleCheck.lazy(userLogoutEntityLazyProvider));
        injectUserRegisterEntityLazy(instance, DoubleCheck.lazy(userRegisterEntityLazyProvider));
        // Last field written. After this line every Lazy field of the factory is non-null, which
        // TopicFactory's public constructor depends on before it calls get().
        injectUserUpdateEntityLazy(instance, DoubleCheck.lazy(userUpdateEntityLazyProvider));
    }

    /**
     * Each static setter writes one field and does nothing else, so a caller in this package can
     * set a single field, for example to a Lazy returning a fixed entity, without touching the
     * other fifteen.
     */
    public static void injectBookmarkEntityLazy(
            TopicFactory instance, Lazy<TopicRecipeBookmarkEntity> bookmarkEntityLazy) {
        instance.bookmarkEntityLazy = bookmarkEntityLazy;
    }

    /**
     * Accepts any Lazy, not only one from DoubleCheck, so the caching comes from whatever wrapper
     * the caller passes. A null argument is stored as is and throws a NullPointerException only
     * when TopicFactory calls get() on it.
     */
    public static void injectDeviceOperationEntityLazy(
            TopicFactory instance, Lazy<TopicDeviceOperationEntity> deviceOperationEntityLazy) {
        instance.deviceOperationEntityLazy = deviceOperationEntityLazy;
    }

    public static void injectDeviceStateEntityLazy(
            TopicFactory instance, Lazy<TopicDeviceStateEntity> deviceStateEntityLazy) {
        instance.deviceStateEntityLazy = deviceStateEntityLazy;
    }

    /**
     * Assigns the field read by TopicFactory's RECIPE_LIKE branch, even though the field name
     * carries the message prefix.
     */
    public static void injectMessageRecipeLikeEntityLazy(
            TopicFactory instance, Lazy<TopicMessageRecipeLikeEntity> messageRecipeLikeEntityLazy) {
        instance.messageRecipeLikeEntityLazy = messageRecipeLikeEntityLazy;
    }

    public static void injectMessageUserCommentEntityLazy(
            TopicFactory instance, Lazy<TopicMessageUserCommentEntity> messageUserCommentEntityLazy) {
        instance.messageUserCommentEntityLazy = messageUserCommentEntityLazy;
    }

    public static void injectMessageUserDisableEntityLazy(
            TopicFactory instance, Lazy<TopicMessageUserDisableEntity> messageUserDisableEntityLazy) {
        instance.messageUserDisableEntityLazy = messageUserDisableEntityLazy;
    }

    public static void injectMessageUserFollowEntityLazy(
            TopicFactory instance, Lazy<TopicMessageUserFollowEntity> messageUserFollowEntityLazy) {
        instance.messageUserFollowEntityLazy = messageUserFollowEntityLazy;
    }

    public static void injectMessageUserReadEntityLazy(
            TopicFactory instance, Lazy<TopicMessageUserReadEntity> messageUserReadEntityLazy) {
        instance.messageUserReadEntityLazy = messageUserReadEntityLazy;
    }

    public static void injectMessageUserViewEntityLazy(
            TopicFactory instance, Lazy<TopicMessageUserViewEntity> messageUserViewEntityLazy) {
        instance.messageUserViewEntityLazy = messageUserViewEntityLazy;
    }

    public static void injectRecipePostEntityLazy(
            TopicFactory instance, Lazy<TopicRecipePostEntity> recipePostEntityLazy) {
        instance.recipePostEntityLazy = recipePostEntityLazy;
    }

    /**
     * Backs the RECIPE_REVIEW branch; any value already in the field is overwritten.
     */
    public static void injectRecipeReviewEntityLazy(
            TopicFactory instance, Lazy<TopicRecipeReviewEntity> recipeReviewEntityLazy) {
        instance.recipeReviewEntityLazy = recipeReviewEntityLazy;
    }

    public static void injectRecipeUpdateEntityLazy(
            TopicFactory instance, Lazy<TopicRecipeUpdateEntity> recipeUpdateEntityLazy) {
        instance.recipeUpdateEntityLazy = recipeUpdateEntityLazy;
    }

    public static void injectUserLoginEntityLazy(
            TopicFactory instance, Lazy<TopicUserLoginEntity> userLoginEntityLazy) {
        instance.userLoginEntityLazy = userLoginEntityLazy;
    }

    public static void injectUserLogoutEntityLazy(
            TopicFactory instance, Lazy<TopicUserLogoutEntity> userLogoutEntityLazy) {
        instance.userLogoutEntityLazy = userLogoutEntityLazy;
    }

    /**
     * Assigns the field TopicFactory reads for USER_REGISTRATION. The type name and the field name
     * differ, so a search for one will not find the other.
     */
    public static void injectUserRegisterEntityLazy(
            TopicFactory instance, Lazy<TopicUserRegisterEntity> userRegisterEntityLazy) {
        instance.userRegisterEntityLazy = userRegisterEntityLazy;
    }

    /**
     * Backs the USER_UPDATE branch. Like the other setters it takes no lock, so setting the field
     * while another thread reads the factory gives no visibility guarantee.
     */
    public static void injectUserUpdateEntityLazy(
            TopicFactory instance, Lazy<TopicUserUpdateEntity> userUpdateEntityLazy) {
        instance.userUpdateEntityLazy = userUpdateEntityLazy;
    }
}
