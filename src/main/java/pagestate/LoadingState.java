package pagestate;

import state.PlannerItemState;

/**
 * Weekly planner page state: idle state: items can be opened.
 */
public class LoadingState extends PlannerItemState {
}
