package ui.callback;

/**
 * Reports whether a selection change was done; code is the server's error code, -1 when done.
 */
public interface SelectionListener {
    void onSelectionChanged(boolean success, int code);
}
