/*
 * Base holder for child rows that stores the click listener and routes binding through the typed
 * build method, which receives the parent group and positions.
 */
package com.dalrodor.library.common.widget.recycler.stickyrecycler;

import android.view.View;

import com.dalrodor.library.common.widget.recycler.base.IRecyclerItem;

public abstract class BaseStickyChildViewHolder<C extends IStickyChildItem,G extends IStickyGroupItem<C>> extends BaseStickyViewHolder {

    public BaseStickyChildViewHolder(View itemView, StickyRecyclerItemListener listener) {
        super(itemView);
        this.listener = listener;
    }

    /**
     * Final and empty, so subclasses bind in build instead.
     */
    @Override
    public final void bind(IRecyclerItem item,int itemPosition) {
    }

    public void itemStatus(boolean isFirst, boolean isLast){
    }

    public abstract void build(G parent,C item,int parentPosition,int itemPosition);

}
