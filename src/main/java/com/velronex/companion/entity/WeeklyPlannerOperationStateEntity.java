/*
 * Declares an empty class with no fields or methods.
 */
package com.velronex.companion.entity;

public class WeeklyPlannerOperationStateEntity {
}
