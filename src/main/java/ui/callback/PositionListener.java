package ui.callback;

/**
 * Reports a list position.
 */
public interface PositionListener {
    void onPositionSelected(int position);
}
