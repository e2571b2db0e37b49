/*
 * Finds the first start marker and the first end marker after it in the raw text, then spans the
 * matching range of a builder that holds the text with the markers removed. buildClickableText
 * makes that builder itself; setSpanColor and setSpanSize need a builder that already holds the
 * stripped text.
 */
package app.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

/**
 * Spans for the part of a text between two markers, e.g. "[" and "]". The markers themselves are
 * not shown: the span ranges are those of the text with both markers removed.
 */
public class SpannableUtil {

    public static void setSpanColor(SpannableStringBuilder builder, String text, String start, String end, int color) {
        setSpan(builder, text, start, end, new ForegroundColorSpan(color));
    }

    public static void setSpanSize(SpannableStringBuilder builder, String text, String start, String end, int sizePx) {
        setSpan(builder, text, start, end, new AbsoluteSizeSpan(sizePx));
    }

    public static SpannableStringBuilder buildClickableText(String text, String start, String end, int color, ClickableSpan clickableSpan) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text.replace(start, "").replace(end, ""));
        setSpan(builder, text, start, end, clickableSpan);
        setSpan(builder, text, start, end, new ForegroundColorSpan(color));
        return builder;
    }

    private static void setSpan(SpannableStringBuilder builder, String text, String start, String end, Object span) {
        int from = text.indexOf(start);
        // The end marker is searched only after the start marker, so in "a]b[c]" the second ']' is
        // used.
        int to = from < 0 ? -1 : text.indexOf(end, from + start.length());
        // Without both markers no span is applied.
        if (from < 0 || to < 0) {
            return;
        }
        // Removing the start marker shifts the end index back by its length: in "Tap [here] now"
        // from is 4 and to is 9, so the span covers 4 to 8, "here" in "Tap here now". The min
        // keeps the end within the builder.
        int spanEnd = Math.min(to - start.length(), builder.length());
        builder.setSpan(span, from, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
