/*
 * Callbacks a gRPC service reports to; GrpcUtil implements them and passes itself to
 * GrpcService.startGrpc().
 */
package com.velronex.companion.service;

import com.velronex.grpc.status.server.Device;

public interface IGrpcService {

    void successConnect();

    void pairingStatus(Device.PairingStatusResponse pairingStatusResponse);

    void pairingError();

    void connectStatus(Device.DeviceStatusResponse deviceStatusResponse);

    void connectError();

    void connectionState(boolean state);
}
