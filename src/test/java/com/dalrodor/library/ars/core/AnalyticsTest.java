/*
 * Sends analytics events through OnEventCallback and ARSHelper and reads what the local test
 * server recorded for each endpoint. Before each test, startAnalytics builds ARSService and
 * registers its binder so that binding returns it. It then sets device type 3 and country 49 and
 * turns sending on; nothingIsSentWhileSendingIsOff turns sending off again. The server's state is
 * shared across tests, so each test reads an endpoint's count first and waits until it grows. The
 * helpers state and last fetch that state and the newest event of one endpoint.
 */
package com.dalrodor.library.ars.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.velronex.companion.net.OnEventCallback;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;

import standin.server.State;
import standin.server.StandinServer;
import support.Standins;

/**
 * Usage analytics: the events that the API callbacks report (OnEventCallback) go through ARSHelper
 * and ARSService, one at a time, to the server's tms/v1 endpoints.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @BeforeClass
    public static void start() {
        Standins.start();
    }

    /** What the library's caller does at start: the device's type and country, then sending on. */
    @Before
    public void startAnalytics() {
        Application app = RuntimeEnvironment.getApplication();
        // create() runs the service's onCreate; the service is bound but never started.
        ARSService service = Robolectric.buildService(ARSService.class).create().get();
        // The system's part: binding hands over the service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ARSService.class), service.onBind(null));
        // The 3 and 49 come back in the payload's device block as deviceType and deviceCountry, as
        // the first test asserts.
        ARSHelper.getInstance().initParam(app, 3, 49);
        ARSHelper.getInstance().setValid(true);
        // Runs the main looper's pending work, so the setup has finished before a test sends
        // anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aReportedEventReachesTheServerWithItsPayload() {
        // The count before sending, so the wait below ends on exactly one new event, whatever
        // earlier tests left.
        int before = state().eventCount("user/user-login");
        // onResponse reports the call as a success, which is recorded with result 0 and action C.
        new OnEventCallback<String>("USER_LOGIN") {
        }.onResponse("", "");

        Standins.idleUntil(() -> state().eventCount("user/user-login") == before + 1);
        JsonObject event = last("user/user-login");
        assertEquals("C", event.get("eventAction").getAsString());
        assertEquals("1.0", event.get("eventVersion").getAsString());
        assertEquals("en-US", event.get("eventLanguage").getAsString());
        assertEquals(0, event.get("result").getAsInt());
        JsonObject payload = event.getAsJsonObject("payload");
        assertEquals("USER_LOGIN", payload.get("action").getAsString());
        // A guest's events carry the placeholder user id.
        assertEquals(999999999999L, payload.getAsJsonObject("user").get("uid").getAsLong());
        assertEquals(3, payload.getAsJsonObject("device").get("deviceType").getAsInt());
        assertEquals(49, payload.getAsJsonObject("device").get("deviceCountry").getAsInt());
    }

    @Test
    public void eventsReportedTogetherArriveInTurnWithTheirActionAndResult() {
        int bookmarks = state().eventCount("bookmark/recipe-bookmark");
        int logouts = state().eventCount("user/user-logout");
        new OnEventCallback<String>("RECIPE_BOOKMARK") {
            @Override
            public HashMap<String, Object> getParam() {
                HashMap<String, Object> param = new HashMap<>();
                param.put("bookmark", true);
                return param;
            }
        }.onResponse("", "");
        // Sent while the first is on its way: it waits in the service's queue.
        new OnEventCallback<String>("USER_LOGOUT") {
        }.onFailure(500, "Server error");
        new OnEventCallback<String>("RECIPE_BOOKMARK") {
        }.onResponse("", "");

        // Waits for all three events: two bookmark events and one logout.
        Standins.idleUntil(() -> state().eventCount("bookmark/recipe-bookmark") == bookmarks + 2
                && state().eventCount("user/user-logout") == logouts + 1);
        List<JsonObject> sent = state().events("bookmark/recipe-bookmark");
        // The second-to-last bookmark event is the first one sent, since the events arrive in the
        // order they were reported.
        JsonObject added = sent.get(sent.size() - 2);
        assertEquals("C", added.get("eventAction").getAsString());
        assertEquals(true, added.getAsJsonObject("payload").get("bookmark").getAsBoolean());
        // Without the bookmark flag the bookmark event is an update.
        assertEquals("U", sent.get(sent.size() - 1).get("eventAction").getAsString());

        // onFailure records result 1 and carries the failure's message as resultMessage.
        JsonObject failed = last("user/user-logout");
        assertEquals(1, failed.get("result").getAsInt());
        assertEquals("Server error", failed.get("resultMessage").getAsString());
    }

    @Test
    public void aRecipeReviewEventCarriesTheReviewedPost() {
        int before = state().eventCount("recipe/recipe-review");
        HashMap<String, Object> param = new HashMap<>();
        param.put("recipeId", 101L);
        param.put("rating", 4);
        param.put("postId", 5002L);
        // The Builder posts an event directly, with no API callback. For this action its custom
        // map appears under payload.post.
        new ARSHelper.Builder().setEventResource("API").setCustomParam(param).postEvent("RECIPE_REVIEW");

        Standins.idleUntil(() -> state().eventCount("recipe/recipe-review") == before + 1);
        JsonObject post = last("recipe/recipe-review").getAsJsonObject("payload").getAsJsonObject("post");
        assertEquals(101, post.get("recipeId").getAsLong());
        assertEquals(4, post.get("rating").getAsInt());
        assertEquals(5002, post.get("postId").getAsLong());
    }

    @Test
    public void nothingIsSentWhileSendingIsOff() throws Exception {
        // Turned off only for this test; startAnalytics turns it back on before the next one.
        ARSHelper.getInstance().setValid(false);
        int before = state().eventCount(null);
        new OnEventCallback<String>("USER_LOGIN") {
        }.onResponse("", "");
        // There is no event to wait for, so a fixed half-second sleep plus a looper pass gives any
        // send the chance to happen before the counts are compared.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, state().eventCount(null));
    }

    private static State state() {
        return StandinServer.get().state();
    }

    private static JsonObject last(String event) {
        // An empty list would make get(-1) throw, so each caller waits for a new event first.
        List<JsonObject> events = state().events(event);
        return events.get(events.size() - 1);
    }
}
