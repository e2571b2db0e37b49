package support;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.provider.Settings;

import com.google.gson.JsonParser;
import com.velronex.companion.model.PairedDeviceModel;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.grpc.GrpcClient;
import com.velronex.companion.net.CompanionAppUserApiService;
import com.velronex.companion.net.entity.UserSessionEntity;
import com.velronex.companion.net.model.MCConnectLoginModel;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import api.ApiClient;
import app.sync.CompanionDatabase;
import app.config.AppConfig;
import app.auth.UserSession;
import app.sync.PairedDeviceManager;
import app.util2.DeviceInfo;
import app.strapi.ApiResponse;
import floatview.FloatingViewManager;
import retrofit2.Response;
import standin.device.KitchenDevice;
import standin.server.SignIn;
import standin.server.StandinServer;

/**
 * The stand-ins that the tests run the program against: the app's server, the sign-in service and
 * the kitchen device, started once, before the application reads their addresses.
 */
public final class Standins {
    public static final String EMAIL = "anna@example.org";
    public static final String PASSWORD = "Kitchen-2024";
    /** The id of the kitchen device stand-in. */
    public static final String DEVICE = "KD3-000123";

    private static KitchenDevice device;

    private Standins() {
    }

    public static synchronized void start() {
        FakeAndroidKeyStore.install();
        // The system's part: the app's bindService binds the service that the manifest declares.
        System.setProperty("robolectric.bindRealServices", "true");
        StandinServer.start();
        SignIn.start(StandinServer.get(), EMAIL, PASSWORD);
        if (device == null) {
            device = new KitchenDevice(DEVICE, "Kitchen device");
        }
        try {
            // Again on each start: another test class may have pointed the app at its own device.
            device.start();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        StandinServer.get().setDevice(device);
    }

    public static KitchenDevice device() {
        return device;
    }

    /**
     * Runs the main looper until the application holds the server's public key, which it asks for
     * at start: the encrypted calls are made with it.
     */
    public static void awaitServerKey() throws Exception {
        String url = StandinServer.get().url() + "api/v1/authkey/server/request-public-key";
        String serverKey;
        try (InputStream in = new URL(url).openStream()) {
            serverKey = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("data").get("serverPublicKey").getAsString();
        }
        AppConfig config = CompanionApplication.getInstance().getAppComponent();
        for (int i = 0; i < 100 && !serverKey.equals(config.getPublicKey()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Leaves the device as a new one out of its box for this app: online, idle, and neither paired
     * with the app nor connected to it, and the app's list of paired devices empty (an earlier test
     * may have left them so).
     */
    public static void freshDevice() {
        giveAndroidId();
        device.setOnline(true);
        device.finishRecipe();
        try {
            device.unpair(DEVICE, DeviceInfo.getDeviceId());
        } catch (standin.server.Device.Refused notPaired) {
            // as wanted
        }
        CompanionDatabase.getInstance().getDatabase().pairedDeviceDao().deleteAll().blockingGet();
        // The device answers a second on: its last answers go out now, not on the next test's link.
        long answered = System.currentTimeMillis() + 1200;
        idleUntil(() -> System.currentTimeMillis() > answered);
    }

    /** Pairs the device as the pairing screen leaves it: the device knows the app, Room keeps the device. */
    public static void pairDevice() {
        String appId = DeviceInfo.getDeviceId();
        PairedDeviceModel model = new PairedDeviceModel();
        model.setDeviceId(DEVICE);
        model.setDeviceName("Kitchen device");
        model.setCompanionAppId(appId);
        model.setCompanionName("Phone");
        model.setIotCommandToken(device.pair(DEVICE, appId, "Phone"));
        PairedDeviceManager.addPairedDeviceAsync(model);
        idleUntil(() -> PairedDeviceManager.findPairedDevice(DEVICE) != null);
    }

    /**
     * Starts the app's link to the device as the app does after log-in (GrpcClient.scheduleStartGrpc)
     * and runs the main looper until its status streams are open.
     */
    public static void startDeviceLink() {
        freshDeviceLink();
        GrpcClient.getInstance().scheduleStartGrpc();
        awaitDeviceLink();
    }

    /**
     * Ends a link to the device that an earlier test left; the client and the floating button's
     * manager start afresh, as in a new process of the app, and the client binds GRPCService again
     * when it starts the link (after log-in, or when a signed-in user's first screen starts).
     */
    public static void freshDeviceLink() {
        GrpcClient earlier = GrpcClient.getInstance();
        earlier.terminateGrpc();
        if (earlier.grpcService != null) {
            earlier.grpcService.recycleOnError();
        }
        GrpcClient.InstanceHolder.instance = new GrpcClient();
        FloatingViewManager.SingletonHolder.instance = new FloatingViewManager();
    }

    /** Runs the main looper until the app's link to the device has its status streams open. */
    public static void awaitDeviceLink() {
        idleUntil(() -> GrpcClient.getInstance().grpcService != null && GrpcClient.getInstance().grpcService.grpcClient != null
                && GrpcClient.getInstance().grpcService.grpcClient.request != null);
    }

    /** Runs the main looper, its clock included, until done; answers from other threads land there. */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 60000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A browser that AppAuth can choose for the sign-in service's pages (Robolectric has none). */
    public static void installBrowser() {
        PackageInfo browser = new PackageInfo();
        browser.packageName = "org.example.browser";
        browser.signatures = new Signature[] {new Signature("01")};
        ComponentName activity = new ComponentName(browser.packageName, browser.packageName + ".Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(activity);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(activity, filter);
    }

    /**
     * Gives the phone the Android ID that a real one always has (Robolectric's has none), so the
     * app takes the same id of its own in every test, as a phone keeps it.
     */
    private static void giveAndroidId() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f2a9c0d7e4b1a36");
    }

    /** Signs the seed's user in through the app's own e-mail log-in call and keeps the session. */
    public static UserSessionEntity signIn() throws Exception {
        giveAndroidId();
        awaitServerKey();
        Response<ApiResponse<UserSessionEntity>> response = ApiClient.getInstance()
                .create(CompanionAppUserApiService.class)
                .mCConnectLogin(new MCConnectLoginModel(EMAIL, PASSWORD)).execute();
        UserSessionEntity session = response.body().getData();
        UserSession.getInstance().saveSession(session);
        return session;
    }
}
