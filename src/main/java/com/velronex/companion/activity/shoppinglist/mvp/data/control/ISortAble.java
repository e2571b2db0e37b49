package com.velronex.companion.activity.shoppinglist.mvp.data.control;

/**
 * Implementations sort their list in place and may skip short lists.
 */
public interface ISortAble {
    /**
     * If need impl sort.
     * Please write the details in specified wrapper class
     */
    void onSort();
}
