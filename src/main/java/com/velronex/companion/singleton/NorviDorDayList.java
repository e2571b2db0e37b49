package com.velronex.companion.singleton;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.velronex.companion.utils.ListUtils;
import com.velronex.companion.widget.calendar.Calendar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class NorviDorDayList {

    /**
     * Has no initial value, so getValue is null until the first set; getNorviDorDayList
     * returns an empty list for that case.
     */
    private MutableLiveData<List<String>> norviDorDayList = new MutableLiveData<>();

    public static NorviDorDayList getInstance() {
        return NorviDorDayListHolder.instance;
    }

    public MutableLiveData<List<String>> getNorviDorDayLiveData() {
        return norviDorDayList;
    }

    public List<String> getNorviDorDayList() {
        List<String> value = norviDorDayList.getValue();
        // The fallback list is not stored, so adding to it changes nothing.
        return value == null ? new ArrayList<>() : value;
    }

    public void remove(Calendar item) {
        // Every change copies the list and sets the copy, so observers always get a new list
        // object.
        List<String> list = new ArrayList<>(NorviDorDayList.getInstance().getNorviDorDayList());
        // Must build exactly the string that add stored, or nothing is removed. Month and day are
        // zero-padded, so month 3 and day 5 give "-03-05".
        String date = String.format(Locale.getDefault(), "%d-%02d-%02d 00:00:00", item.getYear(), item.getMonth(), item.getDay());
        list.remove(date);
        getNorviDorDayLiveData().setValue(list);
    }

    public void add(String date) {
        List<String> list = new ArrayList<>(NorviDorDayList.getInstance().getNorviDorDayList());
        // A date already present is skipped, and nothing is emitted.
        if (!ListUtils.find(list, s -> TextUtils.equals(s, date))) {
            list.add(date);
            getNorviDorDayLiveData().setValue(list);
        }
    }

    public void logout() {
        List<String> list = new ArrayList<>(NorviDorDayList.getInstance().getNorviDorDayList());
        list.clear();
        // Emits an empty list even when it was already empty.
        getNorviDorDayLiveData().setValue(list);
    }

    private static final class NorviDorDayListHolder {
        private static final NorviDorDayList instance = new NorviDorDayList();
    }


}
