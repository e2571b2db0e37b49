/*
 * Abstract base for recipe item bindings: it holds the nine views a subclass locates in its layout
 * and the bindable recipe model. setRecipe is left to the subclass, which stores the model in
 * recipe and decides which views receive values.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velronex.companion.model.RecipeViewModel;
import com.dalrodor.library.common.widget.image.RoundImageView;
import com.dalrodor.library.common.widget.text.CommonTextView;

public abstract class RecipeItemBaseBinding extends ViewDataBinding {

    /**
     * In the card binding shown, both card views are placed by id and receive no bound values.
     */
    public final CardView cookingHistoryCard;
    public final CheckBox selectCheckBox;
    public final ImageView watermarkImage;
    public final LinearLayout deviceTypesContainer;
    public final CommonTextView statusText;
    public final CardView popularLatestCard;
    public final RoundImageView coverImage;
    public final CommonTextView nameText;
    public final CommonTextView timeText;

    @Bindable
    public RecipeViewModel recipe;

    /**
     * Subclasses must pass the views in this parameter order.
     */
    public RecipeItemBaseBinding(Object bindingComponent, View root, int localFieldCount, CardView cookingHistoryCard, CheckBox selectCheckBox, ImageView watermarkImage, LinearLayout deviceTypesContainer, CommonTextView statusText, CardView popularLatestCard, RoundImageView coverImage, CommonTextView nameText, CommonTextView timeText) {
        super(bindingComponent, root, localFieldCount);
        this.cookingHistoryCard = cookingHistoryCard;
        this.selectCheckBox = selectCheckBox;
        this.watermarkImage = watermarkImage;
        this.deviceTypesContainer = deviceTypesContainer;
        this.statusText = statusText;
        this.popularLatestCard = popularLatestCard;
        this.coverImage = coverImage;
        this.nameText = nameText;
        this.timeText = timeText;
    }

    public abstract void setRecipe(@Nullable RecipeViewModel recipe);
}
