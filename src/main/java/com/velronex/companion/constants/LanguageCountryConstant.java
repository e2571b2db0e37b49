/*
 * Supplies country and language choices for selection lists and maps language values to Locale
 * objects and language tags. Each list builder returns one preselected entry and does not read its
 * checked argument. getApiLanguage prefers the app manager's language, falls back to a stored
 * preference that defaults to en, and turns the two-letter code into a region tag.
 */
package com.velronex.companion.constants;

import android.content.Context;
import android.text.TextUtils;

import com.velronex.companion.R;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.bean.LanguageCountryBean;
import com.dalrodor.library.util.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.Locale;

public class LanguageCountryConstant {

    public static ArrayList<LanguageCountryBean> getCountryList(Context context, int checked) {
        ArrayList<LanguageCountryBean> mList = new ArrayList<>();
        mList.add(new LanguageCountryBean(context.getString(R.string.select_country_france), false, 1));
        // The single entry is built unselected and then marked selected, so the list always opens
        // with it chosen.
        mList.get(0).setSelected(true);
        return mList;
    }

    public static ArrayList<LanguageCountryBean> getLanguageList(Context context, int checked) {
        ArrayList<LanguageCountryBean> mList = new ArrayList<>();
        mList.add(new LanguageCountryBean(context.getString(R.string.select_language_french), false, 2));
        mList.get(0).setSelected(true);
        return mList;
    }

    /**
     * Language ids 1 to 7 map to fixed locales, and any other id, including 0, gives Locale.UK;
     * for example, 3 gives Locale.FRANCE.
     */
    public static Locale getLocal(int language) {
        return switch (language) {
            case 1 -> Locale.GERMANY;
            case 2 -> new Locale("es", "Es");
            case 3 -> Locale.FRANCE;
            case 4 -> new Locale("pt", "PT");
            case 5 -> new Locale("it", "IT");
            case 6 -> new Locale("pl", "PL");
            case 7 -> new Locale("nl", "NL");
            default -> Locale.UK;
        };
    }

    public static String getApiLanguage() {
        String locale = CompanionApplication.getInstance().getAppManager().getLocalLanguage();
        // TextUtils.isEmpty treats both null and an empty string as missing, so either one
        // triggers the stored preference lookup.
        if (TextUtils.isEmpty(locale))
            locale = (String) SharedPreferencesUtils.get(CompanionApplication.getGlobalContext(), "sp_locale_language", "en");

        // Unknown codes fall back to en-US; for example, fr becomes fr-FR.
        return switch (locale) {
            case "de" -> "de-DE";
            case "es" -> "es-ES";
            case "en" -> "en-US";
            case "fr" -> "fr-FR";
            case "it" -> "it-IT";
            case "nl" -> "nl-NL";
            case "pl" -> "pl-PL";
            case "pt" -> "pt-PT";
            default -> "en-US";
        };
    }

    /**
     * Matches native language names exactly, accented ones included, and returns en-GB for any
     * other name, unlike the en-US fallback in getApiLanguage. The name must not be null, because
     * a switch on a null string throws.
     */
    public static String getSSOLanguageCode(String language) {
        return switch (language) {
            case "Deutsch" -> "de-DE";
            case "Fran\u00e7ais" -> "fr-FR";
            case "Espa\u00f1ol" -> "es-ES";
            case "Italiano" -> "it-IT";
            case "Nederlands" -> "nl-NL";
            case "Polski" -> "pl-PL";
            case "Portugu\u00eas" -> "pt-PT";
            default -> "en-GB";
        };
    }
}
