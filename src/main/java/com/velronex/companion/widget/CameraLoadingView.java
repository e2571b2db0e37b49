/*
 * Loading overlay for a camera screen. Each onDraw fills the whole canvas with color, then draws a
 * white rounded square centred in the view. It then draws a slightly smaller rounded square over
 * it with XOR blending, so the white square shows only as a thin ring. Both squares have a fixed
 * size in dp that does not follow the view size.
 */
package com.velronex.companion.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.velronex.companion.R;

public class CameraLoadingView extends View {

    public Context context;
    /**
     * Set only by the two-argument constructor, from a color resource; the other constructors
     * leave it 0.
     */
    public int color;
    public Paint paint;

    public float fadeStep = 0.1f;
    public float cornerSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    public int lastLeft = 0;
    public int lastTop = 0;
    public float strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    public float dashWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
    public float[] gradientStops = new float[]{0.0F, 0.5F, 1.0F};
    public int[] gradientColors = new int[]{0xFFFFFF, Color.WHITE, 0xFFFFFF};
    /**
     * At density 3, for example, this gives the corners a 120 px radius.
     */
    public float cornerRadius = 40 * getContext().getResources().getDisplayMetrics().density;
    /**
     * The outer and inner sizes differ by 4 dp, which leaves a 2 dp band on each side. At density
     * 3 they are 942 and 930 px.
     */
    public int outerSizePx = (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 314, getResources().getDisplayMetrics());
    public int innerSizePx = (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 310, getResources().getDisplayMetrics());

    public CameraLoadingView(Context context) {
        super(context);
        this.context = context;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public CameraLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        color = context.getColor(R.color.lib_res_color_red_start_alpha_90);
    }

    public CameraLoadingView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int left = 0;
        int top = 0;
        // 绘制背景矩形
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        float right = width;
        float bottom = height;
        paint.setColor(color);
        // The previous draw left the paint in XOR mode, so normal blending must be restored before
        // the background fill.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        canvas.drawRect(left, top, right, bottom, paint);

        // 定义外层和内层矩形的尺寸
        Rect outerRect = new Rect((getWidth() - outerSizePx) / 2, (getHeight() - outerSizePx) / 2,
                (getWidth() + outerSizePx) / 2, (getHeight() + outerSizePx) / 2);
        // Each square is placed half its size either side of the view's middle. At width 1080 and
        // density 3, the outer square spans x 69 to 1011 and the inner one 75 to 1005, 6 px inside
        // it.
        Rect innerRect = new Rect((getWidth() - innerSizePx) / 2, (getHeight() - innerSizePx) / 2,
                (getWidth() + innerSizePx) / 2, (getHeight() + innerSizePx) / 2);

        // 绘制带圆角的白色矩形
        RectF outerRectF = new RectF(outerRect);
        paint.setColor(Color.WHITE);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        // rx和ry是角的半径
        canvas.drawRoundRect(outerRectF, cornerRadius, cornerRadius, paint);

        // 绘制内部的圆角矩形，颜色与背景一致
        RectF innerRectF = new RectF(innerRect);
        paint.setColor(color);
        // Porter-Duff XOR keeps the source only where the destination is transparent, and the
        // destination only where the source is transparent. Where both are opaque, both are
        // removed; partial alphas leave a mix of the two.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
        // rx和ry是角的半径
        canvas.drawRoundRect(innerRectF, cornerRadius, cornerRadius, paint);
    }
}
