/*
 * Holds the selection logic shared by the region providers. applySelection flags one item of a
 * built list and remembers its index in selectedIndex, which getSelectedIndex exposes.
 */
package app.region;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import app.model.ItemModel;
import app.util2.CollectionUtils;
import app.util2.LocaleUtils;

public abstract class RegionSelectionBase implements RegionSelectionProvider {
    /**
     * Stays -1 until applySelection runs, because markSelected alone never changes it.
     */
    public int selectedIndex = -1;

    public static boolean matchesLocale(Context context, ItemModel item) {
        // Compares only the language part, so a regional variant of a listed language still
        // matches.
        return TextUtils.equals(LocaleUtils.getCurrentLocale(context).getLanguage(), item.getLocale().getLanguage());
    }

    @Override
    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void applySelection(Context context, List<ItemModel> items, int defaultIndex) {
        if (defaultIndex == -1) {
            // The first matching item wins, so list order settles any tie.
            ItemModel currentSelectedItem = CollectionUtils.firstMatch(items, item -> matchesLocale(context, item));
            if (currentSelectedItem != null) {
                currentSelectedItem.setSelected(true);
                selectedIndex = currentSelectedItem.getIndex();
                return;
            }
            defaultIndex = 0;
        }

        markSelected(items, defaultIndex);
        selectedIndex = defaultIndex;
    }

    public void markSelected(List<ItemModel> items, int index) {
        // Guards both ends, so -1 or a position past the end is silently ignored.
        if (index >= 0 && index <= items.size() - 1) {
            items.get(index).setSelected(true);
        }
    }
}
