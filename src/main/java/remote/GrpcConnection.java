package remote;

import android.text.TextUtils;

import com.velronex.grpc.status.server.Device;
import com.velronex.grpc.status.server.StatusServiceGrpc;

import java.util.concurrent.TimeUnit;

import app.auth.UserSession;
import app.devicestatus.DeviceStatusDispatcher;
import app.devicestatus.DeviceStatusForwarder;
import app.grpc.DeviceStatusObserver;
import app.grpc.GrpcClient;
import app.grpc.LogOutObserver;
import app.grpc.PairingStatusObserver;
import app.util.Logger;
import endpoints.GrpcConfig;
import grpc.message.GrpcMessageSender;
import io.grpc.ManagedChannel;
import io.grpc.Metadata;
import io.grpc.okhttp.OkHttpChannelBuilder;
import io.grpc.stub.MetadataUtils;

/**
 * The app's link to the device status service (GrpcConfig.host and port): it opens the pairing and
 * device status streams for this app and user, and ends them with a logout. Results go through
 * app.grpc.GrpcClient to the message sender.
 */
public class GrpcConnection {
    public final GrpcClient client;
    public ManagedChannel channel;
    public StatusServiceGrpc.StatusServiceStub asyncStub;
    public Device.InOutRequest request;

    public GrpcConnection(GrpcMessageSender grpcMessageSender) {
        this.client = new GrpcClient(grpcMessageSender);
    }

    public final synchronized ManagedChannel getChannel() {
        if (channel == null || channel.isShutdown()) {
            OkHttpChannelBuilder builder = OkHttpChannelBuilder.forAddress(GrpcConfig.host, GrpcConfig.port);
            // A host set for this machine (companion.grpc.host) is reached without TLS.
            if (System.getProperty("companion.grpc.host") != null) {
                builder.usePlaintext();
            }
            channel = builder.build();
        }
        return channel;
    }

    /**
     * The stub carries the session's bearer token of the time it is made.
     */
    public final synchronized StatusServiceGrpc.StatusServiceStub getAsyncStub() {
        if (asyncStub == null) {
            Metadata headers = new Metadata();
            String authorization = UserSession.getInstance().getAuthorizationHeader();
            if (!TextUtils.isEmpty(authorization)) {
                headers.put(Metadata.Key.of("authorization", Metadata.ASCII_STRING_MARSHALLER), authorization);
            }
            asyncStub = StatusServiceGrpc.newStub(getChannel())
                    .withInterceptors(MetadataUtils.newAttachHeadersInterceptor(headers));
        }
        return asyncStub;
    }

    /**
     * Opens the pairing and device status streams for this app and user.
     */
    public void startGrpc(String appConnectingId, Long userId) {
        Logger.log("GrpcClient startGrpc appConnectingId=" + appConnectingId);
        request = Device.InOutRequest.newBuilder()
                .setUserId(userId == null ? 0L : userId)
                .setCompanionAppId(appConnectingId == null ? "" : appConnectingId)
                .build();
        StatusServiceGrpc.StatusServiceStub stub = getAsyncStub();
        stub.loginPairingStatus(request, new PairingStatusObserver(client));
        stub.loginDeviceStatus(request, new DeviceStatusObserver(client,
                new DeviceStatusDispatcher(new DeviceStatusForwarder(client))));
    }

    public boolean isDisconnected() {
        return channel == null || channel.isShutdown() || channel.isTerminated();
    }

    /**
     * Tells the service this app leaves; the streams end with it.
     */
    public void close() {
        if (request != null && !isDisconnected()) {
            getAsyncStub().logout(request, new LogOutObserver(client));
        }
    }

    public synchronized void recycleAsyncStub() {
        asyncStub = null;
    }

    public synchronized void recycleChannel() {
        if (channel != null) {
            channel.shutdownNow();
            channel = null;
        }
        asyncStub = null;
    }

    public synchronized void shutdownChannel() {
        if (channel != null) {
            channel.shutdown();
            try {
                channel.awaitTermination(1, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        asyncStub = null;
    }
}
