/*
 * Holds one CalendarDay field, with no constructor or accessors.
 */
package com.velronex.companion.entity;

import ui.widget.CalendarDay;

public class WeeklyPlannerCommonViewModelEntity {

    private CalendarDay calendar;
}
