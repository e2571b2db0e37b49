package ui.widget;

import com.velronex.companion.widget.calendar.Calendar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Date arithmetic for the calendar views and the weekly planner, in the device's time zone.
 * Months are 1-based. Timestamps are in seconds. A weekday index is Sunday-first (0 Sunday to 6
 * Saturday, java.util.Calendar.DAY_OF_WEEK - 1), the order of R.array.week_all_string_array.
 * Several names stand for the same figure, as the screens of both versions call it.
 */
public final class CalendarUtil {

    private static final Pattern NUMBER = Pattern.compile("\\d+");

    private CalendarUtil() {
    }

    public static CalendarDay today() {
        return fromJava(java.util.Calendar.getInstance());
    }

    public static CalendarDay fromJava(java.util.Calendar c) {
        return new CalendarDay(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    /** Midnight at the start of the day, local time. */
    public static java.util.Calendar toJava(Calendar day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(day.getYear(), day.getMonth() - 1, day.getDay());
        return c;
    }

    public static CalendarDay addDays(Calendar day, int days) {
        java.util.Calendar c = toJava(day);
        c.add(java.util.Calendar.DAY_OF_MONTH, days);
        return fromJava(c);
    }

    public static CalendarDay addMonths(Calendar day, int months) {
        java.util.Calendar c = toJava(day);
        c.add(java.util.Calendar.MONTH, months);
        return fromJava(c);
    }

    public static int getMonthDaysCount(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** The Sunday that starts the week of the day. */
    public static CalendarDay getFirstDayOfWeek(Calendar day) {
        return addDays(day, -getDayOfWeekIndex(day));
    }

    /** The seven days, Sunday to Saturday, of the week of the day. */
    public static List<CalendarDay> getWeekDays(Calendar day) {
        List<CalendarDay> days = new ArrayList<>();
        CalendarDay first = getFirstDayOfWeek(day);
        for (int i = 0; i < 7; i++) {
            days.add(addDays(first, i));
        }
        return days;
    }

    /**
     * The days a month page shows: whole weeks, Sunday to Saturday, from the week of the month's
     * first day to the week of its last.
     */
    public static List<CalendarDay> getMonthDays(int year, int month) {
        List<CalendarDay> days = new ArrayList<>();
        CalendarDay last = new CalendarDay(year, month, getMonthDaysCount(year, month));
        CalendarDay day = getFirstDayOfWeek(new CalendarDay(year, month, 1));
        while (day.compareTo(last) <= 0 || days.size() % 7 != 0) {
            days.add(day);
            day = addDays(day, 1);
        }
        return days;
    }

    public static int getDayOfWeekIndex(Calendar day) {
        return toJava(day).get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    public static int getWeekFormCalendar(Calendar day) {
        return getDayOfWeekIndex(day);
    }

    public static int getWeekIndex(Calendar day) {
        return getDayOfWeekIndex(day);
    }

    public static int getWeekday(Calendar day) {
        return getDayOfWeekIndex(day);
    }

    public static boolean isToday(Calendar day) {
        return today().equals(day);
    }

    public static boolean isTomorrow(Calendar day) {
        return addDays(today(), 1).equals(day);
    }

    /** Negative, zero or positive as the first date is before, on or after the second. */
    public static int compareDate(int year, int month, int day, int otherYear, int otherMonth, int otherDay) {
        return Integer.compare(year * 10000 + month * 100 + day, otherYear * 10000 + otherMonth * 100 + otherDay);
    }

    public static int compareTo(int year, int month, int day, int otherYear, int otherMonth, int otherDay) {
        return compareDate(year, month, day, otherYear, otherMonth, otherDay);
    }

    /** True when the day lies between min and max, both included. */
    public static boolean isInRange(Calendar day, Calendar min, Calendar max) {
        return day != null && day.compareTo(min) >= 0 && day.compareTo(max) <= 0;
    }

    public static boolean isCalendarInRange(Calendar day, Calendar min, Calendar max) {
        return isInRange(day, min, max);
    }

    /** Seconds at 00:00:00 of the day. */
    public static long getStartMillis(Calendar day) {
        return toJava(day).getTimeInMillis() / 1000L;
    }

    public static long calendarToStartTimestamp(Calendar day) {
        return getStartMillis(day);
    }

    public static long toSeconds(Calendar day) {
        return getStartMillis(day);
    }

    /** Seconds at 23:59:59 of the day. */
    public static long getEndMillis(Calendar day) {
        return getStartMillis(addDays(day, 1)) - 1;
    }

    public static long calendarToEndTimestamp(Calendar day) {
        return getEndMillis(day);
    }

    /** Start of this week's Sunday. */
    public static long getWeekStart() {
        return getStartMillis(getFirstDayOfWeek(today()));
    }

    /** End of this week's Saturday. */
    public static long getWeekEnd() {
        return getEndMillis(addDays(getFirstDayOfWeek(today()), 6));
    }

    /** First day of the planner's default range: the same date a year ago. */
    public static CalendarDay getPreYearCalendar() {
        return addMonths(today(), -12);
    }

    /** Last day of the planner's default range: the same date a year ahead. */
    public static CalendarDay getNextYearCalendar() {
        return addMonths(today(), 12);
    }

    public static long getPreYearCalendarTimestamp() {
        return getStartMillis(getPreYearCalendar());
    }

    public static long getNextYearCalendarTimestamp() {
        return getEndMillis(getNextYearCalendar());
    }

    /**
     * The day of a date text such as "2024-03-05 00:00:00" (its first three numbers: year, month,
     * day); null when it has fewer.
     */
    public static CalendarDay parse(String date) {
        if (date == null) {
            return null;
        }
        Matcher matcher = NUMBER.matcher(date);
        int[] parts = new int[3];
        for (int i = 0; i < 3; i++) {
            if (!matcher.find()) {
                return null;
            }
            parts[i] = Integer.parseInt(matcher.group());
        }
        return new CalendarDay(parts[0], parts[1], parts[2]);
    }

    /** The days of the date texts, keyed by their yyyyMMdd key; texts that are no date are left out. */
    public static Map<String, CalendarDay> toSchemeMap(List<String> dates) {
        Map<String, CalendarDay> map = new HashMap<>();
        for (String date : dates) {
            CalendarDay day = parse(date);
            if (day != null) {
                map.put(day.toString(), day);
            }
        }
        return map;
    }

    public static Map<String, Calendar> listDateConvertMap(List<String> dates) {
        return new HashMap<>(toSchemeMap(dates));
    }
}
