package support;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonParser;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.net.CompanionAppUserApiService;
import com.velronex.companion.net.entity.UserSessionEntity;
import com.velronex.companion.net.model.MCConnectLoginModel;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import api.ApiClient;
import app.config.AppConfig;
import app.auth.UserSession;
import app.strapi.ApiResponse;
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

    private static KitchenDevice device;

    private Standins() {
    }

    public static synchronized void start() {
        FakeAndroidKeyStore.install();
        StandinServer.start();
        SignIn.start(StandinServer.get(), EMAIL, PASSWORD);
        if (device == null) {
            device = new KitchenDevice("KD3-000123", "Kitchen device");
            try {
                device.start();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            StandinServer.get().setDevice(device);
        }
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

    /** Signs the seed's user in through the app's own e-mail log-in call and keeps the session. */
    public static UserSessionEntity signIn() throws Exception {
        awaitServerKey();
        Response<ApiResponse<UserSessionEntity>> response = ApiClient.getInstance()
                .create(CompanionAppUserApiService.class)
                .mCConnectLogin(new MCConnectLoginModel(EMAIL, PASSWORD)).execute();
        UserSessionEntity session = response.body().getData();
        UserSession.getInstance().saveSession(session);
        return session;
    }
}
