/*
 * Shows a date picker as one scrolling column: a weekday header, then, for each month from the
 * range's first month through its last, a title and a MonthView grid. Every grid draws from the
 * view's shared state (the selected day, the range bounds and the scheme map) through the one
 * DayPainter, so each change to that state invalidates all grids. Taps go from a grid's
 * GestureDetector to onDayTapped, which either previews an out-of-range day or selects it and
 * reports a click. scrollToCalendar and the methods built on it select without a click and then
 * scroll to the month's title.
 */
package com.velronex.companion.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velronex.companion.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import ui.widget.CalendarDay;
import ui.widget.CalendarUtil;

/**
 * The date picker of the planner dialogs: every month of the range, one under the other, in a
 * scrolling list, each under its name. A tap selects a day of the range; marked days carry a dot.
 * Today is selected at first.
 */
public class VerticalCalendarView extends ScrollView {

    private final CalendarView.DayPainter painter;
    private final LinearLayout content;
    private final String[] weekNames;
    private final List<MonthView> months = new ArrayList<>();
    /**
     * Marked days read by DayPainter; add and remove key by toString, while setSchemeDate keeps
     * the caller's keys, so removal finds an entry only when its key equals its toString.
     */
    private final Map<String, Calendar> schemes = new HashMap<>();
    /**
     * Fixed when the view is built, so getCurYear, getCurMonth and getCurDay and scrollToCurrent
     * keep that day for the view's whole life.
     */
    private final CalendarDay cur = CalendarUtil.today();
    private CalendarDay selected = cur;
    private CalendarDay minRange = CalendarUtil.getPreYearCalendar();
    private CalendarDay maxRange = CalendarUtil.getNextYearCalendar();
    private CalendarView.OnCalendarSelectListener selectListener;

    public VerticalCalendarView(Context context) {
        this(context, null);
    }

    public VerticalCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        painter = new CalendarView.DayPainter(context);
        weekNames = context.getResources().getStringArray(R.array.week_all_string_array);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // The column wraps its content's height, so anything taller than the ScrollView can be
        // scrolled.
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        buildMonths();
    }

    public void setOnCalendarSelectListener(CalendarView.OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public int getCurYear() {
        return cur.getYear();
    }

    public int getCurMonth() {
        return cur.getMonth();
    }

    public int getCurDay() {
        return cur.getDay();
    }

    public CalendarDay getSelectedCalendar() {
        return selected;
    }

    /** Shows the months from the first day's to the last day's. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minRange = new CalendarDay(minYear, minMonth, minDay);
        maxRange = new CalendarDay(maxYear, maxMonth, maxDay);
        // Rebuilding drops every grid and title but keeps the selection, even when it now lies
        // outside the new range.
        buildMonths();
    }

    /** Selects the day and scrolls to its month, reported as not tapped; outside the range it is ignored. */
    public void scrollToCalendar(int year, int month, int day) {
        CalendarDay target = new CalendarDay(year, month, day);
        // A day outside the range neither selects, scrolls nor calls the listener.
        if (CalendarUtil.isInRange(target, minRange, maxRange)) {
            select(target, false);
            scrollToMonth(target);
        }
    }

    public void selectDate(int year, int month, int day) {
        scrollToCalendar(year, month, day);
    }

    public void scrollToCurrent() {
        scrollToCalendar(cur.getYear(), cur.getMonth(), cur.getDay());
    }

    /** Back to the first state: today selected and in sight. */
    public void reset() {
        scrollToCurrent();
    }

    public void setSchemeDate(Map<String, ? extends Calendar> schemeDates) {
        schemes.clear();
        schemes.putAll(schemeDates);
        invalidateMonths();
    }

    public void clearSchemeDate() {
        schemes.clear();
        invalidateMonths();
    }

    public void addSchemeDate(Calendar calendar) {
        schemes.put(calendar.toString(), calendar);
        invalidateMonths();
    }

    public void removeSchemeDate(Calendar calendar) {
        schemes.remove(calendar.toString());
        invalidateMonths();
    }

    private void buildMonths() {
        content.removeAllViews();
        months.clear();
        // The week header is the column's first child and scrolls away with the months; it gets
        // DayPainter's header height.
        content.addView(new WeekHeaderView(getContext()), new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, (int) painter.headerHeight()));
        // Titles such as "March 2024" in an English default locale.
        SimpleDateFormat format = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
        // 12dp converted to pixels for the title's padding; its bottom gets half, so it sits
        // closer to its grid.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        // Starting on day 1 makes the range's first month appear even when minRange falls late in
        // it.
        CalendarDay month = new CalendarDay(minRange.getYear(), minRange.getMonth(), 1);
        // E.g. minRange 15 Nov 2023 and maxRange 10 Jan 2024 build Nov, Dec and Jan (1 Jan ≤ 10
        // Jan); 1 Feb is past maxRange and stops the loop.
        while (month.compareTo(maxRange) <= 0) {
            TextView title = new TextView(getContext());
            title.setText(format.format(CalendarUtil.toJava(month).getTime()));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title.setPadding(padding, padding, padding, padding / 2);
            content.addView(title);
            MonthView monthView = new MonthView(getContext(), month.getYear(), month.getMonth());
            months.add(monthView);
            content.addView(monthView);
            month = CalendarUtil.addMonths(month, 1);
        }
    }

    /**
     * Every grid is redrawn, since a neighbouring month's grid shows the same days dimmed.
     */
    private void invalidateMonths() {
        for (MonthView month : months) {
            month.invalidate();
        }
    }

    private void scrollToMonth(Calendar day) {
        for (MonthView month : months) {
            if (month.year == day.getYear() && month.month == day.getMonth()) {
                // The month's title sits right above its grid.
                View title = content.getChildAt(content.indexOfChild(month) - 1);
                // The scroll is queued, so title.getTop() is read when the runnable runs, not
                // during this call.
                post(() -> scrollTo(0, title.getTop()));
                return;
            }
        }
    }

    private void select(CalendarDay day, boolean isClick) {
        // No range check here; scrollToCalendar and onDayTapped check before calling.
        selected = day;
        invalidateMonths();
        if (selectListener != null) {
            selectListener.onCalendarSelected(day, isClick);
        }
    }

    private void onDayTapped(CalendarDay day) {
        if (day == null) {
            return;
        }
        // Out-of-range taps leave the selection as it is and are only offered to the listener as a
        // preview.
        if (!CalendarUtil.isInRange(day, minRange, maxRange)) {
            if (selectListener != null) {
                selectListener.onCalendarPreview(day);
            }
            return;
        }
        select(day, true);
    }

    /** The weekday initials over the list. */
    private class WeekHeaderView extends View {
        WeekHeaderView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            painter.drawHeader(canvas, weekNames, getWidth());
        }
    }

    /** One month's grid; days of the neighbouring months fill its first and last week, dimmed. */
    private class MonthView extends View {
        final int year;
        final int month;
        final List<CalendarDay> days;
        final GestureDetector detector;

        MonthView(Context context, int year, int month) {
            super(context);
            this.year = year;
            this.month = month;
            this.days = CalendarUtil.getMonthDays(year, month);
            detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    // Claiming the down event makes onTouchEvent return true, so the grid receives
                    // the rest of the gesture and onSingleTapUp can fire.
                    return true;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // A null result, or a day of another month, reaches onDayTapped as null and is
                    // dropped there.
                    CalendarDay day = (CalendarDay) painter.dayAt(days, 0, getWidth(), e.getX(), e.getY());
                    // A day of a neighbouring month is chosen in its own month's grid.
                    onDayTapped(day != null && day.getMonth() == MonthView.this.month ? day : null);
                    return true;
                }
            });
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Height is whole weeks times the cell height: 35 days give 5 rows, 42 give 6.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (days.size() / 7 * painter.cellHeight()));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            painter.draw(canvas, days, 0, getWidth(), month, selected, minRange, maxRange, schemes);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // The detector gets the event first; the View's own handling runs only when the
            // detector does not consume it.
            return detector.onTouchEvent(event) || super.onTouchEvent(event);
        }
    }
}
