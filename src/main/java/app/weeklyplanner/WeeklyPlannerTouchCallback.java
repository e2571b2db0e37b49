/*
 * Drives drag-to-reorder for the weekly planner list through ItemTouchHelper. Only entry rows
 * move, only vertically, and only after setDragEnabled(true); swiping is off. Each accepted move
 * goes to the listener as adapter positions, and the listener must reorder the data itself.
 * onSelectedChanged stores the action state that onChildDraw reads to decide whether to clamp the
 * drawn offset. It also tints the picked row, and clearView later sets a grey background.
 */
package app.weeklyplanner;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;

import app.util.Logger;

public class WeeklyPlannerTouchCallback extends ItemTouchHelper.Callback {

    public OnItemMoveListener moveListener;
    public boolean dragEnabled = false;
    public int dragState;

    public WeeklyPlannerTouchCallback(OnItemMoveListener listener) {
        this.moveListener = listener;
    }

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    /**
     * @param recyclerView The RecyclerView to which ItemTouchHelper is attached.
     * @param viewHolder   The ViewHolder for which the movement information is necessary.
     * @return A binary OR of direction flags.
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Headers, and any row while dragging is disabled, get no drag flags, so ItemTouchHelper
        // never starts a drag on them.
        int dragFlags = (dragEnabled && viewHolder instanceof WeeklyPlannerItemHolder)
                ? ItemTouchHelper.DOWN | ItemTouchHelper.UP
                : 0;
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, 0);
    }

    /**
     * Left empty because the swipe flags are 0.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    /**
     * While an item is being dragged, its vertical offset is clamped so that it stays inside the list.
     */
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dx, float dy, int actionState, boolean isCurrentlyActive) {
        float clippedDy = clampDy(recyclerView.getHeight(), viewHolder.itemView.getTop(), viewHolder.itemView.getBottom(), dy);
        // Once the idle state has been recorded, the raw dy is drawn without clamping.
        float drawDy = dragState == ItemTouchHelper.ACTION_STATE_IDLE ? dy : clippedDy;
        super.onChildDraw(c, recyclerView, viewHolder, dx, drawDy, actionState, isCurrentlyActive);
        Logger.e("ItemTouchHelper onChildDraw   clippedDy: " + clippedDy + "   ,dy: " + dy + "  ,recyclerView.getHeight(): " + recyclerView.getHeight() + "   ,itemView.getTop():  " + viewHolder.itemView.getTop() + "   ,itemView.getBottom():   " + viewHolder.itemView.getBottom() + "   ，actionState： " + actionState);
    }

    /**
     * Example: height 1000, top 900, bottom 980, dy 50 gives offsetBottom 30 and a result of 20,
     * so the bottom stops at 1000. With top 10 and dy -30, offsetTop is 20 and the result is -10.
     * If a row is taller than the list, both checks run and the bottom check decides.
     */
    public final float clampDy(int height, int top, int bottom, float dy) {
        float offsetTop = 0 - (top + dy);
        float offsetBottom = bottom + dy - height;
        if (offsetTop > 0) {
            dy = dy + offsetTop;
        }
        if (offsetBottom > 0) {
            dy = dy - offsetBottom;
        }
        return dy;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Logger.e("ItemTouchHelper onMove  source: " + viewHolder.getAdapterPosition() + "   target: " + target.getAdapterPosition());

        // Refusing header targets keeps entries from being dropped on or past a header row.
        if (target instanceof WeeklyPlannerHeaderHolder) {
            return false;
        }

        if (moveListener != null) {
            // Returning true tells ItemTouchHelper that the swap happened, even when there is no
            // listener.
            moveListener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        }
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        Logger.e("ItemTouchHelper onSelectedChanged---------------------actionState： " + actionState);
        super.onSelectedChanged(viewHolder, actionState);
        dragState = actionState;
        if (viewHolder != null) {
            // The holder is null when the drag ends, so only a picked row is tinted.
            viewHolder.itemView.setBackground(viewHolder.itemView.getContext().getDrawable(R.color.lib_res_color_text_black_ededed));
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Logger.e("ItemTouchHelper clearView---------------------");
        super.clearView(recyclerView, viewHolder);
        // This grey replaces whatever background the row had before the drag.
        viewHolder.itemView.setBackground(viewHolder.itemView.getContext().getDrawable(R.color.lib_res_color_gray_f8f8f8));
    }

    public interface OnItemMoveListener {
        void onItemMove(int fromPosition, int toPosition);
    }
}
