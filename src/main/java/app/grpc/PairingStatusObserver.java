/*
 * Turns pairing status stream events into PairEvent posts on the shared device_pair entry. Success
 * events carry the response and failure events carry none. Errors also report code 5 for an
 * unresolved host and go through GrpcClient.handleError. Completion is only logged.
 */
package app.grpc;

import com.google.gson.Gson;
import com.velronex.grpc.status.server.Device;

import io.grpc.stub.StreamObserver;

import app.event.PairEvent;
import app.recipe3.LiveDataCache;
import app.util.Logger;

public class PairingStatusObserver implements StreamObserver<Device.PairingStatusResponse> {
    public final GrpcClient listener;

    public PairingStatusObserver(GrpcClient listener) {
        this.listener = listener;
    }


    @Override
    public void onNext(Device.PairingStatusResponse value) {
        Logger.log("GrpcClient  Receive pairing status  value==" + new Gson().toJson(value));
        PairEvent event = new PairEvent(true, value);
        LiveDataCache.getInstance().getOrCreate("device_pair").postValue(event);
    }

    @Override
    public void onError(Throwable t) {
        Logger.log("GrpcClient  Receive pairing status  t==" + t.getMessage());
        if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
            if (listener != null) {
                listener.notifyErrorCode(5);
            }
        }
        // The failure event is posted before handleError runs, so observers see the failure
        // whatever recovery handleError then requests.
        PairEvent event = new PairEvent(false);
        LiveDataCache.getInstance().getOrCreate("device_pair").postValue(event);
        if (listener != null) {
            listener.handleError(t);
        }
    }

    @Override
    public void onCompleted() {
        Logger.log("GrpcClient  Receive pairing status  completed");
    }
}
