/*
 * Base class for preview-size policies. Subclasses supply a score and a framing rect, and the
 * shared code ranks candidate sizes by that score and returns the best one.
 */
package app.camera;

import android.graphics.Rect;
import android.util.Log;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.journeyapps.barcodescanner.Size;

public  abstract  class SizeStrategy {

    public static final String LOG_TAG = "q";


    public List<Size> sortByScore(final List<Size> options, final Size want) {
        if (want == null)
        {
            return options;
        }
        // Sorts the caller's list in place, highest score first. The sort is stable, so sizes with
        // equal scores keep their given order.
        Collections.sort(options, new Comparator<Size>() {
            @Override
            public int compare(Size a, Size b) {
                float aScore = SizeStrategy.this.score(a, want);
                float bScore = SizeStrategy.this.score(b, want);
                return Float.compare(bScore, aScore);
            }
        });
        return options;
    }


    public Size selectBest(List<Size> options, Size want) {
        List<Size> filteredOptions = sortByScore(options, want);

        Log.i(LOG_TAG, "Viewfinder size: " + want);
        Log.i(LOG_TAG, "Preview in order of preference: " + filteredOptions);
        // An empty options list makes this throw IndexOutOfBoundsException.
        return filteredOptions.get(0);
    }

    public abstract float score(Size preview, Size viewfinder);

    public abstract Rect getFramingRect(Size preview, Size viewfinder);
}
