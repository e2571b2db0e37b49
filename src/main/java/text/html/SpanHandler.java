package text.html;

import android.text.SpannableStringBuilder;

import app.markup.TextBuffer;

/**
 * Base class for span rendering definitions
 */
public abstract class SpanHandler {
    public SpanContext context;

    /**
     * Renders the given node into the output
     * @param output the output builder to write
     */
    public abstract void render(TextBuffer buffer, SpannableStringBuilder output, int level, int traversalIndex, SpanRange range);

    /**
     * Does nothing by default. Subclasses override it as needed.
     */
    public void prepare(TextBuffer buffer, SpannableStringBuilder output, SpanRange range) {

    }

    // Skips the line break when the output already ends in two of them and the context collapses them
    public boolean appendLineBreak(SpannableStringBuilder output) {
        // upto is the index of the last char, and upto > 1 needs at least three chars. For
        // example, "a\n\n" (upto 2) skips the break, while "\n\n" (upto 1) gets one.
        int upto = output.length() - 1;
        if (context.shouldCollapseLineBreaks() && upto > 1 && output.charAt(upto) == '\n' && output.charAt(upto - 1) == '\n')
            return false;

        output.append("\n");
        return true;
    }

    public boolean isBreakable() {
        return false;
    }

    public void setContext(SpanContext context) {
        this.context = context;
    }

    public SpanContext getContext() {
        return context;
    }
}
