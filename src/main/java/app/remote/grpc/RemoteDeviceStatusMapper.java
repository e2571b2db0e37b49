package app.remote.grpc;

import com.velronex.companion.net.entity.RemoteDeviceStatusEntity;
import com.velronex.grpc.status.server.Device;

/**
 * Copies a device status of the gRPC stream into the entity form the app keeps and shows.
 */
public class RemoteDeviceStatusMapper {

    public static RemoteDeviceStatusEntity toEntity(Device.DeviceStatusResponse response) {
        RemoteDeviceStatusEntity entity = new RemoteDeviceStatusEntity();
        entity.setAppConnectingId(response.getAppConnectingId());
        entity.setDeviceCustomName(response.getDeviceCustomName());
        entity.setDeviceId(response.getDeviceId());
        entity.setExtraInfo(response.getExtraInfo());
        entity.setHexCommand(response.getHexCommand());
        entity.setIotConnectionStatus(response.getIotConnectionStatus());
        entity.setTimestamp(response.getEventTimestamp());
        return entity;
    }
}
