/*
 * Holds the views of a recipe summary card, with one bindable RecipeViewModel slot and final
 * references to nineteen views, and leaves applying the model to a subclass through the abstract
 * setViewModel. The constructor hands the binding component, root and observable slot count to
 * ViewDataBinding, then stores each view in the field of the same name. Eight of those views are
 * stored a second time in alias fields, and both names always refer to the same object because
 * each pair is assigned from the same parameter. A subclass looks the views up in the inflated
 * layout and passes them in, and it decides how the model is observed and bound.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velronex.companion.model.RecipeViewModel;

public abstract class PopularLatestRecipeBaseBinding extends ViewDataBinding {

    // variables
    @Bindable
    public RecipeViewModel recipeViewModel;

    /**
     * The parameter order is the contract with subclasses: each argument lands in the field of the
     * same name, so two views of the same type passed in swapped order (two CommonTextViews, for
     * example) still compile but attach each view to the other's field.
     */
    public PopularLatestRecipeBaseBinding(Object _bindingComponent,View _root,int _localFieldCount
        ,android.widget.ImageView coverImage
        ,androidx.cardview.widget.CardView cardView
        ,androidx.constraintlayout.widget.ConstraintLayout contentLayout
        ,com.dalrodor.library.common.widget.text.CommonTextView complexityText
        ,android.view.View divider
        ,com.dalrodor.library.common.widget.text.CommonTextView dotText
        ,android.widget.LinearLayout favoriteLayout
        ,android.widget.FrameLayout imageShadowLayout
        ,com.dalrodor.library.common.widget.image.RoundImageView recipeImage
        ,android.widget.LinearLayout deviceTypesLayout
        ,com.dalrodor.library.common.widget.rating.AppRatingBar ratingBar
        ,com.dalrodor.library.common.widget.text.CommonTextView durationText
        ,com.dalrodor.library.common.widget.text.CommonTextView titleText
        ,android.widget.ImageView authorIcon
        ,com.dalrodor.library.common.widget.text.CommonTextView authorName
        ,android.view.View baseLine
        ,com.dalrodor.library.common.widget.text.CommonTextView labelText
        ,android.widget.ImageView operationIcon
        ,com.dalrodor.library.common.widget.text.CommonTextView sourceText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.complexityText = complexityText;
        this.divider = divider;
        this.dotText = dotText;
        this.favoriteLayout = favoriteLayout;
        this.imageShadowLayout = imageShadowLayout;
        this.recipeImage = recipeImage;
        this.deviceTypesLayout = deviceTypesLayout;
        this.ratingBar = ratingBar;
        this.durationText = durationText;
        this.titleText = titleText;
        this.authorIcon = authorIcon;
        this.authorName = authorName;
        this.baseLine = baseLine;
        this.labelText = labelText;
        this.operationIcon = operationIcon;
        this.sourceText = sourceText;
        // The aliases are copied from the parameters, not from other fields, and must be set here
        // because they are final; for example, recipeCover receives the same RoundImageView as
        // recipeImage and recipeIcon the same ImageView as authorIcon.
        this.recipeContent = contentLayout;
        this.recipeCover = recipeImage;
        this.recipeCoverMask = imageShadowLayout;
        this.recipeLabel = labelText;
        this.recipeTitle = titleText;
        this.recipeAuthor = authorName;
        this.recipeInfo = deviceTypesLayout;
        this.recipeIcon = authorIcon;
    }

    /**
     * Accepts null; the implementation in PopularLatestRecipeItemBinding registers the model for
     * change callbacks, stores it in recipeViewModel, marks it dirty and requests a rebind.
     */
    public abstract void setViewModel(@Nullable com.velronex.companion.model.RecipeViewModel viewModel);

    // views
    @NonNull
    public final android.widget.ImageView coverImage;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final com.dalrodor.library.common.widget.text.CommonTextView complexityText;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final com.dalrodor.library.common.widget.text.CommonTextView dotText;
    @NonNull
    public final android.widget.LinearLayout favoriteLayout;
    @NonNull
    public final android.widget.FrameLayout imageShadowLayout;
    @NonNull
    public final com.dalrodor.library.common.widget.image.RoundImageView recipeImage;
    @NonNull
    public final android.widget.LinearLayout deviceTypesLayout;
    @NonNull
    public final com.dalrodor.library.common.widget.rating.AppRatingBar ratingBar;
    @NonNull
    public final com.dalrodor.library.common.widget.text.CommonTextView durationText;
    @NonNull
    public final com.dalrodor.library.common.widget.text.CommonTextView titleText;
    @NonNull
    public final android.widget.ImageView authorIcon;
    @NonNull
    public final com.dalrodor.library.common.widget.text.CommonTextView authorName;
    @NonNull
    public final android.view.View baseLine;
    @NonNull
    public final com.dalrodor.library.common.widget.text.CommonTextView labelText;
    @NonNull
    public final android.widget.ImageView operationIcon;
    @NonNull
    public final com.dalrodor.library.common.widget.text.CommonTextView sourceText;

    // the same views under the names the home adapter sizes them by
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout recipeContent;
    /**
     * Same object as recipeImage, so a size or image set through either name changes the one view
     * on screen.
     */
    @NonNull
    public final com.dalrodor.library.common.widget.image.RoundImageView recipeCover;
    /**
     * Same FrameLayout as imageShadowLayout.
     */
    @NonNull
    public final android.widget.FrameLayout recipeCoverMask;
    @NonNull
    public final com.dalrodor.library.common.widget.text.CommonTextView recipeLabel;
    @NonNull
    public final com.dalrodor.library.common.widget.text.CommonTextView recipeTitle;
    @NonNull
    public final com.dalrodor.library.common.widget.text.CommonTextView recipeAuthor;
    @NonNull
    public final android.widget.LinearLayout recipeInfo;
    /**
     * Refers to authorIcon; operationIcon and coverImage have no alias.
     */
    @NonNull
    public final android.widget.ImageView recipeIcon;
}
