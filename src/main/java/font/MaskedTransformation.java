/*
 * Presents a character sequence as a run of identical dots, keeping only the source's length;
 * every subsequence it gives stays masked the same way.
 */
package font;

/**
 * A text as shown in a password field: each character stands as a dot.
 */
public class MaskedTransformation implements CharSequence {
    private static final char DOT = '\u2022';
    private final CharSequence source;

    public MaskedTransformation(CharSequence source) {
        this.source = source;
    }

    @Override
    public int length() {
        return source.length();
    }

    @Override
    public char charAt(int index) {
        return DOT;
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        // Wrapping the slice keeps it masked and sizes it from the source, so subSequence(1, 4)
        // gives three dots.
        return new MaskedTransformation(source.subSequence(start, end));
    }

    @Override
    public String toString() {
        // Capacity equals the length, so the builder never grows while the dots are appended.
        StringBuilder builder = new StringBuilder(length());
        for (int i = 0; i < length(); i++) {
            builder.append(DOT);
        }
        return builder.toString();
    }
}
