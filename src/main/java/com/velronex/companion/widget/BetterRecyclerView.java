/*
 * Records where the tracked pointer went down, on the first finger or on any later one. Before the
 * list is dragging, each move is measured against touchSlop on each axis the layout manager
 * allows. Only a move that passes that test is handed to RecyclerView's own interception.
 * touchSlop follows setScrollingTouchSlop, so this test and RecyclerView's own use the same
 * distance.
 */
package com.velronex.companion.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that takes over a drag only when it runs along its own scroll direction, so a
 * horizontal list inside a vertical one leaves vertical drags to its parent and the other way
 * round.
 */
public class BetterRecyclerView extends RecyclerView {

    /**
     * -1 until the first ACTION_DOWN. After that it holds the pointer whose start point is in
     * initialTouchX and initialTouchY.
     */
    public int scrollPointerId = -1;
    public int initialTouchX;
    public int initialTouchY;
    public int touchSlop;

    public BetterRecyclerView(Context context) {
        this(context, null);
    }

    public BetterRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BetterRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The scaled touch slop, taken before any call to setScrollingTouchSlop.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        super.setScrollingTouchSlop(slopConstant);
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        // TOUCH_SLOP_PAGING gives the larger paging slop, and any other constant gives the default
        // slop.
        touchSlop = slopConstant == TOUCH_SLOP_PAGING
                ? configuration.getScaledPagingTouchSlop()
                : configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        int actionIndex = e.getActionIndex();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                scrollPointerId = e.getPointerId(0);
                initialTouchX = Math.round(e.getX() + 0.5f);
                initialTouchY = Math.round(e.getY() + 0.5f);
                return super.onInterceptTouchEvent(e);
            case MotionEvent.ACTION_POINTER_DOWN:
                // A finger that goes down later becomes the tracked pointer, and the drag is
                // measured from its own start point.
                scrollPointerId = e.getPointerId(actionIndex);
                initialTouchX = Math.round(e.getX(actionIndex) + 0.5f);
                initialTouchY = Math.round(e.getY(actionIndex) + 0.5f);
                return super.onInterceptTouchEvent(e);
            case MotionEvent.ACTION_MOVE: {
                int index = e.findPointerIndex(scrollPointerId);
                // The tracked pointer is not in this event, so the move is not intercepted.
                if (index < 0) {
                    return false;
                }
                int dx = Math.round(e.getX(index) + 0.5f) - initialTouchX;
                int dy = Math.round(e.getY(index) + 0.5f) - initialTouchY;
                // Once the list is dragging, or when it has no layout manager, RecyclerView alone
                // decides.
                if (getScrollState() != SCROLL_STATE_DRAGGING && getLayoutManager() != null) {
                    boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
                    boolean canScrollVertically = getLayoutManager().canScrollVertically();
                    boolean startScroll = false;
                    // With a horizontal-only list and a slop of 16, a move of dx 30, dy 40 fails,
                    // because |dx| < |dy|. The vertical drag is left to the parent. When both axes
                    // scroll, only the slop counts.
                    if (canScrollHorizontally && Math.abs(dx) > touchSlop
                            && (canScrollVertically || Math.abs(dx) > Math.abs(dy))) {
                        startScroll = true;
                    }
                    if (canScrollVertically && Math.abs(dy) > touchSlop
                            && (canScrollHorizontally || Math.abs(dy) > Math.abs(dx))) {
                        startScroll = true;
                    }
                    // A move that fails the test never reaches super at all. One that passes still
                    // needs super to agree.
                    return startScroll && super.onInterceptTouchEvent(e);
                }
                return super.onInterceptTouchEvent(e);
            }
            default:
                return super.onInterceptTouchEvent(e);
        }
    }
}
