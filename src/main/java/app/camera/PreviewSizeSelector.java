/*
 * Picks a camera preview size and its on-screen rect for a stored desired viewfinder size. Both
 * the ranking and the framing go to a replaceable SizeStrategy, which starts as fit-to-view.
 */
package app.camera;

import android.graphics.Rect;

import java.util.List;

import com.journeyapps.barcodescanner.Size;

public class PreviewSizeSelector {

    public int orientation;
    public boolean locked = false;
    public Size desiredSize;
    public SizeStrategy strategy = new FitSizeStrategy();

    public PreviewSizeSelector(int orientation, Size desiredSize) {
        this.orientation = orientation;
        this.desiredSize = desiredSize;
    }

    public Size selectPreviewSize(List<Size> options, boolean allowRotate) {
        Size want = getWantedSize(allowRotate);
        return strategy.selectBest(options, want);
    }


    public Size getWantedSize(boolean allowRotate) {
        // With no desired size, the strategy receives null and returns the options in their given
        // order, so the first option wins.
        if (desiredSize == null) {
            return null;
        }
        if (allowRotate) {
            return desiredSize.rotate();
        }
        return desiredSize;
    }

    public int getOrientation() {
        return orientation;
    }


    public Rect getPreviewRect(Size camera) {
        // Frames against desiredSize as stored, without the rotation that selectPreviewSize may
        // apply.
        return this.strategy.getFramingRect(camera, desiredSize);
    }

    public void setStrategy(SizeStrategy strategy) {
        this.strategy = strategy;
    }
}
