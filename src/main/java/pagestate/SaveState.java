package pagestate;

import state.ReadOnlyState;

/**
 * Weekly planner page state: arranging the plan, to be saved.
 */
public class SaveState extends ReadOnlyState {
}
