/*
 * Image view that can fix its height from its width through a ratio and pass touches to a
 * TapScaleHelper for moving and scaling. Attributes set the ratio and create the helper during
 * construction. Each setter creates a helper on demand if none exists, then configures it. While
 * the helper reports tap scaling as enabled, it receives every touch event and the view's own
 * touch handling is bypassed.
 */
package com.dalrodor.library.common.widget.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import app.touch.TapScaleHelper;

import com.dalrodor.library.common.widget.R;

/**
 * description: 轻量级的ImageView,通过触摸手势可以让图片移动和缩放.
 */

public class LoweImageView extends AppCompatImageView {

    public TapScaleHelper scaleHelper;
    /**
     * Width divided by height; 0 or less turns the fixed aspect off.
     */
    public float ratio;

    public LoweImageView(Context context) {
        this(context, null);
    }

    public LoweImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoweImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(context, attrs);
    }

    public final void readAttributes(Context context, AttributeSet attrs){
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoweImageView);

        ratio = typedArray.getFloat(R.styleable.LoweImageView_lowe_img_ratio, 0);
        scaleHelper = TapScaleHelper.create(this, attrs);
        typedArray.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int specMode = MeasureSpec.getMode(widthMeasureSpec);
        final int specSize = MeasureSpec.getSize(widthMeasureSpec);

        int measureWidth = widthMeasureSpec;
        int measureHeight = heightMeasureSpec;

        // The ratio applies only when the width spec is EXACTLY, such as a fixed size or usually
        // match_parent; with wrap_content it is ignored. Example: width 300 and ratio 1.5 give
        // 200, and the +0.5 rounds to the nearest pixel.
        if (specMode == MeasureSpec.EXACTLY && ratio > 0) {
            float f = specSize / ratio;
            measureHeight = MeasureSpec.makeMeasureSpec((int)(f + 0.5f), MeasureSpec.EXACTLY);
        }

        super.onMeasure(measureWidth, measureHeight);
    }

    /**
     * Only stores the value and requests no layout, so it takes effect at the next measure pass.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is consumed while tap scaling is on, so the view's regular touch handling,
        // including normal clicks, is skipped.
        if (scaleHelper != null && scaleHelper.isTapScalable()){
            scaleHelper.onTouchEvent(event);

            return true;
        }

        return super.onTouchEvent(event);
    }

    public void setMoveEnable(boolean moveEnable) {
        if (scaleHelper == null){
            scaleHelper = new TapScaleHelper(this);
        }

        scaleHelper.setMovable(moveEnable);
    }

    public void setScaleClickListener(OnClickListener listener) {
        if (scaleHelper == null){
            scaleHelper = new TapScaleHelper(this);
        }

        scaleHelper.setOnClickListener(listener);
    }

    public void setScaleEnable(boolean scaleEnable) {
        if (scaleHelper == null){
            scaleHelper = new TapScaleHelper(this);
        }

        scaleHelper.setTapScalable(scaleEnable);
        // Animators are initialised only when enabling; disabling leaves them as they are.
        if (scaleEnable)
            scaleHelper.initAnimators();
    }

    public void setScaleRate(float rate) {
        if (scaleHelper == null){
            scaleHelper = new TapScaleHelper(this);
        }

        scaleHelper.setScaleRate(rate);
    }
}
