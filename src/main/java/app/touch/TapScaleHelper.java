/*
 * Drives a press animation for a view: on touch down the view shrinks to scaleRate, and on release
 * or cancel it grows back to full size. When the scale-up ends and the press is still valid, it
 * plays a click sound and fires the click listener. A press becomes invalid when it is cancelled,
 * on any move when moveSpace is 0, when the finger moves farther than moveSpace pixels on a view
 * that is not movable, or when the touch began outside the view's current screen bounds. Touches
 * animate nothing until initAnimators has built the animators, which create does.
 */
package app.touch;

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

import app.util.Logger;

/**
 * Scales a view down while pressed and back up on release, then performs its click.
 */
public class TapScaleHelper {
    private View view;
    private View.OnClickListener onClickListener;
    /**
     * Milliseconds for each of the two animations, which is also the delay between the scale-up
     * starting and the click.
     */
    private int duration = 250;
    private Animator scaleUpAnimator;
    private Animator scaleDownAnimator;

    /**
     * Set on touch down and cleared by a move, a cancel or the bounds check. It is read when the
     * scale-up ends to decide whether to click.
     */
    private boolean pressValid;
    private boolean tapScalable;
    private boolean movable;
    private float scaleRate = 0.99f;
    private int moveSpace;

    private float downX, downY;

    public TapScaleHelper(View view) {
        this.view = view;
    }

    /**
     * Creates a scale helper from the TapScalable attributes of the view.
     * @return null when the view or the attributes are missing
     */
    public static TapScaleHelper create(View view, AttributeSet attributeSet) {
        // A non-null view and attribute set yield a helper even when neither flag is set, because
        // of the fallback below, as long as no exception is thrown first. Null inputs or a null
        // TypedArray give null.
        TapScaleHelper scaleHelper = null;
        if (view == null || attributeSet == null) {
            return null;
        }
        TypedArray typedArray = view.getContext().obtainStyledAttributes(attributeSet, R.styleable.TapScalable);
        if (typedArray == null) {
            return scaleHelper;
        }
        try {
            boolean tapScalable = typedArray.getBoolean(R.styleable.TapScalable_tap_scalable, false);
            if (tapScalable) {
                scaleHelper = new TapScaleHelper(view);
                scaleHelper.setTapScalable(tapScalable);
            }

            boolean movable = typedArray.getBoolean(R.styleable.TapScalable_tap_scale_movable, false);
            if (movable) {
                if (scaleHelper == null) {
                    scaleHelper = new TapScaleHelper(view);
                }
                scaleHelper.setMovable(movable);
            }
            if (scaleHelper == null) {
                scaleHelper = new TapScaleHelper(view);
            }

            if (typedArray.hasValue(R.styleable.TapScalable_tap_scale_rate)) {
                scaleHelper.setScaleRate(typedArray.getFloat(R.styleable.TapScalable_tap_scale_rate, 0.95f));
            }

            // Move tolerance in pixels, which is 10 when the attribute is absent.
            scaleHelper.moveSpace = typedArray.getInt(R.styleable.TapScalable_tap_scale_move_space, 10);

            typedArray.hasValue(R.styleable.TapScalable_tap_scale_longPress_enable);

        } catch (Exception e) {
            Logger.error(e.toString());
        } finally {
            // Recycled in every case, including after an exception, because the array must not be
            // used after recycling.
            typedArray.recycle();
        }

        if (scaleHelper != null) {
            scaleHelper.initAnimators();
        }

        return scaleHelper;
    }

    /**
     * Each animator is built only once, so scaleRate must be set before this call. Later
     * setScaleRate calls leave existing animators unchanged, while setDuration2 updates them.
     */
    public void initAnimators() {
        if (scaleDownAnimator == null) {
            PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, scaleRate);
            PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, scaleRate);
            scaleDownAnimator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY);
            scaleDownAnimator.setDuration(duration);
            scaleDownAnimator.setInterpolator(new LinearInterpolator());
        }

        if (scaleUpAnimator == null) {
            PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX",  scaleRate, 1.0f);
            PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", scaleRate, 1.0f);
            scaleUpAnimator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY);
            scaleUpAnimator.setDuration(duration);
            scaleUpAnimator.setInterpolator(new LinearInterpolator());

            scaleUpAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // add touch sound
                    if (onClickListener != null && pressValid) {
                        view.playSoundEffect(SoundEffectConstants.CLICK);
                        onClickListener.onClick(view);
                    }
                }
            });
        }
    }

    public boolean isTapScalable() {
        return tapScalable;
    }

    /**
     * Handles press, move and release on the view.
     */
    public void onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // remember where the press started
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();

                // scale and set status
                pressValid = true;
                view.setPressed(true);
                // Posted so the scale-down starts after the current event is handled. Nothing
                // animates if initAnimators was never called.
                view.post(new Runnable() {
                    public void run() {
                        if (scaleDownAnimator != null) {
                            scaleDownAnimator.start();
                        }
                    }
                });

                break;

            case MotionEvent.ACTION_MOVE:
                view.getParent().requestDisallowInterceptTouchEvent(false);

                // With a tolerance of 0, any move cancels the click, even on a movable view.
                if (moveSpace == 0) {
                    pressValid = false;
                }

                if (!movable) {
                    // Going past the tolerance on either axis cancels the click. With moveSpace 10
                    // and a press at (100, 200), a move to (112, 200) exceeds it by 2.
                    if (Math.abs(event.getRawX() - downX) > moveSpace
                            || Math.abs(event.getRawY() - downY) > moveSpace) {
                        pressValid = false;
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // CANCEL invalidates the press, so it scales back up without clicking.
                if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    pressValid = false;
                }
                // Asks the parent not to intercept only while the press is still valid.
                view.getParent().requestDisallowInterceptTouchEvent(pressValid);
                view.setPressed(false);
                view.post(new Runnable() {
                    public void run() {
                        playScaleUpIfInside();
                    }
                });

                break;
        }
    }

    private void playScaleUpIfInside() {
        if (scaleUpAnimator != null) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            int right = left + view.getWidth();
            int bottom = top + view.getHeight();
            // Only the recorded start point is tested, against the view's bounds at this moment
            // with the edges excluded. A press that began inside therefore counts even if it is
            // released outside.
            if (pressValid && downX > left && downX < right && downY > top && downY < bottom) {
                pressValid = true;
            } else {
                pressValid = false;
            }
            // Ending the running scale-down jumps it to scaleRate, so the scale-up starts from the
            // expected size.
            if (scaleDownAnimator != null && scaleDownAnimator.isRunning()) {
                scaleDownAnimator.end();
            }
            scaleUpAnimator.start();
        }
    }

    public void setDuration2(int duration) {
        this.duration = duration;
        if (scaleUpAnimator != null) {
            scaleUpAnimator.setDuration(duration);
        }
        if (scaleDownAnimator != null) {
            scaleDownAnimator.setDuration(duration);
        }
    }

    public void setMovable(boolean movable) {
        this.movable = movable;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setTapScalable(boolean tapScalable) {
        this.tapScalable = tapScalable;
    }

    public void setScaleRate(float scaleRate) {
        this.scaleRate = scaleRate;
    }
}
