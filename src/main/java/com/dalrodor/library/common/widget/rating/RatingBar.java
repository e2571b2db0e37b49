/*
 * setStar stores the rating and redraws. onDraw splits the content width into five equal cells and
 * draws a grey star in each, then a red copy clipped to the part the rating covers. onTouchEvent
 * uses the same cell width to map a tap to a whole star, then tells the listener.
 */
package com.dalrodor.library.common.widget.rating;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dalrodor.library.common.widget.R;

/**
 * A row of five stars filled up to the rating (halves and other fractions too). While the view is
 * clickable and enabled, a tap on a star sets the rating to that star and tells the listener.
 */
public class RatingBar extends View {

    public interface OnRatingChangeListener {
        void onRatingChange(float rating);
    }

    public static final int STAR_COUNT = 5;

    /**
     * Any float is stored; onDraw clamps what each star shows, so values below 0 draw all stars
     * empty and values above 5 draw them all full.
     */
    public float rating;
    public OnRatingChangeListener onRatingChangeListener;
    public final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path starPath = new Path();

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        emptyPaint.setColor(ContextCompat.getColor(context, R.color.lib_res_color_gray_b7b7b7));
        fillPaint.setColor(ContextCompat.getColor(context, R.color.lib_res_color_red_b61e39));
    }

    public void setStar(float rating) {
        this.rating = rating;
        invalidate();
    }

    public float getRating() {
        return rating;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for a 16dp square per star plus padding; resolveSize lets the parent's spec
        // override this.
        int starSize = (int) (16 * getResources().getDisplayMetrics().density);
        int width = resolveSize(starSize * STAR_COUNT + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(starSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT;
        // Each star is a square no larger than its cell or the content height, centred
        // horizontally in its cell.
        float size = Math.min(cell, getHeight() - getPaddingTop() - getPaddingBottom());
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * cell + (cell - size) / 2;
            buildStar(left, getPaddingTop(), size);
            canvas.drawPath(starPath, emptyPaint);
            // The filled fraction of star i. Example: rating 3.5 gives 1 for stars 0 to 2, 0.5 for
            // star 3 and 0 for star 4, which is skipped.
            float fill = Math.max(0f, Math.min(1f, rating - i));
            if (fill > 0) {
                // The clip is saved and restored so it does not carry over to the next star.
                canvas.save();
                canvas.clipRect(left, getPaddingTop(), left + size * fill, getPaddingTop() + size);
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
        }
    }

    /** A five-pointed star inside the square at (left, top) of the given size. */
    public void buildStar(float left, float top, float size) {
        starPath.reset();
        float cx = left + size / 2, cy = top + size / 2;
        float outer = size / 2, inner = outer * 0.4f;
        for (int p = 0; p < 10; p++) {
            // Ten vertices 36 degrees apart, starting at -90 degrees so the first outer tip points
            // straight up; even vertices are tips and odd ones are inner corners at 0.4 of the
            // radius.
            double angle = Math.PI / 5 * p - Math.PI / 2;
            float r = p % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (p == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || !isClickable()) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT;
            // Example: a content width of 400 gives cells of 80, and a tap at x 170 gives 2.125,
            // truncated to 2, so star 3. Taps in the padding are clamped to 1 or 5.
            int star = (int) ((event.getX() - getPaddingLeft()) / cell) + 1;
            setStar(Math.max(1, Math.min(STAR_COUNT, star)));
            if (onRatingChangeListener != null) {
                onRatingChangeListener.onRatingChange(rating);
            }
            performClick();
        }
        // Returning true for every event, ACTION_DOWN included, keeps the gesture coming to this
        // view until ACTION_UP.
        return true;
    }
}
