/*
 * Callback for device status events that carry success and, for results, completion flags, either
 * with a raw status response or with a mixed-device status entity.
 */
package app.grpc;

import com.velronex.companion.net.entity.MixDeviceStatusEntity;
import com.velronex.grpc.status.server.Device;

/**
 * Receives the device status events that DeviceStatusForwarder hands on.
 */
public interface DeviceStatusListener {

    void onDeviceStatus(Device.DeviceStatusResponse data);

    void onStatusResult(boolean success, boolean isComplete, Device.DeviceStatusResponse data);

    void onMixDeviceStatus(boolean success, MixDeviceStatusEntity data);

    void onSessionStatus(boolean success, Device.DeviceStatusResponse status);
}
