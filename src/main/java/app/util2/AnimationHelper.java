/*
 * Builds and drives spring animations by delegating to AnimationUtil. Its only addition is a
 * variant that overrides the spring's stiffness and sets a damping ratio without bounce. animateTo
 * retargets an existing spring and cancelAnimation stops one, both through AnimationUtil.
 */
package app.util2;

import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import com.velronex.companion.utils.AnimationUtil;

/**
 * Spring animations of the app's sliding panels; the springs are built as AnimationUtil builds
 * them, the caller starts them.
 */
public class AnimationHelper {

    public static SpringAnimation createSpringAnimation(View target, DynamicAnimation.ViewProperty property,
                                                        float startValue, float finalValue) {
        return AnimationUtil.startSpringAnimation(target, property, startValue, finalValue);
    }

    public static SpringAnimation createSpringAnimationWithStiffness(View target, DynamicAnimation.ViewProperty property,
                                                                     float startValue, float finalValue, float stiffness) {
        SpringAnimation springAnimation = createSpringAnimation(target, property, startValue, finalValue);
        // Set after creation, so it overrides whatever AnimationUtil configured; SpringForce
        // throws IllegalArgumentException for a stiffness that is not positive.
        springAnimation.getSpring().setStiffness(stiffness);
        // A ratio of 1 is critical damping: the value settles on finalValue without overshooting
        // it.
        springAnimation.getSpring().setDampingRatio(SpringForce.DAMPING_RATIO_NO_BOUNCY);
        return springAnimation;
    }

    public static void animateTo(SpringAnimation springAnimation, float startValue, float finalValue) {
        // Moves the given animation between the new values instead of creating another spring.
        AnimationUtil.startSpringAnimation(springAnimation, startValue, finalValue);
    }

    public static void cancelAnimation(SpringAnimation springAnimation) {
        AnimationUtil.cancelSpringAnimation(springAnimation);
    }
}
