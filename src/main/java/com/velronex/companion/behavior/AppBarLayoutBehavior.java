/*
 * Extends the app bar behavior so that a touch or a new nested scroll halts any fling the app bar
 * is still running, and a nested scroll that follows a fling does not move the app bar. It reaches
 * the private flingRunnable and scroller fields higher in the superclass chain by reflection,
 * removes the pending runnable from the app bar and aborts the scroller. Two flags carry state
 * between callbacks: isFlinging is set when a fling-type pre-scroll arrives and is copied into
 * shouldBlockNestedScroll on each intercepted touch event. Both flags are cleared when the nested
 * scroll stops.
 */
package com.velronex.companion.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

/**
 * Modify fling effect
 */
public class AppBarLayoutBehavior extends AppBarLayout.Behavior {

    /**
     * Nested scroll type value for non-touch (fling) input, matching ViewCompat.TYPE_NON_TOUCH.
     */
    private static final int TYPE_FLING = 1;
    private boolean shouldBlockNestedScroll;
    private boolean isFlinging;

    public AppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * getDeclaredField searches only the class it is called on, so the lookup climbs two more
     * levels above AppBarLayout.Behavior. Returns null when that class has no flingRunnable field,
     * and callers must check for that.
     */
    private Field getFlingRunnableField() {
        Class<?> headerBehaviorType = this.getClass().getSuperclass();
        try {
            Class<?> headerBehaviorType2 = headerBehaviorType.getSuperclass().getSuperclass();
            if (headerBehaviorType2 != null) {
                return headerBehaviorType2.getDeclaredField("flingRunnable");
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same climb for the private scroller field, returning null when it is absent.
     */
    private Field getScrollerField() {
        Class<?> headerBehaviorType = this.getClass().getSuperclass();
        try {
            Class<?> headerBehaviorType2 = headerBehaviorType.getSuperclass().getSuperclass();
            if (headerBehaviorType2 != null) {
                return headerBehaviorType2.getDeclaredField("scroller");
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Removing the pending runnable from the app bar and setting the field to null stops further
     * fling steps, and aborting an unfinished scroller drops its remaining offsets. An access
     * failure is only printed, leaving the fling running.
     */
    private void stopAppbarLayoutFling(AppBarLayout appBarLayout) {
        try {
            Field f1 = getFlingRunnableField();
            Field f2 = getScrollerField();
            Runnable flingRunnable = null;
            if (f1 != null) {
                f1.setAccessible(true);
                flingRunnable = (Runnable) f1.get(this);
            }
            OverScroller overScroller = null;
            if (f2 != null) {
                f2.setAccessible(true);
                overScroller = (OverScroller) f2.get(this);
            }
            if (flingRunnable != null) {
                appBarLayout.removeCallbacks(flingRunnable);
                f1.set(this, null);
            }
            if (overScroller != null && !overScroller.isFinished()) {
                overScroller.abortAnimation();
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent,
                                         @NonNull AppBarLayout child, MotionEvent ev) {
        // Snapshot taken on every touch event. If a fling pre-scroll was seen since the last stop,
        // pre-scroll and scroll calls are ignored until onStopNestedScroll clears both flags.
        shouldBlockNestedScroll = isFlinging;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // 限制快速下拉 stopAppbarLayoutFling
            stopAppbarLayoutFling(child);
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                  @NonNull AppBarLayout child,
                                  @NonNull View target,
                                  int dx,
                                  int dy, int[] consumed, int type) {
        if (type == TYPE_FLING) {
            isFlinging = true;
        }
        // While blocked, nothing is written to consumed, so the app bar takes none of dy.
        if (!shouldBlockNestedScroll) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        }
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child,
                               @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                               int dyUnconsumed, int type) {
        if (!shouldBlockNestedScroll) {
            super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed,
                    dxUnconsumed, dyUnconsumed, type);
        }
    }

    @Override
    public boolean onStartNestedScroll(@NonNull final CoordinatorLayout parent, @NonNull AppBarLayout child,
                                       @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes,
                                       int type) {
        // Every new nested scroll first halts a running app bar fling.
        stopAppbarLayoutFling(child);
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
        isFlinging = false;
        shouldBlockNestedScroll = false;
    }

}
