/*
 * Draws a full background ring and, on top of it, a round-capped arc clockwise from 12 o'clock
 * whose sweep is progressValue out of maxValue of a full circle. Colors, width and range come from
 * attributes at construction and are copied into two stroke paints. setMax and setProgress change
 * the range and the value, and onDraw recomputes the geometry from the current width on every
 * frame.
 */
package com.dalrodor.library.common.widget.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dalrodor.library.common.widget.R;

/**
 * temperature setting ring progress view
 */

public class TemperatureProgressBar extends View {
    // background color of the progress ring
    public int backgroundColor;
    // Progress ring color
    public int progressColor;
    // Ring width
    public float barWidth;
    // Maximum value
    public int maxValue;
    // Current value
    public int progressValue;
    // Brush used to draw the background of the progress ring
    public Paint backgroundPaint;
    // Brush used to draw progress ring
    public Paint progressPaint;
    public RectF arcRect;

    public TemperatureProgressBar(Context context) {
        this(context, null);
    }

    public TemperatureProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TemperatureProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TemperatureProgressBar);
        backgroundColor = a.getColor(R.styleable.TemperatureProgressBar_temperature_bar_background_color, 0xFF000000);
        progressColor = a.getColor(R.styleable.TemperatureProgressBar_temperature_bar_value_color, 0xFF00FF00);
        // Defaults to 5 pixels, with no dp conversion.
        barWidth = a.getDimension(R.styleable.TemperatureProgressBar_temperature_bar_width, 5.0f);
        maxValue = a.getInteger(R.styleable.TemperatureProgressBar_temperature_bar_max, 100);
        // The default of 100 against the default max of 100 shows a full ring.
        progressValue = a.getInteger(R.styleable.TemperatureProgressBar_temperature_bar_progress, 100);
        a.recycle();
        initPaints();
    }

    public final void initPaints() {
        // Forces software rendering for this view's drawing.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(barWidth);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(barWidth);
        // Round caps extend each end of the arc by half the stroke width.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
    }


    public int getProgress() {
        return progressValue;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int center = getWidth() / 2;
        // Inset by half the stroke so the stroke fits inside the view; for example, a width of 200
        // and a barWidth of 10 give a radius of 95.
        int radius = (int) (center - barWidth / 2);//The radius of the circle
        backgroundPaint.setColor(backgroundColor);
        progressPaint.setColor(progressColor);

        // The width's center is used for both x and y, so the ring is sized by the width alone.
        canvas.drawCircle(center, center, radius, backgroundPaint);
        if (arcRect == null) {
            arcRect = new RectF();
        }
        arcRect.set(center - radius, center - radius, center + radius, center + radius);

        // Skips the arc when there is no progress, and avoids dividing by zero when maxValue is 0.
        if (progressValue == 0 || maxValue == 0) {
            return;
        }
        //setting progress 0-360
        int progressAngle = progressValue * 360 / maxValue;
        canvas.drawArc(arcRect, -90, progressAngle, false, progressPaint);

    }

    /**
     * set the maximum value
     */
    public void setMax(int max) {
        if (max < 0) {
            // A negative max is replaced with 130.
            max = 130;
        }
        this.maxValue = max;
    }

    /**
     * Set the current progress value
     */
    public void setProgress(int progress) {
        if (progress < 0) {
            progress = 0;
        }
        // Clamps the value to the range 0 to maxValue, using the current maxValue, so setMax
        // should be called first.
        if (progress >= maxValue) {
            progress = maxValue;
        }
        this.progressValue = progress;
        // postInvalidate can be called from any thread.
        postInvalidate();
    }
}
