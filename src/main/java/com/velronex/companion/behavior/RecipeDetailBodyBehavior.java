/*
 * Places the recipe detail body below the app bar through the standard scrolling-view behavior,
 * but always reports to the coordinator that the child did not change, whatever the superclass
 * returned.
 */
package com.velronex.companion.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class RecipeDetailBodyBehavior extends AppBarLayout.ScrollingViewBehavior {

    public RecipeDetailBodyBehavior() {

    }

    public RecipeDetailBodyBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {

        super.onDependentViewChanged(parent, child, dependency);
        return false;
    }
}
