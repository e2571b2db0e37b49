/*
 * Draws a 2dp bar across the full width of a TabLayout's bottom edge, after the parent has drawn.
 * The bar colour is settled in onDraw. A colour passed to setIndicatorColor is used as given.
 * Otherwise the -1 value is replaced by a colour resource.
 */
package com.velronex.companion.widget.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;
import com.velronex.companion.widget.R;

import app.util.DensityUtils;

public class CustomTabIndicator extends TabLayout {

    public Paint paint;

    /**
     * -1 means "not set" unless the colour was given through setIndicatorColor, so
     * opaque white passed there is kept.
     */
    public int indicatorColor = -1;

    /**
     * Once true, onDraw no longer swaps -1 for the resource colour.
     */
    private boolean indicatorColorSet;

    public CustomTabIndicator(Context context) {
        super(context);
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The rectangle is drawn after super, so it sits on top of what the parent drew.
        super.onDraw(canvas);

        if (!indicatorColorSet && indicatorColor == -1) {
            indicatorColor = getContext().getColor(R.color.lib_res_color_text_black_ededed);
        }

        paint.setColor(indicatorColor);

        // Bottom line of 2dp across the whole width
        canvas.drawRect(0.0F, getHeight() - DensityUtils.dpToPx(2.0F), getWidth(), getHeight(), paint);
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        indicatorColorSet = true;
        // Requests a redraw, so onDraw paints the bar in the new colour.
        invalidate();
    }

    public CustomTabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public CustomTabIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }
}
