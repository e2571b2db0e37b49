/*
 * Converts between dp and px by multiplying or dividing by the display density and rounding, and
 * reads screen and status-bar sizes from a Context's resources. Most methods are aliases that end
 * in one of the two dpToPx forms, so a change to the rounding there reaches every caller.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * dp/px conversion and screen sizes. The forms without a Context use the system display metrics.
 */
public class DensityUtils {

    public static int dpToPx(float dp) {
        // The system metrics can differ from an activity's own configuration. Adding 0.5 before
        // the int cast rounds positive values to nearest: 10 dp at density 2.75 is 27.5, plus 0.5
        // is 28.0, giving 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * getDensity(context) + 0.5f);
    }

    public static int dp(float dp) {
        return dpToPx(dp);
    }

    public static int dp(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int toPx(float dp) {
        return dpToPx(dp);
    }

    public static int toPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int contextDpToPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int pxToDp(Context context, float px) {
        // Same rounding in reverse: 28 px at density 2.75 is 10.18, plus 0.5 is 10.68, giving 10.
        return (int) (px / getDensity(context) + 0.5f);
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks the platform dimen up by name; an id of 0 means it wasn't found, and the height
        // then counts as 0.
        int resId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? resources.getDimensionPixelSize(resId) : 0;
    }

    /** Height of a full-screen dialog: the screen less the status bar. */
    public static int getDialogHeight(Context context) {
        // A 2340 px screen with an 84 px status bar gives 2256.
        return getScreenHeight(context) - getStatusBarHeight(context);
    }
}
