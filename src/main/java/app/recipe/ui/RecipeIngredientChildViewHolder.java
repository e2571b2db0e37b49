/*
 * Displays one ingredient line of a recipe: its name and, when available, a portion text built
 * from amount and unit. The portion view is shown or hidden by setVisibleIf, which only switches
 * between VISIBLE and GONE.
 */
package app.recipe.ui;

import android.text.TextUtils;
import android.view.View;

import com.velronex.companion.R;
import com.velronex.companion.net.entity.RecipeIngredientChild;
import com.velronex.companion.net.entity.RecipeIngredientEntity;
import com.dalrodor.library.common.widget.text.CommonTextView;

import app.adapter.ViewHolderBase;

/**
 * Recipe ingredient child view holder
 * <p>
 */
public class RecipeIngredientChildViewHolder extends ViewHolderBase<RecipeIngredientEntity> {
    public final CommonTextView nameTv;
    public final CommonTextView portionTv;

    public RecipeIngredientChildViewHolder(View itemView) {
        super(itemView);

        nameTv = itemView.findViewById(R.id.item_recipe_detail_ingredient_child_name_tv);
        portionTv = itemView.findViewById(R.id.item_recipe_detail_ingredient_child_portion_tv);
    }

    public void bind(int position, RecipeIngredientEntity recipeIngredientEntity) {
        // The caller must pass a RecipeIngredientChild; any other subtype throws
        // ClassCastException here.
        RecipeIngredientChild child = (RecipeIngredientChild) recipeIngredientEntity;
        nameTv.setText(child.getName());
        // Whether there is a portion value to display or not
        boolean show = !TextUtils.isEmpty(formatPortion(child));
        if (show) {
            portionTv.setText(formatPortion(child));
        }
        setVisibleIf(portionTv, show);
    }

    /**
     * Builds the portion text. For example, amount "200" with unit "g" gives "200 g", and amount
     * "2" with no unit gives "2". With no amount, the unit is returned unchanged, and it may be
     * null or empty.
     */
    public final String formatPortion(RecipeIngredientChild child) {
        String ingredientsUnit = child.getUnit();
        final String ingredientsAmount = child.getAmount();

        // prepare proper display
        if (!TextUtils.isEmpty(ingredientsAmount) && !TextUtils.isEmpty(ingredientsUnit)) {
            ingredientsUnit = ingredientsAmount + " " + ingredientsUnit;
        } else if (!TextUtils.isEmpty(ingredientsAmount)) {
            // In this branch the unit is always empty, so the result is the amount.
            ingredientsUnit = TextUtils.isEmpty(ingredientsUnit) ? ingredientsAmount : "";
        }

        return ingredientsUnit;
    }

    /**
     * Set view visibility
     *
     * @param view view
     * @param show show or hide
     */
    public final void setVisibleIf(View view, boolean show) {
        // An INVISIBLE view passes neither check and is left as it is.
        if (view.getVisibility() == View.VISIBLE && !show) {
            view.setVisibility(View.GONE);
        }
        if (view.getVisibility() == View.GONE && show) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
