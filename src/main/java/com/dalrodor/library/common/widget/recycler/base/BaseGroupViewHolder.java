/*
 * Base holder for first-level rows typed by a group item. Its bind does nothing, so subclasses
 * override it to fill their views.
 */
package com.dalrodor.library.common.widget.recycler.base;

import android.view.View;

/**
 * 一级列表项
 *
 */
public abstract class BaseGroupViewHolder<G extends IRecyclerGroupItem> extends BaseViewHolder<G> {

    public BaseGroupViewHolder(View itemView) {
        super(itemView);
    }

    public BaseGroupViewHolder(View itemView, int viewType, CommonRecyclerViewListener itemClickListener) {
        super(itemView);
        this.viewType = viewType;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void bind(G item, int position) {

    }
}
