/*
 * Holds seven views of a section with a title text, a view-all block, a cover image, tips text and
 * a shadow image as final fields, each taken once from the constructor. Three of them are exposed
 * a second time under other names. No variables are declared, so this binding only gives typed
 * access to views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dalrodor.library.common.widget.image.RoundImageView;
import com.dalrodor.library.common.widget.text.CommonTextView;

public abstract class HomeRecipeBinding extends ViewDataBinding {
  public final CommonTextView popularTitleText;

  public final CommonTextView viewAllText;

  public final ConstraintLayout viewAllLayout;

  public final CardView shadowCard;

  public final RoundImageView viewAllImage;

  public final CommonTextView viewAllTipsText;

  public final ImageView shadowImage;

  // the same views under the names the home adapters size them by
  public final ConstraintLayout viewAllContent;

  public final RoundImageView viewAllCover;

  public final ImageView viewAllMask;

  public HomeRecipeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTextView popularTitleText, CommonTextView viewAllText, ConstraintLayout viewAllLayout,
      CardView shadowCard, RoundImageView viewAllImage, CommonTextView viewAllTipsText,
      ImageView shadowImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popularTitleText = popularTitleText;
    this.viewAllText = viewAllText;
    this.viewAllLayout = viewAllLayout;
    this.shadowCard = shadowCard;
    this.viewAllImage = viewAllImage;
    this.viewAllTipsText = viewAllTipsText;
    this.shadowImage = shadowImage;
    // Each alias is assigned the very object its source field holds: viewAllContent is
    // viewAllLayout, viewAllCover is viewAllImage and viewAllMask is shadowImage, so a change made
    // through either name acts on one view.
    this.viewAllContent = viewAllLayout;
    this.viewAllCover = viewAllImage;
    this.viewAllMask = shadowImage;
  }
}
