/*
 * Scales dp by the system display density and truncates to whole pixels.
 */
package text.html;

import android.content.res.Resources;

public class DensityUtils {

    public static int dpToPx(float dp) {
    	return (int)(dp*Resources.getSystem().getDisplayMetrics().density);
    }
}
