/*
 * Base holder for group rows that keeps the click listener and leaves binding to the typed build
 * method.
 */
package com.dalrodor.library.common.widget.recycler.stickyrecycler;

import android.view.View;

import com.dalrodor.library.common.widget.recycler.base.IRecyclerItem;

/**
 * 基础的 组 ViewHolder
 */
public abstract class BaseStickyGroupViewHolder<G extends IStickyGroupItem> extends BaseStickyViewHolder {

    public BaseStickyGroupViewHolder(View itemView, StickyRecyclerItemListener listener) {
        super(itemView);
        this.listener  = listener;
    }

    /**
     * Final and empty, so subclasses bind in build.
     */
    @Override
    public final void bind(IRecyclerItem item,int itemPosition) {

    }

    public abstract void build(G item,int itemPosition);

}
