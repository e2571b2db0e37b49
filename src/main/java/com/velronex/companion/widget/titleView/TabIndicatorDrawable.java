/*
 * Draws a TabLayout indicator that covers half the layout: a 3dp strip along the bottom edge under
 * the left half when the first tab is selected, otherwise under the right half. The strip is
 * filled with a horizontal gradient between two red colour resources. The gradient is rebuilt
 * whenever the layout's width differs from the width it was built for.
 */
package com.velronex.companion.widget.titleView;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.velronex.companion.widget.R;
import com.dalrodor.library.util.ScreenUtils;

public class TabIndicatorDrawable extends Drawable {
    private Paint paint;
    private TabLayout view;
    private int shaderWidth;


    public TabIndicatorDrawable(TabLayout view) {
        this.view = view;
        paint = new Paint();
        // The shader is created from the width measured at construction and is rebuilt in draw
        // when the layout width changes.
        updateShader(view.getMeasuredWidth());
    }

    private void updateShader(int width) {
        shaderWidth = width;
        // The gradient spans half the width and REPEAT restarts it at the midpoint. For a width of
        // 1080 px, the left strip runs start-to-end over 0..540 and the right strip repeats it
        // over 540..1080.
        paint.setShader(new LinearGradient(0, 0, width / 2.0f, 0, ContextCompat.getColor(view.getContext(), R.color.lib_res_color_red_start), ContextCompat.getColor(view.getContext(), R.color.lib_res_color_red_end), Shader.TileMode.REPEAT));
    }

    @Override
    public void draw(Canvas canvas) {
        if (view.getWidth() != shaderWidth) {
            updateShader(view.getWidth());
        }
        // Any position other than 0, including -1 when no tab is selected, puts the strip on the
        // right half.
        if (view.getSelectedTabPosition() == 0) {
            // The top edge sits 3dp above the bottom, and zero corner radii make this a plain
            // rectangle.
            canvas.drawRoundRect(new RectF(0, view.getHeight() - ScreenUtils.dp2px(view.getContext(), 3.0f), view.getWidth() / 2.0f, view.getHeight()), 0, 0, paint);
        } else {
            canvas.drawRoundRect(new RectF(view.getWidth() / 2.0f, view.getHeight() - ScreenUtils.dp2px(view.getContext(), 3.0f), view.getWidth(), view.getHeight()), 0, 0, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // 0 equals PixelFormat.UNKNOWN.
        return 0;
    }
}
