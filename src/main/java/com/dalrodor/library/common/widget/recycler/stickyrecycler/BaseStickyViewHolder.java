/*
 * Shared base for sticky holders, caching the item view's Context and holding the click listener
 * that subclass constructors assign.
 */
package com.dalrodor.library.common.widget.recycler.stickyrecycler;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrodor.library.common.widget.recycler.base.IRecyclerViewHolder;

public abstract class BaseStickyViewHolder extends RecyclerView.ViewHolder implements IRecyclerViewHolder {
    protected Context context;
    protected StickyRecyclerItemListener listener;

    public BaseStickyViewHolder(View view) {
        super(view );
        this.context = view.getContext();
    }
}
