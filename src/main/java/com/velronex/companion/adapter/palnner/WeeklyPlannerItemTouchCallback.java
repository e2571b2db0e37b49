/*
 * Lets a RecyclerView's rows be dragged up or down, never swiped, and only after
 * setDragEnable(true). Each step of a drag reports the dragged and target positions to the
 * listener, which must move the data itself.
 */
package com.velronex.companion.adapter.palnner;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class WeeklyPlannerItemTouchCallback extends ItemTouchHelper.Callback {

    private OnItemDragListener onItemDragListener;
    /**
     * False until set, so at first no row can be dragged.
     */
    private boolean dragEnable = false;

    public interface OnItemDragListener {
        /**
         * 当两个Item位置互换的时候被回调
         *
         * @param srcPosition    拖拽的item的position
         * @param targetPosition 目的地的item的position
         */
        void onItemMove(int srcPosition, int targetPosition);
    }

    public WeeklyPlannerItemTouchCallback(OnItemDragListener listener) {
        this.onItemDragListener = listener;
    }


    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        //允许上下的拖动
        int dragFlags = dragEnable ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : 0;
        int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    public void setDragEnable(boolean dragEnable) {
        this.dragEnable = dragEnable;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder srcViewHolder, @NonNull RecyclerView.ViewHolder target) {
        if (onItemDragListener != null) {
            onItemDragListener.onItemMove(srcViewHolder.getAbsoluteAdapterPosition(), target.getAbsoluteAdapterPosition());
        }
        // True tells ItemTouchHelper the move was made, so the view follows the drag; the data
        // moves only through the listener.
        return true;
    }

    /**
     * Never reached while the swipe flags stay zero.
     */
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
