/*
 * Contract for building country and language lists and for reporting the last chosen index.
 * getDefaultLanguageIndex simply reuses getSelectedIndex.
 */
package app.region;

import android.content.Context;

import java.util.List;

import app.model.ItemModel;

public interface RegionSelectionProvider {
    List<ItemModel> getCountries(Context context, int defaultIndex);

    List<ItemModel> createCountries(Context context);

    List<ItemModel> getLanguages(Context context, int defaultIndex);

    int getSelectedIndex();

    default int getDefaultLanguageIndex() {
        return getSelectedIndex();
    }
}
