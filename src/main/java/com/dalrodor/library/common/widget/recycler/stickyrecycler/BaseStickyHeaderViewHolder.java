/*
 * Base holder for header rows that keeps the click listener; subclasses bind through the typed
 * build method.
 */
package com.dalrodor.library.common.widget.recycler.stickyrecycler;

import android.view.View;

import com.dalrodor.library.common.widget.recycler.base.IRecyclerItem;

public abstract class BaseStickyHeaderViewHolder<H extends IStickyHeaderItem> extends BaseStickyViewHolder {

    public BaseStickyHeaderViewHolder(View itemView, StickyRecyclerItemListener listener) {
        super(itemView);
        this.listener = listener;
    }

    /**
     * Empty but not final here, unlike the group and child holders.
     */
    @Override
    public void bind(IRecyclerItem item,int itemPosition) {

    }

    public abstract void build(H item,int itemPosition);
}
