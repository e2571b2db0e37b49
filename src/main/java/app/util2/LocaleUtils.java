/*
 * Switches the app's resource locale and keeps stored preference values for a language code and an
 * SSO language-country pair in step with it. setLanguage and changeLanguage update the Resources
 * configuration and write sp_locale_language, with changeLanguage also writing sp_sso_language and
 * sp_sso_country. toSsoLanguageCode maps a locale plus country to a language-country string, and
 * getCountryFromCode takes the country back out. activityCallbacks reapplies a locale to each
 * created activity whose resource language differs from the stored SSO language.
 */
package app.util2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.velronex.companion.application.CompanionApplication;

import app.util.Logger;
import app.util.PreferenceUtils;

import java.util.Locale;

public class LocaleUtils {

    /**
     * True when the current resource language equals the language part of the stored SSO code.
     */
    public static boolean isLanguageSynced(Context context) {
        return isSsoLanguageMatched(context);
    }

    public static void applyLocale(Context context, Locale locale) {
        updateResourcesLocale(context, locale);
    }

    public static void applyLocale(Context context, String code, String country) {
        setLanguage(context, code, country);
    }

    /**
     * Applies code plus country to resources but persists only the language code; the SSO keys
     * stay unchanged, unlike changeLanguage.
     */
    public static void setLanguage(Context context, String code, String country) {
        updateResourcesLocale(context, new Locale(code, country));
        PreferenceUtils.put(context, "sp_locale_language", code);

    }


    /**
     * Resources get the locale's language with ssoCountry as region, then the SSO code and its
     * country part are stored: German with AT gives de_AT, de-AT and AT. An unmapped language
     * stores an empty code and an empty country.
     */
    public static void changeLanguage(Context context, Locale locale, String ssoCountry) {
        String lang = locale.getLanguage();
        updateResourcesLocale(context, new Locale(lang, ssoCountry));
        PreferenceUtils.put(context, "sp_locale_language", lang);

        String ssoLanguageCode = toSsoLanguageCode(locale, ssoCountry);
        String ssoCountryCode = getCountryFromCode(ssoLanguageCode);
        PreferenceUtils.putString(context, "sp_sso_language", ssoLanguageCode);
        PreferenceUtils.putString(context, "sp_sso_country", ssoCountryCode);
        Logger.e("SSO_CODE", "ChangeLanguage ----ssoLanguageCode : " + ssoLanguageCode + "  , ssoCountryCode: " + ssoCountryCode);
    }


    /**
     * Returns the first locale in the resources' configuration, the one updateResourcesLocale last
     * set.
     */
    public static Locale getCurrentLocale(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        Locale system = Locale.getDefault();
        String systemCountry = system.getCountry();
        return locale;
    }

    /**
     * Maps a bare language code to a fixed language-region locale, and any unlisted code falls
     * back to en_GB.
     */
    public static Locale localeForLanguage(String language) {
        switch (language) {
            case "de":
                return new Locale("de", "De");
            case "es":
                return new Locale("es", "Es");
            case "fr":
                return new Locale("fr", "FR");
            case "it":
                return new Locale("it", "IT");
            case "pt":
                return new Locale("pt", "PT");
            case "nl":
                return new Locale("nl", "NL");
            case "pl":
                return new Locale("pl", "PL");
            case "ro":
                return new Locale("ro", "RO");
            case "cs":
                return new Locale("cs", "CZ");
            default:
                return new Locale("en", "GB");
        }
    }

    // Returns the part after the first "-" of an SSO code such as "de-AT".
    public static String getSsoCountryCode(String ssoLanguageCode) {
        return getCountryFromCode(ssoLanguageCode);
    }

    /**
     * Returns the text after the first hyphen, so "de-AT" gives index 2 and "AT". Without a
     * hyphen, indexOf is -1 and substring(0) returns the whole input. Null or empty input returns
     * empty.
     */
    public static String getCountryFromCode(String ssoLanguageCode) {
        if (TextUtils.isEmpty(ssoLanguageCode)) return "";
        int indexOf = ssoLanguageCode.indexOf("-");
        return ssoLanguageCode.substring(indexOf + 1);
    }

    public static String getSsoLanguageCode(Locale locale, String ssoCountry) {
        return toSsoLanguageCode(locale, ssoCountry);
    }

    /**
     * Only locale's language counts, plus certain ssoCountry values for en, de, fr, it and nl;
     * other countries get that language's default, so fr with CA gives fr-FR, and unlisted
     * languages give empty.
     */
    public static String toSsoLanguageCode(Locale locale, String ssoCountry) {
        String lang = locale.getLanguage();
        if (TextUtils.isEmpty(lang)) return "";
        switch (lang) {
            case "en":
                if (TextUtils.equals(ssoCountry, "MT")) return "en-MT";
                if (TextUtils.equals(ssoCountry,"LU")) return "en-LU";
                return "en-GB";
            case "de":
                if (TextUtils.equals(ssoCountry, "CH")) return "de-CH";
                if (TextUtils.equals(ssoCountry, "AT")) return "de-AT";
                if (TextUtils.equals(ssoCountry, "LU")) return "de-LU";
                return "de-DE";
            case "es": return "es-ES";
            case "fr":
                if (TextUtils.equals(ssoCountry, "CH")) return "fr-CH";
                if (TextUtils.equals(ssoCountry, "BE")) return "fr-BE";
                if (TextUtils.equals(ssoCountry, "LU")) return "fr-LU";
                return "fr-FR";
            case "pt": return "pt-PT";
            case "it":
                if (TextUtils.equals(ssoCountry, "CH")) return "it-CH";
                return "it-IT";
            case "nl":
                if (TextUtils.equals(ssoCountry, "BE")) return "nl-BE";
                return "nl-NL";
            case "pl": return "pl-PL";
            case "ro": return "ro-RO";
            case "cs": return "cs-CZ";
            default:   return "";
        }
    }



    /**
     * Only the language of the current locale is compared. It must equal the language part of the
     * stored value exactly; "en-GB" is used when nothing is stored.
     */
    public static boolean isSsoLanguageMatched(Context context) {
        Locale currentLocale = getCurrentLocale(context);
        String language = currentLocale.getLanguage();
        String country = currentLocale.getCountry();

        String spCode = (String) PreferenceUtils.get(context, "sp_sso_language", "en-GB");
        String spCountry = (String) PreferenceUtils.get(context, "sp_sso_country", "GB");
        // A stored de-AT splits to de, so a resource locale of de_CH still counts as matched.
        String spLanguage = TextUtils.isEmpty(spCode) ? spCode : spCode.split("-")[0];
        return TextUtils.equals(language, spLanguage);
    }

    /**
     * Replaces the Resources' own Configuration with a single-locale list and pushes it back with
     * updateConfiguration, which affects later lookups through these Resources.
     */
    public static void updateResourcesLocale(Context context, Locale locale) {
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.setLocales(new LocaleList(locale));
        context.createConfigurationContext(conf);
        res.updateConfiguration(conf, dm);
    }

    /**
     * Only onActivityCreated acts; the other callbacks are empty.
     */
    public static Application.ActivityLifecycleCallbacks activityCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (LocaleManager.shouldSkipLocale(activity)) return;
            String code = CompanionApplication.getInstance().getAppComponent().getLanguageCode();
            String ssoCountry = (String) PreferenceUtils.get(activity.getApplicationContext(), "sp_sso_country", "GB");
            // Reapplies the locale only when the component's language code and the stored country
            // are both present and the languages differ; only resources change, and nothing is
            // stored.
            if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(ssoCountry) && !isLanguageSynced(activity)) {
                applyLocale(activity, new Locale(code, ssoCountry));
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };
}
