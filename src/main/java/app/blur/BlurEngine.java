/*
 * Bitmap blur contract: init with a radius, then blur, then release.
 */
package app.blur;

import android.content.Context;
import android.graphics.Bitmap;

public interface BlurEngine {

    boolean init(Context context, Bitmap bitmap, float radius);

    void blur(Bitmap in, Bitmap out);

    void release();
}
