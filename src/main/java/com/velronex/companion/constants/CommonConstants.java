/*
 * Gathers app-wide constants: tab indexes, recipe source and device type strings, filter types, a
 * search history limit, a scroll duration, build type names, terms page addresses by language, and
 * weekly planner operation codes.
 */
package com.velronex.companion.constants;

public class CommonConstants {
    /**
     * Tab indexes run consecutively from 0 to 4.
     */
    public static final int TAB_RECIPES = 0;
    public static final int TAB_EXPLORE = 1;
    public static final int TAB_WEEKLY_PLANNER = 2;
    public static final int TAB_SHOPPING_LIST = 3;
    public static final int TAB_SETTINGS = 4;
    public static final String RECIPE_BEHAVIOR_TAG = "disable";
    /**
     * Same value as the device type identifier in the filter constants.
     */
    public static final String FILTER_IDENTIFIER_DEVICE_TYPE = "deviceType";
    /**
     * This source string and DEVICE_TYPE_MC_SMART are the same string, so either compares equal to
     * the other.
     */
    public static final String RECIPE_SOURCE_MC_SMART = "MC3.0";
    public static final String RECIPE_SOURCE_MC_CONNECT = "MC2.0";
    public static final String RECIPE_SOURCE_MC_PLUS = "MC1.1";
    public static final String FILTER_TYPE_SINGLE = "single";
    public static final String FILTER_TYPE_MULTIPLE = "multiple";
    public static final String DEVICE_TYPE_MC_SMART = "MC3.0";
    /**
     * At most five search history entries are meant to be kept.
     */
    public static final int MAX_SEARCH_HISTORY_COUNT = 5;
    public static final int SCROLL_DURATION = 500;
    public static final String BUILD_TYPE_RELEASE = "release";
    public static final String BUILD_TYPE_UAT = "uat";
    public static final String TERMS_CONDITIONS_FRENCH_URL = "https://www.retailer-fr.example/informations-clients/conditions-d-utilisation";
    public static final String TERMS_CONDITIONS_DEFAULT_URL = "https://www.retailer-uk.example/about-us/terms-and-conditions";
    public static final String TERMS_CONDITIONS_GERMAN_URL = "https://www.retailer-de.example/c/teilnahmebedingungen";

    /**
     * The default operation is -1, outside the 1 to 3 range of the real operations, so it cannot
     * be mistaken for one.
     */
    public static final int WEEKLY_PLANNER_OPERATION_DEFAULT = -1;
    public static final int WEEKLY_PLANNER_OPERATION_SELECT = 1;
    public static final int WEEKLY_PLANNER_OPERATION_ARRANGE = 2;
    public static final int WEEKLY_PLANNER_OPERATION_CHANGE_DATE = 3;

}
