/*
 * Runs a scale animation on both axes of a view at once, with a set duration and start delay, and
 * toggles the view's enabled state around it.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public final class ViewScaleAnimator {
  public static void playScaleAnimation(View view, float fromScaleX, float toScaleX, float fromScaleY, float toScaleY, int duration, int startDelay) {
    AnimatorSet animatorSet = new AnimatorSet();
    // The property names resolve to the view's setScaleX and setScaleY.
    animatorSet.playTogether(new Animator[]{ObjectAnimator.ofFloat(view, "scaleX", new float[]{fromScaleX, toScaleX}), ObjectAnimator.ofFloat(view, "scaleY", new float[]{fromScaleY, toScaleY})});
    animatorSet.setDuration(duration);
    animatorSet.setStartDelay(startDelay);
    // The view is disabled while the animation runs
    animatorSet.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // onAnimationEnd also fires after a cancel, so the view is re-enabled either way.
        view.setEnabled(true);
      }

      @Override
      public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        view.setEnabled(false);
      }
    });
    animatorSet.start();
  }
}
