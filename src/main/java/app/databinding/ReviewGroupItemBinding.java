/*
 * Abstract binding that holds typed references to four views of a review group row: an arrow
 * image, a root layout, content text and a divider view. All are assigned once in the constructor;
 * it declares no data variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.dalrodor.library.common.widget.text.CommonTextView;

public abstract class ReviewGroupItemBinding extends ViewDataBinding {
  public final ImageView arrowImage;
  public final RelativeLayout rootLayout;
  public final CommonTextView contentText;
  public final View lineView;
  public ReviewGroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowImage, RelativeLayout rootLayout, CommonTextView contentText, View lineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImage = arrowImage;
    this.rootLayout = rootLayout;
    this.contentText = contentText;
    this.lineView = lineView;
  }
}
