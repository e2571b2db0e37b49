/*
 * Alignment span that sets the paragraphs it covers to ALIGN_NORMAL. That means the start edge of
 * the text direction, so it is right-aligned in right-to-left text.
 */
package text.span;

import android.text.Layout;
import android.text.style.AlignmentSpan;

/**
 * AlignmentSpan的方法getAlignment()返回Alignment
 * ALIGN_NORMAL:left, ALIGN_OPPOSITE:right, ALIGN_CENTER:center。
 */
public class LeftAlignmentSpan implements AlignmentSpan {


    @Override
    public Layout.Alignment getAlignment() {

        return Layout.Alignment.ALIGN_NORMAL;
    }
}
