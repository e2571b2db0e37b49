/*
 * Sits at the root of a screen and holds back touches from its content while a loading placeholder
 * is visible. After inflation it keeps the first direct child that is a LoadingPlaceholderView.
 * From then on it intercepts every touch event while that child is visible, so the gesture goes to
 * this layout and never reaches its content children.
 */
package com.velronex.companion.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class RootLoadingConstraintLayoutCompat extends ConstraintLayout {
    public LoadingPlaceholderView placeholderView;

    public RootLoadingConstraintLayoutCompat(@NonNull Context context) {
        this(context, null);
    }

    public RootLoadingConstraintLayoutCompat(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RootLoadingConstraintLayoutCompat(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);
            // Only direct children are searched, and the first match wins. With no match the field
            // stays null, and touches always pass through.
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
