/*
 * Maps values to x positions on a track inset by padding and thumbRadius, draws it, and moves
 * thumbs from touch. xOf and valueAt are the two directions of that map; ACTION_DOWN picks a thumb
 * into dragging, then each MOVE or UP snaps the finger's x to a step and applies it, with
 * notifyChanged redrawing and informing the listener. setValue and reset only store and redraw.
 */
package com.dalrodor.library.common.widget.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dalrodor.library.common.widget.R;

/**
 * A seek bar with two thumbs on the whole steps from min to max (1 to 10). Dragging a thumb moves
 * it to the nearest step, keeps the left one below the right one, and tells the listener.
 */
public class RangeSeekBar extends View {

    public interface OnRangeChangedListener {
        void onRangeChanged(RangeSeekBar view, float min, float max);
    }

    public float minValue = 1;
    public float maxValue = 10;
    /** Steps added to the right value by callers of setValue; none here. */
    public int cellsPlaceHolder = 0;
    /**
     * Read from minValue and maxValue only at construction; later changes to those fields move no
     * thumb until setValue or reset.
     */
    public float leftValue = minValue;
    public float rightValue = maxValue;
    public OnRangeChangedListener onRangeChangedListener;
    /** The thumb being dragged: 0 none, 1 left, 2 right. */
    public int dragging;
    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float thumbRadius;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // 10 dp in pixels; e.g. at density 3 the radius is 30 px, so the bar asks for a height of
        // 60 px plus padding.
        thumbRadius = 10 * density;
        trackPaint.setColor(ContextCompat.getColor(context, R.color.lib_res_color_gray_b7b7b7));
        trackPaint.setStrokeWidth(3 * density);
        rangePaint.setColor(ContextCompat.getColor(context, R.color.lib_res_color_red_b61e39));
        rangePaint.setStrokeWidth(3 * density);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.onRangeChangedListener = listener;
    }

    public int getCellsPlaceHolder() {
        return cellsPlaceHolder;
    }

    /**
     * No clamping, snapping or left-below-right check and no listener call; the values are drawn
     * as given.
     */
    public void setValue(float left, float right) {
        leftValue = left;
        rightValue = right;
        invalidate();
    }

    public float[] getCurrentRange() {
        return new float[]{leftValue, rightValue};
    }

    /** Back to the whole range. */
    public void reset() {
        setValue(minValue, maxValue);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (thumbRadius * 2) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    public float xOf(float value) {
        float start = getPaddingLeft() + thumbRadius;
        float width = getWidth() - getPaddingRight() - thumbRadius - start;
        // E.g. width 600, no padding, radius 30: the track runs from 30 to 570, so value 4 lands
        // at 30 + 540 * 3 / 9 = 210.
        return start + width * (value - minValue) / (maxValue - minValue);
    }

    public float valueAt(float x) {
        float start = getPaddingLeft() + thumbRadius;
        float width = getWidth() - getPaddingRight() - thumbRadius - start;
        float value = minValue + (x - start) / width * (maxValue - minValue);
        // Clamped to min..max, then rounded to a whole step; e.g. with those numbers x 250 gives 1
        // + 220 / 540 * 9 = 4.67, so 5.
        return Math.round(Math.max(minValue, Math.min(maxValue, value)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Gray full track first, then the red range and thumbs over it, so the selection stays
        // visible.
        canvas.drawLine(xOf(minValue), y, xOf(maxValue), y, trackPaint);
        canvas.drawLine(xOf(leftValue), y, xOf(rightValue), y, rangePaint);
        canvas.drawCircle(xOf(leftValue), y, thumbRadius, rangePaint);
        canvas.drawCircle(xOf(rightValue), y, thumbRadius, rangePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken, the left one on a tie; returning true on DOWN keeps
                // the later events of the gesture coming here.
                dragging = Math.abs(event.getX() - xOf(leftValue)) <= Math.abs(event.getX() - xOf(rightValue)) ? 1 : 2;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float value = valueAt(event.getX());
                // value < rightValue keeps left strictly below right, and the != test skips
                // redraws and listener calls when the step did not change; e.g. left 3, right 5,
                // finger at step 6 leaves left at 3.
                if (dragging == 1 && value < rightValue && value != leftValue) {
                    leftValue = value;
                    notifyChanged();
                } else if (dragging == 2 && value > leftValue && value != rightValue) {
                    rightValue = value;
                    notifyChanged();
                }
                // The release position was already applied above like a MOVE; only then is the
                // thumb let go.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    dragging = 0;
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = 0;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public void notifyChanged() {
        invalidate();
        if (onRangeChangedListener != null) {
            onRangeChangedListener.onRangeChanged(this, leftValue, rightValue);
        }
    }
}
