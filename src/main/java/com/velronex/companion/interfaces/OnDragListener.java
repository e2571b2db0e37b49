/*
 * Lets an item's view holder ask its owner to start dragging that holder.
 */
package com.velronex.companion.interfaces;

import androidx.recyclerview.widget.RecyclerView;

public interface OnDragListener {

    void startDrag(RecyclerView.ViewHolder viewHolder);

}
