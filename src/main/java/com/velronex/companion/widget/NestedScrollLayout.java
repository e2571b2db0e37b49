/*
 * A NestedScrollView whose first child holds a header and a content group. This view takes
 * positive nested scrolls until the header has scrolled away. Downward fling momentum still left
 * when this view reaches its bottom passes to the first vertical RecyclerView in the content.
 * fling records the velocity, the scroll listener sums how far this view moves, and
 * dispatchPendingFling turns the unused part of the predicted distance into a velocity for the
 * list.
 */
package com.velronex.companion.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public class NestedScrollLayout extends NestedScrollView {

    /**
     * getSplineFlingDistance predicts how far a velocity travels. splineExponent is about 2.358,
     * so distance grows as |velocity| to the power of about 1.74. getSplineFlingDuration is the
     * inverse.
     */
    public class FlingCalculator {
        public float inflexion = 0.35f;
        public double splineExponent = Math.log(0.78) / Math.log(0.9);

        public float friction = ViewConfiguration.getScrollFriction();
        public double physicalCoeff;

        public FlingCalculator(Context context) {
            this.physicalCoeff = context.getResources().getDisplayMetrics().density * 160.0f * 386.0877990722656 * 0.8399999737739563;
        }

        public final double getSplineDeceleration(int velocity) {
            return Math.log((this.inflexion * Math.abs(velocity)) / (this.friction * this.physicalCoeff));
        }

        public final double computeTimeForDistance(double distance) {
            return Math.log(distance / (this.friction * this.physicalCoeff)) * (this.splineExponent - 1.0d) / this.splineExponent;
        }

        public double getSplineFlingDistance(int velocity) {
            return (((double) this.friction) * this.physicalCoeff) * Math.exp((this.splineExponent / (this.splineExponent - 1.0d)) * getSplineDeceleration(velocity));
        }

        /**
         * Solves the distance formula for velocity: (distance / (friction × physicalCoeff)) raised
         * to (e − 1) / e, times friction × physicalCoeff / inflexion. Passing it
         * getSplineFlingDistance(v) gives back |v|.
         */
        public int getSplineFlingDuration(double distance) {
            return (int) Math.abs(((Math.exp(computeTimeForDistance(distance)) * ((double) this.friction)) * this.physicalCoeff) / ((double) this.inflexion));
        }
    }

    public View headerView;
    public ViewGroup contentLayout;
    public FlingCalculator flingCalculator;
    public int flingVelocity;
    /**
     * Pixels scrolled, positive downward, since the last reset in fling or dispatchPendingFling.
     */
    public int accumulatedScroll;

    public NestedScrollLayout(Context context) {
        this(context, null);
    }

    public NestedScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestedScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupScrollListener();
    }

    private void handleScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        accumulatedScroll += scrollY - oldScrollY;
        // Once scrolled to the bottom, the rest of the fling goes to the inner list
        if (scrollY == (this.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
            dispatchPendingFling();
        }
    }

    /**
     * For a pending velocity with predicted distance D and scrolled amount A, the list is flung
     * with the velocity for D − A. If this view already moved at least D, nothing passes on. Both
     * fields are cleared either way, so reaching the bottom again by dragging sends nothing.
     */
    public final void dispatchPendingFling() {
        if (flingVelocity != 0) {
            double distance = flingCalculator.getSplineFlingDistance(flingVelocity);
            if (distance > accumulatedScroll) {
                RecyclerView recyclerView = findScrollableRecyclerView(contentLayout);
                if (recyclerView != null) {
                    int fingDuration = flingCalculator.getSplineFlingDuration(distance - accumulatedScroll);
                    recyclerView.fling(0, fingDuration);
                }
            }
        }
        accumulatedScroll = 0;
        flingVelocity = 0;
    }

    /**
     * Searches depth-first in child order and returns the first RecyclerView whose layout manager
     * scrolls vertically, else null. A matching RecyclerView without a layout manager throws.
     */
    public final RecyclerView findScrollableRecyclerView(ViewGroup parentLayout) {
        for (int i = 0; i < parentLayout.getChildCount(); i++) {
            if (parentLayout.getChildAt(i) instanceof RecyclerView) {
                RecyclerView recyclerView = (RecyclerView) parentLayout.getChildAt(i);
                if (Objects.requireNonNull(recyclerView.getLayoutManager()).canScrollVertically()) {
                    return recyclerView;
                }
            }
            // A RecyclerView is also a ViewGroup, so a non-vertical one is searched for nested
            // lists too.
            if (parentLayout.getChildAt(i) instanceof ViewGroup) {
                RecyclerView recyclerView = findScrollableRecyclerView((ViewGroup) parentLayout.getChildAt(i));
                if (recyclerView != null && Objects.requireNonNull(recyclerView.getLayoutManager()).canScrollVertically()) {
                    return recyclerView;
                }
            }
        }
        return null;
    }

    public final void setupScrollListener() {
        this.flingCalculator = new FlingCalculator(getContext());
        setOnScrollChangeListener((View.OnScrollChangeListener)
                (v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                        handleScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY));
    }

    /**
     * While dy is positive and the header is not fully scrolled off, this view scrolls and reports
     * all of dy as consumed, so the inner list holds still.
     */
    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        boolean down = dy > 0;
        boolean shouldHideHeader = down && this.getScrollY() < headerView.getMeasuredHeight();
        if (shouldHideHeader) {
            scrollBy(0, dy);
            consumed[1] = dy;
        }
    }

    /**
     * Requires the first child to be a ViewGroup with the header at index 0 and a ViewGroup
     * content layout at index 1. Any other structure throws here or later in onMeasure.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        headerView = ((ViewGroup) this.getChildAt(0)).getChildAt(0);
        contentLayout = (ViewGroup) ((ViewGroup) this.getChildAt(0)).getChildAt(1);
    }

    /**
     * Gives the content this view's own height. With the header stacked above it, the scroll range
     * then ends once the header has scrolled out.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup.LayoutParams layoutParams = contentLayout.getLayoutParams();
        layoutParams.height = getMeasuredHeight();
        contentLayout.setLayoutParams(layoutParams);
    }

    /**
     * Only positive velocities are kept for handing off, and a zero or negative fling clears any
     * pending one. accumulatedScroll restarts at 0 to count only this fling's travel.
     */
    @Override
    public void fling(int velocityY) {
        super.fling(velocityY);
        if (velocityY <= 0) {
            flingVelocity = 0;
        } else {
            accumulatedScroll = 0;
            flingVelocity = velocityY;
        }
    }
}
