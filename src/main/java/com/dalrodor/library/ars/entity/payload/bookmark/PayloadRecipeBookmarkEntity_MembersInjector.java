/*
 * Fills a PayloadRecipeBookmarkEntity's user, device and recipe from three Providers.
 * injectMembers reuses the base injector's static setters for the inherited fields and then sets
 * recipe, taking one value from each provider per call. injectRecipe is public so other code can
 * set that field alone.
 */
package com.dalrodor.library.ars.entity.payload.bookmark;

import com.dalrodor.library.ars.entity.behavior.BehaviorDeviceEntity;
import com.dalrodor.library.ars.entity.behavior.BehaviorRecipeEntity;
import com.dalrodor.library.ars.entity.behavior.BehaviorUserEntity;
import com.dalrodor.library.ars.entity.payload.PayloadBaseEntity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class PayloadRecipeBookmarkEntity_MembersInjector
    implements MembersInjector<PayloadRecipeBookmarkEntity> {
  private final Provider<BehaviorUserEntity> userProvider;

  private final Provider<BehaviorDeviceEntity> deviceProvider;

  private final Provider<BehaviorRecipeEntity> recipeProvider;

  public PayloadRecipeBookmarkEntity_MembersInjector(
      Provider<BehaviorUserEntity> userProvider,
      Provider<BehaviorDeviceEntity> deviceProvider,
      Provider<BehaviorRecipeEntity> recipeProvider) {
    this.userProvider = userProvider;
    this.deviceProvider = deviceProvider;
    this.recipeProvider = recipeProvider;
  }

  public static MembersInjector<PayloadRecipeBookmarkEntity> create(
      Provider<BehaviorUserEntity> userProvider,
      Provider<BehaviorDeviceEntity> deviceProvider,
      Provider<BehaviorRecipeEntity> recipeProvider) {
    return new PayloadRecipeBookmarkEntity_MembersInjector(
        userProvider, deviceProvider, recipeProvider);
  }

  @Override
  public void injectMembers(PayloadRecipeBookmarkEntity instance) {
    // Inherited fields go first, through PayloadBaseEntity_MembersInjector, because user and
    // device are declared in the base class in another package. The user provider is fixed to
    // BehaviorUserEntity, the type argument this entity gives its base.
    PayloadBaseEntity_MembersInjector.injectUser(instance, userProvider.get());
    PayloadBaseEntity_MembersInjector.injectDevice(instance, deviceProvider.get());
    injectRecipe(instance, recipeProvider.get());
  }

  public static void injectRecipe(PayloadRecipeBookmarkEntity instance, BehaviorRecipeEntity recipe) {
    instance.recipe = recipe;
  }
}
