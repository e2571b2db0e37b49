package com.velronex.companion.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.velronex.companion.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ui.widget.CalendarDay;
import ui.widget.CalendarUtil;
import ui.widget.DateSelectionListener;

/**
 * The weekly planner's calendar: a row of weekday names over the week of the shown day, or, once
 * expanded, over the whole month. A tap selects a day of the range; a horizontal fling shows the
 * next or previous week (month when expanded) as long as it reaches into the range. Days marked
 * through the scheme methods carry a dot. The range is a year either side of today by default; a
 * locked calendar keeps only the selected day in range.
 */
public class CalendarView extends View {

    /**
     * Selection events. Screens of both versions implement this under their own method names;
     * each name hands on to the next, so the view reports through onCalendarSelected and
     * onCalendarPreview and each screen hears the one it overrides.
     */
    public interface OnCalendarSelectListener {

        /** A tapped day that lies outside the range. */
        default void onCalendarOutOfRange(Calendar calendar) {
        }

        default void onCalendarOutOfRange(CalendarDay calendar) {
            onCalendarOutOfRange((Calendar) calendar);
        }

        default void onCalendarPreview(CalendarDay calendar) {
            onCalendarOutOfRange(calendar);
        }

        /** The selected day; isClick is true when the user tapped it. */
        default void onCalendarSelect(Calendar calendar, boolean isClick) {
        }

        default void onCalendarSelect(CalendarDay calendar, boolean isClick) {
            onCalendarSelect((Calendar) calendar, isClick);
        }

        default void onCalendarSelected(CalendarDay calendar, boolean isClick) {
            onCalendarSelect(calendar, isClick);
        }
    }

    /** The shown month changed; month is 1-based. */
    public interface OnMonthChangeListener {

        default void onMonthChange(int year, int month) {
        }

        default void onMonthChanged(int year, int month) {
            onMonthChange(year, month);
        }
    }

    /** A fling showed another week: its seven days, Sunday to Saturday. */
    public interface OnWeekChangeListener<T extends Calendar> {
        void onWeekChange(List<T> weekCalendars);
    }

    private final DayPainter painter;
    private final GestureDetector gestureDetector;
    private final String[] weekNames;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private final Map<String, Calendar> savedSchemes = new HashMap<>();
    private final CalendarDay cur = CalendarUtil.today();
    private CalendarDay selected = cur;
    private CalendarDay shown = cur;
    private CalendarDay minRange;
    private CalendarDay maxRange;
    private boolean expand;
    private int notifiedMonth;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthListener;
    private OnWeekChangeListener<?> weekListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        painter = new DayPainter(context);
        weekNames = context.getResources().getStringArray(R.array.week_all_string_array);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onDayTapped((CalendarDay) painter.dayAt(getDays(), painter.headerHeight(), getWidth(), e.getX(), e.getY()));
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                page(velocityX < 0 ? 1 : -1);
                return true;
            }
        });
        setDefaultRange();
        notifiedMonth = monthKey(cur);
    }

    // ---- listeners

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
    }

    public <T extends Calendar> void setOnWeekChangeListener(OnWeekChangeListener<T> listener) {
        weekListener = listener;
    }

    // ---- today and selection

    public int getCurYear() {
        return cur.getYear();
    }

    public int getCurMonth() {
        return cur.getMonth();
    }

    public int getCurDay() {
        return cur.getDay();
    }

    public CalendarDay getCur() {
        return cur;
    }

    public CalendarDay getSelectedCalendar() {
        return selected;
    }

    public CalendarDay getMinRangeCalendar() {
        return minRange;
    }

    public CalendarDay getMaxRangeCalendar() {
        return maxRange;
    }

    /** Selects the day and shows it, reported as not tapped. A day outside the range is ignored. */
    public void scrollToCalendar(Calendar calendar) {
        scrollToCalendar(calendar.getYear(), calendar.getMonth(), calendar.getDay());
    }

    public void scrollToCalendar(int year, int month, int day) {
        CalendarDay target = new CalendarDay(year, month, day);
        if (CalendarUtil.isInRange(target, minRange, maxRange)) {
            select(target, false);
        }
    }

    public void scrollToCurrent() {
        select(cur, false);
    }

    public void scrollToCurrent(boolean smoothScroll) {
        scrollToCurrent();
    }

    /** Shows the week (month when expanded) of the selected day again. */
    public void refreshSelection() {
        shown = selected;
        requestLayout();
        invalidate();
        notifyMonth();
    }

    public void scrollToSelectCalendar() {
        refreshSelection();
    }

    // ---- range

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minRange = new CalendarDay(minYear, minMonth, minDay);
        maxRange = new CalendarDay(maxYear, maxMonth, maxDay);
        invalidate();
    }

    /** A year either side of today. */
    public void setDefaultRange() {
        minRange = CalendarUtil.getPreYearCalendar();
        maxRange = CalendarUtil.getNextYearCalendar();
        invalidate();
    }

    /** Keeps only the selected day in range, so neither taps nor flings move away from it. */
    public void onlyCurDayInRange() {
        minRange = selected;
        maxRange = selected;
        invalidate();
    }

    public void lock() {
        onlyCurDayInRange();
    }

    public void unlock() {
        setDefaultRange();
    }

    // ---- week or month

    public boolean isExpand() {
        return expand;
    }

    /** Shows the whole month of the selected day. */
    public void expand() {
        expand = true;
        shown = selected;
        requestLayout();
        invalidate();
        notifyMonth();
    }

    /** Shows the week of the selected day. */
    public void shrink() {
        expand = false;
        shown = selected;
        requestLayout();
        invalidate();
        notifyMonth();
    }

    public void shrink(boolean animation) {
        shrink();
    }

    public void closeMonthExpand(boolean close) {
        if (close) {
            shrink();
        }
    }

    // ---- scheme dots

    public void setSchemeDate(Map<String, ? extends Calendar> schemeDates) {
        schemes.clear();
        schemes.putAll(schemeDates);
        savedSchemes.clear();
        savedSchemes.putAll(schemeDates);
        invalidate();
    }

    /** Hides every dot; restoreSchemeDate shows the last ones set again. */
    public void clearSchemeDate() {
        schemes.clear();
        invalidate();
    }

    public void restoreSchemeDate() {
        schemes.clear();
        schemes.putAll(savedSchemes);
        invalidate();
    }

    public void addSchemeDate(Calendar calendar) {
        schemes.put(calendar.toString(), calendar);
        savedSchemes.put(calendar.toString(), calendar);
        invalidate();
    }

    public void removeSchemeDate(Calendar calendar) {
        schemes.remove(calendar.toString());
        savedSchemes.remove(calendar.toString());
        invalidate();
    }

    /** Marks the day when it has plans, unmarks it when its list is empty. */
    public void updateSchemeDate(boolean isEmpty, Calendar calendar) {
        if (isEmpty) {
            removeSchemeDate(calendar);
        } else {
            addSchemeDate(calendar);
        }
    }

    /** As updateSchemeDate, then tells the listener whether the day is marked now. */
    public void updateDateState(boolean isEmpty, CalendarDay calendar, DateSelectionListener listener) {
        updateSchemeDate(isEmpty, calendar);
        if (listener != null) {
            listener.onDateSelected(!isEmpty, calendar);
        }
    }

    // ---- inner workings

    private List<CalendarDay> getDays() {
        return expand ? CalendarUtil.getMonthDays(shown.getYear(), shown.getMonth()) : CalendarUtil.getWeekDays(shown);
    }

    private static int monthKey(Calendar day) {
        return day.getYear() * 100 + day.getMonth();
    }

    private void select(CalendarDay day, boolean isClick) {
        selected = day;
        shown = day;
        requestLayout();
        invalidate();
        if (selectListener != null) {
            selectListener.onCalendarSelected(day, isClick);
        }
        notifyMonth();
    }

    private void onDayTapped(CalendarDay day) {
        if (day == null) {
            return;
        }
        if (!CalendarUtil.isInRange(day, minRange, maxRange)) {
            if (selectListener != null) {
                selectListener.onCalendarPreview(day);
            }
            return;
        }
        select(day, true);
    }

    /** Shows the next (1) or previous (-1) week or month, if it reaches into the range. */
    @SuppressWarnings("unchecked")
    private void page(int direction) {
        CalendarDay next = expand ? CalendarUtil.addMonths(shown, direction) : CalendarUtil.addDays(shown, 7 * direction);
        List<CalendarDay> days = expand
                ? CalendarUtil.getMonthDays(next.getYear(), next.getMonth())
                : CalendarUtil.getWeekDays(next);
        if (days.get(0).compareTo(maxRange) > 0 || days.get(days.size() - 1).compareTo(minRange) < 0) {
            return;
        }
        shown = next;
        requestLayout();
        invalidate();
        if (!expand && weekListener != null) {
            ((OnWeekChangeListener<CalendarDay>) weekListener).onWeekChange(days);
        }
        notifyMonth();
    }

    private void notifyMonth() {
        CalendarDay day = expand || !CalendarUtil.getWeekDays(shown).contains(selected) ? shown : selected;
        int key = monthKey(day);
        if (key != notifiedMonth) {
            notifiedMonth = key;
            if (monthListener != null) {
                monthListener.onMonthChanged(day.getYear(), day.getMonth());
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int rows = getDays().size() / 7;
        int height = (int) (painter.headerHeight() + rows * painter.cellHeight()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        painter.drawHeader(canvas, weekNames, getWidth());
        painter.draw(canvas, getDays(), painter.headerHeight(), getWidth(), expand ? shown.getMonth() : 0,
                selected, minRange, maxRange, schemes);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /**
     * Draws days in rows of seven under a header of weekday initials: the selected day in a red
     * disc, today in red, days outside the range or the shown month in grey, a dot under marked
     * days. Shared with VerticalCalendarView.
     */
    static final class DayPainter {
        private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float density;
        private final int accentColor;
        private final int textColor;
        private final int dimColor;

        DayPainter(Context context) {
            density = context.getResources().getDisplayMetrics().density;
            accentColor = ContextCompat.getColor(context, R.color.lib_res_color_red_start);
            textColor = ContextCompat.getColor(context, R.color.lib_res_color_black);
            dimColor = ContextCompat.getColor(context, R.color.lib_res_color_gray_b7b7b7);
            text.setTextAlign(Paint.Align.CENTER);
            text.setTextSize(14 * density);
        }

        float headerHeight() {
            return 24 * density;
        }

        float cellHeight() {
            return 44 * density;
        }

        void drawHeader(Canvas canvas, String[] weekNames, float width) {
            float cellWidth = width / 7f;
            text.setTypeface(Typeface.DEFAULT);
            text.setColor(dimColor);
            for (int i = 0; i < 7 && i < weekNames.length; i++) {
                canvas.drawText(weekNames[i].substring(0, 1), cellWidth * (i + 0.5f), headerHeight() * 0.7f, text);
            }
        }

        /** month is the 1-based month shown, or 0 when no day is to be dimmed for its month. */
        void draw(Canvas canvas, List<? extends Calendar> days, float top, float width, int month,
                  Calendar selected, Calendar min, Calendar max, Map<String, ? extends Calendar> schemes) {
            float cellWidth = width / 7f;
            float cellHeight = cellHeight();
            float radius = Math.min(cellWidth, cellHeight) * 0.4f;
            Calendar today = CalendarUtil.today();
            for (int i = 0; i < days.size(); i++) {
                Calendar day = days.get(i);
                float cx = cellWidth * (i % 7 + 0.5f);
                float cy = top + cellHeight * (i / 7 + 0.5f);
                boolean isSelected = day.equals(selected);
                boolean dim = !CalendarUtil.isInRange(day, min, max) || (month != 0 && day.getMonth() != month);
                if (isSelected) {
                    fill.setColor(accentColor);
                    canvas.drawCircle(cx, cy, radius, fill);
                }
                text.setTypeface(day.equals(today) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                text.setColor(isSelected ? 0xFFFFFFFF : dim ? dimColor : day.equals(today) ? accentColor : textColor);
                canvas.drawText(String.valueOf(day.getDay()), cx, cy - (text.descent() + text.ascent()) / 2, text);
                if (schemes.containsKey(day.toString())) {
                    fill.setColor(isSelected ? 0xFFFFFFFF : accentColor);
                    canvas.drawCircle(cx, cy + radius * 0.65f, 2 * density, fill);
                }
            }
        }

        /** The day drawn at x, y, or null. */
        Calendar dayAt(List<? extends Calendar> days, float top, float width, float x, float y) {
            if (y < top || x < 0 || x >= width) {
                return null;
            }
            int index = (int) ((y - top) / cellHeight()) * 7 + (int) (x / (width / 7f));
            return index < days.size() ? days.get(index) : null;
        }
    }
}
