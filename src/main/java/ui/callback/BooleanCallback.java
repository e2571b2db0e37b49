package ui.callback;

/**
 * Reports whether an operation succeeded.
 */
public interface BooleanCallback {
    void onResult(boolean success);
}
