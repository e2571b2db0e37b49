package text.html;

import android.text.SpannableStringBuilder;

/**
 * Interface used to provide simple span applier component
 */
public interface SpanApplier {
    /**
     * Applies span to the output
     * @param context context used for rendering
     * @param output output result
     */
    void apply(SpanContext context, SpannableStringBuilder output);
}
