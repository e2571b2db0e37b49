package color;

import androidx.core.graphics.ColorUtils;

/**
 * Blends two colours: fraction 0 gives the start colour, 1 the end colour.
 */
public final class ColorEvaluator {

    private ColorEvaluator() {
    }

    public static int evaluate(int startColor, int endColor, float fraction) {
        return ColorUtils.blendARGB(startColor, endColor, Math.max(0f, Math.min(1f, fraction)));
    }
}
