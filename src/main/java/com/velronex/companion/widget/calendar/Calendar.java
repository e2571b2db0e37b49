package com.velronex.companion.widget.calendar;

import java.io.Serializable;
import java.util.Locale;

import calendar.CalendarDate;

/**
 * One day of the calendar views. Months are 1-based (1 is January). Two days are equal when
 * year, month and day are; they order by date. toString gives the yyyyMMdd key that the scheme
 * maps use.
 */
public class Calendar implements CalendarDate, Serializable, Comparable<Calendar> {

    private int year;
    private int month;
    private int day;

    @Override
    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    @Override
    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    @Override
    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    private int toNumber() {
        return year * 10000 + month * 100 + day;
    }

    @Override
    public int compareTo(Calendar other) {
        return Integer.compare(toNumber(), other.toNumber());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Calendar && ((Calendar) o).toNumber() == toNumber();
    }

    @Override
    public int hashCode() {
        return toNumber();
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "%d%02d%02d", year, month, day);
    }
}
