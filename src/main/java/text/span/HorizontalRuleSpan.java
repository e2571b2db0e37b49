/*
 * Replacement span that hides its text and draws a 2dp stroked line across the full canvas width
 * at the line's vertical middle.
 */
package text.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import text.html.DensityUtils;

public class HorizontalRuleSpan extends ReplacementSpan {
    @Override
    public int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        // A width of zero means the replaced text takes no horizontal space; the drawn line
        // ignores x anyway.
        return 0;
    }

    @Override
    public void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DensityUtils.dpToPx(2.0F));
        // The division is done on ints before widening, so top 10 and bottom 25 give 17, not 17.5.
        float mid = (top + bottom) / 2;
        canvas.drawLine(0, mid, canvas.getWidth(), mid, paint);
    }


}
