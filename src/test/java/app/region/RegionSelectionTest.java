/*
 * Checks which language DefaultRegionProvider preselects for the device locale or a stored
 * position, a country code at a stored position, and how LocaleUtils builds the account's language
 * code from a language and a country.
 */
package app.region;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.model.ItemModel;
import app.util2.LocaleUtils;
import support.Standins;

/**
 * The choices that the language screens offer: the device's language if the app has it, else
 * English; a stored position wins; and the codes of the account's language and country.
 */
@RunWith(RobolectricTestRunner.class)
public class RegionSelectionTest {
    @BeforeClass
    public static void startStandins() {
        // Before the application starts: it keeps the server's address.
        Standins.start();
    }

    /**
     * Robolectric's application context, used by every provider call.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theDevicesLanguageIsPreselectedElseEnglishAndAStoredChoiceWins() {
        // Changes the device locale for what follows; a new provider is built after each change
        // and read under that locale.
        RuntimeEnvironment.setQualifiers("de-rAT");
        assertEquals("Deutsch", selected(new DefaultRegionProvider().getLanguages(context, -1)));
        RuntimeEnvironment.setQualifiers("ja");
        DefaultRegionProvider provider = new DefaultRegionProvider();
        assertEquals("English", selected(provider.getLanguages(context, -1)));
        // With the device language missing, the default index is 0, where English sits.
        assertEquals(0, provider.getDefaultLanguageIndex());
        // A stored position of 5 selects Italiano whatever the device language is.
        assertEquals("Italiano", selected(new DefaultRegionProvider().getLanguages(context, 5)));
        assertEquals("AT", new DefaultRegionProvider().getCountries(context, 6).get(6).getCode());
    }

    @Test
    public void theAccountsLanguageCodeTakesTheCountryWhereTheLanguageHasIt() {
        // The country is kept when the language has it (de with AT); otherwise a country of the
        // language's own is used (de with FR gives de-DE), and a language with none gives the
        // empty string.
        assertEquals("de-AT", LocaleUtils.getSsoLanguageCode(LocaleUtils.localeForLanguage("de"), "AT"));
        assertEquals("de-DE", LocaleUtils.getSsoLanguageCode(LocaleUtils.localeForLanguage("de"), "FR"));
        assertEquals("fr-BE", LocaleUtils.getSsoLanguageCode(LocaleUtils.localeForLanguage("fr"), "BE"));
        assertEquals("en-GB", LocaleUtils.getSsoLanguageCode(LocaleUtils.localeForLanguage("en"), "DE"));
        assertEquals("", LocaleUtils.getSsoLanguageCode(new java.util.Locale("ja"), "DE"));
        assertEquals("AT", LocaleUtils.getSsoCountryCode("de-AT"));
    }

    /**
     * Returns the name of the first selected item, or null when none is selected, which makes the
     * calling assertEquals fail.
     */
    private static String selected(List<ItemModel> items) {
        for (ItemModel item : items) {
            if (item.isSelected()) {
                return item.getName();
            }
        }
        return null;
    }
}
