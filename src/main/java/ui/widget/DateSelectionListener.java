package ui.widget;

/**
 * Told by the calendar whether a day is marked, after its mark was updated.
 */
public interface DateSelectionListener {
    void onDateSelected(boolean isChanged, CalendarDay calendar);
}
