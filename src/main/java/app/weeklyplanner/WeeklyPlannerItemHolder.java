/*
 * Holds one planner entry row. Only holders of this type can be dragged by
 * WeeklyPlannerTouchCallback, and only while dragging is enabled.
 */
package app.weeklyplanner;

import android.view.View;

import com.velronex.companion.entity.WeeklyPlannerEntity;

public class WeeklyPlannerItemHolder extends WeeklyPlannerBaseHolder<WeeklyPlannerEntity> {
    /**
     * The constructor
     *
     * @param itemView item view
     */
    public WeeklyPlannerItemHolder(View itemView) {
        super(itemView);
    }
}
