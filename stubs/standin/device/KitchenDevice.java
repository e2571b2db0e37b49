package standin.device;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.Empty;
import com.velronex.grpc.status.server.Device.DeviceStatusResponse;
import com.velronex.grpc.status.server.Device.InOutRequest;
import com.velronex.grpc.status.server.Device.PairingStatus;
import com.velronex.grpc.status.server.Device.PairingStatusResponse;
import com.velronex.grpc.status.server.StatusServiceGrpc;

import io.grpc.InsecureServerCredentials;
import io.grpc.Server;
import io.grpc.okhttp.OkHttpServerBuilder;
import io.grpc.stub.ServerCallStreamObserver;
import io.grpc.stub.StreamObserver;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import standin.server.StandinServer;

/**
 * Stand-in for the kitchen device, which is not rebuilt here: one device that serves the app's
 * gRPC StatusService on 127.0.0.1 and takes the commands that the server stand-in hands on from
 * iot/v1/sendCommand (it implements the server's {@link standin.server.Device}).
 * <p>
 * It keeps the state the app reads: the apps paired with it, whether it is online, the app
 * connected to it, and the recipe it cooks (none when idle) with the step it is on. Each change
 * goes out on the open loginPairingStatus / loginDeviceStatus streams; a stream that opens gets the
 * current state first; the changes go out a moment after the command that made them, as a real
 * device answers after the server has answered the app. {@link #start()} points the app's setting
 * (companion.grpc.host and companion.grpc.port, read by CompanionApplication.configureEndpoints)
 * at it.
 */
public final class KitchenDevice extends StatusServiceGrpc.StatusServiceImplBase implements standin.server.Device {
    public static final String HOST_PROPERTY = "companion.grpc.host";
    public static final String PORT_PROPERTY = "companion.grpc.port";

    private final String deviceId;
    private final String name;
    private boolean online = true;
    /** Paired app id to its command token. */
    private final Map<String, String> paired = new LinkedHashMap<>();
    private String connected;
    /** The recipe cooked, 0 when idle. */
    private long recipeId;
    private String recipeName;
    private String language;
    private int step;
    private String commandType;
    private final List<Stream<PairingStatusResponse>> pairingStreams = new ArrayList<>();
    private final List<Stream<DeviceStatusResponse>> statusStreams = new ArrayList<>();
    private Server server;
    private final ScheduledExecutorService answers = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "kitchen-device");
        thread.setDaemon(true);
        return thread;
    });

    public KitchenDevice(String deviceId, String name) {
        this.deviceId = deviceId;
        this.name = name;
    }

    /** Serves StatusService on a free port of 127.0.0.1, points the app at it and returns the port. */
    public synchronized int start() throws IOException {
        if (server == null) {
            server = OkHttpServerBuilder.forPort(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0),
                    InsecureServerCredentials.create()).addService(bindService()).build().start();
        }
        System.setProperty(HOST_PROPERTY, "127.0.0.1");
        System.setProperty(PORT_PROPERTY, String.valueOf(server.getPort()));
        return server.getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.shutdownNow();
            server = null;
        }
    }

    // ---------------------------------------------------------------- the device's own buttons

    /** Switched on or off; going off drops the connected app. */
    public synchronized void setOnline(boolean online) {
        this.online = online;
        if (!online) {
            connected = null;
        }
        sendStatus(online ? "ONLINE" : "OFFLINE", "");
    }

    /** The cook goes on to the next step of the open recipe. */
    public synchronized void nextStep() {
        if (recipeId != 0) {
            step++;
            commandType = "RUNNING";
            sendStatus(current(), connected);
        }
    }

    /**
     * A command to the recipe cooked (command 1 of EXECUTE, data {state}): PAUSE holds it, STOP ends
     * it; it is taken only from the connected app.
     */
    @Override
    public synchronized void command(String deviceId, String appId, String state) {
        check(deviceId, appId, true);
        if (!online || !appId.equals(connected)) {
            throw new Refused(OFFLINE, "The device is offline");
        }
        if (recipeId != 0) {
            commandType = "STOP".equals(state) ? "RECIPE_STOP" : state;
            sendStatus(current(), connected);
            if ("STOP".equals(state)) {
                recipeId = 0;
            }
        }
    }

    /** The open recipe is done; the device is idle again. */
    public synchronized void finishRecipe() {
        if (recipeId != 0) {
            commandType = "RECIPE_DONE";
            sendStatus(current(), connected);
            recipeId = 0;
        }
    }

    // ---------------------------------------------------------------- commands of iot/v1/sendCommand

    private void check(String deviceId, String appId, boolean mustBePaired) {
        if (!this.deviceId.equals(deviceId)) {
            throw new Refused(UNKNOWN_DEVICE, "Unknown device");
        }
        if (mustBePaired && !paired.containsKey(appId)) {
            throw new Refused(NOT_PAIRED, "The app is not paired with this device");
        }
    }

    @Override
    public synchronized String pair(String deviceId, String appId, String appName) {
        check(deviceId, appId, false);
        String token = paired.computeIfAbsent(appId, id -> UUID.randomUUID().toString());
        sendPairing(appId, PairingStatus.Success, "PAIR");
        return token;
    }

    @Override
    public synchronized void unpair(String deviceId, String appId) {
        check(deviceId, appId, true);
        paired.remove(appId);
        if (appId.equals(connected)) {
            connected = null;
            sendStatus("DISCONNECT", appId);
        }
        sendPairing(appId, PairingStatus.None, "UNPAIR");
    }

    @Override
    public synchronized void connect(String deviceId, String appId) {
        check(deviceId, appId, true);
        if (!online) {
            throw new Refused(OFFLINE, "The device is offline");
        }
        connected = appId;
        sendStatus("CONNECT", appId);
    }

    @Override
    public synchronized void disconnect(String deviceId, String appId) {
        check(deviceId, appId, true);
        if (appId.equals(connected)) {
            connected = null;
            sendStatus("DISCONNECT", appId);
        }
    }

    @Override
    public synchronized boolean isOnline(String deviceId, String appId) {
        check(deviceId, appId, true);
        return online;
    }

    /**
     * Opens the recipe when the app is the one connected, and answers with command 2, allowed or
     * not; executeInfo is {command, data} with data the JSON text {RecipeId, RecipeName, language}.
     */
    @Override
    public synchronized void openRecipe(String deviceId, String appId, long recipeId, String executeInfo) {
        check(deviceId, appId, true);
        if (!online) {
            throw new Refused(OFFLINE, "The device is offline");
        }
        JsonElement info = JsonParser.parseString(executeInfo).getAsJsonObject().get("data");
        JsonObject data = info.isJsonPrimitive() ? JsonParser.parseString(info.getAsString()).getAsJsonObject()
                : info.getAsJsonObject();
        String language = data.has("language") ? data.get("language").getAsString() : "";
        boolean allowed = appId.equals(connected);
        JsonObject answer = new JsonObject();
        answer.addProperty("command", 2);
        answer.addProperty("allowed", allowed);
        answer.addProperty("recipeID", recipeId);
        answer.addProperty("language", language);
        answer.addProperty("timeStamp", System.currentTimeMillis());
        send(status(connected != null ? "CONNECT" : "ONLINE", appId, answer.toString(), "02"));
        if (allowed) {
            this.recipeId = recipeId;
            recipeName = data.has("RecipeName") ? data.get("RecipeName").getAsString() : "";
            this.language = language;
            step = 1;
            commandType = "START";
            sendStatus("CONNECT", appId);
        }
    }

    @Override
    public synchronized String[] status(String deviceId) {
        check(deviceId, null, false);
        return new String[]{name, connected, String.valueOf(online)};
    }

    // ---------------------------------------------------------------- StatusService

    @Override
    public synchronized void loginPairingStatus(InOutRequest request, StreamObserver<PairingStatusResponse> observer) {
        Stream<PairingStatusResponse> stream = open(pairingStreams, request, observer);
        if (paired.containsKey(request.getCompanionAppId())) {
            stream.observer.onNext(pairing(request.getCompanionAppId(), PairingStatus.Success, "PAIR"));
        }
    }

    @Override
    public synchronized void loginDeviceStatus(InOutRequest request, StreamObserver<DeviceStatusResponse> observer) {
        open(statusStreams, request, observer).observer.onNext(status(current(), connected));
    }

    /** The app leaves: its streams end. */
    @Override
    public synchronized void logout(InOutRequest request, StreamObserver<Empty> observer) {
        for (List<? extends Stream<?>> streams : List.of(pairingStreams, statusStreams)) {
            streams.removeIf(stream -> {
                boolean leaves = stream.request.getCompanionAppId().equals(request.getCompanionAppId());
                if (leaves) {
                    stream.observer.onCompleted();
                }
                return leaves;
            });
        }
        observer.onNext(Empty.getDefaultInstance());
        observer.onCompleted();
    }

    // ---------------------------------------------------------------- streams

    private static final class Stream<T> {
        final InOutRequest request;
        final ServerCallStreamObserver<T> observer;

        Stream(InOutRequest request, ServerCallStreamObserver<T> observer) {
            this.request = request;
            this.observer = observer;
        }
    }

    private <T> Stream<T> open(List<Stream<T>> streams, InOutRequest request, StreamObserver<T> observer) {
        Stream<T> stream = new Stream<>(request, (ServerCallStreamObserver<T>) observer);
        stream.observer.setOnCancelHandler(() -> {
            synchronized (this) {
                streams.remove(stream);
            }
        });
        streams.add(stream);
        return stream;
    }

    private String current() {
        return !online ? "OFFLINE" : connected != null ? "CONNECT" : "ONLINE";
    }

    private PairingStatusResponse pairing(String appId, PairingStatus pairingStatus, String command) {
        return PairingStatusResponse.newBuilder().setDeviceId(deviceId).setCompanionAppId(appId)
                .setPairingStatus(pairingStatus).setCommand(command)
                .setEventTimestamp(System.currentTimeMillis()).build();
    }

    private void sendPairing(String appId, PairingStatus pairingStatus, String command) {
        PairingStatusResponse response = pairing(appId, pairingStatus, command);
        later(() -> {
            for (Stream<PairingStatusResponse> stream : pairingStreams) {
                stream.observer.onNext(response);
            }
        });
    }

    /** Runs the task a second on, in the order given. */
    private void later(Runnable task) {
        answers.schedule(() -> {
            synchronized (this) {
                task.run();
            }
        }, 1, TimeUnit.SECONDS);
    }

    /** The device's status; while it cooks, extraInfo holds the recipe, its step and the last command (command 1). */
    private DeviceStatusResponse status(String connection, String appId) {
        if (recipeId == 0) {
            return status(connection, appId, "", "");
        }
        JsonObject cooking = new JsonObject();
        cooking.addProperty("command", 1);
        cooking.addProperty("type", 1);
        cooking.addProperty("commandType", commandType);
        cooking.addProperty("recipeID", recipeId);
        cooking.addProperty("recipeName", recipeName);
        cooking.addProperty("language", language);
        cooking.addProperty("stepIndex", step);
        // Each step runs a minute on this device.
        cooking.addProperty("totalTime", 60000);
        cooking.addProperty("remainingTime", 60000);
        cooking.addProperty("timeStamp", System.currentTimeMillis());
        return status(connection, appId, cooking.toString(), "01");
    }

    private DeviceStatusResponse status(String connection, String appId, String extraInfo, String hexCommand) {
        return DeviceStatusResponse.newBuilder().setDeviceId(deviceId).setDeviceCustomName(name)
                .setIotConnectionStatus(connection).setAppConnectingId(appId == null ? "" : appId)
                .setExtraInfo(extraInfo).setHexCommand(hexCommand)
                .setEventTimestamp(System.currentTimeMillis()).build();
    }

    private void sendStatus(String connection, String appId) {
        send(status(connection, appId));
    }

    private void send(DeviceStatusResponse response) {
        later(() -> {
            for (Stream<DeviceStatusResponse> stream : statusStreams) {
                stream.observer.onNext(response);
            }
        });
    }

    /**
     * Starts the server stand-in and this device (id and name from the arguments, by default the
     * seed's first device) behind its iot/v1/sendCommand, and prints where both are.
     */
    public static void main(String[] args) throws IOException, InterruptedException {
        String url = StandinServer.start();
        KitchenDevice device = new KitchenDevice(args.length > 0 ? args[0] : "KD3-000123",
                args.length > 1 ? args[1] : "Kitchen device");
        int port = device.start();
        StandinServer.get().setDevice(device);
        System.out.println(url);
        System.out.println("-D" + HOST_PROPERTY + "=127.0.0.1 -D" + PORT_PROPERTY + "=" + port);
        Thread.currentThread().join();
    }
}
