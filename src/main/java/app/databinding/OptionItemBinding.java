/*
 * Stores the seven views of a recipe option row in final fields that callers reach directly,
 * together with a bindable recipe name field. The class declares no variable handling, no dirty
 * flags and no binding logic of its own. The views and the observed-field count come from a
 * subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velronex.companion.widget.ExtendCheckBox;
import com.dalrodor.library.common.widget.text.CommonTextView;

/**
 * Holds the views of the end-of-recipe row: recipe image and name, favourite checkbox and texts.
 */
public abstract class OptionItemBinding extends ViewDataBinding {

    public final ExtendCheckBox favoriteCheckBox;
    public final ImageView recipeImage;
    public final CommonTextView actionsView;
    public final LinearLayout favoriteContainer;
    public final CommonTextView favoriteLabel;
    public final CommonTextView optionTitle;
    /**
     * Bindable recipe name. No setter for it is declared in this class.
     */
    @Bindable
    public String mRecipeName;
    public final CommonTextView titleText;

    /**
     * View arguments are stored one-to-one in the matching final fields, and _localFieldCount goes
     * to ViewDataBinding unchanged.
     */
    public OptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ExtendCheckBox favoriteCheckBox
        , ImageView recipeImage
        , CommonTextView actionsView
        , LinearLayout favoriteContainer
        , CommonTextView favoriteLabel
        , CommonTextView optionTitle
        , CommonTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.favoriteCheckBox = favoriteCheckBox;
        this.recipeImage = recipeImage;
        this.actionsView = actionsView;
        this.favoriteContainer = favoriteContainer;
        this.favoriteLabel = favoriteLabel;
        this.optionTitle = optionTitle;
        this.titleText = titleText;
    }
}
