package com.velronex.companion.entity;

/**
 * One change to the weekly planner: with isUpdate the entry moves to plannedTime, without it the
 * entry is removed.
 */
public class WeeklyPlannerOperationEntity {
    private boolean isUpdate;
    private Long id;
    private String plannedTime;

    public WeeklyPlannerOperationEntity(boolean isUpdate, Long id, String plannedTime) {
        this.isUpdate = isUpdate;
        this.id = id;
        this.plannedTime = plannedTime;
    }
}
