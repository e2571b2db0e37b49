/*
 * Maps the app's language code to a language-region tag used elsewhere, for example "de" to
 * "de-DE".
 */
package app.constants;

import android.text.TextUtils;

import com.velronex.companion.application.CompanionApplication;

import app.util.PreferenceUtils;

public class LocaleTags {
    public static String getLocaleTag() {
        String language = CompanionApplication.getInstance().getAppComponent().getLanguage();
        // An empty language from the app component falls back to the stored "sp_locale_language"
        // preference, and to "en" if none is stored.
        if (TextUtils.isEmpty(language)) {
            language = (String) PreferenceUtils.get(CompanionApplication.getAppContext(), "sp_locale_language", "en");
        }
        switch (language) {
            case "cs":
                return "cs-CZ";
            case "de":
                return "de-DE";
            case "es":
                return "es-ES";
            case "fr":
                return "fr-FR";
            case "it":
                return "it-IT";
            case "nl":
                return "nl-NL";
            case "pl":
                return "pl-PL";
            case "pt":
                return "pt-PT";
            // Any code not listed above, including "en", yields "en-US".
            default:
                return "en-US";
        }
    }
}
