/*
 * Groups a family name with up to four typefaces: the regular face given at construction and bold,
 * italic and bold-italic faces assigned later through public fields, any of which may stay null.
 */
package text.html;

import android.graphics.Typeface;

/**
 * Holds information about a given font family and provides font face helper logic
 */
public class FontFamily {
    public String name;
    public Typeface defaultFace, boldFace, italicFace, boldItalicFace;

    public FontFamily(String name, Typeface defaultFace) {
        this.name = name;
        this.defaultFace = defaultFace;
    }

    public Typeface getBoldItalicFace() {
        return boldItalicFace;
    }

    public Typeface getBoldFace() {
        return boldFace;
    }

    public Typeface getDefaultFace() {
        return defaultFace;
    }

    public Typeface getItalicFace() {
        return italicFace;
    }

    public String getName() {
        return name;
    }

    /**
     * Only bold and italic have these checks, so a null bold-italic face is not reported here.
     */
    public boolean isBoldMissing() {
        return boldFace == null;
    }

    public boolean isItalicMissing() {
        return italicFace == null;
    }

    @Override
    public String toString() {
        return name;
    }
}
