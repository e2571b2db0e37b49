package state;

/**
 * Weekly planner page state: the plan is being edited (RemoveState, SaveState), so the list is
 * locked and the bar of the edit's actions shows in place of the header buttons.
 */
public class ReadOnlyState extends PlannerItemState {
}
