/*
 * Holds the views of a two-column recipe card as final fields set once in the constructor, plus
 * the bindable recipeViewModel that a subclass binds through setModel. Five fields are extra names
 * for views passed in under another name. Both card and recipeContainer point at cardView, so that
 * one CardView has three names. setRecipe only forwards to setModel, so callers may use either.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velronex.companion.model.RecipeViewModel;
import com.dalrodor.library.common.widget.image.RoundImageView;
import com.dalrodor.library.common.widget.rating.AppRatingBar;
import com.dalrodor.library.common.widget.text.CommonTextView;

/**
 * Base for the two-column recipe card (item_two_column_recipe). moreButton, favouriteButton,
 * recipeImage, card and recipeContainer are the names the adapters and view holders use for the
 * same views.
 */
public abstract class ItemTwoColumnRecipeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView operationIcon;
    @NonNull
    public final CommonTextView labelText;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final CommonTextView complexityText;
    @NonNull
    public final LinearLayout favoriteLayout;
    @NonNull
    public final ImageView watermarkImage;
    @NonNull
    public final RoundImageView coverImage;
    @NonNull
    public final FrameLayout imageLayout;
    @NonNull
    public final LinearLayout deviceSourceLayout;
    @NonNull
    public final LinearLayout ratingContainer;
    @NonNull
    public final AppRatingBar ratingBar;
    @NonNull
    public final CommonTextView sourceTypeText;
    @NonNull
    public final CommonTextView durationText_;
    @NonNull
    public final CommonTextView titleText;

    // the same views under the names the adapters and view holders use
    @NonNull
    public final ImageView moreButton;
    @NonNull
    public final LinearLayout favouriteButton;
    @NonNull
    public final RoundImageView recipeImage;
    @NonNull
    public final CardView card;
    @NonNull
    public final CardView recipeContainer;

    /**
     * Bindable recipe with no m prefix; nothing in this class reads or writes it.
     */
    @Bindable
    public RecipeViewModel recipeViewModel;

    public ItemTwoColumnRecipeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView operationIcon, CommonTextView labelText, ImageView avatarImage, CardView cardView,
            CommonTextView complexityText, LinearLayout favoriteLayout, ImageView watermarkImage,
            RoundImageView coverImage, FrameLayout imageLayout, LinearLayout deviceSourceLayout,
            LinearLayout ratingContainer, AppRatingBar ratingBar, CommonTextView sourceTypeText,
            CommonTextView durationText_, CommonTextView titleText) {
        // The three leading arguments go to ViewDataBinding; the fifteen views that follow are
        // stored as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.operationIcon = operationIcon;
        this.labelText = labelText;
        this.avatarImage = avatarImage;
        this.cardView = cardView;
        this.complexityText = complexityText;
        this.favoriteLayout = favoriteLayout;
        this.watermarkImage = watermarkImage;
        this.coverImage = coverImage;
        this.imageLayout = imageLayout;
        this.deviceSourceLayout = deviceSourceLayout;
        this.ratingContainer = ratingContainer;
        this.ratingBar = ratingBar;
        this.sourceTypeText = sourceTypeText;
        this.durationText_ = durationText_;
        this.titleText = titleText;
        // moreButton is the operationIcon view and favouriteButton is favoriteLayout; no new views
        // are taken for these names.
        this.moreButton = operationIcon;
        this.favouriteButton = favoriteLayout;
        // recipeImage is the round coverImage, not watermarkImage or avatarImage.
        this.recipeImage = coverImage;
        // card and recipeContainer are both cardView, so a change through any of the three names
        // lands on one CardView.
        this.card = cardView;
        this.recipeContainer = cardView;
    }

    /**
     * Subclass hook that binds the model; it is nullable, so it must accept null.
     */
    public abstract void setModel(@Nullable RecipeViewModel model);

    /**
     * Pure forwarder: a null recipe reaches setModel unchanged, and overriding setModel changes
     * both entry points.
     */
    public void setRecipe(@Nullable RecipeViewModel recipe) {
        setModel(recipe);
    }
}
