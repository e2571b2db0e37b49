package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import android.text.TextUtils;

import java.util.Locale;

import app.util.PreferenceUtils;

/**
 * Keeps the resources of the app and its activities in the language the user chose
 * ("sp_locale_language", with the country stored as "sp_sso_country").
 */
public class LocaleManager {

    public static LocaleManager getInstance() {
        return Holder.instance;
    }

    public static class Holder {
        public static final LocaleManager instance = new LocaleManager();
    }

    /**
     * Returns the same resources, switched to the chosen language when they show another one.
     * Without a chosen language they are left as they are.
     */
    public Resources applyLocale(Context context, Resources resources) {
        String language = (String) PreferenceUtils.get(context, "sp_locale_language", "");
        if (TextUtils.isEmpty(language)) {
            return resources;
        }
        Configuration configuration = resources.getConfiguration();
        if (!TextUtils.equals(language, configuration.getLocales().get(0).getLanguage())) {
            String country = (String) PreferenceUtils.get(context, "sp_sso_country", "");
            configuration.setLocales(new LocaleList(new Locale(language, country)));
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * Activities of libraries (sign-in, browser) keep their own locale.
     */
    public static boolean shouldSkipLocale(Activity activity) {
        return !activity.getClass().getName().startsWith(activity.getPackageName());
    }
}
