/*
 * Lists the string identifiers for each filter kind. The video entry's value is "media", so code
 * matching incoming identifiers must use these values, not the constant names.
 */
package com.velronex.companion.constants;

public class FilterConstants {
    public static final String FILTER_IDENTIFIER_DEVICE_TYPE = "deviceType";
    public static final String FILTER_IDENTIFIER_RATING = "rating";
    public static final String FILTER_IDENTIFIER_CATEGORY = "category";
    public static final String FILTER_IDENTIFIER_DURATION = "duration";
    public static final String FILTER_IDENTIFIER_COMPLEXITY = "complexity";
    public static final String FILTER_IDENTIFIER_INGREDIENT_CATEGORY = "ingredientCategory";
    public static final String FILTER_IDENTIFIER_VIDEO = "media";
}
