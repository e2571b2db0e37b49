/*
 * Alignment span that returns ALIGN_OPPOSITE, the end edge, which is the right side in
 * left-to-right text.
 */
package text.span;

import android.text.Layout;
import android.text.style.AlignmentSpan;

public class RightAlignmentSpan implements AlignmentSpan {

    @Override
    public Layout.Alignment getAlignment() {
        return Layout.Alignment.ALIGN_OPPOSITE;
    }
}
