/*
 * Holds references to seven views of a compact recipe card: two text lines, the content and card
 * containers, a rounded image, a rating-count text and a favourite icon. It declares no data
 * variable or setter; the constructor passes the binding component, root and observable slot count
 * to ViewDataBinding and stores each view in the field of the same name.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RecipeCardBaseBinding extends ViewDataBinding {

    /**
     * Parameter order matters: titleText, subtitleText and ratingCountText share a type, so
     * swapping them at a call site compiles but puts each view in another's field.
     */
    public RecipeCardBaseBinding(Object _bindingComponent,View _root,int _localFieldCount
        ,com.dalrodor.library.common.widget.text.CommonTextView titleText
        ,com.dalrodor.library.common.widget.text.CommonTextView subtitleText
        ,androidx.constraintlayout.widget.ConstraintLayout contentLayout
        ,androidx.cardview.widget.CardView cardView
        ,com.dalrodor.library.common.widget.image.RoundImageView recipeImage
        ,com.dalrodor.library.common.widget.text.CommonTextView ratingCountText
        ,android.widget.ImageView favoriteIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.recipeImage = recipeImage;
        this.ratingCountText = ratingCountText;
        this.favoriteIcon = favoriteIcon;
    }
    // views
    @NonNull
    public final com.dalrodor.library.common.widget.text.CommonTextView titleText;
    @NonNull
    public final com.dalrodor.library.common.widget.text.CommonTextView subtitleText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final com.dalrodor.library.common.widget.image.RoundImageView recipeImage;
    @NonNull
    public final com.dalrodor.library.common.widget.text.CommonTextView ratingCountText;
    @NonNull
    public final android.widget.ImageView favoriteIcon;
}
