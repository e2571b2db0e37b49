/*
 * Holds process-wide horizontal, vertical and text scale factors for two landscape layouts,
 * measured against 1024x600 at 1.0. The static block starts every factor on the 1024x600 ratios.
 * setAdaptEnum then swaps all three factors together, so anything that reads getXDensity,
 * getYDensity and getTextDensity sees one consistent layout.
 */
package com.dalrodor.library.util;

@Deprecated
public class DeviceAdaptUtils {

    private static float xDensity = 1.0f;
    private static float yDensity = 1.0f;
    private static float textDensity = 1.0f;
    private static float density;
    private static boolean isDeviceAdapt;

    private static ScreenAdaptEnum screenAdaptEnum;

    public static void setDensity(float density) {
        DeviceAdaptUtils.density = density;
    }

    public static void setTextDensity(float textDensity) {
        DeviceAdaptUtils.textDensity = textDensity;
    }

    public static boolean isAdapt() {
        return isDeviceAdapt;
    }

    static {
        // This runs at class load, so any read made before setAdaptEnum is called already returns
        // the 1024x600 factors of 1.0.
        xDensity = getRatioX1024x600();
        yDensity = getRatioY1024x600();
        textDensity = getRatioText1024x600();
        screenAdaptEnum = ScreenAdaptEnum.land1024x600;
    }

    public static float getXDensity() {
        return xDensity;
    }

    public static float getYDensity() {
        return yDensity;
    }

    public static float getTextDensity() {
        return textDensity;
    }

    public static ScreenAdaptEnum getScreenAdaptEnum() {
        return screenAdaptEnum;
    }

    /**
     * Any value other than land1280x800 selects the 1024x600 ratios, and a null argument does too.
     * For example, land1280x800 gives x 1.25, y 1.33 and text 1.2.
     */
    public static void setAdaptEnum(ScreenAdaptEnum screenAdaptEnum) {
        DeviceAdaptUtils.screenAdaptEnum = screenAdaptEnum;
        if (screenAdaptEnum == ScreenAdaptEnum.land1280x800) {
            xDensity = getRatioX1280x800();
            yDensity = getRatioY1280x800();
            textDensity = getRatioText1280x800();
        } else {
            xDensity = getRatioX1024x600();
            yDensity = getRatioY1024x600();
            textDensity = getRatioText1024x600();
        }
    }

    public static float getRatioText1024x600() {
        return 1.0f;
    }

    public static float getRatioText1280x800() {
        return 1.2f;
    }

    public static float getRatioX1024x600() {
        return 1.0f;
    }

    public static float getRatioX1280x800() {
        return 1.25f;
    }

    public static float getRatioY1024x600() {
        return 1.0f;
    }

    public static float getRatioY1280x800() {
        return 1.33f;
    }
}
