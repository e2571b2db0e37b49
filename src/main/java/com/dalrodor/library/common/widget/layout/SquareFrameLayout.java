/*
 * A FrameLayout that, when its height is exact, forces an exact width computed from that height
 * and aspectRatio. In every other case it measures as a plain FrameLayout.
 */
package com.dalrodor.library.common.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout
{
    public float aspectRatio = 1;

    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an exact height, the width is derived from it through the aspect ratio
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (heightMode == MeasureSpec.EXACTLY && aspectRatio > 0)
        {
            // The width is rounded to the nearest pixel. Height 301 with aspectRatio 2 gives 150.5
            // + 0.5, so the width is 151. A ratio of zero or below skips this step and keeps the
            // parent's width spec.
            int widthSpec = (int) ((heightSize / aspectRatio) + 0.5f);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSpec, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
