package state;

/**
 * Weekly planner page state: the plan is shown but cannot be edited.
 */
public class ReadOnlyState extends PlannerItemState {
}
