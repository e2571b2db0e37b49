/*
 * A Drawable that draws a bitmap clipped to a rounded rectangle by compositing it into an
 * offscreen bitmap. setBounds must run before draw, because draw needs the RectF that setBounds
 * builds.
 */
package com.dalrodor.library.util.glide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

@Deprecated
public class RoundRectImageView extends Drawable {

    private Bitmap mBitmap;
    private Paint mPaint;  // 实例化画笔
    private Canvas mCanvas;
    private RectF rectF;
    private float radius;

    public RoundRectImageView(Bitmap bitmap) {
        // Uses a default corner radius of 10 px.
        this(bitmap, 10);
    }

    /**
     * 通过bitmap创建
     *
     * @param bitmap
     */
    public RoundRectImageView(Bitmap bitmap, float conner) {
        super();
        mBitmap = bitmap;
        radius = conner;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);// 设置画笔无锯齿
    }

    @Override
    public void draw(Canvas canvas) {
        // A new offscreen bitmap the size of the source is allocated on every draw.
        Bitmap paintBitmap = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(paintBitmap);
        // The rounded rectangle acts as a mask; its opaque pixels set where the image will show.
        mCanvas.drawRoundRect(rectF, radius, radius, mPaint);
        // SRC_IN keeps the bitmap only where the mask is opaque, so the corners come out
        // transparent.
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));// 取两层绘制交集。显示上层
        mCanvas.drawBitmap(mBitmap, rectF.left, rectF.top, mPaint);
        // Cleared so the next draw's mask is painted in normal mode.
        mPaint.setXfermode(null);
        canvas.drawBitmap(paintBitmap, 0, 0, null);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        mPaint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        // Translucent because the clipped corners are transparent.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Stores the bounds for draw, which uses them as the mask rectangle and the bitmap's
        // offset.
        rectF = new RectF(left, top, right, bottom);
    }

    @Override
    public int getIntrinsicWidth() {
        return mBitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return mBitmap.getHeight();
    }
}
