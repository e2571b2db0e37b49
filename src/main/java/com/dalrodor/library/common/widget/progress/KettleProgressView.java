/*
 * Draws a square circular progress ring, an optional background bitmap centered in it, and a label
 * that depends on the state. XML attributes are read before the paints are built, so stroke width,
 * text size, font and colors are fixed when each paint is created. onLayout places the bitmap
 * through computeLayout, and on its first run onDraw builds the arc bounds, a vertical gradient
 * and the text baseline. setProgress maps a 0 to 100 value to READY, RUNNING or DONE, and that
 * state picks the arc, paint, label and text color. Detaching cancels the animator and recycles
 * the bitmap, and onDraw decodes it again if it is drawn later.
 */
package com.dalrodor.library.common.widget.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.media.ThumbnailUtils;
import android.util.AttributeSet;
import android.view.View;

import com.dalrodor.library.common.widget.R;

import font.FontUtil;
import app.util.DensityUtils;
import app.util.Logger;

/**
 * circular progress bar
 */

public class KettleProgressView extends View {
    /**
     * Set only by setProgress and read only by onDraw, where it picks the arc sweep, paint, label
     * and text color.
     */
    public enum ProgressState {
        READY,
        RUNNING,
        DONE
    }

    public interface ProgressListener {
    }

    /**
     * Built once on the first draw from the width and inset by half the stroke width on each side,
     * so the stroke stays inside the view.
     */
    public RectF arcRect;

    public ValueAnimator animator;

    //ring background paint
    public Paint readyPaint;

    /**
     * Solid runningBackgroundColor with no shader; used for the partial sweep while RUNNING.
     */
    public Paint runningPaint;

    public Paint textPaint;

    //the progress gradient layer
    public LinearGradient progressGradient;

    // - - - - - - - - - - - - - - - - - - - - - - - - - -
    // attribute
    //the progress bar ‘s background color
    public int runningBackgroundColor;
    // Progress gradient start color
    public int startColor;

    // Progress Grading End Color
    public int endColor;

    // Text shown in the ready state
    public String textReady = "";

    // Text shown while running
    public String textRunning = "";

    // Text display when done
    public String textDone = "";

    // Text color in the ready state
    public int textReadyColor;

    // Text color while running
    public int textRunningColor;

    // Text color when done
    public int textDoneColor;

    // Button text size
    public float textSize;

    public int textFont = 13;

    /**
     * Cached on the first draw, and while it is non-null textBaseline is not recomputed, so a
     * later change to the text size does not move the baseline.
     */
    public Paint.FontMetrics fontMetrics;
    // Button text vertical center
    public float textBaseline;
    // Progress Bar width
    public float strokeWidth;

    /**
     * Decoded from backgroundBitmapRes, where -1 means no bitmap, and cropped to a square of
     * backgroundBitmapWidth pixels; computeLayout fills the source and destination rects used to
     * draw it.
     */
    public Bitmap backgroundBitmap;
    public int backgroundBitmapRes;
    public float backgroundBitmapWidth;
    public Rect bitmapSrcRect;
    public Rect bitmapDestRect;


    // - - - - - - - - - - - - - - - - - - - - - - - - - -
    // control condition variable
    // Display the state of the button
    public ProgressState state = ProgressState.READY;
    /**
     * Range 0 to 100, one unit per 3.6 degrees of sweep.
     */
    public float progress = 0;

    public KettleProgressView(Context context) {
        this(context, null);
    }

    public KettleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KettleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must run before initPaints, because the paints copy strokeWidth, textSize, textFont and
        // runningBackgroundColor when they are created.
        readAttributes(context, attrs);
        initPaints();
    }

    /**
     * release resource
     */
    public void release() {
        cancelAnimator();
        if (backgroundBitmap != null) {
            backgroundBitmap.recycle();
            backgroundBitmap = null;
        }
    }

    public final void cancelAnimator() {
        if (animator != null) {
            // Listeners are removed before cancel so that cancelling does not deliver cancel or
            // end callbacks to them.
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
        }
    }

    public final void initPaints() {
        readyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        readyPaint.setStyle(Paint.Style.STROKE);
        readyPaint.setStrokeWidth(strokeWidth);
        // The gradient shader is attached later, in onDraw, once the arc bounds are known.
        readyPaint.setShader(null);

        runningPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        runningPaint.setStyle(Paint.Style.STROKE);
        runningPaint.setStrokeWidth(strokeWidth);
        runningPaint.setColor(runningBackgroundColor);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(FontUtil.getTypeface(getContext(), textFont));
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // Loading here lets computeLayout read the bitmap size at the first layout.
        loadBackgroundBitmap();
    }

    public final void loadBackgroundBitmap() {
        // -1 is the value readAttributes stores when the attribute is absent.
        if (backgroundBitmapRes != -1) {
            backgroundBitmap = BitmapFactory.decodeResource(getResources(), backgroundBitmapRes);
            int mBitmapWidth = (int) backgroundBitmapWidth;
            int mBitmapHeight = (int) backgroundBitmapWidth;
            // extractThumbnail scales and center-crops to a square with backgroundBitmapWidth on
            // both sides, which is 188dp when the attribute is absent.
            backgroundBitmap = ThumbnailUtils.extractThumbnail(backgroundBitmap, mBitmapWidth, mBitmapHeight);
        }
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.KettleProgressView);
        runningBackgroundColor = a.getColor(R.styleable.KettleProgressView_progressRunningBackgroundColor, Color.parseColor("#264b4b4b"));
        startColor = a.getColor(R.styleable.KettleProgressView_progressStartColor, Color.parseColor("#ffda436d"));
        endColor = a.getColor(R.styleable.KettleProgressView_progressEndColor, Color.parseColor("#ffb61e39"));
        textReady = textOrEmpty(a.getString(R.styleable.KettleProgressView_textReady));
        textRunning = textOrEmpty(a.getString(R.styleable.KettleProgressView_textRunning));
        textDone = textOrEmpty(a.getString(R.styleable.KettleProgressView_textDone));
        textReadyColor = a.getColor(R.styleable.KettleProgressView_textReadyColor, Color.parseColor("#ffb61e39"));
        textRunningColor = a.getColor(R.styleable.KettleProgressView_textRunningColor, Color.parseColor("#ff9d9d9c"));
        textDoneColor = a.getColor(R.styleable.KettleProgressView_textDoneColor, Color.parseColor("#ffb61e39"));
        // Dimension attributes come back as whole pixels, and the defaults are converted from dp
        // to pixels.
        textSize = a.getDimensionPixelSize(R.styleable.KettleProgressView_textSize, DensityUtils.dp2px(getContext(), 24.0F));
        textFont = a.getInt(R.styleable.KettleProgressView_text_font, 13);
        strokeWidth = a.getDimensionPixelSize(R.styleable.KettleProgressView_strokeWidth, DensityUtils.dp2px(getContext(), 17.0F));
        backgroundBitmapRes = a.getResourceId(R.styleable.KettleProgressView_backgroundBitmap, -1);
        backgroundBitmapWidth = a.getDimensionPixelSize(R.styleable.KettleProgressView_backgroundBitmapWidth, DensityUtils.dp2px(getContext(), 188.0F));
        a.recycle();
    }

    private static String textOrEmpty(String text) {
        return text != null ? text : "";
    }

    public final void computeLayout() {
        // Uses width / 2 for both axes, which relies on onMeasure making the view square; with no
        // bitmap both rects have zero size.
        int center = getWidth() / 2;
        int mBitmapWidth = 0;
        int mBitmapHeight = 0;
        if (backgroundBitmap == null) {
            loadBackgroundBitmap();
        }
        if (backgroundBitmap != null) {
            mBitmapWidth = backgroundBitmap.getWidth();
            mBitmapHeight = backgroundBitmap.getHeight();
            Logger.log("Kettle   new mBitmapWidth==" + mBitmapWidth + "  mBitmapHeight==" + mBitmapHeight);
        }
        Logger.log("Kettle   centerX==" + center);

        bitmapSrcRect = new Rect(0, 0, mBitmapWidth, mBitmapHeight);
        // For example, a width of 600 and a 400 pixel bitmap give a destination rect from 100 to
        // 500 on both axes.
        bitmapDestRect = new Rect(center - mBitmapWidth / 2, center - mBitmapHeight / 2, center + mBitmapWidth / 2, center + mBitmapHeight / 2);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The bitmap is recycled and set to null here; if the view is drawn again, onDraw decodes
        // it again.
        release();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int center = getWidth() / 2;
        int centerY = getHeight() / 2;
        if (arcRect == null) {
            // For example, a width of 200 and a strokeWidth of 17 give bounds from 8.5 to 191.5, a
            // ring diameter of 183 measured at the stroke center.
            arcRect = new RectF(strokeWidth / 2, strokeWidth / 2, 2 * center - strokeWidth / 2, 2 * center - strokeWidth / 2);
        }
        //绘制外环
        float arcFrom = -90;
        RectF rectF = arcRect;
        float innerRingW = rectF.right - rectF.left;
        //绘制外环
        float arcSweepProgress = 3.6f * progress;
        //loading 渐变背景
        if (progressGradient == null) {
            // Vertical gradient through the horizontal center, from startColor at the top of the
            // arc to endColor at the bottom; it is set only on readyPaint, so the READY and DONE
            // rings use it.
            progressGradient = new LinearGradient(arcRect.left + (arcRect.right - arcRect.left) / 2, arcRect.top, arcRect.left + (arcRect.right - arcRect.left) / 2, arcRect.bottom, startColor, endColor, Shader.TileMode.MIRROR);
            readyPaint.setShader(progressGradient);
        }
        if (fontMetrics == null) {
            fontMetrics = textPaint.getFontMetrics();
            // fontMetrics.top is negative, so with a top of -30 and a bottom of 8 the baseline is
            // centerY + (19 - 8) = centerY + 11, which centers the glyph box vertically.
            textBaseline = centerY + ((fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom);
        }
        if (backgroundBitmap == null) {
            loadBackgroundBitmap();
        }
        if (backgroundBitmap != null) {
            // Draws with the rects last set by computeLayout.
            canvas.drawBitmap(backgroundBitmap, bitmapSrcRect, bitmapDestRect, null);
        }

        // READY and DONE draw a full 360 degree gradient ring; RUNNING draws only the swept arc,
        // clockwise from 12 o'clock, so a progress of 25 gives 90 degrees.
        if (state == ProgressState.READY) {
            canvas.drawArc(arcRect, arcFrom, 360, false, readyPaint);
            textPaint.setColor(textReadyColor);
            canvas.drawText(textReady, center, textBaseline, textPaint);
        } else if (state == ProgressState.RUNNING) {
            canvas.drawArc(arcRect, arcFrom, arcSweepProgress, false, runningPaint);
            textPaint.setColor(textRunningColor);
            canvas.drawText(textRunning, center, textBaseline, textPaint);
        } else {
            canvas.drawArc(arcRect, arcFrom, 360, false, readyPaint);
            textPaint.setColor(textDoneColor);
            canvas.drawText(textDone, center, textBaseline, textPaint);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            computeLayout();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is forced to the measured width, making the view square, which arcRect and
        // computeLayout depend on because they use the width for both axes.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

    public void setAnimatorListener(ProgressListener listener) {
    }

    // Setting progress 0-100
    public void setProgress(float progress) {
        // Values above 100 are clamped, so the sweep never exceeds 360 degrees.
        if (progress > 100) {
            progress = 100;
        }
        this.progress = progress;
        // 0 maps to READY, values strictly between 0 and 100 map to RUNNING, and 100 maps to DONE.
        if (progress == 0) {
            state = ProgressState.READY;
        } else if (progress > 0 && progress < 100) {
            state = ProgressState.RUNNING;
        } else {
            state = ProgressState.DONE;
        }
        // invalidate must be called on the UI thread.
        invalidate();
    }
}
