package ui.callback;

/**
 * A change of the checked or expanded state of the item at a list position.
 */
public interface ItemStateListener<T> {
    void onItemStateChanged(int position, T item, boolean selected);
}
