package ui.widget;

import com.velronex.companion.widget.calendar.Calendar;

/**
 * The calendar day as these screens name it. The calendar views hand out CalendarDay, so a day
 * they give passes both as a Calendar and as a CalendarDay.
 */
public class CalendarDay extends Calendar {

    public CalendarDay() {
    }

    public CalendarDay(int year, int month, int day) {
        setYear(year);
        setMonth(month);
        setDay(day);
    }
}
