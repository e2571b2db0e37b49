package app.bars;

import android.app.Activity;

import com.velronex.companion.R;
import com.velronex.companion.activity.SplashActivity;

import java.util.HashMap;
import java.util.Map;

import com.gyf.immersionbar.BarHide;
import statusbar.StatusBarBuilder;

/**
 * controller the state of StatusBar and NavigationBar
 */

public class SystemBarController {

    public final Activity activity;
    /**
     * This holds a colour resource id, and applyDefaultBars passes it on.
     */
    public int backgroundColor = R.color.lib_res_color_white;
    /**
     * Colours are keyed by class, so all instances of one activity class share an entry.
     */
    public Map<Class, Integer> activityColors = new HashMap<>();
    public boolean fullscreen;

    public SystemBarController(Activity activity) {
        this.activity = activity;
    }

    /**
     * release the Activity
     */
    public void releaseActivity() {
        StatusBarBuilder.release(activity.getClass());
    }

    /**
     * remove activity background color
     *
     * @param activityClz activity class of the color
     */
    public void remove(Class activityClz) {
        removeActivityColor(activityClz);
    }

    public void removeActivityColor(Class activityClz) {
        activityColors.remove(activityClz);
    }

    /**
     * remove the activity record
     *
     * @param activityClz activity class of the record
     */
    public void forgetActivity(Class activityClz) {
        // Only the colour entry is dropped; releaseActivity is not called here.
        removeActivityColor(activityClz);
    }

    /**
     * get activity background color
     *
     * @return the color for the activity, or -1 if none is stored
     */
    public int getActivityColor(Class activityClz) {
        // The containsKey check keeps get() from returning null, which would fail on unboxing. A
        // stored colour of -1 cannot be told apart from "none stored".
        if (activityColors.containsKey(activityClz)) {
            return activityColors.get(activityClz);
        }
        return -1;
    }

    /**
     * get global background color
     *
     * @return the global color
     */
    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Method to apply normal bars
     */
    public void applyNormalBars() {
        applyDefaultBars();
    }

    /**
     * Method to apply bars based on the activity type and fullscreen mode
     */
    public void applyBars() {
        // SplashActivity is checked before the fullscreen flag, so a splash screen always gets
        // splash bars even when fullscreen is set.
        if (activity instanceof SplashActivity) {
            applySplashBars();
        } else if (fullscreen) {
            applyFullscreenBars();
        } else {
            applyNormalBars();
        }
    }

    /**
     * Method to apply splash activity bars
     */
    public void applySplashBars() {
        StatusBarBuilder.with(activity, true)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .init();
    }

    /**
     * Method to apply fullscreen bars
     */
    public void applyFullscreenBars() {
        StatusBarBuilder.with(activity, true)
                .transparentStatusBar()
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .fitsSystemWindows(false)
                .init();
    }

    /**
     * put activity background color
     *
     * @param activityClz activity class
     * @param color       the color
     */
    public void putActivityColor(Class activityClz, int color) {
        activityColors.put(activityClz, color);
    }

    /**
     * Method to apply the default bars (status bar and navigation bar)
     */
    public final void applyDefaultBars() {

        StatusBarBuilder.registerColor(activity.getClass(), backgroundColor);

        StatusBarBuilder.with(activity, false)
                .statusBarColor(backgroundColor)
                .setLightStatusBar()
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * set global background color
     *
     * @param color background color
     */
    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    /**
     * set the activity background color
     *
     * @param activityClz activity class
     * @param color       the color
     */
    public void setActivityBackgroundColor(Class activityClz, int color) {
        // This also replaces the global colour, so every later applyDefaultBars call uses it,
        // whatever the activity. Nothing is reapplied here; call applyBars or refreshBars
        // afterwards.
        backgroundColor = color;
        putActivityColor(activityClz, color);
    }

    /**
     * set the fullscreen mode of the activity
     *
     * @param fullscreen  true to fullscreen, false not
     */
    public void setFullscreen(boolean fullscreen) {
        // This only stores the flag; it takes effect on the next applyBars call.
        this.fullscreen = fullscreen;
    }

    /**
     * force to apply the normal status bar
     */
    public void refreshBars() {
    // This skips the splash and fullscreen checks in applyBars and always applies the default
    // bars.
    applyDefaultBars();
    }

}
