package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velronex.companion.model.RecipeViewModel;

/**
 * Base for recipe list rows: view fields plus the recipeViewModel variable. setViewModel is left
 * to subclasses.
 */
public abstract class RecipeListItemBaseBinding extends ViewDataBinding {

    // variables
    @Bindable
    public RecipeViewModel recipeViewModel;

    /**
     * Views are passed by position. Six parameters are CommonTextView, four are LinearLayout,
     * three are ImageView and two are Space, so a reorder compiles but wires the wrong views.
     */
    public RecipeListItemBaseBinding(Object _bindingComponent,View _root,int _localFieldCount
        ,android.widget.ImageView coverImage
        ,com.dalrodor.library.common.widget.text.CommonTextView titleText
        ,androidx.cardview.widget.CardView cardView
        ,android.widget.LinearLayout contentLayout
        ,com.dalrodor.library.common.widget.text.CommonTextView ratingCountText
        ,android.widget.ImageView favoriteIcon
        ,android.widget.LinearLayout favoriteLayout
        ,com.dalrodor.library.common.widget.text.CommonTextView durationText
        ,android.widget.LinearLayout deviceTypesLayout
        ,android.widget.ImageView authorIcon
        ,com.dalrodor.library.common.widget.image.RoundImageView recipeImage
        ,android.widget.FrameLayout imageShadowLayout
        ,android.widget.LinearLayout ratingLayout
        ,com.dalrodor.library.common.widget.rating.AppRatingBar ratingBar
        ,com.dalrodor.library.common.widget.text.CommonTextView authorName
        ,com.dalrodor.library.common.widget.text.CommonTextView labelText
        ,android.widget.Space topSpace
        ,android.widget.Space bottomSpace
        ,com.dalrodor.library.common.widget.text.CommonTextView sourceText
    ) {
        // _localFieldCount sets how many observable slots the subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.ratingCountText = ratingCountText;
        this.favoriteIcon = favoriteIcon;
        this.favoriteLayout = favoriteLayout;
        this.durationText = durationText;
        this.deviceTypesLayout = deviceTypesLayout;
        this.authorIcon = authorIcon;
        this.recipeImage = recipeImage;
        this.imageShadowLayout = imageShadowLayout;
        this.ratingLayout = ratingLayout;
        this.ratingBar = ratingBar;
        this.authorName = authorName;
        this.labelText = labelText;
        this.topSpace = topSpace;
        this.bottomSpace = bottomSpace;
        this.sourceText = sourceText;
    }

    /**
     * Declared here so callers can set the view model through this base type without knowing the
     * concrete layout.
     */
    public abstract void setViewModel(@Nullable com.velronex.companion.model.RecipeViewModel viewModel);

    // views
    @NonNull
    public final android.widget.ImageView coverImage;
    @NonNull
    public final com.dalrodor.library.common.widget.text.CommonTextView titleText;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final com.dalrodor.library.common.widget.text.CommonTextView ratingCountText;
    @NonNull
    public final android.widget.ImageView favoriteIcon;
    @NonNull
    public final android.widget.LinearLayout favoriteLayout;
    @NonNull
    public final com.dalrodor.library.common.widget.text.CommonTextView durationText;
    @NonNull
    public final android.widget.LinearLayout deviceTypesLayout;
    @NonNull
    public final android.widget.ImageView authorIcon;
    @NonNull
    public final com.dalrodor.library.common.widget.image.RoundImageView recipeImage;
    @NonNull
    public final android.widget.FrameLayout imageShadowLayout;
    @NonNull
    public final android.widget.LinearLayout ratingLayout;
    @NonNull
    public final com.dalrodor.library.common.widget.rating.AppRatingBar ratingBar;
    @NonNull
    public final com.dalrodor.library.common.widget.text.CommonTextView authorName;
    @NonNull
    public final com.dalrodor.library.common.widget.text.CommonTextView labelText;
    @NonNull
    public final android.widget.Space topSpace;
    @NonNull
    public final android.widget.Space bottomSpace;
    @NonNull
    public final com.dalrodor.library.common.widget.text.CommonTextView sourceText;
}
