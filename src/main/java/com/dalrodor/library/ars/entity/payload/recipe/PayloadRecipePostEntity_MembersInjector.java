/*
 * Fills the injectable fields of a recipe post payload from three held providers. The user
 * provider is typed for the user name behavior, matching the payload's type parameter. user and
 * device are written through the base class injector, and post is written directly. injectPost
 * lets a caller set that field alone.
 */
package com.dalrodor.library.ars.entity.payload.recipe;

import com.dalrodor.library.ars.entity.behavior.BehaviorDeviceEntity;
import com.dalrodor.library.ars.entity.behavior.BehaviorPostRecipeEntity;
import com.dalrodor.library.ars.entity.behavior.BehaviorUserNameEntity;
import com.dalrodor.library.ars.entity.payload.PayloadBaseEntity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayloadRecipePostEntity_MembersInjector implements MembersInjector<PayloadRecipePostEntity> {
  private final Provider<BehaviorUserNameEntity> userProvider;

  private final Provider<BehaviorDeviceEntity> deviceProvider;

  private final Provider<BehaviorPostRecipeEntity> postProvider;

  public PayloadRecipePostEntity_MembersInjector(
      Provider<BehaviorUserNameEntity> userProvider,
      Provider<BehaviorDeviceEntity> deviceProvider,
      Provider<BehaviorPostRecipeEntity> postProvider) {
    this.userProvider = userProvider;
    this.deviceProvider = deviceProvider;
    this.postProvider = postProvider;
  }

  public static MembersInjector<PayloadRecipePostEntity> create(
      Provider<BehaviorUserNameEntity> userProvider,
      Provider<BehaviorDeviceEntity> deviceProvider,
      Provider<BehaviorPostRecipeEntity> postProvider) {
    return new PayloadRecipePostEntity_MembersInjector(userProvider, deviceProvider, postProvider);
  }

  /**
   * Writes user, device, then post, calling get once on each provider per invocation.
   */
  @Override
  public void injectMembers(PayloadRecipePostEntity instance) {
    PayloadBaseEntity_MembersInjector.injectUser(instance, userProvider.get());
    PayloadBaseEntity_MembersInjector.injectDevice(instance, deviceProvider.get());
    injectPost(instance, postProvider.get());
  }

  /**
   * Writes the protected field directly, which works because this class lives in the payload's
   * package.
   */
  public static void injectPost(
      PayloadRecipePostEntity instance, BehaviorPostRecipeEntity post) {
    instance.post = post;
  }
}
