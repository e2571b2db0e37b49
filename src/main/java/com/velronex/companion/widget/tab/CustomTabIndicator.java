package com.velronex.companion.widget.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;
import com.velronex.companion.widget.R;

import app.util.DensityUtils;

/**
 * Tab layout that paints a full-width 2dp bar along its bottom edge in indicatorColor.
 */
public class CustomTabIndicator extends TabLayout {

    public Paint paint;

    /**
     * -1 means "not set". As an ARGB int, -1 is opaque white, so passing white to
     * setIndicatorColor gets replaced by the default colour on the next draw.
     */
    public int indicatorColor = -1;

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
        // The bar is drawn after super so it lies on top of the tabs.
        super.onDraw(canvas);

        if (indicatorColor == -1) {
            indicatorColor = getContext().getColor(R.color.lib_res_color_text_black_ededed);
        }

        paint.setColor(indicatorColor);

        // Bottom line of 2dp across the whole width
        canvas.drawRect(0.0F, getHeight() - DensityUtils.dpToPx(2.0F), getWidth(), getHeight(), paint);
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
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
