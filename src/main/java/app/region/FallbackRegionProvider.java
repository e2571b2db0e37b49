/*
 * Produces selectable lists of fourteen countries and ten languages, labelling every entry from
 * the string resources reachable through the given Context. For countries, getCountries relies on
 * createCountries for a new list and marks one entry by its position. For languages, the list goes
 * to the inherited applySelection, which either follows the current locale or uses the given
 * position and then records the chosen index read back by getSelectedIndex. That index changes
 * only on the language path.
 */
package app.region;

import android.content.Context;

import com.velronex.companion.R;

import java.util.ArrayList;
import java.util.List;

import app.model.ItemModel;
import app.util2.LocaleUtils;

public class FallbackRegionProvider extends RegionSelectionBase {
    /**
     * The country at defaultIndex is marked. A negative index or one beyond 13 marks nothing and
     * does not update selectedIndex.
     */
    @Override
    public List<ItemModel> getCountries(Context context, int defaultIndex) {
        List<ItemModel> countries = createCountries(context);
        markSelected(countries, defaultIndex);
        return countries;
    }

    @Override
    public List<ItemModel> createCountries(Context context) {
        // Returns a brand-new list with no entry selected, so a mark set by getCountries on one
        // list never shows up in another. The third argument is always 1 here.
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
        // Each entry passes 2 as the third argument and a trailing number from 0 to 9 that equals
        // its place in the list.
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

        // A defaultIndex of -1 means follow the current locale. Polish selects index 6, while an
        // unlisted language falls back to position 0, which is English.
        applySelection(context, languages, defaultIndex);
        return languages;
    }
}
