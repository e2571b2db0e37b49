package com.velronex.companion.interfaces;

/**
 * Requests deletion of the item at the given list position.
 */
public interface OnItemDeleteClickListener {

    /**
     * To trigger the event for delete action.
     *
     * @param position the recipe which will be deleted.
     */
    void onDelete(int position);
}
