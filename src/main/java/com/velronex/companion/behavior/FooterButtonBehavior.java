/*
 * Slides a footer view down out of sight after content scrolls forward by more than the view's
 * height, and slides it back once scrolling reverses. Only vertical nested scrolls are accepted.
 * The typed onNestedPreScroll adds each dy to sinceDirectionChange, restarting the sum and
 * cancelling animation when the direction flips. hide and show run 200 ms translation animations;
 * the view becomes INVISIBLE when a hide ends and VISIBLE when a show ends, and a cancelled
 * animation starts the opposite one. The other overrides call super and log.
 */
package com.velronex.companion.behavior;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import app.util.Logger;

public class FooterButtonBehavior extends CoordinatorLayout.Behavior<View> {
    private static final Interpolator INTERPOLATOR = new FastOutSlowInInterpolator();

    /**
     * Running sum of dy since the last direction flip. For a child 120 px tall, pre-scrolls of dy
     * 50, 50 and 50 give 50, 100 and 150, and the third exceeds 120 and hides the view.
     */
    private int sinceDirectionChange;
    private ViewPropertyAnimator animatorHide;
    private ViewPropertyAnimator animatorVisible;

    public FooterButtonBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Slides the view down by its own height and makes it INVISIBLE at the end. If the animation
     * is cancelled, the listener starts show instead.
     */
    private void hide(final View view) {
            animatorHide = view.animate()
                    .translationY(view.getHeight())
                    .setInterpolator(INTERPOLATOR)
                    .setDuration(200);

            animatorHide.setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    show(view);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

        animatorHide.start();
    }

    /**
     * Slides the view back to translation 0 and makes it VISIBLE at the end; a cancelled show
     * starts hide.
     */
    private void show(final View view) {
            animatorVisible = view.animate()
                    .translationY(0)
                    .setInterpolator(INTERPOLATOR)
                    .setDuration(200);

            animatorVisible.setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    hide(view);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

        animatorVisible.start();
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);

        Logger.debug("onNestedPreScroll old");
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);

        Logger.debug("onNestedScroll");
    }

    @Override
    public void onNestedScrollAccepted(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        super.onNestedScrollAccepted(coordinatorLayout, child, directTargetChild, target, axes, type);
        Logger.debug("onNestedScrollAccepted");
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        Logger.debug("onStartNestedScroll");
        // Only vertical nested scrolls are accepted. Returning false means the coordinator sends
        // this behavior no further callbacks for that scroll.
        return (axes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
        Logger.debug("onStopNestedScroll");
    }

    /**
     * Handles both touch and fling pre-scrolls, since type is not checked, and never fills
     * consumed, so the scrolling view keeps the whole delta.
     */
    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View children, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        Logger.debug("onNestedPreScroll", "dx = " + dx + "; dy = " + dy + "; childHeight = " + children);

        // A dy whose sign opposes the running sum marks a direction change. Any running animation
        // of the view is cancelled, which through the listener last set starts the opposite slide,
        // and the sum restarts at zero.
        if ((dy > 0 && sinceDirectionChange < 0) || (dy < 0 && sinceDirectionChange > 0)) {
            children.animate().cancel();
            sinceDirectionChange = 0;
        }

        sinceDirectionChange += dy;

        int visibility = children.getVisibility();
        // Visibility only changes when an animation ends, so during a hide the view still counts
        // as VISIBLE.
        if (sinceDirectionChange > children.getHeight() && visibility == View.VISIBLE) {
            hide(children);

        } else if (sinceDirectionChange < 0 && (visibility == View.GONE || visibility == View.INVISIBLE)) {
            show(children);
        }
    }
}
