/*
 * Drives the default uncaught-exception handler that the application installed, then checks what
 * it leaves behind. That is exit status 1, a killed process and a finishing splash screen. It also
 * leaves one *_crash.txt report in the external cache directory of the handler's context, and an
 * alarm that starts SplashActivity again. A SecurityManager catches the System.exit call so the
 * JVM keeps running. The finally block removes that manager and puts back the other activities
 * saved from ActivityStack.
 */
package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.os.Process;

import com.velronex.companion.activity.SplashActivity;
import com.velronex.companion.application.CompanionApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import support.Standins;

/**
 * The crash handler that the application installs at start: an uncaught error is written to a
 * crash report, the screens are closed and the app is started again from the splash screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {
    @BeforeClass
    public static void startStandins() {
        // Before the application starts: it keeps the server's address.
        Standins.start();
    }


    @SuppressWarnings("removal")
    @Test
    public void anUncaughtErrorIsReportedAndTheAppStartsAgain() throws Exception {
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(handler instanceof CrashHandler);
        CompanionApplication.getInstance().getAppComponent().setRestoreState(false);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity screen = controller.get();
        // Copies the activities of earlier tests from the shared ActivityStack, leaving out this
        // screen, so they can be put back after the handler has run.
        List<Activity> others = new ArrayList<>(ActivityStack.getInstance().activities);
        others.remove(screen);
        // Reports are looked for in the same directory that the handler's own context uses.
        File reports = ((CrashHandler) handler).context.getExternalCacheDir();
        // Taken before the crash so that the trigger time of the restart alarm can be compared
        // with it.
        long before = System.currentTimeMillis();

        // The handler ends the process with System.exit(1), which the test stops here.
        int[] exitStatus = {-1};
        // checkPermission is left empty, so every other permission check passes while this manager
        // is installed.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                // The status is recorded before the throw so the assertion below can read it; the
                // throw is what keeps System.exit from ending the JVM.
                exitStatus[0] = status;
                throw new SecurityException("exit");
            }
        });
        try {
            handler.uncaughtException(Thread.currentThread(), new IllegalStateException("the error"));
        } finally {
            // Removed in finally, so the manager is gone even if uncaughtException throws.
            System.setSecurityManager(null);
            // The screens of other tests go back on the stack; this test's screen is closed.
            ActivityStack.getInstance().activities.addAll(others);
            controller.pause().stop().destroy();
        }

        assertEquals(1, exitStatus[0]);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(screen.isFinishing());
        // Exactly one report is expected, matched by its _crash.txt suffix.
        File[] crash = reports.listFiles((dir, name) -> name.endsWith("_crash.txt"));
        assertEquals(1, crash.length);
        String report = new String(Files.readAllBytes(crash[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(report.contains("IllegalStateException: the error"));
        ShadowAlarmManager.ScheduledAlarm restart = shadowOf((AlarmManager) CompanionApplication.getAppContext()
                .getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // The restart is scheduled at least one second after the time taken before the crash.
        assertTrue(restart.getTriggerAtMs() >= before + 1000);
        assertEquals(SplashActivity.class.getName(),
                shadowOf(restart.operation).getSavedIntent().getComponent().getClassName());
    }
}
