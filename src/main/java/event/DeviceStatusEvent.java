package event;

import com.velronex.grpc.status.server.Device;

/**
 * A device status message from the gRPC stream, posted on the event bus. A remote event is one
 * that carries the device's answer; its readers take that as a successful, connected status.
 */
public class DeviceStatusEvent {
    private boolean changeDevice;
    private boolean remote;
    private Device.DeviceStatusResponse statusResponse;

    public void setChangeDevice(boolean changeDevice) {
        this.changeDevice = changeDevice;
    }

    public boolean isChangeDevice() {
        return changeDevice;
    }

    public void setRemote(boolean remote) {
        this.remote = remote;
    }

    public boolean isRemote() {
        return remote;
    }

    public boolean isSuccess() {
        return remote;
    }

    public boolean isConnected() {
        return remote;
    }

    public boolean isConnectSuccess() {
        return remote;
    }

    public void setStatusResponse(Device.DeviceStatusResponse statusResponse) {
        this.statusResponse = statusResponse;
    }

    public Device.DeviceStatusResponse getResponse() {
        return statusResponse;
    }

    public Device.DeviceStatusResponse getStatus() {
        return statusResponse;
    }
}
