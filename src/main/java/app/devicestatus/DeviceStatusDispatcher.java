/*
 * Builds a four-handler chain once and feeds each incoming device status into it. All handlers
 * share one forwarder, and the last handler also holds one status tracker.
 */
package app.devicestatus;

import app.devicestatus2.DeviceStatusTracker;
import app.devicestatus.chain.StatusHandler;

import com.velronex.grpc.status.server.Device;

/**
 * 挂责任链的入口
 */
public class DeviceStatusDispatcher {

    public final DeviceStatusForwarder forwarder;
    public DeviceStatusTracker filter;
    public ConnectionStatusHandler connectionHandler;

    public DeviceStatusDispatcher(DeviceStatusForwarder listener) {
        this.forwarder = listener;
        this.filter = new DeviceStatusTracker();
        ensureChain();
    }

    /**
     * dispatch enters at connectionHandler, continues to DisconnectHandler, then to
     * RecipeActionHandler and PassThroughHandler.
     */
    public final void ensureChain() {
        // The guard on connectionHandler means the chain, and the tracker reset inside
        // PassThroughHandler, are built only once per dispatcher.
        if (connectionHandler == null) {
            // Built back to front so each setNext target already exists; the order is connection,
            // then disconnect, then recipe action, then pass-through.
            StatusHandler pass = new PassThroughHandler(forwarder, filter);
            StatusHandler recipe = new RecipeActionHandler(forwarder);
            recipe.setNext(pass);
            StatusHandler disconnect = new DisconnectHandler(forwarder);
            disconnect.setNext(recipe);
            connectionHandler = new ConnectionStatusHandler(forwarder);
            connectionHandler.setNext(disconnect);
        }
    }


    /**
     * 接收一条设备状态并开始责任链处理
     */
    public void dispatch(String preClientId, String clientId, Device.DeviceStatusResponse value) {
        ensureChain();
        connectionHandler.handle(preClientId, clientId, value);
    }
}
