/*
 * Callback an adapter can delegate to. Subclasses must create holders and supply the data list,
 * while the change, filter and removal hooks default to doing nothing.
 */
package com.dalrodor.library.common.widget.recycler.base;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class CommonRecyclerViewCallBack<I extends IRecyclerItem> {

    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract List<I> getData();

    public void onDataSetChanged() {
    }

    public void filterList(List<I> data) {
    }

    public void onItemRemoved(I item) {
    }

    public void onItemRemoved(List<I> items) {
    }
}
