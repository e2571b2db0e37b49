/*
 * After inflation, finds a PlaceholderLayout that sits one level down, inside a FrameLayout child.
 * While that placeholder's current layout is a LoadingHolder, every touch is intercepted, so the
 * content under it cannot be used. The state is read on each event, so a switch from loading to
 * any other state lets touches through from the next event on.
 */
package com.velronex.companion.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velronex.companion.widget.placeholder.BasePlaceholderLayout;
import com.velronex.companion.widget.placeholder.LoadingHolder;
import com.velronex.companion.widget.placeholder.PlaceholderLayout;

public class WeeklyPlannerConstraintLayoutCompat extends ConstraintLayout {

    /**
     * Null when no FrameLayout child holds a PlaceholderLayout. It is set only in onFinishInflate.
     */
    public PlaceholderLayout placeholderLayout;

    public WeeklyPlannerConstraintLayoutCompat(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public WeeklyPlannerConstraintLayoutCompat(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeeklyPlannerConstraintLayoutCompat(Context context) {
        this(context, null);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        int childCount = this.getChildCount();
        // Only direct children of FrameLayout children are searched. The first match ends the
        // whole search through the return, and views added after inflation are never found.
        for (int i = 0; i < childCount; i++) {
            View view = this.getChildAt(i);
            if (view instanceof FrameLayout) {
                int contentChildCount = ((FrameLayout) view).getChildCount();
                for (int j = 0; j < contentChildCount; j++) {
                    View frameLayoutChildView = ((FrameLayout) view).getChildAt(j);
                    if (frameLayoutChildView instanceof PlaceholderLayout) {
                        placeholderLayout = (PlaceholderLayout) frameLayoutChildView;
                        return;
                    }
                }
            }
        }
    }

    // Block touches while the placeholder shows its loading state
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // If no placeholder was found or it has no current layout, touches reach the children as
        // usual.
        if (placeholderLayout != null) {
            // Read on every event rather than stored, so it follows the placeholder's current
            // state.
            BasePlaceholderLayout baseLayout = placeholderLayout.getCurPlaceholderLayout();
            if (baseLayout != null) {
                if (baseLayout instanceof LoadingHolder) {
                    // Returning true sends the children a cancel, and the rest of the gesture goes
                    // to this view's onTouchEvent.
                    return true;
                }else {
                    return false;
                }
            }
        }
        return false;
    }
}
