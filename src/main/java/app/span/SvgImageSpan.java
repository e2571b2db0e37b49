/*
 * Draws a drawable scaled to the paint's text height in place of the spanned characters, keeping
 * its aspect ratio. Margins are converted from dp to pixels once, at construction. getSize and
 * draw both take the width from drawableWidth, so the reserved space matches the drawn bounds.
 */
package app.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Draws a (vector) drawable in place of the spanned text, as tall as the text and centred on it,
 * with optional space in dp before and after it.
 */
public class SvgImageSpan extends ReplacementSpan {
    public final Drawable drawable;
    public final int marginStart;
    public final int marginEnd;

    public SvgImageSpan(Context context, int drawableRes) {
        this(context, drawableRes, 0, 0);
    }

    public SvgImageSpan(Context context, int drawableRes, int marginStartDp, int marginEndDp) {
        this(context, AppCompatResources.getDrawable(context, drawableRes), marginStartDp, marginEndDp);
    }

    public SvgImageSpan(Context context, Drawable drawable, int marginStartDp, int marginEndDp) {
        this.drawable = drawable;
        this.marginStart = dp(context, marginStartDp);
        this.marginEnd = dp(context, marginEndDp);
    }

    /**
     * The cast truncates: 3 dp at a density of 2.75 is 8.25, kept as 8 px.
     */
    public static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    public final int drawableWidth(Paint paint) {
        if (drawable == null) {
            return 0;
        }
        int height = (int) (paint.descent() - paint.ascent());
        // Clamping to at least 1 avoids dividing by zero when no intrinsic height is reported
        // (-1). A negative width likewise becomes 0. Example: a 24×16 drawable with a text height
        // of 30 gives 24 * 30 / 16 = 45 px.
        int intrinsicHeight = Math.max(1, drawable.getIntrinsicHeight());
        return Math.max(0, drawable.getIntrinsicWidth()) * height / intrinsicHeight;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // fm is left untouched, so the span never changes the line height. With a null drawable
        // only the margins are reserved.
        return marginStart + drawableWidth(paint) + marginEnd;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (drawable == null) {
            return;
        }
        int height = (int) (paint.descent() - paint.ascent());
        int left = (int) x + marginStart;
        // ascent is negative, so the bounds run from ascent to descent, the height drawableWidth
        // scaled to.
        int drawTop = y + (int) paint.ascent();
        drawable.setBounds(left, drawTop, left + drawableWidth(paint), drawTop + height);
        drawable.draw(canvas);
    }
}
