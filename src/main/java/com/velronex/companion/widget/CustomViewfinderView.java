/*
 * Barcode scanner viewfinder that replaces the library's frame drawing with a white rounded ring
 * centred over a full-view mask. Each onDraw refreshes the library's framing rectangle and preview
 * size and draws only when both exist. It fills the mask or result color, hollows a white square
 * with an XOR-blended black one, overlays any result bitmap, and then schedules its own redraw.
 */
package com.velronex.companion.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.journeyapps.barcodescanner.ViewfinderView;

public class CustomViewfinderView extends ViewfinderView {

    public float fadeStep = 0.1f;
    public float cornerSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    public int lastLeft = 0;
    public int lastTop = 0;
    public float strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    public float dashWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
    public float[] gradientStops = new float[]{0.0F, 0.5F, 1.0F};
    public int[] gradientColors = new int[]{0xFFFFFF, Color.WHITE, 0xFFFFFF};
    /**
     * At density 3 this is a 120 px corner radius.
     */
    public float cornerRadius = 40 * getContext().getResources().getDisplayMetrics().density;
    /**
     * The sizes differ by 4 dp, so the ring is 2 dp wide; at density 3 the squares are 942 and 930
     * px.
     */
    public int outerSizePx = (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 314, getResources().getDisplayMetrics());
    public int innerSizePx = (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 310, getResources().getDisplayMetrics());


    public CustomViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        // refreshSizes is inherited from ViewfinderView and updates framingRect and previewSize,
        // which gate all drawing below.
        this.refreshSizes();
        if (this.framingRect != null) {
            if (this.previewSize != null) {

                int left = 0;
                int top = 0;
                // 绘制遮罩背景
                int width = canvas.getWidth();
                int height = canvas.getHeight();
                float right = width;
                float bottom = height;

                // A result bitmap switches the fill from maskColor to resultColor. This draw
                // relies on the xfermode having been reset to null at the end of the previous
                // frame.
                this.paint.setColor(this.resultBitmap != null ? this.resultColor : this.maskColor);
                canvas.drawRect(left, top, right, bottom, this.paint);

                // 定义外层和内层矩形的尺寸
                Rect outerRect = new Rect((getWidth() - outerSizePx) / 2, (getHeight() - outerSizePx) / 2,
                        (getWidth() + outerSizePx) / 2, (getHeight() + outerSizePx) / 2);
                // The squares are centred in the view, not in framingRect. At width 1080 and
                // density 3, the outer one spans x 69 to 1011.
                Rect innerRect = new Rect((getWidth() - innerSizePx) / 2, (getHeight() - innerSizePx) / 2,
                        (getWidth() + innerSizePx) / 2, (getHeight() + innerSizePx) / 2);

                // 绘制带圆角的白色矩形
                RectF outerRectF = new RectF(outerRect);
                this.paint.setColor(Color.WHITE);
                // Normal blending for the white rect.
                this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
                // rx和ry是角的半径
                canvas.drawRoundRect(outerRectF, cornerRadius, cornerRadius, this.paint);

                // 绘制内部的黑色圆角矩形
                RectF innerRectF = new RectF(innerRect);
                this.paint.setColor(Color.BLACK);
                // Under XOR, where the opaque black square meets the opaque white one, both are
                // removed, which leaves only the 2 dp white band outside it.
                this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
                // rx和ry是角的半径
                canvas.drawRoundRect(innerRectF, cornerRadius, cornerRadius, this.paint);
                // Reset so that the bitmap and the next frame's mask blend normally.
                this.paint.setXfermode(null);

                if (this.resultBitmap != null) {
                    // An alpha of 160 out of 255 draws the result image at about 63% opacity,
                    // scaled into framingRect.
                    this.paint.setAlpha(160);
                    canvas.drawBitmap(this.resultBitmap, null, this.framingRect, this.paint);
                }
                // Invalidates the framing area after 16 ms, so onDraw keeps running about once per
                // frame.
                postInvalidateDelayed(16L, this.framingRect.left, this.framingRect.top,
                        this.framingRect.right, this.framingRect.bottom);
            }
        }
    }
}
