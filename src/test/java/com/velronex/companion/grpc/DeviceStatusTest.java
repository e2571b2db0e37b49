/*
 * Follows a paired device's status through the app. setUp signs in, makes a fresh device, pairs it
 * and resets the device link. open() builds a screen, waits for the link, connects the device and
 * waits until GrpcClient reports it under "MC30". Each test then has KitchenDevice open a recipe,
 * step, finish or go offline. The test checks the floating button held in
 * FloatingViewManager.floatViewMap under that same key, the dialogs, or the paired-device list.
 * The screen's controller is destroyed after each test.
 */
package com.velronex.companion.grpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Standins.idleUntil;

import android.os.Looper;
import android.view.View;

import com.velronex.companion.activity.HomeActivity;
import com.velronex.companion.activity.home.DevicePairedListActivity;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.widget.FloatButtonView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.DeviceStopDialog;
import app.dialog.RecipeCompletedDialog;
import app.util2.DeviceInfo;
import floatview.FloatingViewManager;
import standin.device.KitchenDevice;
import support.Standins;

/**
 * The device's live status as the app follows it: the device stand-in's status stream reaches the
 * home screen's floating button while the device cooks (steps, pause, stop, done), and the
 * device's going offline, found by the app's online check, reaches the screens.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceStatusTest {
    /**
     * The id the device connects with; open() waits until GrpcClient reports this value.
     */
    private static final String DEVICE = "KD3-000123";
    private KitchenDevice device;
    /**
     * This phone's id from DeviceInfo, passed with each device call that opens a recipe or
     * connects.
     */
    private String appId;
    /**
     * Every test here calls open(), so this is set when closeScreen runs.
     */
    private ActivityController<?> screen;

    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @Before
    public void connectDevice() throws Exception {
        Standins.signIn();
        // As the splash screen does on a start.
        CompanionApplication.getInstance().getAppComponent().setRestoreState(false);
        Standins.freshDevice();
        device = Standins.device();
        appId = DeviceInfo.getDeviceId();
        Standins.pairDevice();
        Standins.freshDeviceLink();
    }

    @After
    public void closeScreen() {
        screen.pause().stop().destroy();
    }

    @Test
    public void aRecipeCookingOnTheDeviceShowsOnTheFloatingButton() {
        HomeActivity home = open(HomeActivity.class);

        // Command 2 with its data as a JSON string inside JSON: recipe 101, named Carrot and
        // ginger soup, in English.
        device.openRecipe(DEVICE, appId, 101, "{\"command\":2,\"data\":\"{\\\"RecipeId\\\":101,"
                + "\\\"RecipeName\\\":\\\"Carrot and ginger soup\\\",\\\"language\\\":\\\"en\\\"}\"}");
        // The button must exist and also be attached to the home screen's coordinatorLayout.
        idleUntil(() -> floatButton() != null && floatButton().getParent() == home.coordinatorLayout);
        FloatButtonView button = floatButton();
        assertEquals("Carrot and ginger soup", button.nameText.getText().toString());
        assertEquals("Step 1", button.stepText.getText().toString());
        assertEquals(View.VISIBLE, button.pauseButton.getVisibility());

        device.nextStep();
        // contentEquals compares the CharSequence from getText without converting it to a String.
        idleUntil(() -> "Step 2".contentEquals(button.stepText.getText()));

        // Pause, sent through iot/v1/sendCommand; the device's answer comes on the stream.
        button.pauseButton.performClick();
        // The stop button shows only once the device's answer has arrived, and the pause button is
        // then gone.
        idleUntil(() -> button.stopButton.getVisibility() == View.VISIBLE);
        assertEquals("Paused", button.statusText.getText().toString());
        assertEquals(View.GONE, button.pauseButton.getVisibility());

        button.stopButton.performClick();
        // The stop button opens a DeviceStopDialog, which the button keeps in stopDialog.
        DeviceStopDialog stop = button.stopDialog;
        assertTrue(stop.isShowing());
        stop.confirmButton.performClick();
        // Confirming detaches the button, closes the dialog and removes the button from
        // floatViewMap.
        idleUntil(() -> button.getParent() == null);
        assertFalse(stop.isShowing());
        assertNull(FloatingViewManager.getInstance().floatViewMap.get("MC30"));
    }

    @Test
    public void aRecipeTheDeviceFinishesShowsTheCompletedDialog() {
        open(HomeActivity.class);
        device.openRecipe(DEVICE, appId, 101, "{\"command\":2,\"data\":\"{\\\"RecipeId\\\":101,"
                + "\\\"RecipeName\\\":\\\"Carrot and ginger soup\\\",\\\"language\\\":\\\"en\\\"}\"}");
        // Here the button only needs to be attached to some parent.
        idleUntil(() -> floatButton() != null && floatButton().getParent() != null);
        FloatButtonView button = floatButton();

        device.finishRecipe();

        idleUntil(() -> "Done".contentEquals(button.statusText.getText()));
        // The home screen leaves the finished recipe up for five seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // After those five seconds RecipeCompletedDialog is the latest dialog and the button is
        // detached.
        assertTrue(ShadowDialog.getLatestDialog() instanceof RecipeCompletedDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(button.getParent());
    }

    @Test
    public void aDeviceGoneOfflineIsFoundByTheOnlineCheck() {
        DevicePairedListActivity list = open(DevicePairedListActivity.class);
        // The list must show the connected state before the device goes offline.
        idleUntil(() -> list.connectLayout.getVisibility() == View.VISIBLE);

        device.setOnline(false);
        // Silence from the connected device: the app's online check falls due (after 30 s).
        GrpcClient.getInstance().inactiveStatusTimer.checkTask.run();

        idleUntil(() -> list.noConnectLayout.getVisibility() == View.VISIBLE);
        // getConnectedDevice gives an empty string once no device is connected under MC30.
        assertEquals("", GrpcClient.getInstance().getConnectedDevice("MC30"));
        assertEquals("Disconnected from Kitchen device",
                GrpcClient.getInstance().notifier.toast.deviceView.getText().toString());
    }

    private <T extends android.app.Activity> T open(Class<T> type) {
        // setup() takes the activity through create, start and resume before the link is awaited.
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        screen = controller;
        // The screen's start brings the link to the device up; then the device connects.
        Standins.awaitDeviceLink();
        device.connect(DEVICE, appId);
        // MC30 is the key for the connected device, the same key floatButton() reads.
        idleUntil(() -> DEVICE.equals(GrpcClient.getInstance().getConnectedDevice("MC30")));
        return controller.get();
    }

    private static FloatButtonView floatButton() {
        // Null before a recipe is opened and after one is stopped, so callers check for null or
        // for a parent.
        return FloatingViewManager.getInstance().floatViewMap.get("MC30");
    }
}
