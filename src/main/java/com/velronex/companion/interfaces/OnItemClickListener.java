package com.velronex.companion.interfaces;

/**
 * Item click callback with the item's position and its data of type T.
 */
public interface OnItemClickListener<T> {

    /**
     * To trigger the event for item click.
     *
     * @param deletePosition target position.
     * @param viewModel      data of the clicked item.
     */
    void onClick(int deletePosition, T viewModel);
}
