/*
 * Device operation payload with action "DEVICE_OPERATION". It extends the device state payload and
 * adds an injected component, whose setParam runs after the user, device, info and period ones.
 * The nested module and component hand a new instance to a TopicDeviceOperationEntity.
 */
package com.dalrodor.library.ars.entity.payload.device;

import com.dalrodor.library.ars.entity.behavior.BehaviorComponentEntity;
import com.dalrodor.library.ars.entity.behavior.DaggerBehaviorComponent;
import com.dalrodor.library.ars.entity.topic.device.TopicDeviceOperationEntity;

import dagger.Component;
import dagger.Provides;

import java.util.HashMap;

import javax.inject.Inject;

/*
 * device operation event, adds the operated component to the device state
 */
public class PayloadDeviceOperationEntity extends PayloadDeviceStateEntity {
  @dagger.Module
  public static class PayloadModule {
    @Provides
    public PayloadDeviceOperationEntity provide() {
      return new PayloadDeviceOperationEntity();
    }
  }

  @Component(modules = PayloadDeviceOperationEntity.PayloadModule.class)
  public interface PayloadComponent {
    void inject(TopicDeviceOperationEntity entity);
  }

    @Inject
    protected BehaviorComponentEntity component;

    @Override
    public void setParam(HashMap<String, Object> params){
        super.setParam(params);
        this.component.setParam(params);
    }

    @Override
    public String initAction() {
        return "DEVICE_OPERATION";
    }

    /**
     * The PayloadDeviceStateEntity constructor runs first and makes its own injection call, where
     * this object has that static type. This second call passes it as a
     * PayloadDeviceOperationEntity.
     */
    protected PayloadDeviceOperationEntity() {
        DaggerBehaviorComponent.builder().build().inject(this);
    }
}
