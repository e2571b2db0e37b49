/*
 * Places scrolling content below the app bar through the standard scrolling-view behavior. When
 * that content is a NestedScrollView, it also fades the app bar in as the content scrolls.
 */
package com.velronex.companion.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;

public class HomeRecipeListBehavior extends AppBarLayout.ScrollingViewBehavior {

    public HomeRecipeListBehavior() {

    }

    public HomeRecipeListBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent,
                                          @NonNull View child, @NonNull View dependency) {
        super.onDependentViewChanged(parent, child, dependency);
        if (child instanceof NestedScrollView) {
            NestedScrollView recyclerView = (NestedScrollView) child;
            int scrollY = recyclerView.computeVerticalScrollOffset();
            // Alpha is the scroll offset divided by the app bar's height, so 50 px of 200 gives
            // 0.25. An offset of 0, or one beyond the height, leaves the last alpha in place.
            float percent = ((float) scrollY / (float) dependency.getHeight());
            if (percent > 0 && percent <= 1) {
                // View alpha ranges from 0 to 1
                dependency.setAlpha(percent);
            }
        }
        return false;
    }

}
