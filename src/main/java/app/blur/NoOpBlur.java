/*
 * Inert engine: init always returns false, blur writes nothing to the output, and release frees
 * nothing.
 */
package app.blur;

import android.content.Context;
import android.graphics.Bitmap;

public class NoOpBlur implements BlurEngine {
    @Override
    public boolean init(Context context, Bitmap bitmap, float radius) {
        return false;
    }

    @Override
    public void blur(Bitmap in, Bitmap out) {

    }
    @Override
    public void release() {

    }
}
