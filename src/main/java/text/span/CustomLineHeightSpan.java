/*
 * Line-height span that resizes each line it touches. It either scales the font's
 * ascent-to-descent height by a multiplier or sets a fixed height in pixels, then moves the
 * descent to match.
 */
package text.span;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public class CustomLineHeightSpan implements LineHeightSpan {
    public final Float multiplier;
    public final Integer height;

    public CustomLineHeightSpan(Float multiplier) {
        this.multiplier = multiplier;
        height = null;
    }

    public CustomLineHeightSpan(Integer height) {
        this.height = height;
        multiplier = null;
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fontMetricsInt) {
        int initHeight = Math.abs(fontMetricsInt.descent - fontMetricsInt.ascent);
        // The multiplier wins over the fixed height, and if both are null the height stays the
        // same. Example: ascent -20, descent 5 gives 25, and ×1.5 truncates 37.5 to 37, so the
        // descent becomes 17.
        initHeight = multiplier != null ? (int) (initHeight * multiplier) : height != null ? height : initHeight;
        fontMetricsInt.descent = fontMetricsInt.ascent + initHeight;
    }

}
