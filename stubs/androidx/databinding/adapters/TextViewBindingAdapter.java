/*
 * Stand-in for androidx.databinding.adapters.TextViewBindingAdapter of the data binding adapters
 * (not served here): sets a TextView's text when it differs from what is shown.
 */
package androidx.databinding.adapters;

import android.text.Spanned;
import android.widget.TextView;

public class TextViewBindingAdapter {

    public static void setText(TextView view, CharSequence text) {
        CharSequence shown = view.getText();
        if (text == shown || (text == null && shown.length() == 0)) {
            return;
        }
        if (text instanceof Spanned) {
            if (text.equals(shown)) {
                return;
            }
        } else if (text != null && shown != null && text.toString().equals(shown.toString())) {
            return;
        }
        view.setText(text);
    }
}
