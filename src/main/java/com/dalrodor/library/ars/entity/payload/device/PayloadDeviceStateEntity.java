/*
 * Device state payload with action "DEVICE_STATE". Besides the base user and device, it carries
 * injected info and period, and setParam passes the same map to all four in the order user,
 * device, info, period. Its PayloadModule and PayloadComponent give a TopicDeviceStateEntity a new
 * instance, and PayloadDeviceOperationEntity builds on it.
 */
package com.dalrodor.library.ars.entity.payload.device;

import com.dalrodor.library.ars.entity.behavior.BehaviorDeviceInfoEntity;
import com.dalrodor.library.ars.entity.behavior.BehaviorPeriodEntity;
import com.dalrodor.library.ars.entity.behavior.BehaviorUserEntity;
import com.dalrodor.library.ars.entity.behavior.DaggerBehaviorComponent;
import com.dalrodor.library.ars.entity.payload.PayloadBaseEntity;
import com.dalrodor.library.ars.entity.topic.device.TopicDeviceStateEntity;

import dagger.Component;
import dagger.Provides;

import java.util.HashMap;

import javax.inject.Inject;

// device state event for event service
public class PayloadDeviceStateEntity extends PayloadBaseEntity<BehaviorUserEntity> {
  @dagger.Module
  public static class PayloadModule {
    @Provides
    public PayloadDeviceStateEntity provide() {
      return new PayloadDeviceStateEntity();
    }
  }

  @Component(modules = PayloadModule.class)
  public interface PayloadComponent {
    void inject(TopicDeviceStateEntity entity);
  }

    @Inject
    protected BehaviorDeviceInfoEntity info;
    @Inject
    protected BehaviorPeriodEntity period;

    /**
     * This constructor also runs as the first step of PayloadDeviceOperationEntity's constructor,
     * where this injection call sees the object as a PayloadDeviceStateEntity.
     */
    protected PayloadDeviceStateEntity() {
        DaggerBehaviorComponent.builder().build().inject(this);
    }

    @Override
    public String initAction() {
        return "DEVICE_STATE";
    }

    @Override
    public void setParam(HashMap<String, Object> params){
        super.setParam(params);
        this.info.setParam(params);
        this.period.setParam(params);
    }
}
