/*
 * Observes the empty reply of a logout call and only logs any value. On error it reports code 8 to
 * the GrpcClient, and on completion state 9. Both are skipped when no client was supplied.
 */
package app.grpc;

import com.google.protobuf.Empty;

import io.grpc.stub.StreamObserver;

import app.util.Logger;

public class LogOutObserver implements StreamObserver<Empty> {
    public final GrpcClient listener;

    public LogOutObserver(GrpcClient listener) {
        this.listener = listener;
    }

    @Override
    public void onNext(Empty value) {
        Logger.log("GrpcClient  logOut   value==" + value.toString());
    }

    @Override
    public void onError(Throwable t) {
        Logger.log("GrpcClient  logOut   t==" + t.getMessage());
        if (listener != null) {
            listener.notifyErrorCode(8);
        }
    }

    @Override
    public void onCompleted() {
        Logger.log("GrpcClient  logOut   onCompleted");
        if (listener != null) {
            listener.notifyState(9);
        }
    }
}
