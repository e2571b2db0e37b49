package pagestate;

import state.ReadOnlyState;

/**
 * Weekly planner page state: choosing planned items to remove.
 */
public class RemoveState extends ReadOnlyState {
}
