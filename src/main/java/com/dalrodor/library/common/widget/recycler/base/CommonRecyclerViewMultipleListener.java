package com.dalrodor.library.common.widget.recycler.base;

/**
 * Item Multiple Listener
 *
 */

public interface CommonRecyclerViewMultipleListener<I extends IRecyclerItem>
        extends CommonRecyclerViewCheckListener, CommonRecyclerViewLongClickListener, CommonRecyclerViewHeaderListener {
}
