package app.devicestatus.chain;

import com.velronex.grpc.status.server.Device;

import app.devicestatus.DeviceStatusForwarder;

/**
 * One link of the chain that DeviceStatusDispatcher runs each device status through: a handler
 * either acts on the status or passes it to the next handler.
 */
public abstract class StatusHandler {
    public final DeviceStatusForwarder forwarder;
    public StatusHandler next;

    public StatusHandler(DeviceStatusForwarder forwarder) {
        this.forwarder = forwarder;
    }

    public void setNext(StatusHandler next) {
        this.next = next;
    }

    public abstract void handle(String preClientId, String clientId, Device.DeviceStatusResponse value);
}
