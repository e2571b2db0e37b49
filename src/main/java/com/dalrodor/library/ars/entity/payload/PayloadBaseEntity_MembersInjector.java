/*
 * Fills the user and device fields of a PayloadBaseEntity from two Providers. injectMembers takes
 * one value from each provider per call, user then device. The static injectUser and injectDevice
 * each write one field directly, so subclass injectors can reuse them before setting their own
 * fields.
 */
package com.dalrodor.library.ars.entity.payload;

import com.dalrodor.library.ars.entity.behavior.BehaviorDeviceEntity;
import com.dalrodor.library.ars.entity.behavior.BehaviorUserEntity;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class PayloadBaseEntity_MembersInjector<U extends BehaviorUserEntity>
    implements MembersInjector<PayloadBaseEntity<U>> {
  private final Provider<U> userProvider;

  private final Provider<BehaviorDeviceEntity> deviceProvider;

  public PayloadBaseEntity_MembersInjector(
      Provider<U> userProvider, Provider<BehaviorDeviceEntity> deviceProvider) {
    this.userProvider = userProvider;
    this.deviceProvider = deviceProvider;
  }

  public static <U extends BehaviorUserEntity> MembersInjector<PayloadBaseEntity<U>> create(
      Provider<U> userProvider, Provider<BehaviorDeviceEntity> deviceProvider) {
    return new PayloadBaseEntity_MembersInjector<>(userProvider, deviceProvider);
  }

  @Override
  public void injectMembers(PayloadBaseEntity<U> instance) {
    // Each call invokes get() on both providers, so whether instances are shared between payloads
    // depends only on the providers passed to create.
    injectUser(instance, userProvider.get());
    injectDevice(instance, deviceProvider.get());
  }

  public static <U extends BehaviorUserEntity> void injectUser(PayloadBaseEntity<U> instance, U user) {
    instance.user = user;
  }

  public static <U extends BehaviorUserEntity>  void injectDevice(
      PayloadBaseEntity<U> instance, BehaviorDeviceEntity device) {
    instance.device = device;
  }
}
