/*
 * Draws three dots in a row that shrink and fade in a staggered loop as a refresh header.
 * onSizeChanged centers the row, sizes the dots and builds one AnimatorSet per dot. ObjectAnimator
 * then writes new radius and alpha values through the setCircleDot setters by property name, and
 * onDraw paints the dots from those fields. The refresh layout starts the sets in onStartAnimator
 * and ends them in onFinish, and detaching from the window cancels them. The animators and the
 * paint exist only after onSizeChanged has run.
 */
package com.dalrodor.library.common.widget.refresh.custom.header;

import core.model.Priority;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.api.RefreshKernel;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.util.DensityUtils;

public class LoadingDotHeader extends View implements RefreshComponent {

    // 定义第一个圆点的半径、透明度
    public int dot1Radius, dot1Alpha = 255;
    // 定义第2个圆点的半径、透明度
    public int dot2Radius, dot2Alpha = 255;
    // 定义第3个圆点的半径、透明度
    public int dot3Radius, dot3Alpha = 255;
    // 定义两个圆心之间的距离
    public int dotSpacing;
    /**
     * One set per dot, each playing a radius animator and an alpha animator together; created in
     * initAnimators and replaced whenever the view size changes.
     */
    public AnimatorSet animatorSet1, animatorSet2, animatorSet3;

    /**
     * Center of the view, set in onSizeChanged; the middle dot is drawn here and the other two one
     * dotSpacing to each side.
     */
    public int centerX;
    public int centerY;

    /**
     * Full dot radius in pixels, 10dp; the radius animators run between this value and a tenth of
     * it.
     */
    public int baseRadius;
    /**
     * Fill color for all three dots, read when initAnimators builds the paint; only each dot's
     * alpha varies while drawing.
     */
    public int dotColor = Color.parseColor("#57C89F");
    public Paint paint;


    public LoadingDotHeader(Context context) {
        this(context, null);
    }

    public LoadingDotHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingDotHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public void onPulling(float percent, int offset, int offsetMax) {

    }

    @Override
    public void onReleased(RefreshLayout refreshEvent, int headerHeight, int extendHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout refreshEvent, int headerHeight, int extendHeight) {
        // If any set has stopped, all three are ended and restarted together, so the 0, 150 and
        // 300 ms start delays keep their stagger; when all three are running, nothing is
        // restarted.
        if(!animatorSet1.isRunning()||!animatorSet2.isRunning()||!animatorSet3.isRunning()) {
            animatorSet1.end();
            animatorSet2.end();
            animatorSet3.end();

            animatorSet1.start();
            animatorSet2.start();
            animatorSet3.start();
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshEvent, boolean success) {
        // This needs animators built by onSizeChanged, because every set is
        // used without a null check.
        if(animatorSet1.isRunning()) animatorSet1.end();
        if(animatorSet2.isRunning()) animatorSet2.end();
        if(animatorSet3.isRunning()) animatorSet3.end();
        return 0;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int extendHeight, int dragPercent) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onStateChanged(RefreshLayout refreshEvent, RefreshState oldState, RefreshState newState) {

    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // The style is chosen by indexing SpinnerStyle.values with Priority.CATEGORY_2.value.
        return SpinnerStyle.values[Priority.CATEGORY_2.value];
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * 在开始第一个圆点的缩放动画之后延迟150毫秒并以开始第2个圆点的缩放动画,目的是错开他们的动画时间
     * 然后再延迟150毫秒后再开始执行第3个圆点的动画,实现动画的交错效果
     */
    public final void initAnimators() {
        // The paint is created here rather than in the constructor, so drawDots depends on
        // onSizeChanged having called this method.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(dotColor);

        // A single listener whose only job is to request a redraw on each update.
        ValueAnimator.AnimatorUpdateListener animatorUpdateListener =
                new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        invalidate();
                    }
                };

        animatorSet1 = new AnimatorSet();
        // ObjectAnimator finds setCircleDot1Radius from the property name "circleDot1Radius", so
        // renaming either one breaks the animation. Integer division sets the smallest radius: a
        // baseRadius of 25 px shrinks to 2 px.
        ValueAnimator dot1RadiusAnimator = ObjectAnimator.ofInt(this,
                "circleDot1Radius", baseRadius, baseRadius / 10);
        dot1RadiusAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // REVERSE with an INFINITE repeat makes the dot shrink and then grow back without end, one
        // 450 ms leg each way.
        dot1RadiusAnimator.setRepeatMode(ValueAnimator.REVERSE);

        ValueAnimator dot1AlphaAnimator = ObjectAnimator.ofInt(this, "circleDot1Alpha",
                255, 10);
        // Only dot1's alpha animator has the redraw listener, so redraws follow dot1's updates;
        // the other animators only set their fields, and those values appear on the next such
        // redraw.
        dot1AlphaAnimator.addUpdateListener(animatorUpdateListener);
        dot1AlphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
        dot1AlphaAnimator.setRepeatMode(ValueAnimator.REVERSE);


        // setDuration on the set applies 450 ms to both of its child animators.
        animatorSet1.setDuration(450);
        animatorSet1.playTogether(dot1RadiusAnimator, dot1AlphaAnimator);
        animatorSet1.setStartDelay(0);

        animatorSet2 = new AnimatorSet();
        ValueAnimator dot2RadiusAnimator = ObjectAnimator.ofInt(this,
                "circleDot2Radius", baseRadius, baseRadius / 10);
        dot2RadiusAnimator.setRepeatCount(ValueAnimator.INFINITE);
        dot2RadiusAnimator.setRepeatMode(ValueAnimator.REVERSE);

        ValueAnimator dot2AlphaAnimator = ObjectAnimator.ofInt(this, "circleDot2Alpha",
                255,  10);
        dot2AlphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
        dot2AlphaAnimator.setRepeatMode(ValueAnimator.REVERSE);
        animatorSet2.playTogether(dot2RadiusAnimator, dot2AlphaAnimator);
        animatorSet2.setDuration(450);
        animatorSet2.setStartDelay(150);


        animatorSet3 = new AnimatorSet();
        ValueAnimator dot3RadiusAnimator = ObjectAnimator.ofInt(this,
                "circleDot3Radius", baseRadius, baseRadius / 10);
        dot3RadiusAnimator.setRepeatCount(ValueAnimator.INFINITE);
        dot3RadiusAnimator.setRepeatMode(ValueAnimator.REVERSE);

        ValueAnimator dot3AlphaAnimator = ObjectAnimator.ofInt(this, "circleDot3Alpha",
                255, 10);
        dot3AlphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
        dot3AlphaAnimator.setRepeatMode(ValueAnimator.REVERSE);
        animatorSet3.playTogether(dot3RadiusAnimator, dot3AlphaAnimator);

        animatorSet3.setDuration(450);
        animatorSet3.setStartDelay(300);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling keeps the animators from redrawing a detached view; the same sets are
        // started again by the next refresh.
        if (animatorSet1 != null) {
            animatorSet1.cancel();
        }

        if (animatorSet2 != null) {
            animatorSet2.cancel();
        }

        if (animatorSet3 != null) {
            animatorSet3.cancel();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawDots(canvas);
    }

    /**
     * The alpha is set on the shared paint before each circle, so each dot is drawn with its own
     * alpha; the dots sit at centerX minus dotSpacing, centerX, and centerX plus dotSpacing.
     */
    public final void drawDots(Canvas canvas) {
        paint.setAlpha(dot1Alpha);
        canvas.drawCircle(centerX - dotSpacing, centerY, dot1Radius, paint);
        paint.setAlpha(dot2Alpha);
        canvas.drawCircle(centerX, centerY, dot2Radius, paint);
        paint.setAlpha(dot3Alpha);
        canvas.drawCircle(centerX + dotSpacing, centerY, dot3Radius, paint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Example: a 1080 by 200 px view gives a center of (540, 100).
        centerX = w / 2;
        centerY = h / 2;
        baseRadius = DensityUtils.dpToPx(getContext(), 10);
        dot1Radius = baseRadius;
        dot2Radius = baseRadius;
        dot3Radius = baseRadius;
        // The spacing is one full diameter plus 8dp, so at full radius neighbouring dots leave an
        // 8dp gap between their edges.
        dotSpacing = DensityUtils.dpToPx(getContext(), 8) + dot1Radius * 2;
        // The animators are rebuilt on each size change because their start radius comes from the
        // baseRadius computed here.
        initAnimators();
    }

    /**
     * These setters are called by reflection from the ObjectAnimators built in initAnimators; they
     * only store the value, and the dots are redrawn on the next invalidate.
     */
    public void setCircleDot1Alpha(int circleDot1Alpha){
        this.dot1Alpha = circleDot1Alpha;
    }

    public void setCircleDot1Radius(int circleDot1Radius){
        this.dot1Radius = circleDot1Radius;
    }

    public void setCircleDot2Alpha(int circleDot2Alpha){
        this.dot2Alpha = circleDot2Alpha;
    }

    public void setCircleDot2Radius(int circleDot2Radius){
        this.dot2Radius = circleDot2Radius;
    }

    public void setCircleDot3Alpha(int circleDot3Alpha){
        this.dot3Alpha = circleDot3Alpha;
    }

    public void setCircleDot3Radius(int circleDot3Radius){
        this.dot3Radius = circleDot3Radius;
    }
}
