/*
 * Concrete holder for header rows. The three-argument constructor stores the view type and click
 * listener in inherited fields, and the default bind leaves the row unchanged.
 */
package com.dalrodor.library.common.widget.recycler.base;

import android.view.View;

public class BaseHeaderViewHolder<H extends IRecyclerHeaderItem> extends BaseViewHolder<H> {

    public BaseHeaderViewHolder(View itemView) {
        super(itemView);
    }

    public BaseHeaderViewHolder(View itemView, int viewType, CommonRecyclerViewListener itemClickListener) {
        super(itemView);
        this.viewType = viewType;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void bind(IRecyclerHeaderItem item, int position) {

    }
}
