/*
 * Contract for holders that fill their views from an item at a position.
 */
package com.dalrodor.library.common.widget.recycler.base;

public interface IRecyclerViewHolder<I extends IRecyclerItem> {

    void bind(I item, int position);
}
