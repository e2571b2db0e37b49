/*
 * Header holder that shows a loading image and starts its rotation each time the row is bound.
 */
package com.dalrodor.library.common.widget.recycler.base;

import android.view.View;
import android.widget.LinearLayout;

import com.dalrodor.library.common.widget.image.LoadImageView;

public class BaseLoadHeaderViewHolder<H extends IRecyclerHeaderItem> extends BaseHeaderViewHolder<H> {

    private LoadImageView imageView;

    /**
     * The item view must be a LinearLayout whose first child is a LoadImageView, or the casts
     * throw ClassCastException.
     */
    public BaseLoadHeaderViewHolder(View itemView) {
        super(itemView);
        // the loading image is the first child of the header layout
        imageView = (LoadImageView) ((LinearLayout) itemView).getChildAt(0);
    }

    @Override
    public void bind(IRecyclerHeaderItem item, int position) {
        imageView.onStartRotateAnimation();
    }
}
