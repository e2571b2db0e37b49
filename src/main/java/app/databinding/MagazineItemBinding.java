/*
 * Holds the views of a magazine card layout as final fields set once in the constructor: the card,
 * a content container, a cover image, a shadow frame, a favorite checkbox and its row, and three
 * texts. It also keeps a bindable magazine entity. Several fields are second names for the same
 * view objects, and setMagazine is left abstract for the class that observes the entity.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velronex.companion.entity.magazine.MagazineEntity;
import com.dalrodor.library.common.widget.image.RoundImageView;
import com.dalrodor.library.common.widget.text.CommonTextView;

public abstract class MagazineItemBinding extends ViewDataBinding {
  public final CardView cardView;

  public final ConstraintLayout containerLayout;

  public final FrameLayout shadowLayout;

  public final CheckBox favoriteCheckBox;

  public final LinearLayout favoriteLayout;

  public final CommonTextView introText;

  public final CommonTextView publishedText;

  public final RoundImageView coverImage;

  public final CommonTextView titleText;

  // the same views under the names the magazine adapters and view holder use
  public final CardView magazineCard;

  public final ConstraintLayout magazineContent;

  public final RoundImageView magazineCover;

  public final FrameLayout magazineCoverMask;

  public final CommonTextView magazineTitle;

  public final CommonTextView magazineSubtitle;

  public final CommonTextView magazineDescription;

  public final CommonTextView dateText;

  /**
   * Last magazine passed to setMagazine; the implementing class reads it when rebinding.
   */
  @Bindable
  public MagazineEntity mMagazine;

  public MagazineItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ConstraintLayout containerLayout, FrameLayout shadowLayout,
      CheckBox favoriteCheckBox, LinearLayout favoriteLayout, CommonTextView introText,
      CommonTextView publishedText, RoundImageView coverImage, CommonTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.containerLayout = containerLayout;
    this.shadowLayout = shadowLayout;
    this.favoriteCheckBox = favoriteCheckBox;
    this.favoriteLayout = favoriteLayout;
    this.introText = introText;
    this.publishedText = publishedText;
    this.coverImage = coverImage;
    this.titleText = titleText;
    // Each alias below is assigned the object its source field holds, and all are final, so both
    // names always refer to one view.
    this.magazineCard = cardView;
    this.magazineContent = containerLayout;
    this.magazineCover = coverImage;
    this.magazineCoverMask = shadowLayout;
    this.magazineTitle = titleText;
    // publishedText gets two aliases, magazineSubtitle and dateText, so three fields name that one
    // text view; magazineDescription is the intro text and magazineCoverMask the shadow frame.
    this.magazineSubtitle = publishedText;
    this.magazineDescription = introText;
    this.dateText = publishedText;
  }

  public abstract void setMagazine(MagazineEntity magazine);
}
