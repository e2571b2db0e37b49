/*
 * Fills the dependency fields of already-constructed payload entity objects with values taken from
 * a single BehaviorModule. A caller gets a component from builder() or create(), then passes a
 * payload object to the inject overload for its type. Each overload hands the object to a private
 * helper, which calls member-injector setters with values from static provider methods that
 * receive the module. Every helper sets the user and device fields shared through
 * PayloadBaseEntity first, then whatever fields the subtype adds. The module is the only state the
 * component holds; no provided value is cached, and the providers are called again on every
 * injection.
 */
package com.dalrodor.library.ars.entity.behavior;

import com.dalrodor.library.ars.entity.payload.PayloadBaseEntity_MembersInjector;
import com.dalrodor.library.ars.entity.payload.bookmark.PayloadRecipeBookmarkEntity;
import com.dalrodor.library.ars.entity.payload.bookmark.PayloadRecipeBookmarkEntity_MembersInjector;
import com.dalrodor.library.ars.entity.payload.device.PayloadDeviceOperationEntity;
import com.dalrodor.library.ars.entity.payload.device.PayloadDeviceOperationEntity_MembersInjector;
import com.dalrodor.library.ars.entity.payload.device.PayloadDeviceStateEntity;
import com.dalrodor.library.ars.entity.payload.device.PayloadDeviceStateEntity_MembersInjector;
import com.dalrodor.library.ars.entity.payload.message.PayloadMessageRecipeLikeEntity;
import com.dalrodor.library.ars.entity.payload.message.PayloadMessageUserCommentEntity;
import com.dalrodor.library.ars.entity.payload.message.PayloadMessageUserCommentEntity_MembersInjector;
import com.dalrodor.library.ars.entity.payload.message.PayloadMessageUserFollowEntity;
import com.dalrodor.library.ars.entity.payload.message.PayloadMessageUserReadEntity;
import com.dalrodor.library.ars.entity.payload.message.PayloadMessageUserReadEntity_MembersInjector;
import com.dalrodor.library.ars.entity.payload.message.PayloadMessageUserViewEntity;
import com.dalrodor.library.ars.entity.payload.message.PayloadMessageUserViewEntity_MembersInjector;
import com.dalrodor.library.ars.entity.payload.recipe.PayloadRecipePostEntity;
import com.dalrodor.library.ars.entity.payload.recipe.PayloadRecipePostEntity_MembersInjector;
import com.dalrodor.library.ars.entity.payload.recipe.PayloadRecipeReviewEntity;
import com.dalrodor.library.ars.entity.payload.recipe.PayloadRecipeReviewEntity_MembersInjector;
import com.dalrodor.library.ars.entity.payload.recipe.PayloadRecipeUpdateEntity;
import com.dalrodor.library.ars.entity.payload.user.PayloadUserLoginEntity;
import com.dalrodor.library.ars.entity.payload.user.PayloadUserLogoutEntity;
import com.dalrodor.library.ars.entity.payload.user.PayloadUserRegisterEntity;
import com.dalrodor.library.ars.entity.payload.user.PayloadUserUpdateEntity;

import dagger.internal.Preconditions;

public final class DaggerBehaviorComponent implements BehaviorComponent {
  /**
   * The module passed to every provider call. It is assigned once in the constructor and never
   * changed. Because only Builder.build reaches the constructor, and build swaps a missing module
   * for a default one, it is never null.
   */
  private final BehaviorModule behaviorModule;

  /**
   * Private, so a component can only come from Builder.build, which guarantees a non-null module.
   */
  private DaggerBehaviorComponent(BehaviorModule behaviorModuleParam) {
    this.behaviorModule = behaviorModuleParam;
  }

  /**
   * Use this path to supply a configured BehaviorModule. The builder starts empty and falls back
   * to a default module if none is given.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build() with no module set, so the component runs against a freshly
   * constructed default BehaviorModule.
   */
  public static BehaviorComponent create() {
    return new Builder().build();
  }

  /**
   * Each public overload only delegates and drops the returned instance, because callers already
   * hold the object. Java picks the overload from the argument's declared type at compile time. A
   * PayloadDeviceOperationEntity held in a PayloadDeviceStateEntity variable therefore goes to the
   * state overload and never receives its component field.
   */
  @Override
  public void inject(PayloadRecipeBookmarkEntity entity) {
    injectPayloadRecipeBookmarkEntity(entity);
  }

  @Override
  public void inject(PayloadDeviceOperationEntity entity) {
    injectPayloadDeviceOperationEntity(entity);
  }

  @Override
  public void inject(PayloadDeviceStateEntity entity) {
    injectPayloadDeviceStateEntity(entity);
  }

  @Override
  public void inject(PayloadMessageRecipeLikeEntity entity) {
    injectPayloadMessageRecipeLikeEntity(entity);
  }

  @Override
  public void inject(PayloadRecipePostEntity entity) {
    injectPayloadRecipePostEntity(entity);
  }

  @Override
  public void inject(PayloadRecipeReviewEntity entity) {
    injectPayloadRecipeReviewEntity(entity);
  }

  @Override
  public void inject(PayloadRecipeUpdateEntity entity) {
    injectPayloadRecipeUpdateEntity(entity);
  }

  @Override
  public void inject(PayloadMessageUserViewEntity entity) {
    injectPayloadMessageUserViewEntity(entity);
  }

  @Override
  public void inject(PayloadMessageUserCommentEntity entity) {
    injectPayloadMessageUserCommentEntity(entity);
  }

  @Override
  public void inject(PayloadMessageUserFollowEntity entity) {
    injectPayloadMessageUserFollowEntity(entity);
  }

  @Override
  public void inject(PayloadMessageUserReadEntity entity) {
    injectPayloadMessageUserReadEntity(entity);
  }

  @Override
  public void inject(PayloadUserLoginEntity entity) {
    injectPayloadUserLoginEntity(entity);
  }

  @Override
  public void inject(PayloadUserLogoutEntity entity) {
    injectPayloadUserLogoutEntity(entity);
  }

  @Override
  public void inject(PayloadUserRegisterEntity entity) {
    injectPayloadUserRegisterEntity(entity);
  }

  @Override
  public void inject(PayloadUserUpdateEntity entity) {
    injectPayloadUserUpdateEntity(entity);
  }

  /**
   * Bookmark payloads get the full user entity, the device, and a recipe entity written through
   * the bookmark type's own injector.
   */
  private PayloadRecipeBookmarkEntity injectPayloadRecipeBookmarkEntity(PayloadRecipeBookmarkEntity instance) {
    // The provider is called here with the module, on each injection, rather than once per
    // component. Two payloads injected in turn each trigger their own provider calls.
    PayloadBaseEntity_MembersInjector.injectUser(instance, BehaviorModule_ProvideBehaviorUserEntityFactory.provideBehaviorUserEntity(behaviorModule));
    PayloadBaseEntity_MembersInjector.injectDevice(instance, BehaviorModule_ProvideBehaviorDeviceEntityFactory.provideBehaviorDeviceEntity(behaviorModule));
    PayloadRecipeBookmarkEntity_MembersInjector.injectRecipe(instance, BehaviorModule_ProvideBehaviorRecipeEntityFactory.provideBehaviorRecipeEntity(behaviorModule));
    return instance;
  }

  /**
   * Runs the same four steps as the device-state helper and then adds the component field. Info
   * and period are written through PayloadDeviceStateEntity's injector, so those fields belong to
   * the state type. Any field added to the state helper must be added here as well, or operation
   * payloads will lack it.
   */
  private PayloadDeviceOperationEntity injectPayloadDeviceOperationEntity(PayloadDeviceOperationEntity instance) {
    PayloadBaseEntity_MembersInjector.injectUser(instance, BehaviorModule_ProvideBehaviorUserEntityFactory.provideBehaviorUserEntity(behaviorModule));
    PayloadBaseEntity_MembersInjector.injectDevice(instance, BehaviorModule_ProvideBehaviorDeviceEntityFactory.provideBehaviorDeviceEntity(behaviorModule));
    PayloadDeviceStateEntity_MembersInjector.injectInfo(instance, BehaviorModule_ProvideBehaviorDeviceInfoEntityFactory.provideBehaviorDeviceInfoEntity(behaviorModule));
    PayloadDeviceStateEntity_MembersInjector.injectPeriod(instance, BehaviorModule_ProvideBehaviorPeriodEntityFactory.provideBehaviorPeriodEntity(behaviorModule));
    PayloadDeviceOperationEntity_MembersInjector.injectComponent(instance, BehaviorModule_ProvideBehaviorComponentEntityFactory.provideBehaviorComponentEntity(behaviorModule));
    return instance;
  }

  private PayloadDeviceStateEntity injectPayloadDeviceStateEntity(PayloadDeviceStateEntity instance) {
    PayloadBaseEntity_MembersInjector.injectUser(instance, BehaviorModule_ProvideBehaviorUserEntityFactory.provideBehaviorUserEntity(behaviorModule));
    PayloadBaseEntity_MembersInjector.injectDevice(instance, BehaviorModule_ProvideBehaviorDeviceEntityFactory.provideBehaviorDeviceEntity(behaviorModule));
    PayloadDeviceStateEntity_MembersInjector.injectInfo(instance, BehaviorModule_ProvideBehaviorDeviceInfoEntityFactory.provideBehaviorDeviceInfoEntity(behaviorModule));
    PayloadDeviceStateEntity_MembersInjector.injectPeriod(instance, BehaviorModule_ProvideBehaviorPeriodEntityFactory.provideBehaviorPeriodEntity(behaviorModule));
    return instance;
  }

  /**
   * A recipe like is filled exactly as the comment and follow helpers below. It uses the user-name
   * provider instead of the full user provider, and writes the post-author value through
   * PayloadMessageUserCommentEntity's injector, which means the like payload is treated as that
   * comment type.
   */
  private PayloadMessageRecipeLikeEntity injectPayloadMessageRecipeLikeEntity(PayloadMessageRecipeLikeEntity instance) {
    PayloadBaseEntity_MembersInjector.injectUser(instance, BehaviorModule_ProvideBehaviorUserNameEntityFactory.provideBehaviorUserNameEntity(behaviorModule));
    PayloadBaseEntity_MembersInjector.injectDevice(instance, BehaviorModule_ProvideBehaviorDeviceEntityFactory.provideBehaviorDeviceEntity(behaviorModule));
    PayloadMessageUserCommentEntity_MembersInjector.injectPost(instance, BehaviorModule_ProvideBehaviorPostAuthorEntityFactory.provideBehaviorPostAuthorEntity(behaviorModule));
    return instance;
  }

  /**
   * Recipe posts use the user-name provider for the user field and the post-recipe provider for
   * the post field.
   */
  private PayloadRecipePostEntity injectPayloadRecipePostEntity(PayloadRecipePostEntity instance) {
    PayloadBaseEntity_MembersInjector.injectUser(instance, BehaviorModule_ProvideBehaviorUserNameEntityFactory.provideBehaviorUserNameEntity(behaviorModule));
    PayloadBaseEntity_MembersInjector.injectDevice(instance, BehaviorModule_ProvideBehaviorDeviceEntityFactory.provideBehaviorDeviceEntity(behaviorModule));
    PayloadRecipePostEntity_MembersInjector.injectPost(instance, BehaviorModule_ProvideBehaviorPostRecipeEntityFactory.provideBehaviorPostRecipeEntity(behaviorModule));
    return instance;
  }

  /**
   * Reviews differ from posts in two ways: they take the full user entity, and their post field
   * comes from the post-recipe-review provider through the review type's own injector.
   */
  private PayloadRecipeReviewEntity injectPayloadRecipeReviewEntity(PayloadRecipeReviewEntity instance) {
    PayloadBaseEntity_MembersInjector.injectUser(instance, BehaviorModule_ProvideBehaviorUserEntityFactory.provideBehaviorUserEntity(behaviorModule));
    PayloadBaseEntity_MembersInjector.injectDevice(instance, BehaviorModule_ProvideBehaviorDeviceEntityFactory.provideBehaviorDeviceEntity(behaviorModule));
    PayloadRecipeReviewEntity_MembersInjector.injectPost(instance, BehaviorModule_ProvideBehaviorPostRecipeReviewEntityFactory.provideBehaviorPostRecipeReviewEntity(behaviorModule));
    return instance;
  }

  /**
   * Updates are filled the same way as posts, including the use of PayloadRecipePostEntity's
   * injector for the post field. Changing what posts receive therefore changes updates too.
   */
  private PayloadRecipeUpdateEntity injectPayloadRecipeUpdateEntity(PayloadRecipeUpdateEntity instance) {
    PayloadBaseEntity_MembersInjector.injectUser(instance, BehaviorModule_ProvideBehaviorUserNameEntityFactory.provideBehaviorUserNameEntity(behaviorModule));
    PayloadBaseEntity_MembersInjector.injectDevice(instance, BehaviorModule_ProvideBehaviorDeviceEntityFactory.provideBehaviorDeviceEntity(behaviorModule));
    PayloadRecipePostEntity_MembersInjector.injectPost(instance, BehaviorModule_ProvideBehaviorPostRecipeEntityFactory.provideBehaviorPostRecipeEntity(behaviorModule));
    return instance;
  }

  /**
   * Views receive their message field from the plural message-entities provider, while the read
   * helper below uses the singular message-entity provider. Keep the two distinct when editing
   * either one.
   */
  private PayloadMessageUserViewEntity injectPayloadMessageUserViewEntity(PayloadMessageUserViewEntity instance) {
    PayloadBaseEntity_MembersInjector.injectUser(instance, BehaviorModule_ProvideBehaviorUserEntityFactory.provideBehaviorUserEntity(behaviorModule));
    PayloadBaseEntity_MembersInjector.injectDevice(instance, BehaviorModule_ProvideBehaviorDeviceEntityFactory.provideBehaviorDeviceEntity(behaviorModule));
    PayloadMessageUserViewEntity_MembersInjector.injectMessage(instance, BehaviorModule_ProvideBehaviorMessageEntitiesFactory.provideBehaviorMessageEntities(behaviorModule));
    return instance;
  }

  /**
   * Comments get the user-name entity and the post-author entity, the same pair given to like and
   * follow payloads.
   */
  private PayloadMessageUserCommentEntity injectPayloadMessageUserCommentEntity(PayloadMessageUserCommentEntity instance) {
    PayloadBaseEntity_MembersInjector.injectUser(instance, BehaviorModule_ProvideBehaviorUserNameEntityFactory.provideBehaviorUserNameEntity(behaviorModule));
    PayloadBaseEntity_MembersInjector.injectDevice(instance, BehaviorModule_ProvideBehaviorDeviceEntityFactory.provideBehaviorDeviceEntity(behaviorModule));
    PayloadMessageUserCommentEntity_MembersInjector.injectPost(instance, BehaviorModule_ProvideBehaviorPostAuthorEntityFactory.provideBehaviorPostAuthorEntity(behaviorModule));
    return instance;
  }

  /**
   * Follow payloads go through the comment type's injector for the post field, matching the like
   * helper.
   */
  private PayloadMessageUserFollowEntity injectPayloadMessageUserFollowEntity(PayloadMessageUserFollowEntity instance) {
    PayloadBaseEntity_MembersInjector.injectUser(instance, BehaviorModule_ProvideBehaviorUserNameEntityFactory.provideBehaviorUserNameEntity(behaviorModule));
    PayloadBaseEntity_MembersInjector.injectDevice(instance, BehaviorModule_ProvideBehaviorDeviceEntityFactory.provideBehaviorDeviceEntity(behaviorModule));
    PayloadMessageUserCommentEntity_MembersInjector.injectPost(instance, BehaviorModule_ProvideBehaviorPostAuthorEntityFactory.provideBehaviorPostAuthorEntity(behaviorModule));
    return instance;
  }

  /**
   * Reads take the full user entity and the single message entity.
   */
  private PayloadMessageUserReadEntity injectPayloadMessageUserReadEntity(PayloadMessageUserReadEntity instance) {
    PayloadBaseEntity_MembersInjector.injectUser(instance, BehaviorModule_ProvideBehaviorUserEntityFactory.provideBehaviorUserEntity(behaviorModule));
    PayloadBaseEntity_MembersInjector.injectDevice(instance, BehaviorModule_ProvideBehaviorDeviceEntityFactory.provideBehaviorDeviceEntity(behaviorModule));
    PayloadMessageUserReadEntity_MembersInjector.injectMessage(instance, BehaviorModule_ProvideBehaviorMessageEntityFactory.provideBehaviorMessageEntity(behaviorModule));
    return instance;
  }

  /**
   * Login payloads, like logout payloads, receive only the two base fields.
   */
  private PayloadUserLoginEntity injectPayloadUserLoginEntity(PayloadUserLoginEntity instance) {
    PayloadBaseEntity_MembersInjector.injectUser(instance, BehaviorModule_ProvideBehaviorUserEntityFactory.provideBehaviorUserEntity(behaviorModule));
    PayloadBaseEntity_MembersInjector.injectDevice(instance, BehaviorModule_ProvideBehaviorDeviceEntityFactory.provideBehaviorDeviceEntity(behaviorModule));
    return instance;
  }

  private PayloadUserLogoutEntity injectPayloadUserLogoutEntity(PayloadUserLogoutEntity instance) {
    PayloadBaseEntity_MembersInjector.injectUser(instance, BehaviorModule_ProvideBehaviorUserEntityFactory.provideBehaviorUserEntity(behaviorModule));
    PayloadBaseEntity_MembersInjector.injectDevice(instance, BehaviorModule_ProvideBehaviorDeviceEntityFactory.provideBehaviorDeviceEntity(behaviorModule));
    return instance;
  }

  /**
   * Register and update payloads take their user field from the user-update provider rather than
   * the user or user-name providers. No fields beyond the base pair are set for either.
   */
  private PayloadUserRegisterEntity injectPayloadUserRegisterEntity(PayloadUserRegisterEntity instance) {
    PayloadBaseEntity_MembersInjector.injectUser(instance, BehaviorModule_ProvideBehaviorUserUpdateEntityFactory.provideBehaviorUserUpdateEntity(behaviorModule));
    PayloadBaseEntity_MembersInjector.injectDevice(instance, BehaviorModule_ProvideBehaviorDeviceEntityFactory.provideBehaviorDeviceEntity(behaviorModule));
    return instance;
  }

  private PayloadUserUpdateEntity injectPayloadUserUpdateEntity(PayloadUserUpdateEntity instance) {
    PayloadBaseEntity_MembersInjector.injectUser(instance, BehaviorModule_ProvideBehaviorUserUpdateEntityFactory.provideBehaviorUserUpdateEntity(behaviorModule));
    PayloadBaseEntity_MembersInjector.injectDevice(instance, BehaviorModule_ProvideBehaviorDeviceEntityFactory.provideBehaviorDeviceEntity(behaviorModule));
    return instance;
  }

  /**
   * Collects at most one BehaviorModule before creating a component. The constructor is private,
   * so instances come only from DaggerBehaviorComponent.builder().
   */
  public static final class Builder {
    private BehaviorModule behaviorModule;

    private Builder() {
    }

    /**
     * A null argument is rejected at once by checkNotNull with a NullPointerException, so it
     * cannot reach the component. Calling this twice keeps the later module.
     */
    public Builder behaviorModule(BehaviorModule behaviorModule) {
      this.behaviorModule = Preconditions.checkNotNull(behaviorModule);
      return this;
    }

    /**
     * Each call returns a new component. The default module is stored back into the builder field,
     * so a second build() on the same builder reuses that module instead of making another one.
     * For example, builder b; b.build() creates module M; b.build() again also gets M.
     */
    public BehaviorComponent build() {
      if (behaviorModule == null) {
        this.behaviorModule = new BehaviorModule();
      }
      return new DaggerBehaviorComponent(behaviorModule);
    }
  }
}
