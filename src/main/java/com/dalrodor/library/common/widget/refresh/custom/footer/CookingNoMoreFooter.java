/*
 * Load-more footer that switches between a looping Lottie animation while loading and an inflated
 * no-more-data view once all data is loaded. The constructor loads attributes, stacks the
 * animation view above the no-more view in a vertical LinearLayout, and starts with the no-more
 * view hidden. setNoMoreData swaps which of the two is shown and stores the flag in isNoMore, and
 * onStateChanged hides the no-more view for loading states only while that flag is false. Playback
 * follows the refresh layout: onStartAnimator starts the loop and onFinish cancels it.
 */
package com.dalrodor.library.common.widget.refresh.custom.footer;

import core.model.Priority;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.dalrodor.library.common.widget.R;
import com.dalrodor.library.common.widget.text.CommonTextView;

import app.util.DensityUtils;

public class CookingNoMoreFooter extends LinearLayout implements RefreshFooter {
    public LottieAnimationView lottieView;
    /**
     * Text view found inside noMoreView by id; hiding it through setFooterTextVisibility leaves
     * the rest of noMoreView as it is.
     */
    public CommonTextView footerText;
    public View noMoreView;
    public String lottieFile = "load_more.json";
    public int lottieWidth;
    public int lottieHeight;
    /**
     * Current no-more state, changed only through setNoMoreData; it gates both the view swap there
     * and the hiding in onStateChanged.
     */
    public boolean isNoMore = false;


    public CookingNoMoreFooter(Context context) {
        this(context, null);
    }

    public CookingNoMoreFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CookingNoMoreFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(attrs);
        // A vertical orientation stacks children in the order they are added, so the animation
        // view added first sits above the no-more view.
        setOrientation(LinearLayout.VERTICAL);
        // initLottieView reads the fields that loadAttributes sets, so these calls must keep this
        // order.
        initLottieView();
        initNoMoreView(context);
    }

    public void onPulling(float percent, int offset, int offsetMax) {

    }

    @Override
    public void onReleased(RefreshLayout refreshEvent, int footerHeight, int extendHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout refreshEvent, int footerHeight, int extendHeight) {
        // Playback still starts when isNoMore is true; the animation view is GONE then, so it runs
        // without being seen.
        if (lottieView != null) {
            if (!lottieView.isAnimating()) {
                lottieView.playAnimation();
            }
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshEvent, boolean success) {
        if (lottieView != null) {
            if (lottieView.isAnimating()) {
                lottieView.cancelAnimation();
            }
        }
        // 0 is returned as the finish delay, whether or not the load succeeded.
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
        // With isNoMore true nothing here runs, so the no-more view stays visible through later
        // state changes.
        if(!isNoMore) {
            // Each listed loading or refreshing state hides the no-more view; any other state
            // leaves its visibility as it is.
            switch (newState) {
                case Refreshing:
                    noMoreView.setVisibility(GONE);
                    break;
                case PullUpToLoad:
                    noMoreView.setVisibility(GONE);
                    break;
                case LoadReleased:
                    noMoreView.setVisibility(GONE);
                    break;
                case ReleaseToLoad:
                    noMoreView.setVisibility(GONE);
                    break;
                case Loading:
                    noMoreView.setVisibility(GONE);
                    break;
                default:
            }
        }
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.values[Priority.CATEGORY_2.value];
    }

    @Override
    public View getView() {
        return this;
    }


    public void loadAttributes(AttributeSet attrs) {
        if (null != attrs) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.LottieLoading);
            // A null or empty lottie_file falls back to load_more.json just below, and missing
            // sizes fall back to 300dp by 150dp.
            lottieFile = typedArray.getString(R.styleable.LottieLoading_lottie_file);
            lottieWidth = typedArray.getDimensionPixelOffset(R.styleable.LottieLoading_lottie_width, DensityUtils.dpToPx(getContext(), 300));
            lottieHeight = typedArray.getDimensionPixelOffset(R.styleable.LottieLoading_lottie_height, DensityUtils.dpToPx(getContext(), 150));

            if (TextUtils.isEmpty(lottieFile)) {
                lottieFile = "load_more.json";
            }
            typedArray.recycle();
        }
    }

    public final void initNoMoreView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, then added to this layout below the animation view.
        noMoreView  = inflater.inflate(R.layout.lib_widget_smart_refresh_layout_no_more_footer, null);
        footerText = (CommonTextView) noMoreView.findViewById(R.id.lib_widget_smart_refresh_layout_no_more_footer);
        // Starts hidden, so a new footer shows the animation until setNoMoreData(true) is called.
        noMoreView.setVisibility(GONE);
        this.addView(noMoreView);
    }

    public final void initLottieView() {
        lottieView = new LottieAnimationView(getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(lottieWidth, lottieHeight);
        this.setGravity(Gravity.CENTER);
        this.addView(lottieView, layoutParams);

        LottieResult<LottieComposition> lottieResult = LottieCompositionFactory.fromAssetSync(getContext(), lottieFile);


        // The composition loops without end until onFinish cancels it.
        lottieView.setComposition(lottieResult.getValue());
        lottieView.setRepeatCount(Animation.INFINITE);
    }

    public void setFooterTextVisibility(int visibility) {
        // Only the text inside noMoreView changes; noMoreView's own visibility stays under
        // setNoMoreData and onStateChanged.
        footerText.setVisibility(visibility);
    }

    @Override
    public boolean setNoMoreData(boolean noMore) {
        // Views change only when the flag changes: calling setNoMoreData(true) twice shows the
        // no-more view on the first call, and the second call does nothing.
        if(isNoMore!=noMore) {
            isNoMore = noMore;
            if (noMore) {
                noMoreView.setVisibility(VISIBLE);
                // The animation view is set GONE rather than just stopped, so it takes no space
                // while the no-more view is shown.
                lottieView.setVisibility(GONE);
            } else {
                noMoreView.setVisibility(GONE);
                lottieView.setVisibility(VISIBLE);
            }
        }
        // true is returned whether or not the state changed.
        return true;
    }
}
