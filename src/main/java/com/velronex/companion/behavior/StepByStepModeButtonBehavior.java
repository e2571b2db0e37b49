/*
 * Shows or hides a floating ShadowLayout button in a CoordinatorLayout whenever the nested scroll
 * view it depends on moves. On each change the behavior looks up the button and scroll view by id
 * and caches them. It then reads which page the NotMoveViewPager inside the scroll view is
 * showing. The button is visible only while page 1 is showing, the button has neither of two tags,
 * and the scroll view's top has reached the parent's top.
 */
package com.velronex.companion.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.velronex.companion.R;
import com.dalrodor.library.common.widget.layout.ShadowLayout;
import com.dalrodor.library.common.widget.viewpager.NotMoveViewPager;

import app.util.DensityUtils;

public class StepByStepModeButtonBehavior extends CoordinatorLayout.Behavior<ShadowLayout> {
    private ShadowLayout shadowLayout;
    private NestedScrollView nestedScrollView;
    private boolean isInstructionTab;

    private static final float MIN_PERCENT = 0.5f;

    public StepByStepModeButtonBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void initView(CoordinatorLayout parent) {
        if (shadowLayout == null) {
            shadowLayout = parent.findViewById(R.id.activity_recipe_detail_instruction_sl_step_by_step_mode);
        }
        if (nestedScrollView == null) {
            nestedScrollView = parent.findViewById(R.id.activity_recipe_detail_nested_scroll_view);
        }
        // When the first child is not a RelativeLayout, isInstructionTab keeps its value from the
        // previous call; when several pagers are present, the last one checked decides.
        if (nestedScrollView.getChildAt(0) instanceof RelativeLayout) {
            ViewGroup relativeLayout = (RelativeLayout) nestedScrollView.getChildAt(0);
            int childCount = relativeLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                if (relativeLayout.getChildAt(i) instanceof NotMoveViewPager) {
                    isInstructionTab = ((NotMoveViewPager) relativeLayout.getChildAt(i)).getCurrentItem() == 1;
                }
            }
        }
    }

    private boolean isInstruction() {
        return "recipe_step_by_step_no_steps_behavior_tag".equals(shadowLayout.getTag()) ||
                "recipe_step_by_step_empty_ingredients_behavior_tag".equals(shadowLayout.getTag());
    }

    /**
     * setVisibility is called only when the state actually differs, so repeated scroll callbacks
     * cost nothing.
     */
    private void setShadowLayoutVisibility(boolean isVisible) {
        if (isVisible && shadowLayout.getVisibility() != View.VISIBLE) {
            shadowLayout.setVisibility(View.VISIBLE);
        } else if (!isVisible && shadowLayout.getVisibility() != View.INVISIBLE) {
            shadowLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent,
                                   @NonNull ShadowLayout child, @NonNull View dependency) {
        // Ties every callback below to movement of the scroll view alone.
        return dependency.getId() == R.id.activity_recipe_detail_nested_scroll_view;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, @NonNull ShadowLayout child, @NonNull View dependency) {
        initView(parent);
        float density = DensityUtils.getDensity(parent.getContext());
        // The top is converted to dp: 48 px at density 3 gives 16, so the button is hidden; a top
        // of 0 gives 0, which is below 0.5, so it shows.
        float currentX = nestedScrollView.getTop() / density;
        if (!isInstructionTab || isInstruction()) {
            setShadowLayoutVisibility(false);
            // Returning false tells CoordinatorLayout the child's size and position were not
            // changed here.
            return false;
        } else {
            if (isInstructionTab) {
                setShadowLayoutVisibility(currentX < MIN_PERCENT * 1);
            }
        }
        return true;
    }

}
