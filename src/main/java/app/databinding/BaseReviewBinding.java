/*
 * Holds a review layout's content text, option and avatar images and the binding of a nested
 * review detail layout, plus the bindable ReviewEntity slot, all set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velronex.companion.entity.ReviewEntity;
import com.dalrodor.library.common.widget.text.CommonTextView;

public abstract class BaseReviewBinding extends ViewDataBinding {

  // variables
  @Bindable
  public ReviewEntity mReview;

  public final CommonTextView contentView;

  /**
   * This is a binding object rather than a view, so the nested layout's own views and variables
   * are reached through it.
   */
  public final ReviewDetailBaseBinding subReview;

  public final ImageView optionImage;

  public final ImageView avatarImage;

  public BaseReviewBinding(Object _bindingComponent, View _root, int _localFieldCount
      , CommonTextView contentView
      , ReviewDetailBaseBinding subReview
      , ImageView optionImage
      , ImageView avatarImage
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.subReview = subReview;
    this.optionImage = optionImage;
    this.avatarImage = avatarImage;
  }

}
