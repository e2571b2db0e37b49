/*
 * Codes for the weekly planner operations: remove, arrange and change date.
 */
package com.velronex.companion.constants;

public class WeeklyPlannerOperationConstants {
    public static final int OPERATION_REMOVE = 0;
    public static final int OPERATION_ARRANGE = 1;
    public static final int OPERATION_CHANGE_DATE = 2;
}
