/*
 * Chooses language-specific home and account-terms URLs from a Locale's language code, and locates
 * the terms text file inside the app's "terms" asset folder. resolveTermsUrl maps two placeholder
 * URIs, defined in string resources, onto the localized targets. termsPath lists the assets and
 * picks the first file whose name carries the language suffix. Every lookup falls back to a fixed
 * English default when the locale is null or the language is not listed.
 */
package app.util2;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.text.TextUtils;

import com.velronex.companion.R;
import com.velronex.companion.application.CompanionApplication;

import java.util.Arrays;
import java.util.Locale;

import app.util.Logger;

/**
 * DES:  help us load the assets correct language items
 */

public class TermsUrls {

    /**
     * Only the language part of the locale is used, so "fr-CA" and "fr-FR" map alike. Unlisted
     * languages get the default home page.
     */
    public static Uri getHomeUrl(Locale locale) {
        if (locale == null) {
            return Uri.parse("https://www.cooking-portal.example/");
        }
        String language = locale.getLanguage();
        String homeUrl = "https://www.cooking-portal.example/";
        switch (language) {
            case "en":
                homeUrl = "https://www.cooking-portal.example/";
                break;
            case "fr":
                homeUrl = "https://www.cooking-portal.example/fr";
                break;
            case "de":
                homeUrl = "https://www.cooking-portal.example/de";
                break;
            case "nl":
                homeUrl = "https://www.cooking-portal.example/nl";
                break;
            case "it":
                homeUrl = "https://www.cooking-portal.example/it";
                break;
            case "es":
                homeUrl = "https://www.cooking-portal.example/es";
                break;
            case "pt":
                homeUrl = "https://www.cooking-portal.example/pt-pt";
                break;
            case "ro":
                homeUrl = "https://www.cooking-portal.example/ro";
                break;
            case "pl":
                homeUrl = "https://www.cooking-portal.example/pl/";
                break;
            case "cs":
                homeUrl = "https://www.cooking-portal.example/cs";
                break;
            default:
                homeUrl = "https://www.cooking-portal.example/";
                break;
        }
        return Uri.parse(homeUrl);
    }

    /**
     * The same language switch picks the account-terms page, with the default used for null or
     * unlisted languages.
     */
    public static Uri getAccountTermsUrl(Locale locale) {
        if (locale == null) {
            return Uri.parse("https://www.retailer-uk.example/about-us/my-account-terms-and-conditions");
        }
        String language = locale.getLanguage();
        String accountTermsUrl = "https://www.retailer-uk.example/about-us/my-account-terms-and-conditions";
        switch (language) {
            case "en":
                accountTermsUrl = "https://www.retailer-uk.example/about-us/my-account-terms-and-conditions";
                break;
            case "fr":
                accountTermsUrl = "https://www.retailer-fr.example/informations-clients/mon-compte/conditions-d-utilisation";
                break;
            case "de":
                accountTermsUrl = "https://www.retailer-de.example/c/myaccount-teilnahmebedingungen/s10007934";
                break;
            case "nl":
                accountTermsUrl = "https://www.retailer-be.example/nl/plus/gebruiksvoorwaarden/my-account";
                break;
            case "it":
                accountTermsUrl = "https://www.retailer-it.example/contents/informazioni/my-account/termini-e-condizioni";
                break;
            case "es":
                accountTermsUrl = "https://www.retailer-es.example/es/condiciones-de-uso-mi-cuenta/s4126";
                break;
            case "pt":
                accountTermsUrl = "https://pt-preview-prod.retailer-pt.example/informacoes/a-minha-conta/termos-e-condicoes";
                break;
            case "ro":
                accountTermsUrl = "https://www.retailer-ro.example/contul-meu/termeni-si-conditii";
                break;
            case "pl":
                accountTermsUrl = "https://www.retailer-shop-pl.example/c/moje-konto-regulamin/s10008037";
                break;
            case "cs":
                accountTermsUrl = "https://www.retailer-de.example/c/myaccount-teilnahmebedingungen/s10007934";
                break;
            default:
                accountTermsUrl = "https://www.retailer-uk.example/about-us/my-account-terms-and-conditions";
                break;
        }
        return Uri.parse(accountTermsUrl);
    }

    public static Uri resolveTermsUrl(Locale locale, Uri uri) {
        // The whole URI string is compared with each localized placeholder string. Any other URI
        // gets the default home page.
        if (TextUtils.equals(uri.toString(), ResourceProvider.getInstance().getString(R.string.new_terms_of_use_for_mylidl_account))) {
            return getAccountTermsUrl(locale);
        }
        if (TextUtils.equals(uri.toString(), ResourceProvider.getInstance().getString(R.string.new_terms_of_use_for_home_page))) {
            return getHomeUrl(locale);
        }
        return Uri.parse("https://www.cooking-portal.example/");
    }

    /**
     * Returns null when the asset folder cannot be listed.
     */
    public static String[] listTermsAssets() {
        String[] groups = null;
        try {
            AssetManager assetManager = CompanionApplication.getInstance().getAssets();
            groups = assetManager.list("terms");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return groups;
    }

    public static String getLanguageCode(Context context) {

        // Only the ten listed languages pass through unchanged; a null locale or any other
        // language gives "en".
        Locale locale = LocaleUtils.getCurrentLocale(context);
        if (locale == null) {
            return "en";
        }
        String language = locale.getLanguage();
        switch (language) {
            case "en":
            case "fr":
            case "de":
            case "nl":
            case "it":
            case "es":
            case "pt":
            case "ro":
            case "pl":
            case "cs":
                return language;
            default:
                return "en";
        }
    }

    /**
     * The check is a substring test anywhere in the name, so "en" matches "terms_en.txt" but also
     * any name containing "_en" elsewhere.
     */
    public static boolean matchesLanguageSuffix(String lang, String name) {
        return name.contains("_" + lang);
    }

    /**
     * The result is always prefixed with "terms/". A null locale, a listing failure, or no name
     * with the language suffix yields the default file.
     */
    public static String termsPath(Locale locale) {
        String[] groups = listTermsAssets();
        if (locale == null || groups == null) {
            return "terms/" + "terms_and_conditions.txt";
        }

        String lang = locale.getLanguage();
        Logger.log("terms  language==" + lang);

        // The first asset in listing order that contains "_" plus the language wins. For example,
        // for "de", the name "terms_and_conditions_de.txt" would be picked.
        String file = CollectionUtils.firstMatchOrDefault(Arrays.asList(groups.clone()),
                name -> matchesLanguageSuffix(lang, name), "terms_and_conditions.txt");
        return "terms/" + file;
    }
}
