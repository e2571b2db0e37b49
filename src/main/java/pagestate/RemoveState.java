package pagestate;

import state.PlannerItemState;

/**
 * Weekly planner page state: choosing planned items to remove.
 */
public class RemoveState extends PlannerItemState {
}
