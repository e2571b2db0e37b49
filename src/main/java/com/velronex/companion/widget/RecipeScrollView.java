/*
 * A NestedScrollView that declines to take over a gesture once the finger has moved sideways past
 * the touch slop, leaving horizontal swipes to its children. Other gestures follow normal
 * NestedScrollView interception.
 */
package com.velronex.companion.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

public class RecipeScrollView extends NestedScrollView {
    public int downX;
    public int downY;
    public int moveX;
    public int moveY;
    public int touchSlop;

    public RecipeScrollView(Context context) {
        super(context);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public RecipeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public RecipeScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates keep the offset unaffected by this view's own scrolling.
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = (int) ev.getRawX();
                moveY = (int) ev.getRawY();
                // Only sideways travel is compared. With a slop of 16 px, a 20 px sideways move
                // returns false, while 10 px sideways and 100 px down goes to super, which can
                // start a vertical scroll.
                if (Math.abs(moveX - downX) > touchSlop) {
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
