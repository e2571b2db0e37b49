/*
 * Adds an update listener that copies a ValueAnimator's current integer value into levelDrawable's
 * level. This lets level-based drawables be animated.
 */
package com.dalrodor.library.common.widget.text;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class DrawableAnimTextView extends CommonTextView {
    public Drawable levelDrawable;

    public DrawableAnimTextView(Context context) {
        this(context, null);
    }

    public DrawableAnimTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableAnimTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(attrs);
    }

    /**
     * Attach it to an animator built over integers and set levelDrawable first; the cast expects
     * an Integer and the value goes straight to setLevel.
     */
    public ValueAnimator.AnimatorUpdateListener levelUpdateListener = new ValueAnimator.AnimatorUpdateListener(){
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            int level = (Integer) animation.getAnimatedValue();
            levelDrawable.setLevel(level);
        }
    };
}
