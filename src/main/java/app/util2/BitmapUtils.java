/*
 * Turns a bitmap into Base64 text by compressing it to JPEG in memory, and tints a drawable
 * through the compat wrapper. The two helpers share no state.
 */
package app.util2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import androidx.core.graphics.drawable.DrawableCompat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BitmapUtils {

    public static String encodeToBase64(Bitmap image) {
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            // Quality 100 keeps the most detail JPEG allows. Any failure, including a null image,
            // is caught below and yields null.
            image.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            byte[] b = byteArrayOutputStream.toByteArray();

            // The DEFAULT flag breaks the encoded output into lines.
            return Base64.encodeToString(b, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    public static Drawable tintDrawable(Drawable drawable, int color) {
        // The tint goes on the wrapped drawable, so callers must use the returned object.
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrappedDrawable, color);
        return wrappedDrawable;
    }

}
