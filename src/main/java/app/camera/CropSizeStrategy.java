/*
 * Scores and frames camera preview sizes by scaling each preview to cover the whole viewfinder,
 * then cropping the overflow equally on both sides.
 */
package app.camera;

import android.graphics.Rect;
import android.util.Log;

import com.journeyapps.barcodescanner.Size;

public class CropSizeStrategy extends SizeStrategy {
    public static final String LOG_TAG2 = "l";

    // Scales the preview to fill the viewfinder, preferring little cropping and penalizing upscaling.
    @Override
    public float score(Size preview, Size viewfinder) {
        if (preview.width <= 0 || preview.height <= 0)
        {

            return 0.0F;
        }
        Size resized = preview.scaleCrop(viewfinder);
        float scaleRatio = resized.width * 1.0F / preview.width;
        // The sum is 2 when the scaled preview matches the viewfinder exactly and grows with
        // overflow: 640x480 on 1080x1080 scales to 1440x1080, giving 1.333 + 1 = 2.333 and an
        // aspectness of about 0.18.
        float cropping = resized.width * 1.0F / viewfinder.width + resized.height * 1.0F / viewfinder.height;
        float aspectness = 1.0F / cropping / cropping;
        
        float hardCutoff = scaleRatio;
        if (scaleRatio > 1.0F) {
            hardCutoff = (float)Math.pow(1.0F / scaleRatio, 1.1D);
        }
        return hardCutoff * aspectness;
    }

    @Override
    public Rect getFramingRect(Size preview, Size viewfinder) {
        Size resized = preview.scaleCrop(viewfinder);
        Log.i(LOG_TAG2, "Preview: " + preview + "; Scaled: " + resized + "; Want: " + viewfinder);
        // Centers the overflow: for 1440x1080 on 1080x1080, deltaX is 180 and the rect runs from
        // -180 to 1260, so negative offsets mean the preview extends past the left or top edge.
        int deltaX = (resized.width - viewfinder.width) / 2;
        int deltaY = (resized.height - viewfinder.height) / 2;
        return new Rect(-deltaX, -deltaY, resized.width - deltaX, resized.height - deltaY);
    }
}
