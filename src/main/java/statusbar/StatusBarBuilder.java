/*
 * Wraps one ImmersionBar per builder and forwards each setting to it, returning the builder so
 * calls chain; ImmersionBar applies them when init or apply runs. A colour registered for the
 * activity's class is set in the constructor, before any chained call, so a later statusBarColor
 * call overrides it. applyColor stores the last status bar colour chosen on this builder, so it
 * belongs after that call. The static map has no locking, and its entries stay until release
 * removes them.
 */
package statusbar;

import android.app.Activity;
import android.content.Context;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

/**
 * Status and navigation bar settings of an activity, built on ImmersionBar. Colours are colour
 * resource ids. An activity class can register its status bar colour once; with() then starts
 * from that colour. Several screens name the same settings differently, so some of them stand
 * under two names.
 */
public class StatusBarBuilder {

    /**
     * Keyed by class rather than by instance, so every activity of one class shares the colour;
     * the map holds class objects, not activities.
     */
    private static final Map<Class<?>, Integer> registeredColors = new HashMap<>();

    private final Activity activity;
    private final ImmersionBar bar;
    /**
     * 0 until a colour is set, either from the registered colour in the constructor or by a
     * chained call.
     */
    private int statusBarColor;

    private StatusBarBuilder(Activity activity, ImmersionBar bar) {
        this.activity = activity;
        this.bar = bar;
        Integer color = registeredColors.get(activity.getClass());
        if (color != null) {
            statusBarColor(color);
        }
    }

    public static StatusBarBuilder with(Activity activity) {
        return new StatusBarBuilder(activity, ImmersionBar.with(activity));
    }

    /**
     * @param isOnly true to start from fresh settings instead of the activity's last ones
     */
    public static StatusBarBuilder with(Activity activity, boolean isOnly) {
        return new StatusBarBuilder(activity, ImmersionBar.with(activity, isOnly));
    }

    public static void registerColor(Class<?> activityClass, int colorRes) {
        registeredColors.put(activityClass, colorRes);
    }

    public static void release(Class<?> activityClass) {
        registeredColors.remove(activityClass);
    }

    public static int getStatusBarHeight(Activity activity) {
        return ImmersionBar.getStatusBarHeight(activity);
    }

    public static int getNavigationBarHeight(Context context) {
        return ImmersionBar.getNavigationBarHeight(context);
    }

    public StatusBarBuilder statusBarColor(int colorRes) {
        statusBarColor = colorRes;
        bar.statusBarColor(colorRes);
        return this;
    }

    public StatusBarBuilder setStatusBarColor(int colorRes) {
        return statusBarColor(colorRes);
    }

    public StatusBarBuilder color(int colorRes) {
        return statusBarColor(colorRes);
    }

    /** Registers the status bar colour set so far as this activity class's colour. */
    public StatusBarBuilder applyColor() {
        registerColor(activity.getClass(), statusBarColor);
        return this;
    }

    public StatusBarBuilder navigationBarColor(int colorRes) {
        bar.navigationBarColor(colorRes);
        return this;
    }

    public StatusBarBuilder statusBarDarkFont(boolean darkFont) {
        bar.statusBarDarkFont(darkFont);
        return this;
    }

    public StatusBarBuilder setDarkFont(boolean darkFont) {
        return statusBarDarkFont(darkFont);
    }

    /**
     * lightMode(true) asks for dark status bar text, the same as statusBarDarkFont(true).
     */
    public StatusBarBuilder lightMode(boolean lightMode) {
        return statusBarDarkFont(lightMode);
    }

    public StatusBarBuilder setLightStatusBar() {
        return statusBarDarkFont(true);
    }

    public StatusBarBuilder navigationBarDarkIcon(boolean darkIcon) {
        bar.navigationBarDarkIcon(darkIcon);
        return this;
    }

    /**
     * Acts on the navigation bar icons only; the status bar font is set by statusBarDarkFont.
     */
    public StatusBarBuilder darkIcons(boolean darkIcons) {
        return navigationBarDarkIcon(darkIcons);
    }

    public StatusBarBuilder fitsSystemWindows(boolean fits) {
        bar.fitsSystemWindows(fits);
        return this;
    }

    public StatusBarBuilder fitsSystemWindows() {
        return fitsSystemWindows(true);
    }

    public StatusBarBuilder setFitsWindow(boolean fits) {
        return fitsSystemWindows(fits);
    }

    /**
     * Only turns on fitsSystemWindows; it sets nothing else on the bars.
     */
    public StatusBarBuilder translucent() {
        return fitsSystemWindows(true);
    }

    public StatusBarBuilder transparentStatusBar() {
        bar.transparentStatusBar();
        return this;
    }

    public StatusBarBuilder setTransparent(boolean transparent) {
        // false leaves the bar as it is rather than undoing an earlier transparentStatusBar.
        return transparent ? transparentStatusBar() : this;
    }

    public StatusBarBuilder transparentBar() {
        // Makes both the status and the navigation bar transparent, unlike transparentStatusBar.
        bar.transparentBar();
        return this;
    }

    public StatusBarBuilder fullScreen(boolean fullScreen) {
        bar.fullScreen(fullScreen);
        return this;
    }

    public StatusBarBuilder setFullScreen(boolean fullScreen) {
        return fullScreen(fullScreen);
    }

    public StatusBarBuilder hideBar(BarHide barHide) {
        bar.hideBar(barHide);
        return this;
    }

    public StatusBarBuilder keyboardEnable(boolean enable) {
        bar.keyboardEnable(enable);
        return this;
    }

    public void init() {
        bar.init();
    }

    /**
     * Same as init, so it goes last in the chain: settings made after it wait until init runs
     * again.
     */
    public void apply() {
        init();
    }
}
