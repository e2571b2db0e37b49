package app.event;

import com.velronex.grpc.status.server.Device;

/**
 * A pairing status from the gRPC stream; a failed one carries no response.
 */
public class PairEvent {
    private final boolean success;
    private final Device.PairingStatusResponse response;

    public PairEvent(boolean success) {
        this(success, null);
    }

    public PairEvent(boolean success, Device.PairingStatusResponse response) {
        this.success = success;
        this.response = response;
    }

    public boolean isSuccess() {
        return success;
    }

    public Device.PairingStatusResponse getResponse() {
        return response;
    }
}
