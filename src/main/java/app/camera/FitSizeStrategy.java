/*
 * Scores and frames preview sizes by scaling each one to fit inside the viewfinder, which leaves
 * empty bands on one axis instead of cropping.
 */
package app.camera;

import android.graphics.Rect;
import android.util.Log;

import com.journeyapps.barcodescanner.Size;

public  class FitSizeStrategy extends SizeStrategy {

    public static final String LOG_TAG3 = "n";

    @Override
    public float score(Size preview, Size viewfinder) {
        if (preview.width <= 0 || preview.height <= 0)
        {
            return 0.0F;
        }
        Size resized = preview.scaleFit(viewfinder);
        float scaleRatio = resized.width * 1.0F / preview.width;

        float deltaX = viewfinder.width * 1.0F / resized.width;
        float deltaY = viewfinder.height * 1.0F / resized.height;

        // Multiplies how many times the viewfinder exceeds the fitted preview on each axis:
        // 640x480 fitted to 1080x1080 is 1080x810, giving 1 x 1.333, so coverage is 1/1.333^3,
        // about 0.42.
        float absoluteDelta = deltaX * deltaY;
        float coverage = 1.0F / absoluteDelta / absoluteDelta / absoluteDelta;
        
        float hardCutoff = scaleRatio;
        if (scaleRatio > 1.0F) {
            hardCutoff = (float)Math.pow(1.0F / scaleRatio, 1.1D);
        }
        return hardCutoff * coverage;
    }

    @Override
    public Rect getFramingRect(Size preview, Size viewfinder) {
        Size resized = preview.scaleFit(viewfinder);
        Log.i(LOG_TAG3, "Preview: " + preview + "; Scaled: " + resized + "; Want: " + viewfinder);
        // The deltas here are zero or negative, so the rect is inset: 1080x810 inside 1080x1080
        // gives a top of 135 and a bottom of 945.
        int deltaX = (resized.width - viewfinder.width) / 2;
        int deltaY = (resized.height - viewfinder.height) / 2;
        return new Rect(-deltaX, -deltaY, resized.width - deltaX, resized.height - deltaY);
    }
}
