/*
 * Image view that clips its drawing to a circle, using centre-crop scaling so the image fills the
 * area before clipping.
 */
package com.dalrodor.library.common.widget.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class CircularImageView extends AppCompatImageView {

    public Path clipPath;

    public CircularImageView(Context context) {
        this(context, null);
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init(){
        setScaleType(ImageView.ScaleType.CENTER_CROP);
        clipPath = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Centre and radius come from the width alone, so the circle fits a square view. Example:
        // width 100 and height 150 keep a circle of radius 50 centred at (50, 50), leaving the
        // lower part blank.
        final int radius = getWidth() / 2;

        // The path is reused across draws, so it is reset first. Clipping comes before
        // super.onDraw so that the image is drawn inside the circle.
        clipPath.reset();
        clipPath.addCircle(radius, radius, radius, Path.Direction.CW);
        canvas.clipPath(clipPath);

        super.onDraw(canvas);
    }
}
