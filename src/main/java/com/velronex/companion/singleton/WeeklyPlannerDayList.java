/*
 * Holds one app-wide, observable list of date strings. Every change copies the current list, edits
 * the copy and publishes it with setValue, so observers always receive a new list object and the
 * published one is never edited in place. setValue is LiveData's main-thread setter, so these
 * methods belong on the main thread.
 */
package com.velronex.companion.singleton;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.velronex.companion.utils.ListUtils;
import com.velronex.companion.widget.calendar.Calendar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WeeklyPlannerDayList {

    private MutableLiveData<List<String>> weeklyPlannerDayList = new MutableLiveData<>();

    public static WeeklyPlannerDayList getInstance() {
        return WeeklyPlannerDayListHolder.instance;
    }

    public MutableLiveData<List<String>> getWeeklyPlannerDayLiveData() {
        return weeklyPlannerDayList;
    }

    public List<String> getWeeklyPlannerDayList() {
        List<String> value = weeklyPlannerDayList.getValue();
        // Never null. When nothing has been published yet, a fresh empty list is returned but not
        // stored, so editing it changes nothing.
        return value == null ? new ArrayList<>() : value;
    }

    public void remove(Calendar item) {
        List<String> list = new ArrayList<>(WeeklyPlannerDayList.getInstance().getWeeklyPlannerDayList());
        // Only entries written in this exact form are removed. For example, month 3 and day 7 give
        // "<year>-03-07 00:00:00".
        String date = String.format(Locale.getDefault(), "%d-%02d-%02d 00:00:00", item.getYear(), item.getMonth(), item.getDay());
        list.remove(date);
        getWeeklyPlannerDayLiveData().setValue(list);
    }

    public void add(String date) {
        List<String> list = new ArrayList<>(WeeklyPlannerDayList.getInstance().getWeeklyPlannerDayList());
        // A date already in the list is skipped, and then nothing is published.
        if (!ListUtils.find(list, s -> TextUtils.equals(s, date))) {
            list.add(date);
            getWeeklyPlannerDayLiveData().setValue(list);
        }
    }

    /**
     * Publishes an empty list rather than null, so observers see the days cleared.
     */
    public void logout() {
        List<String> list = new ArrayList<>(WeeklyPlannerDayList.getInstance().getWeeklyPlannerDayList());
        list.clear();
        getWeeklyPlannerDayLiveData().setValue(list);
    }

    /**
     * The instance is built once, by class initialization, the first time getInstance runs.
     */
    private static final class WeeklyPlannerDayListHolder {
        private static final WeeklyPlannerDayList instance = new WeeklyPlannerDayList();
    }


}
