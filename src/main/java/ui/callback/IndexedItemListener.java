package ui.callback;

/**
 * A tap on the item at a list position.
 */
public interface IndexedItemListener<T> {
    void onItemClick(int position, T item);
}
