/*
 * An abstract single-row week view that maps touches to one of seven day cells, chooses which day
 * of the week to select from the allowed range, the current day and the select mode, and tells the
 * delegate's listeners and the parent layout. setup rebuilds the week's items from a date;
 * updateSelectedDate and setSelectedCalendar then set currentItem, which is -1 when this week
 * holds no selection. items, delegate, parentLayout, currentItem, the touch coordinates and the
 * item sizes are inherited from BaseView.
 */
package com.velronex.companion.widget.calendar;

import android.content.Context;

import java.util.Calendar;

import ui.widget.CalendarDay;
import ui.widget.CalendarUtil;

public abstract class BaseWeekView extends BaseView {

    public BaseWeekView(Context context) {
        super(context);
    }

    @Override
    public void onDataChanged() {
    }

    /**
     * getIndex returns the item under the touch point, or null
     *
     * @return CalendarDay
     */
    public CalendarDay getIndex() {
        // Touches on or beyond either horizontal padding edge return null. Otherwise the column is
        // the padded offset divided by itemWidth: with left padding 10, itemWidth 100 and touchX
        // 350, (350 - 10) / 100 = 3, the fourth day.
        if (touchX <= delegate.getCalendarPaddingLeft() || touchX >= getWidth() - delegate.getCalendarPaddingRight()) {
            onNoIndex();
            return null;
        }
        int indexX = (int) (touchX - delegate.getCalendarPaddingLeft()) / itemWidth;
        // When the inner width is not an exact multiple of itemWidth, a touch just left of the
        // right padding can reach column 7, so it is clamped to the last day.
        if (indexX >= 7) {
            indexX = 6;
        }
        int indexY = (int) touchY / itemHeight;
        // Each row holds seven days, so a touch below the first row gives an index past the seven
        // items and returns null.
        int num = indexX + indexY * 7;
        if (num >= 0 && num < items.size()) {
            return items.get(num);
        }
        return null;
    }

    /**
     * 查找可用的日历实体
     */
    public final int findBoundaryIndex(boolean isFindBefore) {
        // With isFindBefore true, returns the first in-range index, or 6 if none is in range; with
        // false, returns the index just before the first out-of-range item, or 0 if all are in
        // range.
        int boundaryIndex = 0;
        for (int i = 0; i < this.items.size(); i++) {
            if (isFindBefore == isInRange(this.items.get(i))) {
                boundaryIndex = i;
                if (isFindBefore) {
                    return boundaryIndex;
                }
                boundaryIndex--;
                return boundaryIndex;
            }
        }

        return isFindBefore ? 6 : boundaryIndex;
    }

    public final boolean isBeforeToday(CalendarDay calendarDay) {
        Calendar calendar = Calendar.getInstance();
        // Compares against the delegate's minimum date, not today. Months drop by one for
        // Calendar's zero-based months, and both times keep the same time of day from getInstance,
        // so only the dates decide.
        calendar.set(delegate.getMinYear(), delegate.getMinMonth() - 1, delegate.getMinDay());
        long time1 = calendar.getTimeInMillis();
        calendar.set(calendarDay.getYear(), calendarDay.getMonth() - 1, calendarDay.getDay());
        long time2 = calendar.getTimeInMillis();

        return time2 < time1;
    }

    /**
     * onNoIndex
     */
    public final void onNoIndex() {
        // nothing to do when the touch is outside the item area
    }

    public void onWeekChanged(int y) {

    }

    public void onLayoutUpdate() {

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
    }

    /**
     * updateSelectedDate
     *
     * @param calendarDay        calendar
     * @param needUpdateIndex needUpdateIndex
     */
    public final void updateSelectedDate(CalendarDay calendarDay, boolean needUpdateIndex) {
        if (parentLayout == null || delegate.innerListener == null || this.items == null || this.items.size() == 0) return;
        // Starts from the given day's position in the week, but the current day's position wins
        // when it falls in this week.
        int nowIndex = CalendarUtil.getIndexInWeek(calendarDay, delegate.getWeekStart());

        if (items.contains(delegate.getCurrentDay())) {
            nowIndex = CalendarUtil.getIndexInWeek(delegate.getCurrentDay(), delegate.getWeekStart());
        }

        CalendarDay nowCalendar = this.items.get(nowIndex);
        // In select modes other than 0, the delegate's selected day is used if it is in this week;
        // otherwise the highlight is cleared while the positional day is still reported.
        if (delegate.getSelectMode() != 0) {
            if (this.items.contains(delegate.selectedCalendar)) {
                nowCalendar = delegate.selectedCalendar;
            } else {
                currentItem = -1;
            }
        }

        if (!isInRange(nowCalendar)) {
            // A day before the minimum date moves to the first in-range index; any other
            // out-of-range day moves to the index just before the first out-of-range item.
            nowIndex = findBoundaryIndex(isBeforeToday(nowCalendar));
            nowCalendar = this.items.get(nowIndex);
        }

        if (nowCalendar.equals(delegate.getCurrentDay())) {
            nowCalendar.setEnabled(true);
        } else {
            nowCalendar.setEnabled(false);
        }

        delegate.innerListener.onWeekDateSelected(nowCalendar, false);
        int weekIndex = CalendarUtil.getWeekIndex(nowCalendar, delegate.getWeekStart());
        parentLayout.updateSelectWeek(weekIndex);

        if (delegate.dateSelectedListener != null && needUpdateIndex && delegate.getSelectMode() == 0) {
            delegate.dateSelectedListener.onDateSelected(nowCalendar, false);
        }
        parentLayout.onSelectionChanged();
        if (delegate.getSelectMode() == 0) {
            currentItem = nowIndex;
        }

        if (!delegate.yearViewShowing && delegate.indexCalendar != null && calendarDay.getYear() != delegate.indexCalendar.getYear()) {
            // the year of the selection changed; nothing is notified here
        }

        delegate.indexCalendar = nowCalendar;
        this.invalidate();
    }

    /**
     * refresh
     */
    public final void refresh() {
        this.invalidate();
    }

    /**
     * clears the selection when the selected calendar is not in this week
     */
    public final void clearInvalidSelection() {
        if (!this.items.contains(delegate.selectedCalendar)) {
            currentItem = -1;
            this.invalidate();
        }
    }


    /**
     * onDayClick
     */
    public final void onDayClick() {
        // The tag must hold this row's week position as an Integer, and the cast throws if it is
        // unset or of another type. That position plus one, with the minimum date and week start,
        // gives the date handed to setup.
        int clickIndex = (int) getTag();

        CalendarDay calendar = CalendarUtil.getFirstCalendarOfWeek(delegate.getMinYear(), delegate.getMinMonth(), delegate.getMinDay(), clickIndex + 1, delegate.getWeekStart());

        // currentItem is looked up in the clicked week's items, once setup has built them.
        setup(calendar);
        setSelectedCalendar(delegate.selectedCalendar);
    }

    /**
     * setSelectedCalendar
     *
     * @param calendar calendar
     */
    public final void setSelectedCalendar(final CalendarDay calendar) {
        // In mode 1 a day other than the delegate's selected one is ignored; otherwise currentItem
        // becomes its index, or -1 if it is not in this week.
        if (delegate.getSelectMode() == 1 && !calendar.equals(delegate.selectedCalendar)) {
            return;
        }
        currentItem = this.items.indexOf(calendar);
    }

    /**
     * setup
     *
     * @param calendar currentDate
     */
    public final void setup(final CalendarDay calendar) {
        this.items = CalendarUtil.initCalendarsForWeek(calendar, delegate, delegate.getWeekStart());
        this.onItemsChanged();
        this.invalidate();
    }

}
