/*
 * Installed as an uncaught-exception handler: on a crash it writes a text report to the app's
 * external cache directory, closes every tracked activity, schedules the splash screen to relaunch
 * one second later, and kills the process. If any of those steps throws, it hands the original
 * exception to the handler that was the default when this instance was created.
 */
package app.util2;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.velronex.companion.activity.SplashActivity;
import com.velronex.companion.application.CompanionApplication;

import java.io.File;

import app.util.DateFormatter;
import app.util.FileUtils;

/**
 * 用于捕获异常，保存crash文件，跳转到首页
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed handler
     * to other threads.
     */
    public static volatile CrashHandler instance;
    /**
     * The handler captured at construction is the chain's fallback, so this instance must be
     * created before it replaces the default.
     */
    public final Thread.UncaughtExceptionHandler defaultHandler;
    public final Context context;

    public CrashHandler(Context context) {
        this.context = context;
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    /**
     * Only the first call's context is kept; later calls return the same instance and ignore their
     * argument.
     */
    public static CrashHandler getInstance(Context context) {
        if (instance == null) {
            synchronized (CrashHandler.class) {
                if (instance == null) {
                    instance = new CrashHandler(context);
                }
            }
        }
        return instance;
    }

    public final void saveCrashReport(Throwable ex, String path) {
        StringBuilder sb = new StringBuilder();
        // The header combines fixed build values with the device model and the report's own path,
        // followed by the stack trace text.
        sb.append("VERSION CODE：").append("10020303").append("\n")
                .append("VERSION NAME：").append("1.2.3").append("\n")
                .append("MODEL：").append(Build.MODEL).append("\n")
                .append("BUILD TYPE：").append("release").append("\n")
                .append("IS API ENCRYPTED：").append("true").append("\n")
                .append("FILE NAME：").append(path).append("\n");

        sb.append(Helpers.stackTraceToString(ex));

        FileUtils.writeStringToFile(sb.toString(), path);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try {
            String path = null;
            // With no external cache directory there is no path, so no report is written but the
            // restart still runs.
            File file = context.getExternalCacheDir();
            if (file != null) {
                path = file.getAbsolutePath();
                if (path != null) {
                    // For example, a report becomes "<cache>/2024_01_31_23_59_59_crash.txt"-style,
                    // with a second-resolution timestamp.
                    path = path + File.separator + DateFormatter.formatNow("yyyy_MM_dd_HH_mm_ss") + "_crash.txt";
                }
            }
            if (path != null) {
                saveCrashReport(e, path);
            }
            // Every tracked activity is closed before the restart alarm is set and the process is
            // killed.
            ActivityStack.getInstance().finishAll();

            Intent intent = new Intent(CompanionApplication.getAppContext(), SplashActivity.class);
            PendingIntent restartIntent = PendingIntent.getActivity(CompanionApplication.getAppContext(), 0, intent,
                    PendingIntent.FLAG_CANCEL_CURRENT);
            AlarmManager mgr = (AlarmManager) CompanionApplication.getAppContext()
                    .getSystemService(Context.ALARM_SERVICE);
            // The RTC alarm fires one second after the crash. FLAG_CANCEL_CURRENT replaces any
            // pending restart intent with this one.
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, restartIntent);

            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        } catch (Exception e1) {
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(t, e);
            }
        }
    }

}
