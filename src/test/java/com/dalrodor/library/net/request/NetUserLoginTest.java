/*
 * Logs in through NetUser.requestLogin against the local test server, which is started once for
 * the class and stopped after it. Each call answers through a Result, whose latch the test awaits
 * for up to ten seconds, since the reply arrives on another thread. A correct password fills data
 * and leaves code at 0; a wrong one sets code to 20001.
 */
package com.dalrodor.library.net.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dalrodor.library.net.listener.OnCallBack;
import com.velronex.companion.net.entity.UserSessionEntity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.server.StandinServer;

/**
 * Log-in through the library's own facade against the server stand-in, which is pointed at by
 * the companion.server.url setting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetUserLoginTest {

    @BeforeClass
    public static void startServer() {
        StandinServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandinServer.stop();
    }

    @Test
    public void theSeedUserLogsInAndGetsTheirSession() throws InterruptedException {
        Result<UserSessionEntity> result = new Result<>();
        NetUser.requestLogin("anna@example.org", "Kitchen-2024", result);

        assertTrue(result.done.await(10, TimeUnit.SECONDS));
        // code stays 0 on success, because only onFailure sets it.
        assertEquals(0, result.code);
        assertEquals("Anna", result.data.getUser().getDisplayName());
        assertNotNull(result.data.getAccessToken());
    }

    @Test
    public void aWrongPasswordGivesTheLoginErrorCode() throws InterruptedException {
        Result<UserSessionEntity> result = new Result<>();
        NetUser.requestLogin("anna@example.org", "not-the-password", result);

        assertTrue(result.done.await(10, TimeUnit.SECONDS));
        assertEquals(20001, result.code);
    }

    /**
     * Records whichever callback arrives. The latch counts down in either case, so await returns
     * after the first reply. The fields are volatile because the reply thread writes them and the
     * test thread reads them.
     */
    static final class Result<T> implements OnCallBack<T> {
        final CountDownLatch done = new CountDownLatch(1);
        volatile int code;
        volatile T data;

        @Override
        public void onResponse(String time, T data) {
            this.data = data;
            done.countDown();
        }

        @Override
        public void onFailure(int code, String message) {
            this.code = code;
            done.countDown();
        }
    }
}
