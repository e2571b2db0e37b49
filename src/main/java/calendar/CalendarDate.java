package calendar;

/**
 * A date of the calendar views (com.velronex.companion.widget.calendar.Calendar and its
 * CalendarDay), as the search history reads it. Months are 1-based.
 */
public interface CalendarDate {

    int getYear();

    int getMonth();

    int getDay();
}
