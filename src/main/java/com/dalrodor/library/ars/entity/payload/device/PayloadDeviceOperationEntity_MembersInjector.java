/*
 * Fills all five injected fields of a PayloadDeviceOperationEntity from separate Providers.
 * injectMembers walks up the hierarchy: PayloadBaseEntity_MembersInjector sets user and device,
 * PayloadDeviceStateEntity_MembersInjector sets info and period, and its own injectComponent runs
 * last. Each call takes one value from every provider.
 */
package com.dalrodor.library.ars.entity.payload.device;

import com.dalrodor.library.ars.entity.behavior.BehaviorComponentEntity;
import com.dalrodor.library.ars.entity.behavior.BehaviorDeviceEntity;
import com.dalrodor.library.ars.entity.behavior.BehaviorDeviceInfoEntity;
import com.dalrodor.library.ars.entity.behavior.BehaviorPeriodEntity;
import com.dalrodor.library.ars.entity.behavior.BehaviorUserEntity;
import com.dalrodor.library.ars.entity.payload.PayloadBaseEntity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class PayloadDeviceOperationEntity_MembersInjector
    implements MembersInjector<PayloadDeviceOperationEntity> {
  private final Provider<BehaviorUserEntity> userProvider;

  private final Provider<BehaviorDeviceEntity> deviceProvider;

  private final Provider<BehaviorDeviceInfoEntity> infoProvider;

  private final Provider<BehaviorPeriodEntity> periodProvider;

  private final Provider<BehaviorComponentEntity> componentProvider;

  /**
   * The five providers are stored as given and read only in injectMembers; their parameter order
   * matches create and the order in which fields are set.
   */
  public PayloadDeviceOperationEntity_MembersInjector(
      Provider<BehaviorUserEntity> userProvider,
      Provider<BehaviorDeviceEntity> deviceProvider,
      Provider<BehaviorDeviceInfoEntity> infoProvider,
      Provider<BehaviorPeriodEntity> periodProvider,
      Provider<BehaviorComponentEntity> componentProvider) {
    this.userProvider = userProvider;
    this.deviceProvider = deviceProvider;
    this.infoProvider = infoProvider;
    this.periodProvider = periodProvider;
    this.componentProvider = componentProvider;
  }

  public static MembersInjector<PayloadDeviceOperationEntity> create(
      Provider<BehaviorUserEntity> userProvider,
      Provider<BehaviorDeviceEntity> deviceProvider,
      Provider<BehaviorDeviceInfoEntity> infoProvider,
      Provider<BehaviorPeriodEntity> periodProvider,
      Provider<BehaviorComponentEntity> componentProvider) {
    return new PayloadDeviceOperationEntity_MembersInjector(
        userProvider, deviceProvider, infoProvider, periodProvider, componentProvider);
  }

  @Override
  public void injectMembers(PayloadDeviceOperationEntity instance) {
    // Ancestor setters are reused because these fields are declared in the ancestor classes, and
    // since this type extends PayloadDeviceStateEntity, the same instance is accepted there.
    // Dropping a line would leave that field unchanged, and setParam would later dereference it.
    PayloadBaseEntity_MembersInjector.injectUser(instance, userProvider.get());
    PayloadBaseEntity_MembersInjector.injectDevice(instance, deviceProvider.get());
    PayloadDeviceStateEntity_MembersInjector.injectInfo(instance, infoProvider.get());
    PayloadDeviceStateEntity_MembersInjector.injectPeriod(instance, periodProvider.get());
    injectComponent(instance, componentProvider.get());
  }

  /**
   * Writes only component; user, device, info and period are left as they are, so a caller using
   * this method alone must set those elsewhere.
   */
  public static void injectComponent(PayloadDeviceOperationEntity instance,
      BehaviorComponentEntity component) {
    instance.component = component;
  }
}
