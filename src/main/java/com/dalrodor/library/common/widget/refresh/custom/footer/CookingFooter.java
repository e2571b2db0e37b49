/*
 * Shows a looping Lottie animation as the load-more footer of a SmartRefreshLayout. The
 * constructors read an optional lottie_file and size from the LottieLoading styleable, then build
 * the animation view from those values, so attributes must be loaded first. The refresh layout
 * then drives playback through the RefreshComponent callbacks: onStartAnimator starts the loop and
 * onFinish cancels it, while the drag, color and horizontal callbacks do nothing.
 */
package com.dalrodor.library.common.widget.refresh.custom.footer;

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

public class CookingFooter extends LinearLayout implements RefreshComponent {
    /**
     * Created once in the constructor by initLottieView and added as this layout's only child.
     */
    public LottieAnimationView lottieView;

    /**
     * Default asset name, kept when no attrs are given and restored when the lottie_file attribute
     * is null or empty.
     */
    public String lottieFile = "load_more.json";
    /**
     * Pixel sizes for the animation view's layout params, set only by loadAttributes and read once
     * when initLottieView adds the view.
     */
    public int lottieWidth;
    public int lottieHeight;


    public CookingFooter(Context context) {
        this(context, null);
    }

    public CookingFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CookingFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // loadAttributes must run before initLottieView, because initLottieView reads lottieFile,
        // lottieWidth and lottieHeight when it creates the view and loads the asset.
        loadAttributes(attrs);
        initLottieView();
    }

    public void onPulling(float percent, int offset, int offsetMax) {

    }

    @Override
    public void onReleased(RefreshLayout refreshEvent, int footerHeight, int extendHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout refreshEvent, int footerHeight, int extendHeight) {
        // The null check and the isAnimating() check keep repeated start callbacks from calling playAnimation() again.
        if(lottieView != null) {
            if (!lottieView.isAnimating()) {
                lottieView.playAnimation();
            }
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshEvent, boolean success) {
        // playAnimation() and cancelAnimation() are each called only when isAnimating() says the matching call is needed.
        if(lottieView != null) {
            if (lottieView.isAnimating()) {
                lottieView.cancelAnimation();
            }
        }
        // 0 is returned as the finish delay, so the layout is not asked to wait for any closing
        // animation.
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
        // The style is picked by indexing SpinnerStyle.values with Priority.CATEGORY_2.value, so
        // the result follows both that value and the array's order.
        return SpinnerStyle.values[Priority.CATEGORY_2.value];
    }

    @Override
    public View getView() {
        // The footer itself is the view that the refresh layout places.
        return this;
    }


    public void loadAttributes(AttributeSet attrs) {
        if (null != attrs) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.LottieLoading);
            // getString gives null when lottie_file is not set; the isEmpty check below turns both
            // null and an empty value back into the default asset.
            lottieFile = typedArray.getString(R.styleable.LottieLoading_lottie_file);
            // Missing width and height attributes fall back to 300dp by 150dp, converted to pixels
            // by DensityUtils.
            lottieWidth = typedArray.getDimensionPixelOffset(R.styleable.LottieLoading_lottie_width, DensityUtils.dpToPx(getContext(), 300));
            lottieHeight = typedArray.getDimensionPixelOffset(R.styleable.LottieLoading_lottie_height, DensityUtils.dpToPx(getContext(), 150));

            if(TextUtils.isEmpty(lottieFile)) {
                lottieFile = "load_more.json";
            }
            // Recycling hands the TypedArray back, so it is done only after every value has been
            // read.
            typedArray.recycle();
        }
    }

    public final void initLottieView() {
        lottieView = new LottieAnimationView(getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(lottieWidth, lottieHeight);
        // Gravity.CENTER keeps the fixed-size animation view centered when the footer is larger
        // than it.
        this.setGravity(Gravity.CENTER);
        this.addView(lottieView, layoutParams);

        // The asset is parsed synchronously on the calling thread, so the composition is ready
        // before the constructor returns.
        LottieResult<LottieComposition> lottieResult = LottieCompositionFactory.fromAssetSync(getContext(), lottieFile);


        lottieView.setComposition(lottieResult.getValue());
        // Animation.INFINITE keeps the composition looping until onFinish cancels it.
        lottieView.setRepeatCount(Animation.INFINITE);
    }

    public void setLottieVisibility(int visibility){
        if(lottieView!=null){
            // setVisibility is skipped when the view already has the requested value, so repeated
            // calls with the same value change nothing.
            if(lottieView.getVisibility()!=visibility)
            lottieView.setVisibility(visibility);
        }
    }
}
