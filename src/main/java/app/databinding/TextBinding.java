/*
 * Holds a layout made of a single text view, exposed as textView, with no variables to bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dalrodor.library.common.widget.text.CommonTextView;

public abstract class TextBinding extends ViewDataBinding {
  @NonNull
  public final CommonTextView textView;

  public TextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
