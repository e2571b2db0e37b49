/*
 * Draws a horizontal scroll indicator: a gradient track with a colored thumb whose length and
 * position follow a horizontally scrolling view. Binding to a RecyclerView or a
 * ScrollerRecycleView installs two listeners. A scroll listener updates scrollFraction, and a
 * layout listener updates thumbRatio; both then invalidate. onDraw combines those two values with
 * the width saved in onSizeChanged to build the thumb rectangle. The track rectangle is set only
 * in onSizeChanged.
 */
package com.velronex.companion.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;

public class ScrollViewIndicator extends View {

    public Paint trackPaint;
    public RectF trackRect;

    public Paint thumbPaint;
    public RectF thumbRect;

    public int width;
    public int trackColor;
    public int thumbColor;

    /**
     * Thumb length as a fraction of the view width; it stays 0.5 until a layout callback sets it.
     */
    public float thumbRatio = 0.5f;
    /**
     * Position along the scroll range, 0 at the start and 1 at the end.
     */
    public float scrollFraction;

    public float centerY;

    public ScrollViewIndicator(Context context) {
        this(context, null);

        // Runs after the chained constructors and reassigns values these fields already hold.
        width = 0;
        thumbRatio = 0.5f;
        scrollFraction = 0f;
        centerY = 0f;
    }

    public ScrollViewIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

        width = 0;
    }

    /**
     * Paints, rects and colors are set up here, in the constructor that the others call.
     */
    public ScrollViewIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        trackPaint = new Paint(
            Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.FILL);
        trackRect = new RectF();

        thumbPaint = new Paint(
            Paint.ANTI_ALIAS_FLAG);
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbRect = new RectF();

        trackColor = context.getColor(R.color.lib_res_color_text_black_4b4b4b_alpha_60);
        thumbColor = context.getColor(R.color.lib_res_color_red_b61e39);
        trackPaint.setColor(trackColor);
        thumbPaint.setColor(thumbColor);
    }

    private void onRecyclerScrolled(RecyclerView recyclerView, @NonNull View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Offset over the scrollable distance: with offset 150, range 1000 and extent 400 this is
        // 150 / 600 = 0.25. When range equals extent the float division by zero gives NaN or
        // infinity rather than throwing.
        scrollFraction = (recyclerView.computeHorizontalScrollOffset() * 1f) / (recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent());

        invalidate();
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        bindRecyclerView(recyclerView);
    }

    public void bindRecyclerView(RecyclerView recyclerView) {
        // A View holds one scroll-change listener, so this replaces any listener already set on
        // the RecyclerView. The layout listener below is added alongside others.
        recyclerView.setOnScrollChangeListener((OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            onRecyclerScrolled(recyclerView, v, scrollX, scrollY, oldScrollX, oldScrollY);
        });

        recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int contentRange = recyclerView.computeHorizontalScrollRange();
                // With extent 400 and range 1000 this is 0.72, and with extent 600 it is 1.08.
                float rangeRatio = 1.8f * recyclerView.computeHorizontalScrollExtent() / contentRange;

                // The branch below assigns the value min already gave, so thumbRatio ends as
                // rangeRatio capped at 1; for example, 1.08 becomes 1.
                thumbRatio = Math.min(rangeRatio, 1f);
                if (rangeRatio < 0.8f) {
                    thumbRatio = rangeRatio;
                }
                invalidate();
            }
        });
    }

    /**
     * Follows a ScrollerRecycleView the same way bindRecyclerView follows a RecyclerView.
     */
    public void bind(ScrollerRecycleView scrollView) {
        // Offsets are read from the wrapping HorizontalScrollView itself, not from its inner
        // RecyclerView.
        scrollView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            scrollFraction = (scrollView.computeHorizontalScrollOffset() * 1f) / (scrollView.computeHorizontalScrollRange() - scrollView.computeHorizontalScrollExtent());
            invalidate();
        });
        scrollView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // This ratio is not capped at 1: with extent 600 and range 1000 it is 1.08, and the
            // thumb comes out wider than the view.
            thumbRatio = 1.8f * scrollView.computeHorizontalScrollExtent() / scrollView.computeHorizontalScrollRange();
            invalidate();
        });
    }

    @Override
    synchronized public void onDraw(Canvas canvas) {
        if (canvas == null) {
            return;
        }

        // A new vertical gradient is built on every draw, white at y 0 to black at y 40 and
        // clamped beyond that.
        Shader trackShader = new LinearGradient(0, 0, 0, 40, Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
        trackPaint.setShader(trackShader);
        canvas.drawRect(trackRect, trackPaint);

        // Travel left for the thumb: width 300 and thumbRatio 0.5 leave 150, so scrollFraction 0.4
        // puts the left edge at 60 and the right edge at 210.
        float thumbWidth = width * (1 - thumbRatio);
        float thumbLeftPos = trackRect.left + thumbWidth * scrollFraction;

        // Only the left edge is clamped, so a fraction above 1 can push the right edge past the
        // width.
        thumbLeftPos = Math.max(thumbLeftPos, 0f);
        float thumbLeft = thumbLeftPos;
        float thumbRightPos = thumbLeftPos + (width * thumbRatio);
        float thumbRight = thumbRightPos;
        // The thumb spans from the top of the view down to the track bottom, so it is taller than
        // the track, which starts near mid-height.
        thumbRect.set(thumbLeft, 0, thumbRight * 1.0f, trackRect.bottom);

        canvas.drawRect(thumbRect, thumbPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        width = w;

        // Integer halving of the height: h 20 gives a track from 7 to 17.
        trackRect.set(0, h / 2 - 3, w * 1.0f, h * 1.0f - 3);

        centerY = h / 2.0f;

        // Each size change forces the indicator visible.
        this.setVisibility(VISIBLE);
    }
}
