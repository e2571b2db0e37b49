package com.velronex.companion.utils;

import app.util2.CookingModeMapper;

/**
 * Recipe mode names to mode ids, under the name the converters call. The mapping, the icons and
 * the names are those of CookingModeMapper.
 */
public class CookModeUtils extends CookingModeMapper {

    public static int convertCookType(String mode) {
        return getModeId(mode);
    }

    public static int convertCookType(String mode, String cleaningMode) {
        return getModeIdWithCleaning(mode, cleaningMode);
    }
}
