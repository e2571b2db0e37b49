/*
 * Base row click callback, given the clicked view, its item and its position.
 */
package com.dalrodor.library.common.widget.recycler.base;

import android.view.View;

/**
 * Item Click Listener
 *
 */

public interface CommonRecyclerViewListener<I extends IRecyclerItem> {

    void onClickItem(View v, I t, int position);
}
