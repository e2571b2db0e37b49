/*
 * Starts property animations on Android views: alpha, scale, translation, rotation, pivot and
 * layout height. Each method builds its animator, sets duration and start delay, and starts it at
 * once without returning it. Several methods attach listeners that change view state around the
 * run. These listeners disable the view while scaling, switch visibility when fading, or rewrite
 * the layout height on every frame. AnimParamBuilder gathers the many from/to values that
 * startScaleWithPivot reads straight from its fields. Only onDestroyAnim takes an existing
 * animator, one the caller already holds.
 */
package com.dalrodor.library.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

public final class AnimationUtils {

    /**
     * Only a started animator, including one still in its start delay, is cancelled; null or idle animators are ignored, so this can be
     * called unconditionally during teardown.
     */
    public static void onDestroyAnim(Animator target) {
        if (target != null && target.isStarted())
            target.cancel();
    }

    /**
     * Fades the view's alpha property once from fromAlpha to toAlpha. The single animator is
     * wrapped in an AnimatorSet, so duration, delay and the listener apply to the set. A null
     * listener is simply not added.
     */
    public static void startAlpha(final View target, float fromAlpha, float toAlpha,
                                  int duration, int delay, AnimatorListenerAdapter animatorListener) {
        AnimatorSet animSet = new AnimatorSet();
        Animator alpha = ObjectAnimator.ofFloat(target, "alpha",
                fromAlpha, toAlpha);

        animSet.playTogether(alpha);

        animSet.setDuration(duration);
        animSet.setStartDelay(delay);
        if (animatorListener != null) {
            animSet.addListener(animatorListener);
        }

        animSet.start();
    }

    /**
     * Each animated int is the alpha of endColor's colour, set as the background. At the end,
     * endColor is applied as the final background.
     */
    public static void startColorAlpha(final View target, int fromAlpha, int toAlpha,
                                       final int endColor, int duration) {
        ValueAnimator anim = new ValueAnimator();
        anim.setIntValues(fromAlpha, toAlpha);
        anim.setDuration(duration);
        // The start delay is fixed at 200 ms rather than taken from a parameter, so the colour
        // fade always begins that long after the call.
        anim.setStartDelay(200);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // endColor is treated as a colour resource id and resolved through the view's
                // context on every frame. Only its alpha byte is replaced by the animated value,
                // so animating 0 to 255 goes from fully transparent to the resource colour at full
                // opacity.
                if (target != null) {
                    int value = (int) valueAnimator.getAnimatedValue();
                    target.setBackgroundColor(ColorUtils.setAlphaComponent(ContextCompat.getColor(target.getContext(), endColor), value));
                } else {
                    // With no view there is nothing to paint, so the animator is ended; the end
                    // listener below checks for null again.
                    anim.end();
                }
            }
        });
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (target != null) {
                    // Applying the same id as a background resource replaces the per-frame colour,
                    // so the final background is the resource as defined, including its own alpha.
                    target.setBackgroundResource(endColor);
                }
            }

        });
        anim.start();
    }

    /**
     * Pulses alpha forever because the repeat count is INFINITE. repeatMode is
     * ValueAnimator.RESTART or REVERSE and decides whether each cycle jumps back to fromAlpha or
     * plays backwards. No reference is returned or kept, so only updateListener, which receives
     * the animator on every frame, can reach it to cancel.
     */
    public static void startAlpha(final View target, float fromAlpha, float toAlpha, int duration,
                                  int delay, int repeatMode, ValueAnimator.AnimatorUpdateListener updateListener) {
        ObjectAnimator noticeAnim = ObjectAnimator.ofFloat(target, "alpha", fromAlpha, toAlpha);
        noticeAnim.setRepeatMode(repeatMode);
        noticeAnim.setRepeatCount(ValueAnimator.INFINITE);
        if (updateListener != null) {
            noticeAnim.addUpdateListener(updateListener);
        }

        noticeAnim.setDuration(duration);
        noticeAnim.setStartDelay(delay);
        noticeAnim.start();
    }

    /**
     * Fades and manages visibility. When the target alpha is exactly 1, a view that is not VISIBLE
     * is shown as the set starts. When it is exactly 0, the view becomes INVISIBLE at the end and
     * keeps its layout space. Any other toAlpha leaves visibility untouched.
     */
    public static void startAlphaVisible(final View target, float fromAlpha, float toAlpha,
                                         int duration, int delay) {
        AnimatorSet animSet = new AnimatorSet();
        Animator alpha = ObjectAnimator.ofFloat(target, "alpha", fromAlpha, toAlpha);

        animSet.playTogether(alpha);

        animSet.setDuration(duration);
        animSet.setStartDelay(delay);
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Alpha is reset to fromAlpha right after the view is shown, so the first visible
                // frame uses fromAlpha rather than whatever alpha the view had before.
                if (toAlpha == 1 && target.getVisibility() != View.VISIBLE) {
                    target.setVisibility(View.VISIBLE);
                    target.setAlpha(fromAlpha);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (toAlpha == 0 && target.getVisibility() != View.INVISIBLE) {
                    target.setVisibility(View.INVISIBLE);
                }
            }
        });

        animSet.start();
    }

    /**
     * Unlike startAlphaVisible, this never changes visibility at the start. It sets GONE at the
     * end only when toAlpha is exactly 0, which removes the view from layout, so a fade-in here
     * leaves a GONE view hidden.
     */
    public static void startAlphaGone(final View target, float fromAlpha, float toAlpha,
                                      int duration, int delay) {
        AnimatorSet animSet = new AnimatorSet();
        Animator alpha = ObjectAnimator.ofFloat(target, "alpha", fromAlpha, toAlpha);

        animSet.playTogether(alpha);

        animSet.setDuration(duration);
        animSet.setStartDelay(delay);
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (toAlpha == 0) {
                    target.setVisibility(View.GONE);
                }
            }
        });

        animSet.start();
    }

    /**
     * Scales both axes together. The view is disabled from start to end so input is ignored while
     * it animates. onAnimationEnd also runs on cancel and enables the view even if it was disabled
     * before the call.
     */
    public static void startScale(final View target, float fromScaleX, float toScaleX,
                                  float fromScaleY, float toScaleY, int duration, int delay) {
        AnimatorSet animSet = new AnimatorSet();
        Animator scaleX = ObjectAnimator.ofFloat(target, "scaleX", fromScaleX, toScaleX);
        Animator scaleY = ObjectAnimator.ofFloat(target, "scaleY", fromScaleY, toScaleY);

        animSet.playTogether(scaleX, scaleY);

        animSet.setDuration(duration);
        animSet.setStartDelay(delay);
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                target.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                target.setEnabled(true);
            }
        });

        animSet.start();
    }

    /**
     * Uses the same enable/disable handling as the other startScale, but one ObjectAnimator drives
     * scaleX and scaleY through two PropertyValuesHolders with a linear interpolator.
     */
    public static void startScale(final View target, float fromScaleX, float toScaleX,
                                  float fromScaleY, float toScaleY, int duration, int delay, boolean isYoyo) {
        ObjectAnimator anim = new ObjectAnimator();
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(duration);
        anim.setStartDelay(delay);
        anim.setTarget(target);
        PropertyValuesHolder holder1 = PropertyValuesHolder.ofFloat("scaleX", fromScaleX, toScaleX);
        PropertyValuesHolder holder2 = PropertyValuesHolder.ofFloat("scaleY", fromScaleY, toScaleY);
        anim.setValues(holder1, holder2);

        // With isYoyo the animator plays forward and then once in reverse, ending back at the
        // from-scale. Total time is twice the duration, so 300 ms keeps the view disabled for 600
        // ms plus the delay.
        if (isYoyo) {
            //有多少圈
            anim.setRepeatCount(1);
            //动画的重复模式：这里为反向播放
            anim.setRepeatMode(ValueAnimator.REVERSE);
        }
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                target.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                target.setEnabled(true);
            }
        });

        anim.start();
    }

    /**
     * Moves, scales and shifts the pivot of params.targetView in one set while alpha rises from
     * 0.5 to 1. The builder's fromAlpha and toAlpha are not read here. Builder fields left unset
     * stay at 0, so an unset toScaleX shrinks the view to zero width; set every pair the animation
     * needs.
     */
    public static void startScaleWithPivot(AnimParamBuilder params, ValueAnimator.AnimatorUpdateListener updateListener,
                                           AnimatorListenerAdapter animatorListener) {

        ObjectAnimator alpha = ObjectAnimator.ofFloat(params.targetView, "alpha", 0.5f, 1f);
        // The update listener is on the alpha child, so it fires per frame of that animator, which
        // takes its duration from the set.
        alpha.addUpdateListener(updateListener);

        AnimatorSet animSet = new AnimatorSet();
        Animator translateX = ObjectAnimator.ofFloat(params.targetView, "translationX", params.fromTransX, params.toTransX);
        Animator translateY = ObjectAnimator.ofFloat(params.targetView, "translationY", params.fromTransY, params.toTransY);
        Animator scaleX = ObjectAnimator.ofFloat(params.targetView, "scaleX", params.fromScaleX, params.toScaleX);
        Animator scaleY = ObjectAnimator.ofFloat(params.targetView, "scaleY", params.fromScaleY, params.toScaleY);
        Animator pivotX = ObjectAnimator.ofFloat(params.targetView, "pivotX", params.fromPivotX, params.toPivotX);
        Animator pivotY = ObjectAnimator.ofFloat(params.targetView, "pivotY", params.fromPivotY, params.toPivotY);

        animSet.playTogether(translateX, translateY, scaleX, scaleY, pivotX, pivotY, alpha);
        // An interpolator set on the AnimatorSet is applied to every child, so all seven
        // properties decelerate in step.
        animSet.setInterpolator(new DecelerateInterpolator());
        animSet.setDuration(params.duration);
        animSet.setStartDelay(params.delay);
        animSet.addListener(animatorListener);

        animSet.start();
    }

    /**
     * Produces the same animation as the builder version, with every value passed by position;
     * ToPivotX and ToPivotY are the pivot end values.
     */
    @Deprecated
    public static void startScaleWithPivot(final View target, float fromTransX, float toTransX,
                                           float fromTransY, float toTransY, float fromScaleX, float toScaleX,
                                           float fromScaleY, float toScaleY, float fromPivotX, float ToPivotX,
                                           float fromPivotY, float ToPivotY, int duration, int delay,
                                           ValueAnimator.AnimatorUpdateListener updateListener, AnimatorListenerAdapter animatorListener) {

        ObjectAnimator alpha = ObjectAnimator.ofFloat(target, "alpha", 0.5f, 1f);
        alpha.addUpdateListener(updateListener);

        AnimatorSet animSet = new AnimatorSet();
        Animator translateX = ObjectAnimator.ofFloat(target, "translationX", fromTransX, toTransX);
        Animator translateY = ObjectAnimator.ofFloat(target, "translationY", fromTransY, toTransY);
        Animator scaleX = ObjectAnimator.ofFloat(target, "scaleX", fromScaleX, toScaleX);
        Animator scaleY = ObjectAnimator.ofFloat(target, "scaleY", fromScaleY, toScaleY);
        Animator pivotX = ObjectAnimator.ofFloat(target, "pivotX", fromPivotX, ToPivotX);
        Animator pivotY = ObjectAnimator.ofFloat(target, "pivotY", fromPivotY, ToPivotY);

        animSet.playTogether(translateX, translateY, scaleX, scaleY, pivotX, pivotY, alpha);
        animSet.setInterpolator(new DecelerateInterpolator());
        animSet.setDuration(duration);
        animSet.setStartDelay(delay);

        animSet.addListener(animatorListener);
        animSet.start();
    }

    /**
     * Translation is a pixel offset from the view's laid-out position, not an absolute coordinate.
     * For example, 0 to -200 slides the view 200 px left of where layout put it, and it stays
     * there afterwards.
     */
    public static void startTranslationX(final View target, float fromTransX, float toTransX,
                                         int duration, int delay, AnimatorListenerAdapter animatorListener) {
        AnimatorSet animSet = new AnimatorSet();
        Animator translateX = ObjectAnimator.ofFloat(target, "translationX", fromTransX, toTransX);

        animSet.playTogether(translateX);

        animSet.setDuration(duration);
        animSet.setStartDelay(delay);
        if (animatorListener != null) {
            animSet.addListener(animatorListener);
        }

        animSet.start();
    }

    /**
     * Works like startTranslationX on the vertical axis; positive values move the view down.
     */
    public static void startTranslationY(final View target, float fromTransY, float ToTransY,
                                         int duration, int delay, AnimatorListenerAdapter animatorListener) {
        AnimatorSet animSet = new AnimatorSet();
        Animator translateY = ObjectAnimator.ofFloat(target, "translationY", fromTransY, ToTransY);

        animSet.playTogether(translateY);

        animSet.setDuration(duration);
        animSet.setStartDelay(delay);
        if (animatorListener != null) {
            animSet.addListener(animatorListener);
        }
        animSet.start();
    }

    /**
     * Combines alpha and both scales in one set and disables the view for the run, as startScale
     * does. Visibility is never changed, so a fade to 0 leaves an invisible but enabled view.
     */
    public static void startScaleWithAlpha(final View target, float fromAlpha, float toAlpha,
                                           float fromScaleX, float toScaleX, float fromScaleY, float toScaleY,
                                           int duration, int delay) {
        AnimatorSet animSet = new AnimatorSet();
        Animator alpha = ObjectAnimator.ofFloat(target, "alpha", fromAlpha, toAlpha);
        Animator scaleX = ObjectAnimator.ofFloat(target, "scaleX", fromScaleX, toScaleX);
        Animator scaleY = ObjectAnimator.ofFloat(target, "scaleY", fromScaleY, toScaleY);

        animSet.playTogether(alpha, scaleX, scaleY);

        animSet.setDuration(duration);
        animSet.setStartDelay(delay);
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                target.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                target.setEnabled(true);
            }
        });

        animSet.start();
    }

    /**
     * Rotates about the view's pivot with no end. Each cycle runs from 0 to 359 degrees and
     * restarts at 0, and the linear interpolator keeps the speed constant.
     */
    public static void startRotateAnimator(final View target, int duration, int delay) {
        ObjectAnimator rotate = ObjectAnimator.ofFloat(target, "rotation", 0, 359);
        rotate.setDuration(duration);
        rotate.setStartDelay(delay);
        rotate.setRepeatCount(ValueAnimator.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.start();
    }

    /**
     * Turns once while shrinking from full size to 0 on both axes, with the default interpolator
     * and no delay. The view is left at scale 0, so showing it again needs scaleX and scaleY
     * reset.
     */
    public static void startRotateWithZoomOut(final View target, int duration, AnimatorListenerAdapter listener) {
        AnimatorSet animSet = new AnimatorSet();
        Animator rotate = ObjectAnimator.ofFloat(target, "rotation", 0, 359);
        Animator scaleX = ObjectAnimator.ofFloat(target, "scaleX", 1f, 0f);
        Animator scaleY = ObjectAnimator.ofFloat(target, "scaleY", 1f, 0f);

        animSet.playTogether(rotate, scaleX, scaleY);
        animSet.setDuration(duration);
        if (listener != null)
            animSet.addListener(listener);
        animSet.start();
    }

    /**
     * Expands the layout height from 0 to the view's natural height by rewriting its layout params
     * on each frame, and makes the view VISIBLE on the first frame. After the last frame the
     * height stays fixed at that pixel value rather than returning to wrap_content.
     */
    public static void startVisibleAnimator(final View v, int duration, int delay) {
        if (v == null)
            return;

        // A view already laid out at 120 px animates 0 to 120. A GONE or not-yet-laid-out view
        // reports 0 and is measured below instead.
        int realHeight = v.getHeight();

        // Both specs are UNSPECIFIED, so the measured height is the one the view wants with no
        // width limit. This can differ from the height it gets once laid out at its real width.
        if (realHeight == 0) {
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            v.measure(widthSpec, heightSpec);
            realHeight = v.getMeasuredHeight();
        }

        ValueAnimator va = ValueAnimator.ofInt(0, realHeight);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.height = (Integer) valueAnimator.getAnimatedValue();
                v.setLayoutParams(layoutParams);
                // Visibility changes in the update callback, which only runs after the start
                // delay, so a hidden view stays hidden during the delay.
                if (v.getVisibility() != View.VISIBLE) {
                    v.setVisibility(View.VISIBLE);
                }
            }
        });

        va.setDuration(duration);
        va.setStartDelay(delay);
        va.start();
    }

    /**
     * Collapses the height from the caller-given contentHeight to 0, for example v.getHeight().
     * Visibility is not changed, so the view stays VISIBLE at 0 px unless the listener hides it.
     */
    public static void startGoneAnimator(final View v, int contentHeight, int duration, int delay,
                                         final AnimatorListenerAdapter animatorListener) {
        if (v == null)
            return;

        ValueAnimator va = ValueAnimator.ofInt(contentHeight, 0);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.height = (Integer) valueAnimator.getAnimatedValue();
                v.setLayoutParams(layoutParams);
                int realHeight = layoutParams.height;
            }
        });
        if (animatorListener != null) {
            va.addListener(animatorListener);
        }
        va.setDuration(duration);
        va.setStartDelay(delay);
        va.start();
    }

    /**
     * Grows the height from 0 to the caller-given contentHeight. Unlike the measuring overload it
     * never sets visibility, so a GONE view stays hidden while its height changes.
     */
    public static void startVisibleAnimator(final View v, int contentHeight, int duration,
                                            int delay, final AnimatorListenerAdapter animatorListener) {
        if (v == null)
            return;

        ValueAnimator va = ValueAnimator.ofInt(0, contentHeight);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.height = (Integer) valueAnimator.getAnimatedValue();
                v.setLayoutParams(layoutParams);
                int realHeight = layoutParams.height;
            }
        });
        if (animatorListener != null) {
            va.addListener(animatorListener);
        }
        va.setDuration(duration);
        va.setStartDelay(delay);
        va.start();
    }

    /**
     * Mutable holder of the values for startScaleWithPivot. Each setter returns this for chaining,
     * and the combined setters set a from/to pair in one call. Fields never set keep Java
     * defaults: 0 for floats and ints, null for targetView.
     */
    public static class AnimParamBuilder {
        private View targetView;
        private float fromTransX;
        private float toTransX;
        private float fromTransY;
        private float toTransY;
        private float fromScaleX;
        private float toScaleX;
        private float fromScaleY;
        private float toScaleY;
        /**
         * Pivot values are pixel positions in the view's own coordinates. For example, 0 to
         * width/2 moves the scaling centre from the left edge to the middle during the animation.
         */
        private float fromPivotX;
        private float toPivotX;
        private float fromPivotY;
        private float toPivotY;
        private float fromAlpha;
        private float toAlpha;
        /**
         * Duration and delay are in milliseconds and are applied to the whole set.
         */
        private int duration;
        private int delay;

        public AnimParamBuilder() {
        }

        public AnimParamBuilder(View targetView) {
            this.targetView = targetView;
        }

        public AnimParamBuilder setTargetView(View targetView) {
            this.targetView = targetView;
            return this;
        }

        public AnimParamBuilder setFromTransX(float fromTransX) {
            this.fromTransX = fromTransX;
            return this;
        }

        public AnimParamBuilder setToTransX(float toTransX) {
            this.toTransX = toTransX;
            return this;
        }

        public AnimParamBuilder setTransX(float fromTransX, float toTransX) {
            this.fromTransX = fromTransX;
            this.toTransX = toTransX;
            return this;
        }

        public AnimParamBuilder setFromTransY(float fromTransY) {
            this.fromTransY = fromTransY;
            return this;
        }

        public AnimParamBuilder setToTransY(float toTransY) {
            this.toTransY = toTransY;
            return this;
        }

        public AnimParamBuilder setTransY(float fromTransY, float toTransY) {
            this.fromTransY = fromTransY;
            this.toTransY = toTransY;
            return this;
        }

        public AnimParamBuilder setFromScaleX(float fromScaleX) {
            this.fromScaleX = fromScaleX;
            return this;
        }

        public AnimParamBuilder setToScaleX(float toScaleX) {
            this.toScaleX = toScaleX;
            return this;
        }

        public AnimParamBuilder setScaleX(float fromScaleX, float toScaleX) {
            this.fromScaleX = fromScaleX;
            this.toScaleX = toScaleX;
            return this;
        }

        public AnimParamBuilder setFromScaleY(float fromScaleY) {
            this.fromScaleY = fromScaleY;
            return this;
        }

        public AnimParamBuilder setToScaleY(float toScaleY) {
            this.toScaleY = toScaleY;
            return this;
        }

        public AnimParamBuilder setScaleY(float fromScaleY, float toScaleY) {
            this.fromScaleY = fromScaleY;
            this.toScaleY = toScaleY;
            return this;
        }

        public AnimParamBuilder setFromPivotX(float fromPivotX) {
            this.fromPivotX = fromPivotX;
            return this;
        }

        public AnimParamBuilder setToPivotX(float toPivotX) {
            this.toPivotX = toPivotX;
            return this;
        }

        public AnimParamBuilder setPivotX(float fromPivotX, float toPivotX) {
            this.fromPivotX = fromPivotX;
            this.toPivotX = toPivotX;
            return this;
        }

        public AnimParamBuilder setFromPivotY(float fromPivotY) {
            this.fromPivotY = fromPivotY;
            return this;
        }

        public AnimParamBuilder setToPivotY(float toPivotY) {
            this.toPivotY = toPivotY;
            return this;
        }

        public AnimParamBuilder setPivotY(float fromPivotY, float toPivotY) {
            this.fromPivotY = fromPivotY;
            this.toPivotY = toPivotY;
            return this;
        }

        public AnimParamBuilder setFromAlpha(float fromAlpha) {
            this.fromAlpha = fromAlpha;
            return this;
        }

        public AnimParamBuilder setToAlpha(float toAlpha) {
            this.toAlpha = toAlpha;
            return this;
        }

        public AnimParamBuilder setAlpha(float fromAlpha, float toAlpha) {
            this.fromAlpha = fromAlpha;
            this.toAlpha = toAlpha;
            return this;
        }

        public AnimParamBuilder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public AnimParamBuilder setDelay(int delay) {
            this.delay = delay;
            return this;
        }
    }

}
