/*
 * Produces a blurred, downscaled copy of a bitmap with the RenderScript blur intrinsic, returning
 * null whenever that path cannot run. blurAndRoundCorners feeds that result into roundCorners,
 * which paints over the bitmap in place.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public final class BitmapBlur {
  /**
   * Clamps the radius to 0..25, since 25 is the largest radius the intrinsic accepts, then blurs a
   * one-fifth-size copy; the result keeps that reduced size, e.g. 1080x1920 in gives 216x384 out.
   */
  public static Bitmap blur(Context context, Bitmap source, float radius) {
    float clampedRadius;
    if(radius < 0.0F) {
      clampedRadius = 0.0F;
    } else {
      clampedRadius = radius;
    }

    if(clampedRadius > 25.0F) {
      clampedRadius = 25.0F;
    }

    try {
      // Throws when the intrinsic class is absent; the catch below turns that, and any
      // RenderScript failure, into a null result.
      Class.forName("android.renderscript.ScriptIntrinsicBlur");

      // Blur a copy scaled down to a fifth of the size
      int scaledWidth = Math.round(source.getWidth() * 0.2F);
      int scaledHeight = Math.round(source.getHeight() * 0.2F);
      // Sides under about 7.5 pixels fall through to null, e.g. width 7 gives round(1.4) = 1.
      if(scaledWidth >= 2 && scaledHeight >= 2) {
        Bitmap scaled = Bitmap.createScaledBitmap(source, scaledWidth, scaledHeight, false);
        Bitmap output = Bitmap.createBitmap(scaled);
        RenderScript renderScript = RenderScript.create(context);
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        Allocation input = Allocation.createFromBitmap(renderScript, scaled);
        Allocation outputAllocation = Allocation.createFromBitmap(renderScript, output);
        blurScript.setRadius(clampedRadius);
        blurScript.setInput(input);
        blurScript.forEach(outputAllocation);
        outputAllocation.copyTo(output);
        input.destroy();
        outputAllocation.destroy();
        blurScript.destroy();
        renderScript.destroy();
        return output;
      }
    } catch (Exception e) {
    }
    return null;
  }

  public static Bitmap blurAndRoundCorners(Context context, Bitmap source, float radius, int color) {
    Bitmap blurred = blur(context, source, radius);
    return blurred != null?roundCorners(blurred, color):null;
  }

  /**
   * Fills the whole bitmap with the color (zero corner radii, default fill style) and returns the
   * same instance, so the bitmap must be mutable for the Canvas.
   */
  public static Bitmap roundCorners(Bitmap bitmap, int color) {
    Paint paint = new Paint();
    paint.setColor(color);
    RectF rect = new RectF(0.0F, 0.0F, bitmap.getWidth(), bitmap.getHeight());
    (new Canvas(bitmap)).drawRoundRect(rect, 0.0F, 0.0F, paint);
    return bitmap;
  }
}
