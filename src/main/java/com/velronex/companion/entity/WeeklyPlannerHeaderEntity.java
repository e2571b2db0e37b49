/*
 * Describes the header row of one day in the weekly planner list: the day, plus visibility values
 * for an edit pen, a checkbox and the date text, which start as gone, gone and visible. Equality
 * and hashing cover the day, those three values and the inherited checkBoxChecked, and equals also
 * requires the parent's equals to hold.
 */
package com.velronex.companion.entity;

import android.view.View;

import ui.widget.CalendarDay;

import java.util.Objects;

public class WeeklyPlannerHeaderEntity extends WeeklyPlannerEntity {
    private CalendarDay calendar;
    /**
     * Holds View visibility constants such as View.GONE and View.VISIBLE.
     */
    private int editPenVisibility = View.GONE;
    private int checkboxVisibility = View.GONE;
    private int dateTextViewVisibility = View.VISIBLE;

    public WeeklyPlannerHeaderEntity() {
    }

    public WeeklyPlannerHeaderEntity(CalendarDay calendar) {
        this.calendar = calendar;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Two headers are equal only if their WeeklyPlannerEntity parts are equal too.
        if (!super.equals(o)) return false;
        WeeklyPlannerHeaderEntity that = (WeeklyPlannerHeaderEntity) o;
        return checkBoxChecked == that.checkBoxChecked &&
                editPenVisibility == that.editPenVisibility &&
                checkboxVisibility == that.checkboxVisibility &&
                dateTextViewVisibility == that.dateTextViewVisibility &&
                Objects.equals(calendar, that.calendar);
    }

    public CalendarDay getCalendar() {
        return calendar;
    }

    public int getCheckboxVisibility() {
        return checkboxVisibility;
    }

    public int getDateTextViewVisibility() {
        return dateTextViewVisibility;
    }

    public int getEditPenVisibility() {
        return editPenVisibility;
    }

    @Override
    public int hashCode() {
        // Uses the fields compared in equals except the parent's, so equal headers still hash
        // alike.
        return Objects.hash(calendar, checkBoxChecked, editPenVisibility, checkboxVisibility, dateTextViewVisibility);
    }

    public void setCalendar(CalendarDay calendar) {
        this.calendar = calendar;
    }

    public void setCheckboxVisibility(int checkboxVisibility) {
        this.checkboxVisibility = checkboxVisibility;
    }

    public void setDateTextViewVisibility(int dateTextViewVisibility) {
        this.dateTextViewVisibility = dateTextViewVisibility;
    }

    public void setEditPenVisibility(int editPenVisibility) {
        this.editPenVisibility = editPenVisibility;
    }
}
