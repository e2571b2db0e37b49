/*
 * Two mutable global strings, empty until other code assigns them.
 */
package com.velronex.companion.constants;

public class WebLanguageConstant {
    public static String LANGUAGE = "";
    public static String COUNTRY_CODE = "";
}
