/*
 * Fills one rectangle in color across the full height, stepWidth / maxProgress of the width wide
 * and starting currentProgress / maxProgress of the way across. onMeasure stores the sizes that
 * onDraw reads, so drawing depends on a measure pass having run first.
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

public class ProgressLayout extends View {
    public int measuredWidth;
    public int measuredHeight;
    public Paint paint;
    public float maxProgress = 100;
    public float stepWidth = 50;
    public float currentProgress = 0;

    public ProgressLayout(Context context) {
        super(context);
        initPaint();
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.StepProgressBar);
        // Field initializers run before this constructor body, so the 0x1AF45B54 default declared
        // further down is already in place as the fallback.
        color = array.getColor(R.styleable.StepProgressBar_step_background_color, color);
        array.recycle();
        initPaint();
    }

    public ProgressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final int dpToPx(int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Rounds half away from zero; for example, 15dp at density 2.75 gives 41.25 + 0.5 = 41.75,
        // truncated to 41.
        return (int) (dp * density + (dp >= 0 ? 0.5f : -0.5f));
    }

    public final void initPaint() {
        paint = new Paint();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setAntiAlias(true);
        // With a width of 300, stepWidth 50 and maxProgress 100, the segment is 150 wide; at a
        // currentProgress of 25 it spans 75 to 225.
        float perStrokeLength = measuredWidth * (stepWidth / maxProgress);
        float progressPer = currentProgress / maxProgress;
        RectF rectF = new RectF(measuredWidth * progressPer, 0, (measuredWidth * progressPer) + perStrokeLength, measuredHeight);
        paint.setColor(color);
        canvas.drawRect(rectF, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
            measuredWidth = widthSize;
        } else {
            // An UNSPECIFIED width gives 0, so nothing is visible.
            measuredWidth = 0;
        }
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            // A wrap_content or unconstrained height defaults to 15dp.
            measuredHeight = dpToPx(15);
        } else {
            measuredHeight = heightSize;
        }

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    public int color = 0x1AF45B54;

    public void setColor(int color) {
        this.color = color;
    }
}
