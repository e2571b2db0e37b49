/*
 * Draws a soft shadow behind the children by painting a rounded rectangle with a paint shadow
 * layer and a transparent fill into a bitmap the size of the view, then installing that bitmap as
 * the background. XML attributes give the corner radius, blur, offsets, color and the sides that
 * get blur. The same values set the padding, so the children sit inside the shadowed area. The
 * bitmap is rebuilt from onSizeChanged when the size changes, and from onLayout after a setter
 * marks the view dirty. One Canvas and one Paint are reused for every rebuild, but each rebuild
 * allocates a new bitmap.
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

public class ShadowLayout extends FrameLayout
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

    /**
     * When on, only the sides flagged by leftBlur, topBlur, rightBlur and bottomBlur are inset and
     * padded, and blurVertical is ignored.
     */
    public boolean singleBlurSetting;

    /**
     * With this true, which is the default, every positive size change rebuilds the background,
     * not only the first.
     */
    public boolean redrawOnResize = true;

    public boolean dirty = false;

    public boolean showShadow = true;

    public Bitmap shadowBitmap;
    public Paint shadowPaint;
    public Canvas shadowCanvas;

    /**
     * Returning 0 stops the background bitmap's intrinsic size from acting as a minimum during
     * measuring, so a bitmap built for an earlier, larger size cannot hold the view at that size.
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

    public ShadowLayout(@NonNull Context context)
    {
        super(context);
        initShadow(context, null);
    }

    public ShadowLayout(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        initShadow(context, attrs);
    }

    public ShadowLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initShadow(context, attrs);
    }

    public final void initShadow(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Attributes must be read before padding is computed, because the padding is derived from
        // the blur and the offsets.
        readAttributes(context, attrs);
        padForShadow();

        shadowCanvas = new Canvas();
        shadowPaint = new Paint();
    }

    /**
     * Room for the blur plus the offset on each side, truncated to int. For example, blur 8px and
     * dx -3.5px give padH 11. With singleBlurSetting only the flagged sides are padded; otherwise
     * all four are.
     */
    private void padForShadow()
    {
        int padH = (int) (shadowBlur + Math.abs(shadowDx));
        int padV = (int) (shadowBlur + Math.abs(shadowDy));
        if(singleBlurSetting)
        {
            setPadding(
                    leftBlur ? padH : 0,
                    topBlur ? padV : 0,
                    rightBlur ? padH : 0,
                    bottomBlur ? padV : 0
            );
        } else
        {
            setPadding(padH, padV, padH, padV);
        }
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
            shadowBlur = a.getDimension(R.styleable.ShadowLayout_mc_shadow_blur, DensityUtils.dp2px(context, 4.0f));
            blurVertical = a.getBoolean(R.styleable.ShadowLayout_mc_shadow_blur_vertical, false);
            leftBlur = a.getBoolean(R.styleable.ShadowLayout_mc_left_blur, false);
            rightBlur = a.getBoolean(R.styleable.ShadowLayout_mc_right_blur, false);
            topBlur = a.getBoolean(R.styleable.ShadowLayout_mc_top_blur, false);
            bottomBlur = a.getBoolean(R.styleable.ShadowLayout_mc_bottom_blur, false);
            singleBlurSetting = a.getBoolean(R.styleable.ShadowLayout_mc_single_blur_setting, false);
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
        // Only a setter-driven pass rebuilds here. An ordinary relayout at an unchanged size keeps
        // the current background.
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
        // A missing background, redrawOnResize or dirty each trigger a rebuild. A zero width or
        // height never does, because Bitmap.createBitmap rejects zero dimensions.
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
        shadowBitmap = Bitmap.createBitmap(shadowWidth, shadowHeight, Bitmap.Config.ARGB_8888);
        shadowCanvas.setBitmap(shadowBitmap);

        final RectF shadowRect;
        // The rectangle is inset by the blur radius on the sides that should show blur, leaving
        // room inside the bitmap for the shadow to spread.
        if(singleBlurSetting)
        {
            float left = leftBlur ? shadowRadius : 0;
            float top = topBlur ? shadowRadius : 0;
            float right = rightBlur ? (shadowWidth - shadowRadius) : shadowWidth;
            float bottom = bottomBlur ? (shadowHeight - shadowRadius) : shadowHeight;
            shadowRect = new RectF(left, top, right, bottom);
        } else
        {
            if(blurVertical)
            {
                shadowRect = new RectF(0, shadowRadius, shadowWidth, shadowHeight - shadowRadius);
            } else
            {
                shadowRect = new RectF(shadowRadius, shadowRadius, shadowWidth - shadowRadius, shadowHeight - shadowRadius);
            }
        }

        // Each offset shrinks the rectangle by its absolute value on both opposite edges, whatever
        // its sign. For example, a 200 by 100 view with blur 8 starts at (8, 8, 192, 92), and dy
        // -4 turns it into (8, 12, 192, 88).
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

        // The paint is shared across rebuilds, so reset clears the previous shadow layer and
        // settings.
        shadowPaint.reset();
        shadowPaint.setAntiAlias(true);
        shadowPaint.setColor(fillColor);
        shadowPaint.setStyle(Paint.Style.FILL);

        if (!isInEditMode())
        {
            // The layout editor gets no shadow layer. With showShadow off the shadow color is 0,
            // which is fully transparent, so the bitmap stays blank while the padding still
            // reserves the space.
            shadowPaint.setShadowLayer(shadowRadius, dx, dy, showShadow ? shadowColor : 0);
        }

        shadowCanvas.drawRoundRect(shadowRect, cornerRadius, cornerRadius, shadowPaint);

        return shadowBitmap;
    }

    public void setCornerRadius(float radius)
    {
        // dirty together with requestLayout makes the next onLayout rebuild the bitmap at the
        // current size. dirty is cleared just before each rebuild.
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
        padForShadow();
        requestLayout();
        invalidate();
    }

    public void setShadowOffset(int offsetX, int offsetY)
    {
        dirty = true;
        shadowDx = offsetX;
        shadowDy = offsetY;
        int padH = (int) (shadowBlur + Math.abs(shadowDx));
        int padV = (int) (shadowBlur + Math.abs(shadowDy));
        setPadding(padH, padV, padH, padV);
    }
}
