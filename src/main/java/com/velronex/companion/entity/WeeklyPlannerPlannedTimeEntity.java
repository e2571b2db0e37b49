package com.velronex.companion.entity;

import java.util.List;

/**
 * The days of a period that have recipes planned.
 */
public class WeeklyPlannerPlannedTimeEntity {
    private List<String> norviDorPlannedTime;

    public List<String> getNorviDorPlannedTime() {
        return norviDorPlannedTime;
    }
}
