/*
 * Assembles sixteen payload-entity providers from their modules and hands them to a TopicFactory,
 * each wrapped as a caching lazy value. Builder collects optional module instances. build() fills
 * every unset slot with a new default module and passes all sixteen to the private constructor.
 * The constructor's initialize step turns each module into a Provider through its ProvideFactory.
 * Only a factory object per module is created while building; the lazy values are created when
 * inject(TopicFactory) runs, and each calls its provider only on the factory's first get().
 * Providers are fixed once the component exists, so every factory injected by one component draws
 * from the same sixteen providers.
 */
package com.dalrodor.library.ars.entity.topic;

import com.dalrodor.library.ars.entity.topic.bookmark.TopicRecipeBookmarkEntity;
import com.dalrodor.library.ars.entity.topic.bookmark.TopicRecipeBookmarkEntity_TopicModule_ProvideFactory;
import com.dalrodor.library.ars.entity.topic.device.TopicDeviceOperationEntity;
import com.dalrodor.library.ars.entity.topic.device.TopicDeviceOperationEntity_TopicModule_ProvideFactory;
import com.dalrodor.library.ars.entity.topic.device.TopicDeviceStateEntity;
import com.dalrodor.library.ars.entity.topic.device.TopicDeviceStateEntity_TopicModule_ProvideFactory;
import com.dalrodor.library.ars.entity.topic.message.TopicMessageRecipeLikeEntity;
import com.dalrodor.library.ars.entity.topic.message.TopicMessageRecipeLikeEntity_TopicModule_ProvideFactory;
import com.dalrodor.library.ars.entity.topic.message.TopicMessageUserCommentEntity;
import com.dalrodor.library.ars.entity.topic.message.TopicMessageUserCommentEntity_TopicModule_ProvideFactory;
import com.dalrodor.library.ars.entity.topic.message.TopicMessageUserDisableEntity;
import com.dalrodor.library.ars.entity.topic.message.TopicMessageUserDisableEntity_TopicModule_ProvideFactory;
import com.dalrodor.library.ars.entity.topic.message.TopicMessageUserFollowEntity;
import com.dalrodor.library.ars.entity.topic.message.TopicMessageUserFollowEntity_TopicModule_ProvideFactory;
import com.dalrodor.library.ars.entity.topic.message.TopicMessageUserReadEntity;
import com.dalrodor.library.ars.entity.topic.message.TopicMessageUserReadEntity_TopicModule_ProvideFactory;
import com.dalrodor.library.ars.entity.topic.message.TopicMessageUserViewEntity;
import com.dalrodor.library.ars.entity.topic.message.TopicMessageUserViewEntity_TopicModule_ProvideFactory;
import com.dalrodor.library.ars.entity.topic.recipe.TopicRecipePostEntity;
import com.dalrodor.library.ars.entity.topic.recipe.TopicRecipePostEntity_TopicModule_ProvideFactory;
import com.dalrodor.library.ars.entity.topic.recipe.TopicRecipeReviewEntity;
import com.dalrodor.library.ars.entity.topic.recipe.TopicRecipeReviewEntity_TopicModule_ProvideFactory;
import com.dalrodor.library.ars.entity.topic.recipe.TopicRecipeUpdateEntity;
import com.dalrodor.library.ars.entity.topic.recipe.TopicRecipeUpdateEntity_TopicModule_ProvideFactory;
import com.dalrodor.library.ars.entity.topic.user.TopicUserLoginEntity;
import com.dalrodor.library.ars.entity.topic.user.TopicUserLoginEntity_TopicModule_ProvideFactory;
import com.dalrodor.library.ars.entity.topic.user.TopicUserLogoutEntity;
import com.dalrodor.library.ars.entity.topic.user.TopicUserLogoutEntity_TopicModule_ProvideFactory;
import com.dalrodor.library.ars.entity.topic.user.TopicUserRegisterEntity;
import com.dalrodor.library.ars.entity.topic.user.TopicUserRegisterEntity_TopicModule_ProvideFactory;
import com.dalrodor.library.ars.entity.topic.user.TopicUserUpdateEntity;
import com.dalrodor.library.ars.entity.topic.user.TopicUserUpdateEntity_TopicModule_ProvideFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTopicComponent implements TopicComponent {
  /**
   * One provider per entity type. Each is set exactly once in initialize and never reassigned, so
   * all of them act as final after construction, and every later inject call reads them. This
   * class keeps no entity itself; caching is added only by the DoubleCheck wrapper applied at
   * injection.
   */
  private Provider<TopicRecipeBookmarkEntity> bookmarkEntityProvider;

  private Provider<TopicRecipePostEntity> recipePostEntityProvider;

  private Provider<TopicRecipeReviewEntity> recipeReviewEntityProvider;

  private Provider<TopicRecipeUpdateEntity> recipeUpdateEntityProvider;

  private Provider<TopicUserLoginEntity> userLoginEntityProvider;

  private Provider<TopicUserLogoutEntity> userLogoutEntityProvider;

  private Provider<TopicUserRegisterEntity> userRegisterEntityProvider;

  private Provider<TopicUserUpdateEntity> userUpdateEntityProvider;

  private Provider<TopicDeviceOperationEntity> deviceOperationEntityProvider;

  private Provider<TopicDeviceStateEntity> deviceStateEntityProvider;

  private Provider<TopicMessageRecipeLikeEntity> messageRecipeLikeEntityProvider;

  private Provider<TopicMessageUserCommentEntity> messageUserCommentEntityProvider;

  private Provider<TopicMessageUserDisableEntity> messageUserDisableEntityProvider;

  private Provider<TopicMessageUserFollowEntity> messageUserFollowEntityProvider;

  private Provider<TopicMessageUserReadEntity> messageUserReadEntityProvider;

  private Provider<TopicMessageUserViewEntity> messageUserViewEntityProvider;

  /**
   * Private, so instances come only through Builder.build() or create(), which between them ensure
   * none of the sixteen modules is null. Every parameter has its own nested module type, so
   * passing them in the wrong order would not compile.
   */
  private DaggerTopicComponent(
      TopicRecipeBookmarkEntity.TopicModule bookmarkModuleParam,
      TopicDeviceOperationEntity.TopicModule deviceOperationModuleParam,
      TopicDeviceStateEntity.TopicModule deviceStateModuleParam,
      TopicMessageRecipeLikeEntity.TopicModule messageRecipeLikeModuleParam,
      TopicMessageUserCommentEntity.TopicModule messageUserCommentModuleParam,
      TopicMessageUserDisableEntity.TopicModule messageUserDisableModuleParam,
      TopicMessageUserFollowEntity.TopicModule messageUserFollowModuleParam,
      TopicMessageUserReadEntity.TopicModule messageUserReadModuleParam,
      TopicMessageUserViewEntity.TopicModule messageUserViewModuleParam,
      TopicRecipePostEntity.TopicModule recipePostModuleParam,
      TopicRecipeReviewEntity.TopicModule recipeReviewModuleParam,
      TopicRecipeUpdateEntity.TopicModule recipeUpdateModuleParam,
      TopicUserLoginEntity.TopicModule userLoginModuleParam,
      TopicUserLogoutEntity.TopicModule userLogoutModuleParam,
      TopicUserRegisterEntity.TopicModule userRegisterModuleParam,
      TopicUserUpdateEntity.TopicModule userUpdateModuleParam) {
    initialize(
        bookmarkModuleParam,
        deviceOperationModuleParam,
        deviceStateModuleParam,
        messageRecipeLikeModuleParam,
        messageUserCommentModuleParam,
        messageUserDisableModuleParam,
        messageUserFollowModuleParam,
        messageUserReadModuleParam,
        messageUserViewModuleParam,
        recipePostModuleParam,
        recipeReviewModuleParam,
        recipeUpdateModuleParam,
        userLoginModuleParam,
        userLogoutModuleParam,
        userRegisterModuleParam,
        userUpdateModuleParam);
  }

  /**
   * Starts an empty Builder; any module left unset gets a new default instance when build() runs.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build() with no setter calls, so every module is a new default instance.
   * Each call builds a new component along with new default modules.
   */
  public static TopicComponent create() {
    return new Builder().build();
  }

  /**
   * Runs once, from the constructor, and fills all sixteen provider fields before any inject call
   * can read them. No assignment reads another provider field, so they can be reordered without
   * changing the result.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final TopicRecipeBookmarkEntity.TopicModule bookmarkModuleParam,
      final TopicDeviceOperationEntity.TopicModule deviceOperationModuleParam,
      final TopicDeviceStateEntity.TopicModule deviceStateModuleParam,
      final TopicMessageRecipeLikeEntity.TopicModule messageRecipeLikeModuleParam,
      final TopicMessageUserCommentEntity.TopicModule messageUserCommentModuleParam,
      final TopicMessageUserDisableEntity.TopicModule messageUserDisableModuleParam,
      final TopicMessageUserFollowEntity.TopicModule messageUserFollowModuleParam,
      final TopicMessageUserReadEntity.TopicModule messageUserReadModuleParam,
      final TopicMessageUserViewEntity.TopicModule messageUserViewModuleParam,
      final TopicRecipePostEntity.TopicModule recipePostModuleParam,
      final TopicRecipeReviewEntity.TopicModule recipeReviewModuleParam,
      final TopicRecipeUpdateEntity.TopicModule recipeUpdateModuleParam,
      final TopicUserLoginEntity.TopicModule userLoginModuleParam,
      final TopicUserLogoutEntity.TopicModule userLogoutModuleParam,
      final TopicUserRegisterEntity.TopicModule userRegisterModuleParam,
      final TopicUserUpdateEntity.TopicModule userUpdateModuleParam) {
    this.bookmarkEntityProvider =
        TopicRecipeBookmarkEntity_TopicModule_ProvideFactory.create(bookmarkModuleParam);
    this.deviceOperationEntityProvider =
        TopicDeviceOperationEntity_TopicModule_ProvideFactory.create(
            deviceOperationModuleParam);
    this.deviceStateEntityProvider =
        TopicDeviceStateEntity_TopicModule_ProvideFactory.create(deviceStateModuleParam);
    this.messageRecipeLikeEntityProvider =
        TopicMessageRecipeLikeEntity_TopicModule_ProvideFactory.create(
            messageRecipeLikeModuleParam);
    this.messageUserCommentEntityProvider =
        TopicMessageUserCommentEntity_TopicModule_ProvideFactory.create(
            messageUserCommentModuleParam);
    this.messageUserDisableEntityProvider =
        TopicMessageUserDisableEntity_TopicModule_ProvideFactory.create(
            messageUserDisableModuleParam);
    this.messageUserFollowEntityProvider =
        TopicMessageUserFollowEntity_TopicModule_ProvideFactory.create(
            messageUserFollowModuleParam);
    this.messageUserReadEntityProvider =
        TopicMessageUserReadEntity_TopicModule_ProvideFactory.create(
            messageUserReadModuleParam);
    this.messageUserViewEntityProvider =
        TopicMessageUserViewEntity_TopicModule_ProvideFactory.create(
            messageUserViewModuleParam);
    this.recipePostEntityProvider =
        TopicRecipePostEntity_TopicModule_ProvideFactory.create(recipePostModuleParam);
    this.recipeReviewEntityProvider =
        TopicRecipeReviewEntity_TopicModule_ProvideFactory.create(recipeReviewModuleParam);
    this.recipeUpdateEntityProvider =
        TopicRecipeUpdateEntity_TopicModule_ProvideFactory.create(recipeUpdateModuleParam);
    this.userLoginEntityProvider =
        TopicUserLoginEntity_TopicModule_ProvideFactory.create(userLoginModuleParam);
    this.userLogoutEntityProvider =
        TopicUserLogoutEntity_TopicModule_ProvideFactory.create(userLogoutModuleParam);
    this.userRegisterEntityProvider =
        TopicUserRegisterEntity_TopicModule_ProvideFactory.create(userRegisterModuleParam);
    this.userUpdateEntityProvider =
        TopicUserUpdateEntity_TopicModule_ProvideFactory.create(userUpdateModuleParam);
  }

  /**
   * Entry point declared by TopicComponent. A null factory is not checked here; it goes straight
   * to the member-injection calls below.
   */
  @Override
  public void inject(TopicFactory factory) {
    injectTopicFactory(factory);
  }

  /**
   * Hands each provider to TopicFactory_MembersInjector wrapped by DoubleCheck.lazy, so no entity
   * is built during injection. On a wrapper's first get() the provider is called once and the
   * result is kept; later get() calls on that wrapper return the same object, across threads too.
   * Each call here makes new wrappers, so every injected factory's wrappers call the provider
   * separately.
   */
  private TopicFactory injectTopicFactory(TopicFactory instance) {
    // The order of these sixteen calls has no effect: each targets a different entity type and
    // none calls get(), so even a provider that would fail on get() does not fail here.
    TopicFactory_MembersInjector.injectBookmarkEntityLazy(
        instance, DoubleCheck.lazy(bookmarkEntityProvider));
    TopicFactory_MembersInjector.injectDeviceOperationEntityLazy(
        instance, DoubleCheck.lazy(deviceOperationEntityProvider));
    TopicFactory_MembersInjector.injectDeviceStateEntityLazy(
        instance, DoubleCheck.lazy(deviceStateEntityProvider));
    TopicFactory_MembersInjector.injectMessageRecipeLikeEntityLazy(
        instance, DoubleCheck.lazy(messageRecipeLikeEntityProvider));
    TopicFactory_MembersInjector.injectMessageUserCommentEntityLazy(
        instance, DoubleCheck.lazy(messageUserCommentEntityProvider));
    TopicFactory_MembersInjector.injectMessageUserDisableEntityLazy(
        instance, DoubleCheck.lazy(messageUserDisableEntityProvider));
    TopicFactory_MembersInjector.injectMessageUserFollowEntityLazy(
        instance, DoubleCheck.lazy(messageUserFollowEntityProvider));
    TopicFactory_MembersInjector.injectMessageUserReadEntityLazy(
        instance, DoubleCheck.lazy(messageUserReadEntityProvider));
    TopicFactory_MembersInjector.injectMessageUserViewEntityLazy(
        instance, DoubleCheck.lazy(messageUserViewEntityProvider));
    TopicFactory_MembersInjector.injectRecipePostEntityLazy(
        instance, DoubleCheck.lazy(recipePostEntityProvider));
    TopicFactory_MembersInjector.injectRecipeReviewEntityLazy(
        instance, DoubleCheck.lazy(recipeReviewEntityProvider));
    TopicFactory_MembersInjector.injectRecipeUpdateEntityLazy(
        instance, DoubleCheck.lazy(recipeUpdateEntityProvider));
    TopicFactory_MembersInjector.injectUserLoginEntityLazy(
        instance, DoubleCheck.lazy(userLoginEntityProvider));
    TopicFactory_MembersInjector.injectUserLogoutEntityLazy(
        instance, DoubleCheck.lazy(userLogoutEntityProvider));
    TopicFactory_MembersInjector.injectUserRegisterEntityLazy(
        instance, DoubleCheck.lazy(userRegisterEntityProvider));
    TopicFactory_MembersInjector.injectUserUpdateEntityLazy(
        instance, DoubleCheck.lazy(userUpdateEntityProvider));
    // Returns the object it received, now injected; inject() does not use the return value.
    return instance;
  }

  /**
   * Collects optional module overrides before the component exists. Every setter is named
   * topicModule, and the overload is picked by the argument's compile-time type. A later call to
   * the same overload replaces the earlier value.
   */
  public static final class Builder {
    /**
     * Each field stays null until its setter runs or build() puts a default there. build() writes
     * the defaults back into these fields, so calling build() again on the same Builder reuses
     * those module instances.
     */
    private TopicRecipeBookmarkEntity.TopicModule bookmarkModule;

    private TopicRecipePostEntity.TopicModule recipePostModule;

    private TopicRecipeReviewEntity.TopicModule recipeReviewModule;

    private TopicRecipeUpdateEntity.TopicModule recipeUpdateModule;

    private TopicUserLoginEntity.TopicModule userLoginModule;

    private TopicUserLogoutEntity.TopicModule userLogoutModule;

    private TopicUserRegisterEntity.TopicModule userRegisterModule;

    private TopicUserUpdateEntity.TopicModule userUpdateModule;

    private TopicDeviceOperationEntity.TopicModule deviceOperationModule;

    private TopicDeviceStateEntity.TopicModule deviceStateModule;

    private TopicMessageRecipeLikeEntity.TopicModule messageRecipeLikeModule;

    private TopicMessageUserCommentEntity.TopicModule messageUserCommentModule;

    private TopicMessageUserDisableEntity.TopicModule messageUserDisableModule;

    private TopicMessageUserFollowEntity.TopicModule messageUserFollowModule;

    private TopicMessageUserReadEntity.TopicModule messageUserReadModule;

    private TopicMessageUserViewEntity.TopicModule messageUserViewModule;

    /**
     * Private, so outside code reaches a Builder only through builder().
     */
    private Builder() {}

    /**
     * Preconditions.checkNotNull rejects null at once by throwing NullPointerException, so a null
     * never reaches build(). Leaving a module unset, rather than passing null, is how a caller
     * gets the default.
     */
    public Builder topicModule(TopicRecipeBookmarkEntity.TopicModule topicModule) {
      this.bookmarkModule = Preconditions.checkNotNull(topicModule);
      return this;
    }

    public Builder topicModule(TopicDeviceOperationEntity.TopicModule topicModule) {
      this.deviceOperationModule = Preconditions.checkNotNull(topicModule);
      return this;
    }

    public Builder topicModule(TopicDeviceStateEntity.TopicModule topicModule) {
      this.deviceStateModule = Preconditions.checkNotNull(topicModule);
      return this;
    }

    public Builder topicModule(TopicMessageRecipeLikeEntity.TopicModule topicModule) {
      this.messageRecipeLikeModule = Preconditions.checkNotNull(topicModule);
      return this;
    }

    public Builder topicModule(TopicMessageUserCommentEntity.TopicModule topicModule) {
      this.messageUserCommentModule = Preconditions.checkNotNull(topicModule);
      return this;
    }

    public Builder topicModule(TopicMessageUserDisableEntity.TopicModule topicModule) {
      this.messageUserDisableModule = Preconditions.checkNotNull(topicModule);
      return this;
    }

    public Builder topicModule(TopicMessageUserFollowEntity.TopicModule topicModule) {
      this.messageUserFollowModule = Preconditions.checkNotNull(topicModule);
      return this;
    }

    public Builder topicModule(TopicMessageUserReadEntity.TopicModule topicModule) {
      this.messageUserReadModule = Preconditions.checkNotNull(topicModule);
      return this;
    }

    public Builder topicModule(TopicMessageUserViewEntity.TopicModule topicModule) {
      this.messageUserViewModule = Preconditions.checkNotNull(topicModule);
      return this;
    }

    public Builder topicModule(TopicRecipePostEntity.TopicModule topicModule) {
      this.recipePostModule = Preconditions.checkNotNull(topicModule);
      return this;
    }

    public Builder topicModule(TopicRecipeReviewEntity.TopicModule topicModule) {
      this.recipeReviewModule = Preconditions.checkNotNull(topicModule);
      return this;
    }

    public Builder topicModule(TopicRecipeUpdateEntity.TopicModule topicModule) {
      this.recipeUpdateModule = Preconditions.checkNotNull(topicModule);
      return this;
    }

    public Builder topicModule(TopicUserLoginEntity.TopicModule topicModule) {
      this.userLoginModule = Preconditions.checkNotNull(topicModule);
      return this;
    }

    public Builder topicModule(TopicUserLogoutEntity.TopicModule topicModule) {
      this.userLogoutModule = Preconditions.checkNotNull(topicModule);
      return this;
    }

    public Builder topicModule(TopicUserRegisterEntity.TopicModule topicModule) {
      this.userRegisterModule = Preconditions.checkNotNull(topicModule);
      return this;
    }

    public Builder topicModule(TopicUserUpdateEntity.TopicModule topicModule) {
      this.userUpdateModule = Preconditions.checkNotNull(topicModule);
      return this;
    }

    /**
     * Fills each unset module with a newly constructed default, then builds the component. For
     * example, after only topicModule(customUserLoginModule), userLoginModule stays custom and the
     * other fifteen fields get new default instances before all sixteen go to the constructor.
     * Every module type therefore needs an accessible no-argument constructor for this method to
     * compile.
     */
    public TopicComponent build() {
      // A null here means the setter was never called, since every setter rejects null.
      if (bookmarkModule == null) {
        this.bookmarkModule = new TopicRecipeBookmarkEntity.TopicModule();
      }
      if (deviceOperationModule == null) {
        this.deviceOperationModule = new TopicDeviceOperationEntity.TopicModule();
      }
      if (deviceStateModule == null) {
        this.deviceStateModule = new TopicDeviceStateEntity.TopicModule();
      }
      if (messageRecipeLikeModule == null) {
        this.messageRecipeLikeModule = new TopicMessageRecipeLikeEntity.TopicModule();
      }
      if (messageUserCommentModule == null) {
        this.messageUserCommentModule = new TopicMessageUserCommentEntity.TopicModule();
      }
      if (messageUserDisableModule == null) {
        this.messageUserDisableModule = new TopicMessageUserDisableEntity.TopicModule();
      }
      if (messageUserFollowModule == null) {
        this.messageUserFollowModule = new TopicMessageUserFollowEntity.TopicModule();
      }
      if (messageUserReadModule == null) {
        this.messageUserReadModule = new TopicMessageUserReadEntity.TopicModule();
      }
      if (messageUserViewModule == null) {
        this.messageUserViewModule = new TopicMessageUserViewEntity.TopicModule();
      }
      if (recipePostModule == null) {
        this.recipePostModule = new TopicRecipePostEntity.TopicModule();
      }
      if (recipeReviewModule == null) {
        this.recipeReviewModule = new TopicRecipeReviewEntity.TopicModule();
      }
      if (recipeUpdateModule == null) {
        this.recipeUpdateModule = new TopicRecipeUpdateEntity.TopicModule();
      }
      if (userLoginModule == null) {
        this.userLoginModule = new TopicUserLoginEntity.TopicModule();
      }
      if (userLogoutModule == null) {
        this.userLogoutModule = new TopicUserLogoutEntity.TopicModule();
      }
      if (userRegisterModule == null) {
        this.userRegisterModule = new TopicUserRegisterEntity.TopicModule();
      }
      if (userUpdateModule == null) {
        this.userUpdateModule = new TopicUserUpdateEntity.TopicModule();
      }
      // The argument order follows the constructor's parameter list, not the field order above.
      // Each module has a distinct type, so the compiler catches a misplaced argument.
      return new DaggerTopicComponent(
          bookmarkModule,
          deviceOperationModule,
          deviceStateModule,
          messageRecipeLikeModule,
          messageUserCommentModule,
          messageUserDisableModule,
          messageUserFollowModule,
          messageUserReadModule,
          messageUserViewModule,
          recipePostModule,
          recipeReviewModule,
          recipeUpdateModule,
          userLoginModule,
          userLogoutModule,
          userRegisterModule,
          userUpdateModule);
    }
  }
}
