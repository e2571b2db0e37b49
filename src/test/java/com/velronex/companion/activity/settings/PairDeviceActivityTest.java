package com.velronex.companion.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Standins.idleUntil;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.velronex.companion.activity.HomeActivity;
import com.velronex.companion.grpc.GrpcClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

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

import app.recipe.LocalizedRecipeText;
import app.sync.PairedDeviceManager;
import app.util2.DeviceInfo;
import panel.BottomPanel;
import support.Standins;

/**
 * Pairing a kitchen device as the app offers it after log-in: the pairing screen, its first step,
 * and the scan of the device's QR code, which the scanner's own decoder reads; the app pairs with
 * the device stand-in through iot/v1/sendCommand, keeps the pairing in Room and connects.
 */
@RunWith(RobolectricTestRunner.class)
public class PairDeviceActivityTest {
    private static final String DEVICE = "KD3-000123";
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @BeforeClass
    public static void startStandins() {
        Standins.start();
    }

    @Before
    public void signIn() throws Exception {
        Standins.signIn();
        // As the splash screen does on a start.
        CompanionApplication.getInstance().getAppComponent().setRestoreState(false);
        Standins.freshDevice();
        Standins.freshDeviceLink();
    }

    @After
    public void closeScreens() {
        // Closed, the screens leave the app's shared live data that later tests set.
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void aScannedDeviceIsPairedKeptAndConnected() throws Exception {
        // After log-in: the pairing screen, then its first step.
        Intent afterLogin = new Intent().putExtra("key_login_successful_call_back_go_home_activity", true);
        DevicePairingActivity pairing = open(DevicePairingActivity.class, afterLogin);
        // Its start, the first screen of a signed-in user, brings the link to the device up.
        Standins.awaitDeviceLink();
        pairing.mBtnAddDevice.performClick();
        PairedDeviceStepOneActivity stepOne = open(PairedDeviceStepOneActivity.class, shadowOf(pairing).getNextStartedActivity());
        stepOne.nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PairDeviceActivity scan = open(PairDeviceActivity.class, shadowOf(stepOne).getNextStartedActivityForResult().intent);

        scan(scan, qrCode(DEVICE));

        idleUntil(() -> scan.step3Layout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, scan.step2Layout.getVisibility());
        assertEquals("Kitchen device is paired. Connect to it now to send recipes to it.",
                scan.stepContent.getText().toString());
        idleUntil(() -> PairedDeviceManager.findPairedDevice(DEVICE) != null);
        LocalizedRecipeText kept = PairedDeviceManager.findPairedDevice(DEVICE);
        assertEquals("Kitchen device", kept.getImageUrl());
        assertEquals(DeviceInfo.getDeviceId(), kept.getDescription());
        assertFalse(kept.getSummary().isEmpty());

        scan.connectButton.performClick();
        idleUntil(scan::isFinishing);
        assertEquals(DEVICE, GrpcClient.getInstance().getConnectedDevice("MC30"));
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        // Opened from log-in, the flow ends on the home screen.
        assertEquals(HomeActivity.class.getName(), shadowOf(scan).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCodeOfAnotherKindIsPassedOver() throws Exception {
        PairDeviceActivity scan = open(PairDeviceActivity.class, new Intent());

        scan(scan, "https://example.org/not-a-device");

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, scan.step2Layout.getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aDeviceTheServerDoesNotKnowShowsTheCannotPairPanelWithItsCode() throws Exception {
        PairDeviceActivity scan = open(PairDeviceActivity.class, new Intent());

        scan(scan, qrCode("KD3-999999"));

        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof BottomPanel);
        BottomPanel panel = (BottomPanel) ShadowDialog.getLatestDialog();
        assertTrue(panel.isShowing());
        TextView title = panel.getWindow().getDecorView().findViewWithTag(1);
        assertEquals("Device cannot be paired(80013)", title.getText().toString());
        assertEquals(View.VISIBLE, scan.step2Layout.getVisibility());
        assertNull(PairedDeviceManager.findPairedDevice("KD3-999999"));
    }

    @Test
    public void skippingGoesHome() {
        DevicePairingActivity pairing = open(DevicePairingActivity.class, new Intent());

        pairing.mTvSkip.performClick();

        assertTrue(pairing.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(pairing).getNextStartedActivity().getComponent().getClassName());
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** The device's QR code text: its id and name, its key and IV, and the pairing record. */
    private static String qrCode(String deviceId) {
        String key = Base64.encodeToString("0123456789abcdef".getBytes(), Base64.NO_WRAP);
        return "{\"deviceID\":\"" + deviceId + "\",\"deviceName\":\"Kitchen device\",\"aesKey\":\"" + key
                + "\",\"iv\":\"" + key + "\",\"cipherText\":\"pairing-record\"}";
    }

    /**
     * The camera's part: an image of the QR code, as the scanner's decoder gets it; the scanner
     * hands what it reads to the screen.
     */
    private static void scan(PairDeviceActivity screen, String text) throws Exception {
        BitMatrix bits = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        int[] pixels = new int[bits.getWidth() * bits.getHeight()];
        for (int y = 0; y < bits.getHeight(); y++) {
            for (int x = 0; x < bits.getWidth(); x++) {
                pixels[y * bits.getWidth() + x] = bits.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        com.google.zxing.Result read = screen.barcodeView.getBarcodeView().getDecoderFactory()
                .createDecoder(new HashMap<>())
                .decode(new RGBLuminanceSource(bits.getWidth(), bits.getHeight(), pixels));
        screen.scanListener.barcodeResult(new BarcodeResult(read, null));
    }
}
