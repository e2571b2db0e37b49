/*
 * Gives a view a press animation: it shrinks to scaleRate while touched and grows back to full
 * size on release. The click listener fires only after the grow-back ends, and only if the touch
 * still counts as a click. initScaleAttrs reads the settings from layout attributes and builds the
 * animators. Code that constructs the helper directly must call initScaleAnimation after setting
 * the rate, because the animators copy the rate when built; the duration can change later.
 * onScaleAutoAnimation is fed each touch event and tracks the down point and isValid, and
 * setAnimationEnd checks that point against the view's screen bounds before growing the view back.
 */
package com.dalrodor.library.common.widget.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.dalrodor.library.common.widget.R;
import com.dalrodor.library.util.LogUtils;

public class ScaleHelper {
    private View targetView;
    private boolean scaleEnable;
    private boolean moveEnable;
    private boolean longPressEnable;
    private int duration = 250;
    /**
     * Scale while pressed, where 1.0 is full size, so 0.99 shrinks the view by 1%. Changing it
     * after the animators are built has no effect on them.
     */
    private float scaleRate = 0.99f;
    /**
     * Grows the view from scaleRate back to 1.0 and fires the click when it ends.
     */
    private Animator animZoomIn;
    /**
     * Shrinks the view from 1.0 to scaleRate.
     */
    private Animator animZoomOut;
    private View.OnClickListener scaleClickListener;

    //valid value
    private float downX, downY;
    /**
     * Whether the current touch still counts as a click. It is cleared by moving too far, by a
     * cancelled touch or by pressing down outside the view.
     */
    private boolean isValid;
    /**
     * Finger travel allowed on either axis, in raw screen pixels, before a touch stops counting as
     * a click. A value of 0 makes any move event cancel the click. Only initScaleAttrs sets it, to
     * 10 by default, so a directly constructed helper keeps 0.
     */
    private int moveValidSpace;

    public ScaleHelper(View view) {
        this.targetView = view;
    }

    /**
     * Returns null when the view or the attributes are missing. Otherwise it creates a helper even
     * when neither flag is set, so scaling can still be turned on in code.
     */
    public static ScaleHelper initScaleAttrs(View view, AttributeSet attrs) {
        ScaleHelper helper = null;
        if (view == null || attrs == null) {
            return helper;
        }
        TypedArray theme = view.getContext().obtainStyledAttributes(attrs, R.styleable.TapScalable);
        if (theme == null) {
            return helper;
        }
        try {
            boolean enable = theme.getBoolean(R.styleable.TapScalable_tap_scalable, false);
            if (enable) {
                helper = new ScaleHelper(view);
                helper.setScaleEnable(true);
            }

            boolean moveEnable = theme.getBoolean(R.styleable.TapScalable_tap_scale_movable, false);
            if (moveEnable) {
                if (helper == null) {
                    helper = new ScaleHelper(view);
                }
                helper.setMoveEnable(true);
            }

            if (helper == null) {
                helper = new ScaleHelper(view);
            }
            // The 0.95 fallback never applies, because the value is read only when present;
            // without the attribute the field default of 0.99 stays.
            if (theme.hasValue(R.styleable.TapScalable_tap_scale_rate)) {
                float rate = theme.getFloat(R.styleable.TapScalable_tap_scale_rate, 0.95f);
                helper.setScaleRate(rate);
            }
            helper.moveValidSpace = theme.getInt(R.styleable.TapScalable_tap_scale_move_space, 10);
            boolean longPressEnable = theme.hasValue(R.styleable.TapScalable_tap_scale_longPress_enable);
        } catch (Exception e) {
            LogUtils.TGIE(e.toString());
        } finally {
            // Recycled in finally so the TypedArray is returned even when reading throws. The
            // animators are built after this, using the final rate.
            theme.recycle();
        }
        if (helper != null) {
            helper.initScaleAnimation();
        }
        return helper;
    }

    public boolean isScaleEnable() {
        return scaleEnable;
    }

    public void setScaleRate(float scaleRate) {
        this.scaleRate = scaleRate;
    }

    public void setDuration(int duration) {
        this.duration = duration;
        if (animZoomIn != null) {
            animZoomIn.setDuration(duration);
        }
        if (animZoomOut != null) {
            animZoomOut.setDuration(duration);
        }
    }

    public void setMoveEnable(boolean enable) {
        this.moveEnable = enable;
    }

    public void setScaleEnable(boolean enable) {
        this.scaleEnable = enable;
    }

    public void setScaleClickListener(View.OnClickListener listener) {
        this.scaleClickListener = listener;
    }

    /**
     * Builds each animator only if it is absent, so a second call keeps the old rate. Both
     * animators run linearly over duration milliseconds.
     */
    public void initScaleAnimation() {
        if (animZoomOut == null) {
            PropertyValuesHolder pvhZoomInX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, scaleRate);
            PropertyValuesHolder pvhZoomInY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, scaleRate);
            animZoomOut = ObjectAnimator.ofPropertyValuesHolder(targetView, pvhZoomInX, pvhZoomInY);
            animZoomOut.setDuration(duration);
            animZoomOut.setInterpolator(new LinearInterpolator());
        }
        if (animZoomIn == null) {
            PropertyValuesHolder pvhZoomInX = PropertyValuesHolder.ofFloat("scaleX", scaleRate, 1.0f);
            PropertyValuesHolder pvhZoomInY = PropertyValuesHolder.ofFloat("scaleY", scaleRate, 1.0f);
            animZoomIn = ObjectAnimator.ofPropertyValuesHolder(targetView, pvhZoomInX, pvhZoomInY);
            animZoomIn.setDuration(duration);
            animZoomIn.setInterpolator(new LinearInterpolator());
            // The click fires when the grow-back ends, about duration ms after release (250 by
            // default). It fires only if isValid still holds at that moment.
            animZoomIn.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (scaleClickListener != null && isValid) {
                        targetView.playSoundEffect(SoundEffectConstants.CLICK);
                        scaleClickListener.onClick(targetView);
                    }
                }
            });
        }
    }

    /**
     * Manual start for callers that drive the press themselves; it only shrinks the view.
     */
    public void onScaleAnimationStart() {
        if (animZoomOut != null) {
            animZoomOut.start();
        }
    }

    /**
     * Ends a running shrink at once, so the view jumps to scaleRate before the grow-back starts
     * from there. The click still depends on isValid, which only the touch tracking sets.
     */
    public void onScaleAnimationEnd() {
        if (animZoomOut != null && animZoomOut.isRunning()) {
            animZoomOut.end();
        }
        if (animZoomIn != null) {
            animZoomIn.start();
        }
    }

    /**
     * 动画效果简易版本，自动处理View pressed状态
     */
    public void onScaleAutoAnimation(MotionEvent ev) {
        // Pointer-down and pointer-up events from extra fingers match no case and are ignored.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are screen-based, matching the getLocationOnScreen bounds used
                // in setAnimationEnd; the cast truncates them to whole pixels.
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                isValid = true;
                targetView.setPressed(true);
                // Posted, so the shrink starts on a later pass of the view's message queue rather
                // than inside the touch dispatch.
                targetView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (animZoomOut != null) {
                            animZoomOut.start();
                        }
                    }
                });
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (ev.getAction() == MotionEvent.ACTION_CANCEL) {
                    isValid = false;
                }
                // A valid release asks the parent not to intercept; a cancel passes false, which
                // leaves the parent free.
                targetView.getParent().requestDisallowInterceptTouchEvent(isValid);
                targetView.setPressed(false);
                // Posted so the bounds check and grow-back run after this event. Both release and
                // cancel restore the size, but only a still valid touch clicks.
                targetView.post(new Runnable() {
                    @Override
                    public void run() {
                        setAnimationEnd();
                    }
                });
                break;
            case MotionEvent.ACTION_MOVE:
                // Every move hands interception back to the parent, so a scrolling container can
                // still take over and send ACTION_CANCEL.
                targetView.getParent().requestDisallowInterceptTouchEvent(false);
                if (moveValidSpace == 0) {
                    isValid = false;
                }
                // Example: with moveValidSpace 10 and a down at (100,200), a move to (111,200)
                // exceeds 10 on x and clears isValid. When movement is enabled, only the
                // zero-space rule applies.
                if (!moveEnable &&
                        (Math.abs(ev.getRawX() - downX) > moveValidSpace || Math.abs(ev.getRawY() - downY) > moveValidSpace)) {
                    isValid = false;
                }
                break;
        }
    }

    /**
     * Checks the down point, not the release point, so a valid touch that started inside the view
     * clicks even if the finger is lifted outside. Edges are exclusive: for a view at (0,0) sized
     * 100x50, a down at (50,25) counts, but a down at (0,25) does not.
     */
    private void setAnimationEnd() {
        if (animZoomIn == null) {
            return;
        }
        int[] location = new int[2];
        targetView.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + targetView.getWidth();
        int bottom = top + targetView.getHeight();
        if (isValid && downX > left && downX < right && downY > top && downY < bottom) {
            isValid = true;
        } else {
            isValid = false;
        }
        if (animZoomOut != null && animZoomOut.isRunning()) {
            animZoomOut.end();
        }
        // Ending the shrink first snaps the view to scaleRate, so the grow-back always starts from
        // that scale.
        animZoomIn.start();
    }
}
