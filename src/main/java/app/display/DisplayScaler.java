/*
 * Keeps app-wide display state. It rewrites each created activity's density so layouts scale to a
 * fixed width, and it counts started activities to detect moves between foreground and background.
 * On those moves it resumes or cancels session refresh and gRPC timers. init must run first,
 * because applyDensity reads the metrics, scale value and base densities that init stores.
 */
package app.display;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;

import app.auth.SessionRefresher;

import com.velronex.companion.grpc.GrpcClient;

import java.util.concurrent.atomic.AtomicBoolean;

public class DisplayScaler {

    public static DisplayMetrics initialMetrics;
    /**
     * Serves as the divisor of the screen width in pixels, so it equals the resulting screen width
     * in density-independent units.
     */
    public static float fontScale;

    /**
     * True means no activity is started; it starts as true and the lifecycle callbacks flip it.
     */
    public static AtomicBoolean foreground = new AtomicBoolean(true);

    public static float baseDensity;
    public static float baseScaledDensity;

    public static float customDensity;

    public static float setScaledDensity(float scaledDensity) {
        baseScaledDensity = scaledDensity;
        return baseScaledDensity;
    }

    public static void scaleActivity(Activity activity) {
        applyDensityOnCreate(activity);
    }

    public static AtomicBoolean getForegroundFlag() {
        return foreground;
    }

    public static boolean isForeground() {
        // Returns the negation of the flag, so true means at least one activity is started.
        return !foreground.get();
    }

    /** True while no activity is started: the flag above. */
    public static boolean isAppInBackground() {
        return foreground.get();
    }

    public static float getDensity(Context context) {
        // Falls back to the context's own density until applyDensity has set customDensity.
        return customDensity != 0 ? customDensity : context.getResources().getDisplayMetrics().density;
    }

    public static void registerLifecycle(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            // Counts activities between start and stop, not activities that were created.
            public int activityCount = 0;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                scaleActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                onFirstStarted();
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                onAllStopped();
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {


            }

            public final void onFirstStarted() {
                activityCount++;
                // Acts only on the step from 0 to 1 while marked as background, so a second
                // visible activity does not restart the timers.
                if (activityCount == 1 && getForegroundFlag().get()) {
                    getForegroundFlag().set(false);
                    SessionRefresher.getInstance().onAppResume();
                    GrpcClient.getInstance().restartInactiveTimerOnForeground();
                    GrpcClient.getInstance().runStartOnMainThread();
                }
            }

            public final void onAllStopped() {
                activityCount--;
                // Reverses that transition once the last started activity stops.
                if (activityCount == 0 && !getForegroundFlag().get()) {
                    getForegroundFlag().set(true);
                    SessionRefresher.getInstance().cancelRefresh();
                    GrpcClient.getInstance().cancelActiveRefreshTimer();
                }
            }
        });
    }


    public static void applyDensity(Activity activity) {
        float targetDensity = 0;
        try {
            // With a screen 1080 pixels wide and a value of 360, density becomes 3.0 and
            // densityDpi becomes 480.
            targetDensity = (float) initialMetrics.widthPixels / fontScale;
        } catch (NumberFormatException exception) {
            exception.printStackTrace();
        }
        // Keeps the user's font-size ratio: a base density of 2.75 and a base scaled density of
        // 3.3 give 3.6 at a target of 3.0.
        float targetScaledDensity = baseScaledDensity / baseDensity * targetDensity;
        int targetDensityDpi = (int) (160 * targetDensity);
        // customDensity takes only the first computed value and keeps it for getDensity.
        if (0 == customDensity) {
            customDensity = targetDensity;
        }
        // Writes into the activity's metrics object in place.
        DisplayMetrics dm2 = activity.getResources().getDisplayMetrics();
        dm2.density = targetDensity;
        dm2.scaledDensity = targetScaledDensity;
        dm2.densityDpi = targetDensityDpi;
    }

    public static void applyDensityOnCreate(Activity activity) {
        applyDensity(activity);
    }

    public static void init(Application application, float fontScale) {
        initialMetrics = application.getResources().getDisplayMetrics();
        DisplayScaler.fontScale = fontScale;
        // Registers the lifecycle callbacks on every init call, while the base densities and the
        // configuration callback are set up only while baseDensity is still 0.
        registerLifecycle(application);
        if (baseDensity == 0) {
            baseDensity = initialMetrics.density;
            baseScaledDensity = initialMetrics.scaledDensity;

            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    // Refreshes the base scaled density from the application's current metrics, so
                    // activities created later pick up a changed system font size.
                    if (newConfig != null && newConfig.fontScale > 0) {
                        setScaledDensity(application.getResources().getDisplayMetrics().scaledDensity);
                    }
                }

                @Override
                public void onLowMemory() {

                }
            });
        }
    }
}
