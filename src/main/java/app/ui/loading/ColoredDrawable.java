/*
 * Base for drawables that paint with one shared Paint in a single color. The color defaults to
 * opaque grey, and the opacity is always reported as translucent.
 */
package app.ui.loading;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class ColoredDrawable extends Drawable {
    public Paint paint = new Paint();

    public int color = 0xFFAAAAAA;

    {
        paint.setColor(color);
    }

    /**
     * Paint.setColor also replaces the alpha, so this undoes any earlier setAlpha.
     */
    public void setColor(int color) {
        this.color = color;
        paint.setColor(this.color);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }
}
