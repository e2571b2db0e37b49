/*
 * Keeps a shared list of strings, such as checked dates, in live data. addItem, clear and
 * removeDate work on a copy of the current list and publish that copy, so observers receive a new
 * instance; addItem ignores duplicates, and removeDate and setItems publish only when something
 * changed. getItems returns an empty list instead of null before anything is set.
 */
package app.recipe3;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.velronex.companion.widget.calendar.Calendar;
import app.util2.CollectionUtils;

public class SearchHistory {

    public MutableLiveData<List<String>> items = new MutableLiveData<>();


    public static final class InstanceHolder {
        public static final SearchHistory INSTANCE = new SearchHistory();

        public static SearchHistory getInstance() {
            return INSTANCE;
        }
    }

    public static SearchHistory getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Equality uses TextUtils.equals, so null matches null; a duplicate leaves the list unchanged
     * and notifies no observer.
     */
    public void addItem(String item) {
        List<String> itemList = new ArrayList<>(getInstance().getItems());
        if (!CollectionUtils.anyMatch(itemList,
                s -> SearchHistory.isSameString(item, s))) {
            itemList.add(item);
            getItemsLiveData().setValue(itemList);
        }
    }

    public List<String> getItems() {
        List<String> value = items.getValue();
        if (value == null) {
            return new ArrayList<>();
        }
        return value;
    }

    public MutableLiveData<List<String>> getItemsLiveData() {
        return items;
    }

    /**
     * Publishes a new empty list even when it was already empty, so observers are still notified.
     */
    public void clear() {
        List<String> itemList = new ArrayList<>(getInstance().getItems());
        itemList.clear();
        getItemsLiveData().setValue(itemList);
    }

    /**
     * Checked dates are stored as text: year unpadded, month and day padded to two digits, time
     * fixed at 00:00:00, formatted with the default locale. removeDate builds the same text, so
     * both must keep one format for removal to find the entry.
     */
    public void toggleDate(boolean isChecked, Calendar day) {
        if (isChecked) {
            addItem(String.format(Locale.getDefault(),
                    "%d-%02d-%02d 00:00:00",
                    day.getYear(), day.getMonth(), day.getDay()));
        } else {
            removeDate(day);
        }
    }

    public void updateSelectedDate(boolean isChecked, Calendar day) {
        toggleDate(isChecked, day);
    }

    /**
     * Removes the first equal string and publishes only when one was found.
     */
    public void removeDate(Calendar day) {
        List<String> itemList = new ArrayList<>(getInstance().getItems());
        if (itemList.remove(String.format(Locale.getDefault(),
                "%d-%02d-%02d 00:00:00",
                day.getYear(), day.getMonth(), day.getDay()))) {
            getItemsLiveData().setValue(itemList);
        }
    }

    // 传入新的itemList
    public void setItems(List<String> itemList) {
        // List.equals compares elements in order, so an equal list causes no update; itemList must
        // not be null.
        if (!itemList.equals(getItemsLiveData().getValue())) {
            getItemsLiveData().setValue(itemList);
        }
    }

    /**
     * Null-safe comparison; swapping the arguments gives the same result.
     */
    public static boolean isSameString(String sub,String sup){
        return TextUtils.equals(sup,sub);
    }
}
