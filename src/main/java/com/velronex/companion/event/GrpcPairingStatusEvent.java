/*
 * An event that carries a pairing status flag and an optional gRPC PairingStatusResponse. Either
 * constructor sets the flag, and both values can be changed later through setters.
 */
package com.velronex.companion.event;

import com.velronex.grpc.status.server.Device;

public class GrpcPairingStatusEvent {
    private boolean pairingStatus;
    private Device.PairingStatusResponse pairingStatusResponse;

    public GrpcPairingStatusEvent(boolean pairingStatus, Device.PairingStatusResponse pairingStatusResponse) {
        this.pairingStatus = pairingStatus;
        this.pairingStatusResponse = pairingStatusResponse;
    }

    /**
     * This constructor leaves pairingStatusResponse null, so readers of getPairingStatusResponse
     * must handle null.
     */
    public GrpcPairingStatusEvent(boolean pairingStatus) {
        this.pairingStatus = pairingStatus;
    }

    public boolean isPairingStatus() {
        return pairingStatus;
    }

    public void setPairingStatus(boolean pairingStatus) {
        this.pairingStatus = pairingStatus;
    }

    public Device.PairingStatusResponse getPairingStatusResponse() {
        return pairingStatusResponse;
    }

    public void setPairingStatusResponse(Device.PairingStatusResponse pairingStatusResponse) {
        this.pairingStatusResponse = pairingStatusResponse;
    }
}
