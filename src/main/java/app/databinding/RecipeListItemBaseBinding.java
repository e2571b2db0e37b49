/*
 * Declares the views and the bindable RecipeViewModel slot of a recipe list row, and leaves
 * binding the data to a subclass through the abstract setViewModel. The constructor forwards the
 * binding component, root and observable slot count to ViewDataBinding and stores nineteen views.
 * Two of them are stored again under alias fields pointing at the same objects. A further field,
 * favouriteButton, is mutable and is not set here, so code that reads it depends on something
 * assigning it after construction.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velronex.companion.model.RecipeViewModel;

public abstract class RecipeListItemBaseBinding extends ViewDataBinding {

    // variables
    @Bindable
    public RecipeViewModel recipeViewModel;

    /**
     * Fields are assigned by name, so the body's order differing from the parameter list has no
     * effect. What matters is that callers pass views in parameter order, since many parameters
     * share the CommonTextView, LinearLayout or ImageView type and a swap would still compile.
     */
    public RecipeListItemBaseBinding(Object _bindingComponent,View _root,int _localFieldCount
        ,android.widget.ImageView operationIcon
        ,com.dalrodor.library.common.widget.text.CommonTextView complexityText
        ,androidx.cardview.widget.CardView cardView
        ,android.widget.LinearLayout deviceSourceLayout
        ,com.dalrodor.library.common.widget.text.CommonTextView titleText
        ,android.widget.ImageView avatarImage
        ,android.widget.LinearLayout authorLayout
        ,com.dalrodor.library.common.widget.text.CommonTextView durationText_
        ,android.widget.LinearLayout statusLayout
        ,android.widget.ImageView watermarkImage
        ,com.dalrodor.library.common.widget.image.RoundImageView recipeImage
        ,android.widget.FrameLayout imageShadowLayout
        ,android.widget.LinearLayout secondaryStatusLayout
        ,com.dalrodor.library.common.widget.rating.AppRatingBar ratingBar
        ,com.dalrodor.library.common.widget.text.CommonTextView myRecipeStatusText
        ,com.dalrodor.library.common.widget.text.CommonTextView labelText
        ,android.widget.Space ratingSpace
        ,android.widget.Space mySpace
        ,com.dalrodor.library.common.widget.text.CommonTextView sourceText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.operationIcon = operationIcon;
        this.labelText = labelText;
        this.cardView = cardView;
        this.deviceSourceLayout = deviceSourceLayout;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.authorLayout = authorLayout;
        this.durationText_ = durationText_;
        this.statusLayout = statusLayout;
        this.watermarkImage = watermarkImage;
        this.recipeImage = recipeImage;
        this.imageShadowLayout = imageShadowLayout;
        this.secondaryStatusLayout = secondaryStatusLayout;
        this.ratingBar = ratingBar;
        this.sourceText = sourceText;
        this.complexityText = complexityText;
        this.ratingSpace = ratingSpace;
        this.mySpace = mySpace;
        this.myRecipeStatusText = myRecipeStatusText;
        // moreButton and itemContainer are final aliases of operationIcon and cardView, fixed at
        // construction, so a listener or property set through one name lands on the same view as
        // the other.
        this.moreButton = operationIcon;
        this.itemContainer = cardView;
    }

    /**
     * A subclass decides how the model is stored, observed and applied to the views; the argument
     * may be null.
     */
    public abstract void setViewModel(@Nullable com.velronex.companion.model.RecipeViewModel viewModel);

    // views
    @NonNull
    public final android.widget.ImageView operationIcon;
    @NonNull
    public final com.dalrodor.library.common.widget.text.CommonTextView labelText;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.LinearLayout deviceSourceLayout;
    @NonNull
    public final com.dalrodor.library.common.widget.text.CommonTextView titleText;
    @NonNull
    public final android.widget.ImageView avatarImage;
    @NonNull
    public final android.widget.LinearLayout authorLayout;
    @NonNull
    public final com.dalrodor.library.common.widget.text.CommonTextView durationText_;
    @NonNull
    public final android.widget.LinearLayout statusLayout;
    @NonNull
    public final android.widget.ImageView watermarkImage;
    @NonNull
    public final com.dalrodor.library.common.widget.image.RoundImageView recipeImage;
    @NonNull
    public final android.widget.FrameLayout imageShadowLayout;
    @NonNull
    public final android.widget.LinearLayout secondaryStatusLayout;
    @NonNull
    public final com.dalrodor.library.common.widget.rating.AppRatingBar ratingBar;
    @NonNull
    public final com.dalrodor.library.common.widget.text.CommonTextView sourceText;
    @NonNull
    public final com.dalrodor.library.common.widget.text.CommonTextView complexityText;
    @NonNull
    public final android.widget.Space ratingSpace;
    @NonNull
    public final android.widget.Space mySpace;
    @NonNull
    public final com.dalrodor.library.common.widget.text.CommonTextView myRecipeStatusText;

    // the same views under the names the my-recipe adapter uses
    @NonNull
    public final android.widget.ImageView moreButton;
    /**
     * Same CardView object as cardView.
     */
    @NonNull
    public final androidx.cardview.widget.CardView itemContainer;
    /** The view that toggles the favourite: the subclass's favourite check box. */
    public android.view.View favouriteButton;
}
