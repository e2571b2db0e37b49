package com.velronex.companion.interfaces;

/**
 * Filter callbacks; closeReadyIn and closeRating are separate notifications from onFilterRefresh.
 */
public interface OnFilterRefreshListener {

    /**
     * To trigger the event for filter refresh.
     */
    void onFilterRefresh();

    void closeReadyIn();

    void closeRating();
}
