/*
 * Draws a twelve-bar loading spinner and turns it with a looping ValueAnimator. start registers
 * this drawable as the update listener. Each update snaps the angle down to a 30° step and
 * invalidates, and draw paints the bars around the centre from that angle. stop removes all
 * listeners and cancels, so the next start has to add the listener again.
 */
package app.ui.loading;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

public class SpinnerDrawable extends ColoredDrawable
        implements Animatable, ValueAnimator.AnimatorUpdateListener {
    public int lastWidth = 0, lastHeight = 0;
    public int rotationAngle = 0;

    public Path spinnerPath = new Path();
    public ValueAnimator animator;

    public SpinnerDrawable() {
        super();
        // Counts linearly from 30 to 3600 over ten seconds and repeats forever; a null
        // interpolator means linear.
        animator = ValueAnimator.ofInt(360 / 12, 360 * 10);
        animator.setDuration(10000);
        animator.setInterpolator(null);
        animator.setRepeatCount(-1);
        animator.setRepeatMode((ValueAnimator.RESTART));
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int w = bounds.width(), h = bounds.height();
        // With w = 220 the radius is 10, so each bar is a capsule spanning x 160 to 220 at
        // mid-height. The 1px floor keeps tiny bounds drawable.
        float radius = Math.max(1.0f, w / 22.0f);

        if ((lastWidth != w) || (lastHeight != h)) {
            spinnerPath.reset();
            spinnerPath.addCircle(w - radius, h / 2.0f, radius, Path.Direction.CW);
            spinnerPath.addRect(w - 5.0f * radius, h / 2.0f - radius,
                    w - radius, h / 2.0f + radius,
                    Path.Direction.CW);
            spinnerPath.addCircle(w - 5.0f * radius, h / 2.0f, radius, Path.Direction.CW);

            lastWidth = w;
            lastHeight = h;
        }

        canvas.save();
        canvas.rotate(rotationAngle, w / 2.0f, h / 2.0f);

        for (int it = 0; it < 12; it++) {
            // Twelve 30° turns cover the full circle, and alpha rises from 85 so that later bars
            // are brighter.
            paint.setAlpha((5 + it) * 255/15);
            canvas.rotate(30, w / 2.0f, h / 2.0f);
            canvas.drawPath(spinnerPath, paint);
        }

        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int angle = (int)valueAnimator.getAnimatedValue();
        // Integer division snaps the angle, so 47 becomes 30 and the spinner ticks between bar
        // positions instead of turning smoothly.
        rotationAngle = angle / 30* 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }

}
