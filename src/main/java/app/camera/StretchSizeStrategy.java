/*
 * Scores preview sizes by how close each is to the viewfinder in both size and aspect ratio, and
 * frames them by stretching the whole preview onto the viewfinder.
 */
package app.camera;

import android.graphics.Rect;

import com.journeyapps.barcodescanner.Size;

public  class StretchSizeStrategy extends SizeStrategy {

    @Override
    public float score(Size preview, Size viewfinder) {
        if (preview.width <= 0 || preview.height <= 0)
        {
            return 0.0F;
        }
        // Folding each ratio to at least 1 makes half size and double size cost the same; a
        // 1280x720 preview on a 1280x720 viewfinder scores 1, the maximum.
        float scaleX = invertIfBelowOne(preview.width * 1.0F / viewfinder.width);
        float scaleY = invertIfBelowOne(preview.height * 1.0F / viewfinder.height);

        float score = 1.0F / scaleX / scaleY;
        float aspectScore = invertIfBelowOne(preview.width * 1.0F / preview.height / (viewfinder.width * 1.0F / viewfinder.height));
        return score * (1.0F / aspectScore / aspectScore / aspectScore);
    }

    public static float invertIfBelowOne(float original) {
        return original < 1.0F ? 1.0F / original : original;
    }

    @Override
    public Rect getFramingRect(Size preview, Size viewfinder) {
        return new Rect(0, 0, viewfinder.width, viewfinder.height);
    }
}
