/*
 * Click listener extended with a long-press callback that receives the view, item and position.
 */
package com.dalrodor.library.common.widget.recycler.base;

import android.view.View;

/**
 * Item Click Long Listener
 *
 */

public interface CommonRecyclerViewLongClickListener<I extends IRecyclerItem> extends CommonRecyclerViewListener {

    void onLongClickItem(View v, I t, int position);
}
