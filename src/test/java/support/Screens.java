package support;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.auth.UserSession;
import standin.server.StandinServer;

/** What the screen tests share: the texts a screen shows, waiting for the answers, and the server's data. */
public final class Screens {
    private Screens() {
    }

    /** The texts of the shown text views under the view, in layout order. */
    public static List<String> texts(View view) {
        return texts(view, true);
    }

    /** The texts of the last toast, whose view the app makes. */
    public static List<String> toast() {
        return ShadowToast.getLatestToast() == null ? new ArrayList<>() : texts(ShadowToast.getLatestToast().getView(), false);
    }

    private static List<String> texts(View view, boolean shownOnly) {
        List<String> list = new ArrayList<>();
        if (view instanceof TextView && (view.isShown() || !shownOnly) && ((TextView) view).getText().length() > 0) {
            list.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                list.addAll(texts(((ViewGroup) view).getChildAt(i), shownOnly));
            }
        }
        return list;
    }

    /** A finger's tap on the middle of the view as laid out, given to its window, where what lies on top takes it. */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, where the server's answers arrive, until the condition holds. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            assertFalse("timed out", System.currentTimeMillis() > deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The data of a GET on the server stand-in, asked as the signed-in user of the app. */
    public static JsonObject server(String path) throws Exception {
        HttpURLConnection call = (HttpURLConnection) new URL(StandinServer.get().url() + path).openConnection();
        String authorization = UserSession.getInstance().getAuthorizationHeader();
        if (authorization != null) {
            call.setRequestProperty("Authorization", authorization);
        }
        try (InputStream in = call.getInputStream()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                    .getAsJsonObject("data");
        }
    }
}
