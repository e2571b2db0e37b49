/*
 * Declares references to the views of a recipe detail screen. These are the back, favourite and
 * hero layouts, the title row, the rating row and bar, and the cook time and complexity rows with
 * their icons and texts. Also included are the description, a scroll view, a tab layout and a
 * NotMoveViewPager. The class also holds a bindable RecipeViewModel, which
 * RecipeDetailBindingImpl2 observes and renders. Unlike the other abstract bindings here, it
 * declares no abstract setter, so the model is set through the subclass or setVariable.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.velronex.companion.model.RecipeViewModel;
import com.dalrodor.library.common.widget.rating.AppRatingBar;
import com.dalrodor.library.common.widget.text.CommonTextView;
import com.dalrodor.library.common.widget.viewpager.NotMoveViewPager;

public abstract class RecipeDetailBinding extends ViewDataBinding {
  public final LinearLayout backButtonLayout;

  public final ImageView complexityIcon;

  public final LinearLayout complexityLayout;

  public final CommonTextView complexityText;

  public final ImageView cookTimeIcon;

  public final LinearLayout cookTimeLayout;

  /**
   * RecipeDetailBindingImpl2 assigns no text to prepTimeText: the preparation time it formats goes
   * to prepDurationText, and the total duration goes to cookTimeText.
   */
  public final CommonTextView prepTimeText;

  public final RelativeLayout cookTimeRow;

  public final CommonTextView prepDurationText;

  public final LinearLayout favouriteLayout;

  public final LinearLayout heroLayout;

  public final LinearLayout ratingLayout;

  public final AppRatingBar ratingBar;

  public final CommonTextView readyInText;

  public final CommonTextView cookTimeText;

  public final NestedScrollView scrollView;

  public final TabLayout tabLayout;

  public final ImageView thumbnailImage;

  public final RelativeLayout titleLayout;

  public final CommonTextView titleText;

  /**
   * RecipeDetailBindingImpl2 writes the description into its own descriptionText2 view, not into
   * this one.
   */
  public final CommonTextView descriptionText;

  public final NotMoveViewPager viewPager;

  @Bindable
  public RecipeViewModel recipeViewModel;

  /**
   * Takes every view already found in the layout; subclasses must pass them in exactly this
   * parameter order.
   */
  public RecipeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backButtonLayout, ImageView complexityIcon, LinearLayout complexityLayout,
      CommonTextView complexityText, ImageView cookTimeIcon, LinearLayout cookTimeLayout,
      CommonTextView prepTimeText, RelativeLayout cookTimeRow, CommonTextView prepDurationText,
      LinearLayout favouriteLayout, LinearLayout heroLayout, LinearLayout ratingLayout,
      AppRatingBar ratingBar, CommonTextView readyInText, CommonTextView cookTimeText,
      NestedScrollView scrollView, TabLayout tabLayout, ImageView thumbnailImage,
      RelativeLayout titleLayout, CommonTextView titleText, CommonTextView descriptionText,
      NotMoveViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButtonLayout = backButtonLayout;
    this.complexityIcon = complexityIcon;
    this.complexityLayout = complexityLayout;
    this.complexityText = complexityText;
    this.cookTimeIcon = cookTimeIcon;
    this.cookTimeLayout = cookTimeLayout;
    this.prepTimeText = prepTimeText;
    this.cookTimeRow = cookTimeRow;
    this.prepDurationText = prepDurationText;
    this.favouriteLayout = favouriteLayout;
    this.heroLayout = heroLayout;
    this.ratingLayout = ratingLayout;
    this.ratingBar = ratingBar;
    this.readyInText = readyInText;
    this.cookTimeText = cookTimeText;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.thumbnailImage = thumbnailImage;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.viewPager = viewPager;
  }
}
