/*
 * Wraps android.util.Log with one default tag; most methods are aliases that end in log, verbose,
 * infoWithTag, warn or errorWithTag. logToFile writes an info line and then appends a timestamped
 * line to a file, opening and closing the file on every call.
 */
package app.util;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * App-wide logging. Debug, info and verbose lines are written only while debug is enabled;
 * warnings and errors always. logToFile also appends the line to companion.log in the temp dir.
 */
public class Logger {
    private static final String TAG = "Companion";
    private static final String LOG_FILE = "companion.log";
    /**
     * Starts true, so debug, verbose and info output stays on until a caller switches it off.
     */
    private static boolean debugEnabled = true;

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        if (debugEnabled) {
            // String.valueOf hands Log the text "null" instead of a null message.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void debug(String msg) {
        log(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        log(tag, msg);
    }

    public static void verbose(String msg) {
        if (debugEnabled) {
            Log.v(TAG, String.valueOf(msg));
        }
    }

    public static void info(String msg) {
        infoWithTag(TAG, msg);
    }

    public static void infoWithTag(String tag, String msg) {
        if (debugEnabled) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    /**
     * The concatenation runs before the debug check, so the object's toString is called even when
     * nothing is logged; a null object prints as "null".
     */
    public static void logObject(String msg, Object object) {
        log(TAG, msg + object);
    }

    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        errorWithTag(TAG, msg);
    }

    public static void e(String tag, String msg) {
        errorWithTag(tag, msg);
    }

    public static void error(String msg) {
        errorWithTag(TAG, msg);
    }

    public static void errorWithTag(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void logToFile(String msg) {
        logToFile(TAG, msg);
    }

    public static void logToFile(String tag, String msg) {
        // The logcat line follows debugEnabled, but the file line below is written either way.
        infoWithTag(tag, msg);
        // A new formatter per call, since SimpleDateFormat is not thread-safe; Locale.US keeps the
        // digits ASCII.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        // Falls back to the current directory when java.io.tmpdir is unset.
        File file = new File(System.getProperty("java.io.tmpdir", "."), LOG_FILE);
        // Opens in append mode, and try-with-resources closes the writer even when the write
        // fails.
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(time + " " + tag + ": " + msg + "\n");
        } catch (IOException e) {
            // A failed write goes to logcat only and is never thrown to the caller.
            Log.w(TAG, "logToFile: " + e.getMessage());
        }
    }
}
