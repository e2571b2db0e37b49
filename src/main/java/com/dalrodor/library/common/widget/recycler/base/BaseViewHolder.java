/*
 * Root of the holder hierarchy. It keeps the item view's context plus the view type and click
 * listener, which subclass constructors assign directly, and leaves bind to subclasses through
 * IRecyclerViewHolder.
 */
package com.dalrodor.library.common.widget.recycler.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * recycleView item处理基类
 *
 */
public abstract class BaseViewHolder<I extends IRecyclerItem> extends RecyclerView.ViewHolder implements IRecyclerViewHolder<I> {

    protected Context context;
    protected int viewType;
    protected CommonRecyclerViewListener itemClickListener;

    public BaseViewHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
    }
}
