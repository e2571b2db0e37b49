/*
 * Helpers that build, restart and cancel spring animations, and cancel animators. The builder only
 * configures a non-bouncing, very soft spring that runs from startValue toward value, and returns
 * it without starting it. The restart overload and the cancel helpers do nothing when given null.
 */
package com.velronex.companion.utils;

import android.animation.Animator;
import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

public class AnimationUtil {

    public static SpringAnimation startSpringAnimation(View target, DynamicAnimation.ViewProperty property,
                                                       float startValue, float value) {
        // value becomes the spring's final position. The returned animation only moves once it is
        // passed to the other startSpringAnimation.
        SpringAnimation springAnimation = new SpringAnimation(target, property, value);
        springAnimation.getSpring().setDampingRatio(SpringForce.DAMPING_RATIO_NO_BOUNCY);
        springAnimation.getSpring().setStiffness(SpringForce.STIFFNESS_VERY_LOW);
        springAnimation.setStartValue(startValue);

        return springAnimation;
    }

    public static void startSpringAnimation(SpringAnimation springAnimation, float startValue, float value) {
        if (springAnimation != null) {
            // A running spring is stopped first, so the new start value and final position apply
            // to a fresh run.
            cancelSpringAnimation(springAnimation);
            springAnimation.setStartValue(startValue);
            springAnimation.getSpring().setFinalPosition(value);
            springAnimation.start();
        }
    }


    public static void cancelAnimator(Animator animator) {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    public static void cancelSpringAnimation(SpringAnimation springAnimation) {
        if (springAnimation != null && springAnimation.isRunning()) {
            springAnimation.cancel();
        }
    }
}
