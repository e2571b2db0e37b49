package com.velronex.companion.interfaces;

/**
 * Reports a favourite change; isRemove is true when one was removed.
 */
public interface OnFavoriteChangeListener {

    /**
     * To trigger the event for removed favorites or add favorites.
     *
     * @param isRemove the state of event.
     */
    void onChangeState(boolean isRemove);
}
