package pagestate;

import state.PlannerItemState;

/**
 * Weekly planner page state: arranging the plan, to be saved.
 */
public class SaveState extends PlannerItemState {
}
