/*
 * Supplies the fourteen countries and ten languages shown for region selection, with labels read
 * through the given Context from string resources. Country lists come from createCountries and get
 * at most one entry flagged by position in getCountries. Language lists go through the inherited
 * applySelection, which can choose an entry from the current locale and stores the chosen index
 * for getSelectedIndex. Countries never touch that stored index, so it always reflects the most
 * recent languages call.
 */
package app.region;

import android.content.Context;

import com.velronex.companion.R;

import java.util.ArrayList;
import java.util.List;

import app.model.ItemModel;
import app.util2.LocaleUtils;

public class DefaultRegionProvider extends RegionSelectionBase {
    /**
     * Only a position from 0 to 13 gets flagged. With -1 or anything past the end, no country is
     * selected and the stored selection stays as it was.
     */
    @Override
    public List<ItemModel> getCountries(Context context, int defaultIndex) {
        List<ItemModel> countries = createCountries(context);
        markSelected(countries, defaultIndex);
        return countries;
    }

    @Override
    public List<ItemModel> createCountries(Context context) {
        // Fresh items are created on every call, all with selected false, so callers can flag one
        // without affecting a list built earlier. Every country uses 1 as its third argument.
        List<ItemModel> countries = new ArrayList<>();
        countries.add(new ItemModel(context.getString(R.string.select_country_germany), false, 1, "DE"));
        countries.add(new ItemModel(context.getString(R.string.select_country_france), false, 1, "FR"));
        countries.add(new ItemModel(context.getString(R.string.select_country_spain), false, 1, "ES"));
        countries.add(new ItemModel(context.getString(R.string.select_country_belgium), false, 1, "BE"));
        countries.add(new ItemModel(context.getString(R.string.select_country_poland), false, 1, "PL"));
        countries.add(new ItemModel(context.getString(R.string.select_country_switzerland), false, 1, "CH"));
        countries.add(new ItemModel(context.getString(R.string.select_country_austria), false, 1, "AT"));
        countries.add(new ItemModel(context.getString(R.string.select_country_italy), false, 1, "IT"));
        countries.add(new ItemModel(context.getString(R.string.select_country_portugal), false, 1, "PT"));
        countries.add(new ItemModel(context.getString(R.string.select_country_netherlands), false, 1, "NL"));
        countries.add(new ItemModel(context.getString(R.string.select_country_romania), false, 1, "RO"));
        countries.add(new ItemModel(context.getString(R.string.select_country_czech), false, 1, "CS"));
        countries.add(new ItemModel(context.getString(R.string.select_country_luxemburg), false, 1, "LU"));
        countries.add(new ItemModel(context.getString(R.string.select_country_malta), false, 1, "MT"));
        return countries;
    }

    @Override
    public List<ItemModel> getLanguages(Context context, int defaultIndex) {
        // Every language uses 2 as its third argument. The trailing number counts 0 to 9 in the
        // same order the entries are added, so it matches the list position.
        List<ItemModel> languages = new ArrayList<>();
        languages.add(new ItemModel(context.getString(R.string.select_language_english), false, 2, LocaleUtils.localeForLanguage("en"), 0));
        languages.add(new ItemModel(context.getString(R.string.select_language_german), false, 2, LocaleUtils.localeForLanguage("de"), 1));
        languages.add(new ItemModel(context.getString(R.string.select_language_spanish), false, 2, LocaleUtils.localeForLanguage("es"), 2));
        languages.add(new ItemModel(context.getString(R.string.select_language_french), false, 2, LocaleUtils.localeForLanguage("fr"), 3));
        languages.add(new ItemModel(context.getString(R.string.select_language_portugues), false, 2, LocaleUtils.localeForLanguage("pt"), 4));
        languages.add(new ItemModel(context.getString(R.string.select_language_italian), false, 2, LocaleUtils.localeForLanguage("it"), 5));
        languages.add(new ItemModel(context.getString(R.string.select_language_polish), false, 2, LocaleUtils.localeForLanguage("pl"), 6));
        languages.add(new ItemModel(context.getString(R.string.select_language_dutch), false, 2, LocaleUtils.localeForLanguage("nl"), 7));
        languages.add(new ItemModel(context.getString(R.string.select_language_romania), false, 2, LocaleUtils.localeForLanguage("ro"), 8));
        languages.add(new ItemModel(context.getString(R.string.select_language_czech), false, 2, LocaleUtils.localeForLanguage("cs"), 9));

        // Passing -1 lets the device language decide. French selects index 3, and a language
        // missing from this list falls back to English at index 0.
        applySelection(context, languages, defaultIndex);
        return languages;
    }
}
