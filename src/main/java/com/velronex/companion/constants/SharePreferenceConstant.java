/*
 * Holds the string keys under which settings are stored and read by name, plus default values for
 * some of them and the sort-order codes. Every key is a plain literal, so reading and writing code
 * must use these same constants to reach the same entry.
 */
package com.velronex.companion.constants;

public class SharePreferenceConstant {
    public static final String SP_COUNTRY_INDEX = "sp_country_index";
    public static final String SP_FIRST_RUN = "sp_first_run";
    public static final String SP_LOCALE_LANGUAGE = "sp_locale_language";
    public static final String SP_LANGUAGE_INDEX = "sp_language_index";
    public static final String SP_COUNTRY_CODE = "sp_country_code";

    public static final String SP_SSO_COUNTRY = "sp_sso_country";
    public static final String SP_SSO_LANGUAGE = "sp_sso_language";

    public static final String CONNECTED_DEVICE = "connect_device";
    public static final String SP_PAIRED_DEVICE = "sp_paired_device";

    /**
     * An index default of 0 selects the first entry of whatever list that index refers to.
     */
    public static final int SP_LANGUAGE_INDEX_DEFAULT = 0;

    public static final String SP_LANGUAGE_DEFAULT = "en";
    public static final String SP_COUNTRY_DEFAULT = "GB";

    public static final String SP_SKIP_ONBOARDING = "sp_skip_onboarding";
    /**
     * Keys are matched exactly, so this upper-case value does not follow the lower-case pattern of
     * the other keys and must be used as written.
     */
    public static final String SP_FIRST_RUN_TERMS_CONDITIONS = "SP_FIRST_RUN_TERMS_CONDITIONS";

    public static final int SP_COUNTRY_INDEX_DEFAULT = 0;
    public static final String SP_SORTING = "sp_sorting";
    public static final int SORTING_POPULAR = 0;
    public static final int SORTING_LATEST = 1;
    public static final int SORTING_RATING = 2;
}
