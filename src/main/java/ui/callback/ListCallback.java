package ui.callback;

import java.util.List;

/**
 * Hands over a list of items; byUser tells a change made by the user's own tap.
 */
public interface ListCallback<T> {
    void onListLoaded(List<T> items, boolean byUser);
}
