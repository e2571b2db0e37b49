/*
 * Opens the two full-screen video activities in Robolectric and checks how each gets its video.
 * The recipe screen hands the address from its extras to its ExoPlayer and finishes when there is
 * none. The magazine screen loads the video id into its YouTube player page, but only after the
 * network and the page's script have reported ready, which the test raises by hand in that order.
 * Each screen goes through open, and closeScreens tears it down after the test.
 */
package com.velronex.companion.activity.recipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import com.velronex.companion.application.CompanionApplication;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.constants.RecipeKeys;
import standin.server.StandinServer;
import support.Standins;

/**
 * The full-screen videos: a recipe's video on ExoPlayer, opened with the recipe's video address,
 * and a magazine's video, whose player page is given the video's id.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoFullScreenTest {
    /**
     * Controllers of the screens opened through open, closed after each test.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @Before
    public void asOnAStart() {
        // Each test starts as a fresh start, without restoring earlier state.
        CompanionApplication.getInstance().getAppComponent().setRestoreState(false);
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void theRecipeVideoPlaysFromItsAddressAndCloses() {
        // The same address goes into both the cache and the file extras.
        String address = StandinServer.get().url() + "media/carrot-soup-chop.mp4";
        RecipeVideoFullScreenActivity video = open(RecipeVideoFullScreenActivity.class, new Intent()
                .putExtra(RecipeKeys.videoCacheEntityKey, address).putExtra(RecipeKeys.videoFileEntityKey, address));

        // The current media item holds the address as its uri, and play-when-ready is on, so the
        // video starts by itself.
        assertEquals(address, video.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(video.player.getPlayWhenReady());
        assertEquals(video.player, video.playerView.getPlayer());

        video.closeLayout.performClick();
        assertTrue(video.isFinishing());
    }

    @Test
    public void withoutAVideoTheRecipeVideoScreenCloses() {
        // With no extras there is nothing to play, and the screen finishes during setup.
        RecipeVideoFullScreenActivity video = open(RecipeVideoFullScreenActivity.class, new Intent());

        assertTrue(video.isFinishing());
    }

    @Test
    public void theMagazineVideoLoadsItsVideoOnceThePlayerIsReady() throws Exception {
        // As the magazine's video section opens it.
        MagazineVideoFullScreenActivity video = open(MagazineVideoFullScreenActivity.class,
                new Intent().putExtra(RecipeKeys.magazineVideoIdKey, "a1B2c3D4e5F"));
        // The system's part: the network is there; the player then loads its page.
        ConnectivityManager connectivity = (ConnectivityManager) video.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric raises no network change here on its own, so each registered callback is
        // told that the active network is available.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(connectivity.getActiveNetwork());
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The player library builds its own WebView inside the player view, found by a depth-first
        // search.
        WebView page = webView(video.playerView);

        // The page's part: its script reports the player ready.
        YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowOf(page).getJavascriptInterface("YouTubePlayerBridge");
        // The bridge is the JavaScript interface the page registered under that name; calling it
        // as the page's script would, with the API reported ready before the player.
        bridge.sendYouTubeIFrameAPIReady();
        bridge.sendReady();
        shadowOf(Looper.getMainLooper()).idle();

        // The last url run on the page calls loadVideo with the given id and a start of 0.0
        // seconds.
        assertEquals("javascript:loadVideo('a1B2c3D4e5F',0.0)", shadowOf(page).getLastLoadedUrl());
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /**
     * Returns the first WebView in depth-first order, the view itself first; null means none in
     * this subtree, and the loop then keeps looking in later children.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
