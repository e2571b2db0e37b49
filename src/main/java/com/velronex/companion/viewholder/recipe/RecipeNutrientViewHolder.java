/*
 * Binds one nutrient entry into a recipe detail row through data binding.
 */
package com.velronex.companion.viewholder.recipe;

import com.velronex.companion.databinding.ItemRecipeDetailNutrientBinding;
import com.velronex.companion.net.entity.NutrientInfo;
import com.velronex.companion.viewholder.base.BaseViewHolder;

public class RecipeNutrientViewHolder extends BaseViewHolder {

    private ItemRecipeDetailNutrientBinding itemRecipeDetailNutrientBinding;

    public RecipeNutrientViewHolder(ItemRecipeDetailNutrientBinding itemRecipeDetailNutrientBinding) {
        super(itemRecipeDetailNutrientBinding.getRoot());
        this.itemRecipeDetailNutrientBinding = itemRecipeDetailNutrientBinding;
    }

    @Override
    protected void initViews() {

    }

    public void bind(NutrientInfo nutrientInfo) {
        itemRecipeDetailNutrientBinding.setNutrientInfo(nutrientInfo);
        // Applies the new nutrient at once rather than on the next frame, so a recycled row does
        // not briefly show the previous entry's values.
        itemRecipeDetailNutrientBinding.executePendingBindings();
    }
}
