/*
 * Does the same as the ConstraintLayout variant on a FrameLayout root. It finds the first direct
 * LoadingPlaceholderView child after inflation, then intercepts all touches while that child is
 * visible, so the content below cannot be touched during loading.
 */
package com.velronex.companion.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RootLoadingFrameLayoutCompat extends FrameLayout {
    public LoadingPlaceholderView placeholderView;

    public RootLoadingFrameLayoutCompat(@NonNull Context context) {
        this(context, null);
    }

    public RootLoadingFrameLayoutCompat(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RootLoadingFrameLayoutCompat(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);
            // A placeholder nested deeper than one level is not found; the field then stays null
            // and no touches are intercepted.
            if (childView instanceof LoadingPlaceholderView) {
                placeholderView = (LoadingPlaceholderView) childView;
                break;
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return placeholderView != null && placeholderView.getVisibility() == View.VISIBLE;
    }
}
