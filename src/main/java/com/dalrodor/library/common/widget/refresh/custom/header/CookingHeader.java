/*
 * Pull-to-refresh header that shows a looping Lottie animation, read from the refresh.json asset
 * unless the lottie_file attribute names another one. The constructor settles the asset name and a
 * square 60dp default size before it builds the animation view from them. The refresh layout then
 * starts the loop in onStartAnimator and cancels it in onFinish; the other RefreshComponent
 * callbacks do nothing.
 */
package com.dalrodor.library.common.widget.refresh.custom.header;

import core.model.Priority;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.api.RefreshKernel;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.dalrodor.library.common.widget.R;

import app.util.DensityUtils;

public class CookingHeader extends LinearLayout implements RefreshComponent {
    public LottieAnimationView lottieView;

    /**
     * Default header asset; loadAttributes restores it when the lottie_file attribute is null or
     * empty.
     */
    public String lottieFile = "refresh.json";
    public int lottieWidth;
    public int lottieHeight;


    public CookingHeader(Context context) {
        this(context, null);
    }

    public CookingHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CookingHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Order matters, because initLottieView uses the file name and sizes that loadAttributes
        // sets.
        loadAttributes(attrs);
        initLottieView();
    }

    public void onPulling(float percent, int offset, int offsetMax) {

    }

    @Override
    public void onReleased(RefreshLayout refreshEvent, int headerHeight, int extendHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout refreshEvent, int headerHeight, int extendHeight) {
        // The isAnimating() check keeps repeated start callbacks from calling playAnimation() a second time.
        if(lottieView != null) {
            if (!lottieView.isAnimating()) {
                lottieView.playAnimation();
            }
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshEvent, boolean success) {
        // Cancelling only while the animation is playing makes onFinish harmless when it was never
        // started.
        if(lottieView != null) {
            if (lottieView.isAnimating()) {
                lottieView.cancelAnimation();
            }
        }
        // 0 is returned as the finish delay, regardless of success.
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
        // The style is chosen by indexing SpinnerStyle.values with Priority.CATEGORY_2.value, the
        // same lookup the footers use.
        return SpinnerStyle.values[Priority.CATEGORY_2.value];
    }

    @Override
    public View getView() {
        return this;
    }


    /**
     * Without attrs, lottieFile stays "refresh.json" and both sizes take the 60dp default.
     */
    public void loadAttributes(AttributeSet attrs) {
        if (null != attrs) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.LottieLoading);
            // getString returns null for an unset attribute; the isEmpty check below treats null
            // and empty alike.
            lottieFile = typedArray.getString(R.styleable.LottieLoading_lottie_file);
            // A missing lottie_width or lottie_height falls back to 60dp, the same size the
            // no-attrs branch sets.
            lottieWidth = typedArray.getDimensionPixelOffset(R.styleable.LottieLoading_lottie_width, DensityUtils.dpToPx(getContext(), 60));
            lottieHeight = typedArray.getDimensionPixelOffset(R.styleable.LottieLoading_lottie_height, DensityUtils.dpToPx(getContext(), 60));

            if(TextUtils.isEmpty(lottieFile)) {
                lottieFile = "refresh.json";
            }
            // The TypedArray is recycled only after every value has been read from it.
            typedArray.recycle();
        } else {
            lottieWidth = DensityUtils.dpToPx(getContext(), 60);
            lottieHeight = DensityUtils.dpToPx(getContext(), 60);
        }
    }

    public final void initLottieView() {
        lottieView = new LottieAnimationView(getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(lottieWidth, lottieHeight);
        // Centering keeps the fixed-size animation in the middle when the header is wider or
        // taller than it.
        this.setGravity(Gravity.CENTER);
        this.addView(lottieView, layoutParams);

        // The asset is loaded synchronously, so the composition is set before the constructor
        // finishes.
        LottieResult<LottieComposition> lottieResult = LottieCompositionFactory.fromAssetSync(getContext(), lottieFile);


        lottieView.setComposition(lottieResult.getValue());
        // The animation loops until onFinish cancels it.
        lottieView.setRepeatCount(Animation.INFINITE);
    }
}
