/*
 * Drives DevicePairedListActivity against the kitchen device that Standins provides, checking the
 * screen's sections and what the device and PairedDeviceManager hold afterwards. Before each test
 * the user signs in, and Standins runs freshDevice, pairDevice and freshDeviceLink in that order.
 * open then builds the screen and waits for the device link before the test touches it. Results
 * arrive asynchronously through the status stream, so the tests click rows laid out by hand and
 * poll with idleUntil. closeScreen destroys the screen after each test.
 */
package com.velronex.companion.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Standins.idleUntil;

import android.view.View;
import android.widget.TextView;

import com.velronex.companion.R;
import com.velronex.companion.grpc.GrpcClient;

import com.velronex.companion.application.CompanionApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.DeviceUnpairDialog;
import app.dialog.DeviceUnpairedDialog;
import app.sync.PairedDeviceManager;
import app.util2.DeviceInfo;
import dialog.AppDialog;
import panel.BottomPanel;
import standin.device.KitchenDevice;
import standin.server.Device;
import support.Standins;

/**
 * The list of paired devices (Settings, device pairing): a device kept in Room is connected from
 * its row, disconnected from the connected section and unpaired from its row's menu, each through
 * iot/v1/sendCommand to the device stand-in, whose status stream brings the result back.
 */
@RunWith(RobolectricTestRunner.class)
public class DevicePairedListActivityTest {
    /**
     * Serial of the paired device; once connected, the connected-device lookup for MC30 returns
     * it.
     */
    private static final String DEVICE = "KD3-000123";
    private KitchenDevice device;
    /**
     * This app's device id, the one the device keeps the pairing under.
     */
    private String appId;
    /**
     * Set by open; every test calls open, so closeScreen always has a controller to destroy.
     */
    private ActivityController<DevicePairedListActivity> screen;

    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @Before
    public void pairDevice() throws Exception {
        Standins.signIn();
        // As the splash screen does on a start.
        CompanionApplication.getInstance().getAppComponent().setRestoreState(false);
        Standins.freshDevice();
        // Read after freshDevice, so it is the device created just above.
        device = Standins.device();
        appId = DeviceInfo.getDeviceId();
        Standins.pairDevice();
        Standins.freshDeviceLink();
    }

    @After
    public void closeScreen() {
        // Closed, the screen leaves the app's shared live data that later tests set.
        screen.pause().stop().destroy();
    }

    @Test
    public void aPairedDeviceIsConnectedDisconnectedAndUnpaired() {
        DevicePairedListActivity list = open();
        idleUntil(() -> list.deviceListView.getAdapter().getItemCount() == 1);
        // Before connecting, the paired device is a list row and the not-connected section shows.
        assertEquals(View.VISIBLE, list.noConnectLayout.getVisibility());

        row(list).findViewById(R.id.paired_device_list_connect).performClick();
        idleUntil(() -> list.connectLayout.getVisibility() == View.VISIBLE);
        assertEquals("Kitchen device", list.pairedDeviceNameText.getText().toString());
        // Connecting moves the device out of the list into the connected section and records it as
        // MC30's connected device.
        assertEquals(DEVICE, GrpcClient.getInstance().getConnectedDevice("MC30"));
        assertEquals(0, list.deviceListView.getAdapter().getItemCount());

        // Disconnecting uses the same dialog type as the row menu, labelled Disconnect here and
        // Unpair device there.
        list.connectTabImage.performClick();
        DeviceUnpairDialog disconnect = (DeviceUnpairDialog) ShadowDialog.getLatestDialog();
        assertEquals("Disconnect", disconnect.unpairButton.getText().toString());
        disconnect.unpairButton.performClick();
        idleUntil(() -> list.noConnectLayout.getVisibility() == View.VISIBLE);
        assertEquals("", GrpcClient.getInstance().getConnectedDevice("MC30"));
        // After disconnecting, the device comes back as a list row.
        idleUntil(() -> list.deviceListView.getAdapter().getItemCount() == 1);

        row(list).findViewById(R.id.paired_device_list_context_tab).performClick();
        DeviceUnpairDialog menu = (DeviceUnpairDialog) ShadowDialog.getLatestDialog();
        assertEquals("Unpair device", menu.unpairButton.getText().toString());
        menu.unpairButton.performClick();
        DeviceUnpairedDialog confirm = (DeviceUnpairedDialog) ShadowDialog.getLatestDialog();
        assertEquals("Kitchen device?", confirm.deviceText.getText().toString());
        // Confirming unpairs on both sides: Room loses the record and the device refuses the app
        // with NOT_PAIRED.
        confirm.unpairButton.performClick();
        idleUntil(() -> list.neverPairedLayout.getVisibility() == View.VISIBLE);
        assertNull(PairedDeviceManager.findPairedDevice(DEVICE));
        // isOnline must throw Refused; if it returns normally, the test fails.
        try {
            device.isOnline(DEVICE, appId);
            throw new AssertionError("still paired on the device");
        } catch (Device.Refused notPaired) {
            assertEquals(Device.NOT_PAIRED, notPaired.code);
        }
    }

    @Test
    public void anOfflineDeviceCannotBeConnected() {
        // Set offline before the screen opens, so the connect attempt is refused.
        device.setOnline(false);
        DevicePairedListActivity list = open();
        idleUntil(() -> list.deviceListView.getAdapter().getItemCount() == 1);

        row(list).findViewById(R.id.paired_device_list_connect).performClick();

        idleUntil(() -> list.activityComponent.getDialogManager().simpleDialog != null);
        AppDialog dialog = list.activityComponent.getDialogManager().simpleDialog;
        assertTrue(dialog.isShowing());
        assertEquals("Device disconnected", dialog.titleText.getText().toString());
        assertEquals(View.VISIBLE, list.noConnectLayout.getVisibility());
        assertEquals("", GrpcClient.getInstance().getConnectedDevice("MC30"));
    }

    @Test
    public void aDeviceThatNoLongerKnowsTheAppIsRemoved() {
        // Unpaired on the device only; the app's Room record remains until the connect attempt
        // runs.
        device.unpair(DEVICE, appId);
        DevicePairedListActivity list = open();
        idleUntil(() -> list.deviceListView.getAdapter().getItemCount() == 1);

        row(list).findViewById(R.id.paired_device_list_connect).performClick();

        idleUntil(() -> list.activityComponent.getDialogManager().choiceDialog != null);
        AppDialog dialog = list.activityComponent.getDialogManager().choiceDialog;
        // The title carries the device's refusal code, and the Room record is already gone while
        // the dialog shows.
        assertEquals("No device paired(80012)", dialog.titleText.getText().toString());
        assertNull(PairedDeviceManager.findPairedDevice(DEVICE));
        // The dialog's top button returns the screen to its never-paired section.
        dialog.topButton.performClick();
        idleUntil(() -> list.neverPairedLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void theTitleButtonShowsThePairingNotice() {
        DevicePairedListActivity list = open();

        list.onTitleRightBtnClick();

        BottomPanel panel = (BottomPanel) ShadowDialog.getLatestDialog();
        assertTrue(panel.isShowing());
        // The panel's title is the view tagged 3, and clicking it closes the panel.
        TextView title = panel.getWindow().getDecorView().findViewWithTag(3);
        assertEquals("Problems connecting?", title.getText().toString());
        title.performClick();
        assertFalse(panel.isShowing());
    }

    private DevicePairedListActivity open() {
        screen = Robolectric.buildActivity(DevicePairedListActivity.class).setup();
        // The screen's start brings the link to the device up.
        Standins.awaitDeviceLink();
        return screen.get();
    }

    /** The list's first row, laid out. */
    private static View row(DevicePairedListActivity list) {
        // An exact 1000-by-1000 measure and layout pass lays the rows out, so getChildAt(0)
        // returns the first one.
        list.deviceListView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.deviceListView.layout(0, 0, 1000, 1000);
        return list.deviceListView.getChildAt(0);
    }
}
