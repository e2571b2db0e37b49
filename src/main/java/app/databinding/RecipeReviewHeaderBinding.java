/*
 * Declares the views of a recipe review header: a rating bar, a total rating number, a total
 * reviews text, an InterceptFrameLayout and the LinearLayout container. It has no bindable
 * variable.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velronex.companion.widget.InterceptFrameLayout;
import com.dalrodor.library.common.widget.rating.AppRatingBar;
import com.dalrodor.library.common.widget.text.CommonTextView;

public abstract class RecipeReviewHeaderBinding extends ViewDataBinding {
  public final AppRatingBar ratingBar;

  public final TextView totalRatingText;

  public final LinearLayout ratingContainer;

  public final InterceptFrameLayout interceptFrame;

  public final CommonTextView totalReviewsText;

  /**
   * In RecipeReviewHeaderBindingImpl the container argument is the layout root, slot 0 of its
   * bindings.
   */
  public RecipeReviewHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppRatingBar ratingBar, TextView totalRatingText, LinearLayout ratingContainer,
      InterceptFrameLayout interceptFrame, CommonTextView totalReviewsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingBar = ratingBar;
    this.totalRatingText = totalRatingText;
    this.ratingContainer = ratingContainer;
    this.interceptFrame = interceptFrame;
    this.totalReviewsText = totalReviewsText;
  }
}
