/*
 * Fills the injectable fields of a recipe review payload from three held providers. user and
 * device go through the base class injector, and the review behavior is assigned to post directly.
 * injectPost allows setting only that field. The approval flag is not injected and is left to
 * setParam.
 */
package com.dalrodor.library.ars.entity.payload.recipe;

import com.dalrodor.library.ars.entity.behavior.BehaviorDeviceEntity;
import com.dalrodor.library.ars.entity.behavior.BehaviorPostRecipeReviewEntity;
import com.dalrodor.library.ars.entity.behavior.BehaviorUserEntity;
import com.dalrodor.library.ars.entity.payload.PayloadBaseEntity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayloadRecipeReviewEntity_MembersInjector
    implements MembersInjector<PayloadRecipeReviewEntity> {
  private final Provider<BehaviorUserEntity> userProvider;

  private final Provider<BehaviorDeviceEntity> deviceProvider;

  private final Provider<BehaviorPostRecipeReviewEntity> postProvider;

  public PayloadRecipeReviewEntity_MembersInjector(
      Provider<BehaviorUserEntity> userProvider,
      Provider<BehaviorDeviceEntity> deviceProvider,
      Provider<BehaviorPostRecipeReviewEntity> postProvider) {
    this.userProvider = userProvider;
    this.deviceProvider = deviceProvider;
    this.postProvider = postProvider;
  }

  public static MembersInjector<PayloadRecipeReviewEntity> create(
      Provider<BehaviorUserEntity> userProvider,
      Provider<BehaviorDeviceEntity> deviceProvider,
      Provider<BehaviorPostRecipeReviewEntity> postProvider) {
    return new PayloadRecipeReviewEntity_MembersInjector(userProvider, deviceProvider, postProvider);
  }

  /**
   * Writes user, then device, then post, with a single get per provider on each call.
   */
  @Override
  public void injectMembers(PayloadRecipeReviewEntity instance) {
    PayloadBaseEntity_MembersInjector.injectUser(instance, userProvider.get());
    PayloadBaseEntity_MembersInjector.injectDevice(instance, deviceProvider.get());
    injectPost(instance, postProvider.get());
  }

  /**
   * A plain field write. It compiles because this class shares the payload's package and the field
   * is protected.
   */
  public static void injectPost(
      PayloadRecipeReviewEntity instance,
      BehaviorPostRecipeReviewEntity post) {
    instance.post = post;
  }
}
