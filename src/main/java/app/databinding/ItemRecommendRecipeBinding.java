/*
 * Holds every view of a recommended recipe card as a final field, set once in the constructor. It
 * also keeps the bindable recipe for a subclass to push into those views through setRecipe. Eight
 * of the fields are second names filled from constructor arguments already stored under another
 * name, so a change made through either name reaches the same view. The one exception is
 * recommendInfo, which holds the root view of the included recipe-info binding rather than the
 * binding itself.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velronex.companion.model.RecipeViewModel;
import com.dalrodor.library.common.widget.image.RoundImageView;
import com.dalrodor.library.common.widget.rating.AppRatingBar;
import com.dalrodor.library.common.widget.text.CommonTextView;

/**
 * Base for the recommended recipe card (item_recommend_recipe). The recommend* and the
 * button/image fields are the names the adapter and the view holder use for the same views.
 */
public abstract class ItemRecommendRecipeBinding extends ViewDataBinding {
    @NonNull
    public final CommonTextView labelText;
    @NonNull
    public final ImageView moreButton;
    @NonNull
    public final AppRatingBar ratingBar;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final FrameLayout imageShadowLayout;
    @NonNull
    public final ImageView coverImage;
    /**
     * A nested binding for an included layout, not a view; its root view is what recommendInfo
     * points at.
     */
    @NonNull
    public final RecipeItemBinding2 recipeInfoLayout;
    @NonNull
    public final LinearLayout favouriteButton;
    @NonNull
    public final ImageView secondaryImage;
    @NonNull
    public final CommonTextView authorText;
    @NonNull
    public final CommonTextView difficultyText;
    @NonNull
    public final CommonTextView dotText;
    @NonNull
    public final RoundImageView primaryImage;
    @NonNull
    public final CommonTextView durationText;
    @NonNull
    public final CommonTextView nameText;

    // the same views under the names that the recommend adapter sizes them by
    @NonNull
    public final CardView recommendCard;
    @NonNull
    public final ConstraintLayout recommendContent;
    @NonNull
    public final RoundImageView recommendCover;
    @NonNull
    public final FrameLayout recommendCoverMask;
    @NonNull
    public final CommonTextView recommendTitle;
    @NonNull
    public final CommonTextView recommendAuthor;
    /**
     * Typed as a plain View because it holds the included binding's root rather than a typed
     * widget.
     */
    @NonNull
    public final View recommendInfo;
    @NonNull
    public final ImageView recommendIcon;

    /**
     * Nothing in this class reads or writes this field.
     */
    @Bindable
    public RecipeViewModel mRecipe;

    public ItemRecommendRecipeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CommonTextView labelText, ImageView moreButton, AppRatingBar ratingBar, CardView cardView,
            ConstraintLayout contentLayout, FrameLayout imageShadowLayout, ImageView coverImage,
            RecipeItemBinding2 recipeInfoLayout, LinearLayout favouriteButton, ImageView secondaryImage,
            CommonTextView authorText, CommonTextView difficultyText, CommonTextView dotText,
            RoundImageView primaryImage, CommonTextView durationText, CommonTextView nameText) {
        // The three leading arguments go straight to ViewDataBinding; the sixteen that follow are
        // stored unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.moreButton = moreButton;
        this.ratingBar = ratingBar;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.imageShadowLayout = imageShadowLayout;
        this.coverImage = coverImage;
        this.recipeInfoLayout = recipeInfoLayout;
        this.favouriteButton = favouriteButton;
        this.secondaryImage = secondaryImage;
        this.authorText = authorText;
        this.difficultyText = difficultyText;
        this.dotText = dotText;
        this.primaryImage = primaryImage;
        this.durationText = durationText;
        this.nameText = nameText;
        // From here on no new views are taken: each recommend* field reuses an argument above, so
        // recommendCard and cardView are the same object, and so on for the rest.
        this.recommendCard = cardView;
        this.recommendContent = contentLayout;
        // recommendCover is the round primaryImage, not coverImage, so sizing or loading through
        // recommendCover acts on primaryImage.
        this.recommendCover = primaryImage;
        this.recommendCoverMask = imageShadowLayout;
        this.recommendTitle = nameText;
        this.recommendAuthor = authorText;
        // Reads the included binding's root during construction, so recipeInfoLayout must be
        // non-null here or the constructor throws a NullPointerException.
        this.recommendInfo = recipeInfoLayout.getRoot();
        // recommendIcon is secondaryImage, not moreButton.
        this.recommendIcon = secondaryImage;
    }

    /**
     * Marked nullable, so an implementation must accept a null recipe.
     */
    public abstract void setRecipe(@Nullable RecipeViewModel recipe);
}
