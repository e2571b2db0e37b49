package com.velronex.companion.grpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.Standins.idleUntil;


import com.velronex.companion.net.entity.UserEntity;
import com.velronex.companion.net.entity.UserSessionEntity;
import com.velronex.grpc.status.server.Device;


import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.auth.UserSession;
import app.event.PairEvent;
import app.recipe3.LiveDataCache;
import app.util2.DeviceInfo;
import standin.device.KitchenDevice;
import support.Standins;

/**
 * The app's live device link: GrpcClient, started as the app starts it after log-in, opens the
 * status streams of the device stand-in, learns of the pairing and follows the device as this app
 * connects to it and leaves it.
 */
@RunWith(RobolectricTestRunner.class)
public class GrpcClientDeviceTest {
    private static final String DEVICE = "KD3-000123";
    private static KitchenDevice device;

    @BeforeClass
    public static void startDevice() throws Exception {
        // Before the application starts: its configureEndpoints reads the device's address (and the
        // server's, which it asks at start).
        Standins.start();
        device = Standins.device();
    }

    @After
    public void stopClient() {
        GrpcClient.getInstance().stopGrpc();
    }

    @Test
    public void theClientLearnsOfThePairingAndFollowsTheConnection() {
        UserEntity user = new UserEntity();
        user.setId(7);
        UserSessionEntity session = new UserSessionEntity();
        session.setUser(user);
        session.setAccessToken("access-token");
        UserSession.getInstance().getSessionField().set(session);
        LiveDataCache.CacheLiveData<PairEvent> pairing = LiveDataCache.getInstance().getOrCreate("device_pair");
        // What an earlier test left there.
        pairing.setValue(null);

        Standins.startDeviceLink();

        String appId = DeviceInfo.getDeviceId();
        device.pair(DEVICE, appId, "Phone");
        idleUntil(() -> pairing.getValue() != null);
        assertTrue(pairing.getValue().isSuccess());
        assertEquals(DEVICE, pairing.getValue().getResponse().getDeviceId());
        assertEquals(appId, pairing.getValue().getResponse().getCompanionAppId());
        assertEquals(Device.PairingStatus.Success, pairing.getValue().getResponse().getPairingStatus());

        device.connect(DEVICE, appId);
        idleUntil(() -> DEVICE.equals(GrpcClient.getInstance().getConnectedDevice("MC30")));

        device.disconnect(DEVICE, appId);
        idleUntil(() -> GrpcClient.getInstance().getConnectedDevice("MC30").isEmpty());
    }
}
