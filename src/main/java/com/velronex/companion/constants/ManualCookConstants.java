/*
 * Defines manual cooking page indexes, cooking mode codes, time conversion factors, and the size
 * and firmness words used as string values.
 */
package com.velronex.companion.constants;

public class ManualCookConstants {
    /**
     * Page indexes run consecutively from 0 to 5.
     */
    public static final int COOK_PAGE_VIDEO = 0;
    public static final int COOK_PAGE_TIMER = 1;
    public static final int COOK_PAGE_SPEED = 2;
    public static final int COOK_PAGE_ROTATE = 3;
    public static final int COOK_PAGE_TEMPERATURE = 4;
    public static final int COOK_PAGE_HEAT = 5;

    /**
     * Deprecated; its value 4 equals COOK_PAGE_TEMPERATURE.
     */
    @Deprecated
    public static final int COOK_CONTROL_CUR_TEMPERATURE = 4;
    /**
     * Mode codes run consecutively from 0x2 (2) to 0x13 (19); no mode uses 0 or 1.
     */
    public static final int COOK_MODE_KNEAD = 0x2;
    public static final int COOK_MODE_ROAST = 0x3;
    public static final int COOK_MODE_STEAM = 0x4;
    public static final int COOK_MODE_TURBO = 0x5;
    public static final int COOK_MODE_COOK_EGG = 0x6;
    public static final int COOK_MODE_COOK_SOUS_VIDE = 0x7;
    public static final int COOK_MODE_COOK_SLOW_COOK = 0x8;
    public static final int COOK_MODE_COOK_FERMENTATION = 0x9;
    public static final int COOK_MODE_PUREE = 0xa;
    public static final int COOK_MODE_SMOOTHIE = 0xb;
    public static final int COOK_MODE_KETTLE = 0xc;
    public static final int COOK_MODE_CLEANING = 0xd;
    public static final int COOK_MODE_SHORT_CLEANING = 0xe;
    public static final int COOK_MODE_LONG_CLEANING = 0xf;
    public static final int COOK_MODE_SCALE = 0x10;
    public static final int COOK_MODE_MANUAL = 0x11;
    public static final int COOK_MODE_RAMP = 0x12;
    public static final int COOK_MODE_RICE_COOKING = 0x13;
    /**
     * The minute and second factors are both 60. For example, 150 seconds splits into 150 / 60 = 2
     * minutes and 150 % 60 = 30 seconds, and 30 seconds times MILLI_SECOND_UNIT gives 30000
     * milliseconds.
     */
    public static final int MINUTE_UNIT = 60;
    public static final int SECOND_UNIT = 60;
    public static final int MILLI_SECOND_UNIT = 1000;

    /**
     * Size and firmness words are lowercase, and waxy_soft uses an underscore, so comparisons must
     * match them exactly.
     */
    public static final String SMALL = "small";
    public static final String MEDIUM = "medium";
    public static final String LARGE = "large";

    public static final String SOFT = "soft";
    public static final String WAXY_SOFT = "waxy_soft";
    public static final String HARD = "hard";
}
