package app.slide;

/**
 * Where a two-state slide control rests, or which way it is moving.
 */
public enum SlideState {
    LEFT, RIGHT, LEFT_TO_RIGHT, RIGHT_TO_LEFT
}
