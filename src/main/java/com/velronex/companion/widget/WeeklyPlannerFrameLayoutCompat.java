/*
 * A FrameLayout that, after inflation, keeps its first direct child of type
 * LoadingPlaceholderView. While that child is VISIBLE, the layout intercepts every touch, so none
 * of its children get touches.
 */
package com.velronex.companion.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class WeeklyPlannerFrameLayoutCompat extends FrameLayout {
    private LoadingPlaceholderView placeholderView;
    public WeeklyPlannerFrameLayoutCompat(Context context) {
        this(context, null);
    }

    public WeeklyPlannerFrameLayoutCompat(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeeklyPlannerFrameLayoutCompat(Context context, AttributeSet attrs,
                                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only direct children present at inflation are searched, so a placeholder added later is
        // never found.
        int childCount = this.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = this.getChildAt(i);
            if (child instanceof LoadingPlaceholderView) {
                placeholderView = (LoadingPlaceholderView) child;
                break;
            }
        }
    }

    // Block touches to the content while the loading placeholder is shown
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // INVISIBLE or GONE lets touches through. A child already in a gesture gets ACTION_CANCEL
        // once interception starts.
        return placeholderView != null && placeholderView.getVisibility() == VISIBLE;
    }
}
