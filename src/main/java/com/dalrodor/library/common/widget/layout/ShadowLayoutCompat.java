/*
 * Gives its children a drop shadow background by rendering a rounded rectangle with a shadow layer
 * and a transparent fill into a bitmap the size of the view, then installing that bitmap with
 * setBackground. Padding follows the per-side blur flags, which all default to on. The shadow
 * rectangle, however, is inset on all four sides, or only at top and bottom when blurVertical is
 * set. Each rebuild makes its own bitmap, Canvas and Paint, so no drawing state is carried between
 * rebuilds.
 */
package com.dalrodor.library.common.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalrodor.library.common.widget.R;

import app.util.DensityUtils;
import app.util.Logger;

public class ShadowLayoutCompat extends FrameLayout
{
    public int shadowColor;

    public float cornerRadius;

    public float shadowBlur;

    public float shadowDx;
    public float shadowDy;

    public boolean leftBlur;
    public boolean rightBlur;
    public boolean topBlur;
    public boolean bottomBlur;
    public boolean blurVertical;

    public boolean redrawOnResize = true;

    public boolean dirty = false;

    public boolean showShadow = true;

    /**
     * Zero here keeps the background bitmap's size from being used as a minimum while measuring.
     */
    @Override
    public int getSuggestedMinimumHeight()
    {
        return 0;
    }

    @Override
    public int getSuggestedMinimumWidth()
    {
        return 0;
    }

    public ShadowLayoutCompat(@NonNull Context context)
    {
        super(context);
        initShadow(context, null);
    }

    public ShadowLayoutCompat(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        initShadow(context, attrs);
    }

    public ShadowLayoutCompat(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initShadow(context, attrs);
    }

    public final void initShadow(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        readAttributes(context, attrs);
        padForShadow();
    }

    /**
     * Only the flagged sides are padded, truncated to int. For example, blur 6px and dx 2.5px give
     * 8 on the left and right when those sides are flagged.
     */
    private void padForShadow()
    {
        int padH = (int) (shadowBlur + Math.abs(shadowDx));
        int padV = (int) (shadowBlur + Math.abs(shadowDy));
        setPadding(
                leftBlur ? padH : 0,
                topBlur  ? padV : 0,
                rightBlur  ? padH : 0,
                bottomBlur ? padV : 0
        );
    }

    public final void readAttributes(@NonNull Context context, @Nullable  AttributeSet attrs)
    {
        TypedArray a = obtainAttributes(context, attrs, R.styleable.ShadowLayout);
        if (a == null)
        {
            return;
        }
        try
        {
            cornerRadius = a.getDimension(R.styleable.ShadowLayout_mc_corner_radius, 0);
            // Here every side defaults to blur and the blur defaults to 3dp.
            leftBlur = a.getBoolean(R.styleable.ShadowLayout_mc_left_blur, true);
            topBlur = a.getBoolean(R.styleable.ShadowLayout_mc_top_blur, true);
            rightBlur = a.getBoolean(R.styleable.ShadowLayout_mc_right_blur, true);
            bottomBlur = a.getBoolean(R.styleable.ShadowLayout_mc_bottom_blur, true);
            shadowBlur = a.getDimension(R.styleable.ShadowLayout_mc_shadow_blur, DensityUtils.dp2px(context, 3.0f));
            blurVertical = a.getBoolean(R.styleable.ShadowLayout_mc_shadow_blur_vertical, false);
            shadowDx = a.getDimension(R.styleable.ShadowLayout_mc_shadow_dx, 0);
            shadowDy = a.getDimension(R.styleable.ShadowLayout_mc_shadow_dy, 0);
            shadowColor = a.getColor(R.styleable.ShadowLayout_mc_shadow_color, Color.parseColor("#88757575"));
            showShadow = a.getBoolean(R.styleable.ShadowLayout_mc_is_show_shadow, true);
        } catch (Exception e)
        {
            Logger.log(e.toString());
        } finally
        {
            a.recycle();
        }
    }

    public TypedArray obtainAttributes(@NonNull Context context, @Nullable AttributeSet attrs, @NonNull int[] attrsArray) {
        return context.obtainStyledAttributes(attrs, attrsArray, 0, 0);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        int w = right - left;
        int h = bottom - top;
        // Rebuilds here only after a setter has set dirty, because a relayout at the same size
        // does not reach onSizeChanged.
        if (w > 0 && h > 0 && dirty)
        {
            dirty = false;
            updateShadowBackground(w, h);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        // Zero sizes are skipped because a bitmap cannot be created with them. Otherwise a missing
        // background, redrawOnResize or dirty triggers the rebuild.
        if (w > 0 && h > 0 && (getBackground() == null || redrawOnResize || dirty))
        {
            dirty = false;
            updateShadowBackground(w, h);
        }
    }

    public final void updateShadowBackground(int width, int height)
    {
        Bitmap bitmap = createShadowBitmap(width, height,
                cornerRadius, shadowBlur, shadowDx, shadowDy,
                shadowColor, Color.TRANSPARENT);
        setBackground(new BitmapDrawable(getResources(), bitmap));
    }

    public final Bitmap createShadowBitmap(
            int shadowWidth, int shadowHeight, float cornerRadius,
            float shadowRadius, float dx, float dy,
            int shadowColor, int fillColor)
    {
        Bitmap shadowBitmap = Bitmap.createBitmap(shadowWidth, shadowHeight, Bitmap.Config.ARGB_8888);
        Canvas shadowCanvas = new Canvas(shadowBitmap);

        final RectF shadowRect;
        // The side flags do not shape this rectangle. It is inset by the blur on all sides, or
        // only at top and bottom when blurVertical is set.
        if(blurVertical)
        {
            shadowRect = new RectF(0, shadowRadius, shadowWidth, shadowHeight - shadowRadius);
        } else
        {
            shadowRect = new RectF(shadowRadius, shadowRadius, shadowWidth - shadowRadius, shadowHeight - shadowRadius);
        }

        // Offsets inset both opposite edges by their absolute value. For example, a 120 by 60 view
        // with blur 6 and dx 3 gives (9, 6, 111, 54).
        if (dy > 0) {
            shadowRect.top   += dy;
            shadowRect.bottom-= dy;
        } else if (dy < 0) {
            shadowRect.top   += Math.abs(dy);
            shadowRect.bottom-= Math.abs(dy);
        }

        if (dx > 0) {
            shadowRect.left  += dx;
            shadowRect.right -= dx;
        } else if (dx < 0) {
            shadowRect.left  += Math.abs(dx);
            shadowRect.right -= Math.abs(dx);
        }

        final Paint shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        shadowPaint.setColor(fillColor);
        shadowPaint.setStyle(Paint.Style.FILL);

        // Skipping the shadow layer in the layout editor, or using color 0 when showShadow is off,
        // leaves the bitmap fully transparent.
        if (!isInEditMode())
        {
            shadowPaint.setShadowLayer(shadowRadius, dx, dy, showShadow ? shadowColor : 0);
        }

        shadowCanvas.drawRoundRect(shadowRect, cornerRadius, cornerRadius, shadowPaint);

        return shadowBitmap;
    }

    public void setCornerRadius(float radius)
    {
        // dirty plus requestLayout makes onLayout rebuild the background at the current size.
        dirty = true;
        cornerRadius = radius;
        requestLayout();
        invalidate();
    }

    public void setShadowColor(int color)
    {
        dirty = true;
        shadowColor = color;
        requestLayout();
        invalidate();
    }

    public void setShadowBlur(float blur)
    {
        dirty = true;
        shadowBlur = blur;
        // Padding depends on the blur, so it is recomputed before the relayout.
        padForShadow();
        requestLayout();
        invalidate();
    }

}
