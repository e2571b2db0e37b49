package state;

import com.velronex.companion.entity.WeeklyPlannerViewState;

/**
 * The state of the weekly planner page (loading, saving, removing, read-only). The planner view
 * model holds one, and the planner binding adapters show the views by its kind.
 */
public abstract class PlannerItemState extends WeeklyPlannerViewState {
}
