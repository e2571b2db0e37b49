/*
 * Item click listener that also receives clicks on header rows, with the header typed as H.
 */
package com.dalrodor.library.common.widget.recycler.base;

import android.view.View;

/**
 * Item Header Listener
 *
 */

public interface CommonRecyclerViewHeaderListener<I extends IRecyclerItem, H extends IRecyclerHeaderItem>
        extends CommonRecyclerViewListener<I> {

    void onClickHeader(View v, H h, int position);
}
