package font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import java.io.File;

/**
 * Fonts by id, by asset path or by file path. The ids are those of the text_font attribute: 13 is
 * the regular text font (the default everywhere), 7 and 14 its bold form (titles, the selected
 * tab), any other id the regular form.
 */
public class FontUtil {
    public static final int REGULAR = 13;
    public static final int BOLD = 14;
    public static final int TITLE = 7;

    public static Typeface getTypeface(Context context, int id) {
        return Typeface.create(Typeface.SANS_SERIF, id == BOLD || id == TITLE ? Typeface.BOLD : Typeface.NORMAL);
    }

    public static void applyFont(TextView view, int id) {
        view.setTypeface(getTypeface(view.getContext(), id));
    }

    public static void setFont(TextView view, int id) {
        applyFont(view, id);
    }

    /** The font file at this path under the app's assets. */
    public static void applyAssetFont(TextView view, String assetPath) {
        view.setTypeface(Typeface.createFromAsset(view.getContext().getAssets(), assetPath));
    }

    public static void applyFontFromAsset(TextView view, String assetPath) {
        applyAssetFont(view, assetPath);
    }

    /** The font file at this path on the device. */
    public static void applyFileFont(TextView view, String filePath) {
        view.setTypeface(Typeface.createFromFile(new File(filePath)));
    }

    public static void applyFontFromFile(TextView view, String filePath) {
        applyFileFont(view, filePath);
    }

    public static int spToPx(Context context, float sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
