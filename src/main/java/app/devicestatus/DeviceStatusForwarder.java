/*
 * Maps the four kinds of chain result onto the matching DeviceStatusListener callbacks, one method
 * per kind. Every method does nothing when the listener is null, so a forwarder built with null
 * drops all events.
 */
package app.devicestatus;

import app.grpc.DeviceStatusListener;

import com.velronex.companion.net.entity.MixDeviceStatusEntity;
import com.velronex.grpc.status.server.Device;

/**
 * 设备状态事件转发器。
 * 把“收到的状态事件”转发给 DeviceStatusListener。
 */
public class DeviceStatusForwarder {

    public final DeviceStatusListener listener;

    public DeviceStatusForwarder(DeviceStatusListener listener) {
        this.listener = listener;
    }

    /**
     * 转发设备状态更新
     * (等价于 onDeviceStatus)
     */
    public void forwardStatus(boolean connectSwitch, Device.DeviceStatusResponse value) {
        if (listener != null) {
            listener.onDeviceStatus(value);
        }
    }

    /**
     * 转发连接结果（连接成功 / 切换设备）
     * (等价于 onStatusResult)
     */
    public void forwardConnection(boolean connectSwitch, boolean result, Device.DeviceStatusResponse value) {
        if (listener != null) {
            // The arguments pass straight through in order, so the listener's first flag is
            // whatever the caller gave as connectSwitch.
            listener.onStatusResult(connectSwitch, result, value);
        }
    }

    /**
     * 转发 Mix 设备状态
     * (等价于 onMixDeviceStatus)
     */
    public void forwardMixStatus(boolean connectSwitch, boolean isConnect, MixDeviceStatusEntity data) {
        if (listener != null) {
            listener.onMixDeviceStatus(connectSwitch, data);
        }
    }

    /**
     * 转发 Recipe Action 状态事件
     * (等价于 onSessionStatus)
     */
    public void forwardRecipe(boolean connectSwitch, Device.DeviceStatusResponse data) {
        if (listener != null) {
            // The flag arrives as given, and RecipeActionHandler always passes true.
            listener.onSessionStatus(connectSwitch, data);
        }
    }
}
