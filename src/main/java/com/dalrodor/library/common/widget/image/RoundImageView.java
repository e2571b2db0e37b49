/*
 * Image view that clips its drawing to a rectangle whose four corner radii are read from XML. Each
 * corner uses its own attribute or falls back to the shared radius. onLayout records the view
 * size, and onDraw builds a path with curved corners from these values before letting the parent
 * draw. When the view is too small for the corners, no clipping takes place.
 */
package com.dalrodor.library.common.widget.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalrodor.library.common.widget.R;

/**
 * 圆角ImageView.
 */

public class RoundImageView extends AppCompatImageView{

    /**
     * Default for every radius attribute, and also the value taken to mean that a corner was not
     * given.
     */
    public int defaultRadius = 0;
    public int leftTopRadius, rightTopRadius, rightBottomRadius, leftBottomRadius;
    public float width, height;
    public int radius;

    /**
     * Each constructor chains to the next and also reads attributes, so this form reads them three
     * times. The result is the same each time, since the values come only from attrs.
     */
    public RoundImageView(Context context) {
        this(context, null);
        readAttributes(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        readAttributes(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    public final void readAttributes(Context context, AttributeSet attrs){
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);

        radius = typedArray.getDimensionPixelOffset(R.styleable.RoundImageView_ri_radius, defaultRadius);

        leftTopRadius = typedArray.getDimensionPixelOffset(R.styleable.RoundImageView_ri_left_top_radius, defaultRadius);
        rightTopRadius = typedArray.getDimensionPixelOffset(R.styleable.RoundImageView_ri_right_top_radius, defaultRadius);
        rightBottomRadius = typedArray.getDimensionPixelOffset(R.styleable.RoundImageView_ri_right_bottom_radius, defaultRadius);
        leftBottomRadius = typedArray.getDimensionPixelOffset(R.styleable.RoundImageView_ri_left_bottom_radius, defaultRadius);

        // A corner equal to the default 0 is treated as unset and replaced by the shared radius,
        // so an explicit 0 corner still gets ri_radius. Example: ri_radius 8px with
        // ri_left_top_radius 0 gives a top-left radius of 8.
        if (defaultRadius == leftTopRadius)
            leftTopRadius = radius;
        if (defaultRadius == rightTopRadius)
            rightTopRadius = radius;
        if (defaultRadius == rightBottomRadius)
            rightBottomRadius = radius;
        if (defaultRadius == leftBottomRadius)
            leftBottomRadius = radius;

        typedArray.recycle();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        width = getWidth();
        height = getHeight();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Smallest size the corners need: across, the wider left corner plus the wider right
        // corner; down, the taller top corner plus the taller bottom corner. Example: top-left 10,
        // top-right 20, bottom-right 5, bottom-left 15 give w = 15 + 20 = 35 and h = 20 + 15 = 35.
        int w = Math.max(leftTopRadius, leftBottomRadius) + Math.max(rightTopRadius, rightBottomRadius);
        int h = Math.max(leftTopRadius, rightTopRadius) + Math.max(leftBottomRadius, rightBottomRadius);

        // Width may equal w, but height must exceed h. Before the first layout the height is 0, so
        // no clipping happens.
        if (width >= w && height > h)
        {
            Path path = new Path();

            // Each corner is a quadratic curve whose control point is the corner itself, which is
            // close to a circular arc but not exact. The path runs clockwise from the top edge and
            // ends back at its start.
            path.moveTo(leftTopRadius, 0);
            path.lineTo(width - rightTopRadius, 0);
            path.quadTo(width, 0, width, rightTopRadius);
            path.lineTo(width, (height - rightBottomRadius));
            path.quadTo(width, height, (width - rightBottomRadius), height);
            path.lineTo(leftBottomRadius, height);
            path.quadTo(0, height, 0, (height - leftBottomRadius));
            path.lineTo(0, leftTopRadius);
            path.quadTo(0, 0, leftTopRadius, 0);

            canvas.clipPath(path);
        }

        super.onDraw(canvas);
    }
}
