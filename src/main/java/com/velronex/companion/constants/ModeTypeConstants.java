/*
 * Groups the integer codes that identify each cooking mode and device operation, along with two
 * sets of Android resource IDs: one for each mode's display-name string and one for its icon
 * drawable. The three nested classes are independent constant holders. A mode's code, name and
 * icon are linked only by sharing a field name; nothing here looks one up from another. Not every
 * code has a name or an icon.
 */
package com.velronex.companion.constants;

import com.velronex.companion.R;

public class ModeTypeConstants {

    /**
     * The codes are not contiguous: 16 and 18 are unassigned, and the cleaning and ramp codes jump
     * to 121–123. Code must not treat these values as array indexes or as a dense range.
     */
    public static final class Type {
        public static final int STOP = 0;
        public static final int TURBO = 1;
        public static final int SLEEP = 2;
        public static final int COMMAND = 3;
        public static final int STEAM = 4;
        public static final int ROAST = 5;
        public static final int KNEAD = 6;
        public static final int TARA = 7;
        public static final int COOK_EGG = 8;
        public static final int SOUS_VIDE = 9;
        public static final int SLOW_COOK = 10;
        public static final int FERMENTATION = 11;
        public static final int CLEANING = 12;
        public static final int SMOOTHIE = 13;
        public static final int KETTLE = 14;
        public static final int PUREE = 15;
        public static final int SCALE = 17;
        public static final int COOK_RICE = 19;
        public static final int LONG_CLEANING = 122;
        public static final int SHORT_CLEANING = 121;
        public static final int RAMP = 123;
        /**
         * Negative codes mark non-cooking operations (access and the OTA steps). This keeps them
         * apart from every cooking-mode code, all of which are zero or above.
         */
        public static final int ACCESS = -1;
        public static final int OTA_INQUIRY = -2;
        public static final int OTA_INIT = -3;
        public static final int OTA_TRANSMIT = -4;
        public static final int OTA_CONFIRM = -5;
        public static final int OTA_QUERY_VERSION = -6;
    }

    /**
     * Values are string resource IDs, resolved through a Context. STOP, SLEEP, TARA, CLEANING,
     * RAMP and the negative codes have no entry here.
     */
    public static final class TypeName {
        public static final int COOK_EGG = R.string.cook_mode_name_cook_egg;
        public static final int COOK_RICE = R.string.cook_mode_name_cook_rice;
        public static final int COMMAND = R.string.cook_mode_name_command;
        public static final int FERMENTATION = R.string.cook_mode_name_fermentation;
        public static final int KETTLE = R.string.cook_mode_name_kettle;
        public static final int KNEAD = R.string.cook_mode_name_knead;
        public static final int LONG_CLEANING = R.string.cook_mode_name_long_cleaning;
        public static final int PUREE = R.string.cook_mode_name_puree;
        public static final int ROAST = R.string.cook_mode_name_roast;
        public static final int SCALE = R.string.cook_mode_name_scale;
        public static final int SHORT_CLEANING = R.string.cook_mode_name_short_cleaning;
        public static final int SLOW_COOK = R.string.cook_mode_name_slow_cook;
        public static final int SMOOTHIE = R.string.cook_mode_name_smoothie;
        public static final int SOUS_VIDE = R.string.cook_mode_name_sous_vide;
        public static final int STEAM = R.string.cook_mode_name_steam;
        public static final int TURBO = R.string.cook_mode_name_turbo;
    }

    /**
     * Values are drawable resource IDs. Unlike the name set, there is no LONG_CLEANING or
     * SHORT_CLEANING entry, while PRE_CLEANING appears only here and has no code of its own.
     */
    public static final class TypeIcon {
        public static final int COOK_EGG = R.drawable.ic_cook_egg;
        public static final int COMMAND = R.drawable.ic_command;
        public static final int FERMENTATION = R.drawable.ic_fermentation;
        public static final int KETTLE = R.drawable.ic_kettle;
        public static final int KNEAD = R.drawable.ic_knead;
        public static final int PUREE = R.drawable.ic_puree;
        public static final int ROAST = R.drawable.ic_roast;
        public static final int SLOW_COOK = R.drawable.ic_slow_cook;
        public static final int SMOOTHIE = R.drawable.ic_smoothie;
        public static final int SOUS_VIDE = R.drawable.ic_sous_vide;
        public static final int STEAM = R.drawable.ic_steam;
        public static final int PRE_CLEANING = R.drawable.pre_cleaning;
        public static final int COOK_RICE = R.drawable.ic_cook_rice;
        public static final int SCALE = R.drawable.scale;
        public static final int TURBO = R.drawable.ic_turbo;
    }
}
