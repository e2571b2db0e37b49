/*
 * Draws one bold, anti-aliased, horizontally centred text label inside the drawable's bounds.
 * Paint setup happens once, in a constructor. setTypeface and setHideOverweight adjust it
 * afterwards, and draw may blank a numeric label that reaches the limit.
 */
package com.dalrodor.library.common.widget.wheel.scale;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.dalrodor.library.util.CheckUtils;
import com.dalrodor.library.util.LogUtils;

public class TextOzDrawable extends Drawable {
    private String text;
    private Paint paint;
    /**
     * Limit for blanking numeric labels; 0, the default, turns the check off.
     */
    private int hideOverweight;

    /**
     * Uses white text at size 32; callers needing another colour or size use the three-argument
     * constructor.
     */
    public TextOzDrawable(String text) {
        this.text = text;
        this.paint = new Paint();
        paint.setColor(Color.parseColor("#b4b4b4"));
        paint.setTextSize(32);
        paint.setColor(Color.WHITE);

        paint.setAntiAlias(true);
        paint.setFakeBoldText(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public TextOzDrawable(String s, int color, float textSize) {
        this.text = s;
        this.paint = new Paint();
        paint.setColor(color);
        paint.setTextSize(textSize);

        paint.setAntiAlias(true);
        paint.setFakeBoldText(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    public void setHideOverweight(int hideOverweight) {
        this.hideOverweight = hideOverweight;
    }

    @Override
    public void draw(Canvas canvas) {
        // Align.CENTER centres the text on the bounds' centre x, and y is the baseline, so glyphs
        // sit above the vertical centre.
        Rect r = getBounds();
        int x = r.centerX();
        int y = r.centerY();
        text.length();

        // Numeric labels at or above the overweight limit are drawn blank
        if (hideOverweight != 0 && CheckUtils.isNumberStr(text)) {
            try {
                // E.g. with limit 150, text "160" parses to 160.0, which is >= 150, so the field
                // itself becomes a single space and getText returns that from then on.
                float weight = Float.valueOf(text);
                if (weight >= hideOverweight) {
                    text = " ";
                }
            } catch (Exception e) {
                // An unparsable string is only logged; the finally block still draws the unchanged
                // text.
                LogUtils.TGIE(e.toString());
            } finally {
                canvas.drawText(text, x, y, paint);
            }
        } else {
            canvas.drawText(text, x, y, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public String getText() {
        return text;
    }
}
