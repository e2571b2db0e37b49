/*
 * Click listener that also receives a row's checked-state change with its item and position.
 */
package com.dalrodor.library.common.widget.recycler.base;

import android.view.View;

/**
 * Checked  Listener
 *
 */

public interface CommonRecyclerViewCheckListener<I extends IRecyclerItem> extends CommonRecyclerViewListener {

    void onChecked(View v, I t, boolean isChecked, int position);
}
