package com.velronex.companion.entity.magazine.viewmodel;

import com.velronex.companion.model.RecipeViewModel;

import java.util.List;

/**
 * Represents the UI model for a list of related recipes in a magazine.
 * This entity holds a list of {@link RecipeViewModel} objects and provides
 * the corresponding {@code MagazineType.TYPE_MAGAZINE_RELATED_RECIPES} type.
 */
public class MagazineRelatedRecipeUIEntity extends BaseMagazineUIEntity {

    /**
     * List of related recipe view models to be displayed in the UI.
     */
    public List<RecipeViewModel> recipeViewModelList;

    /**
     * Constructs a new {@code MagazineRelatedRecipeUIEntity} with a list of recipe view models.
     *
     * @param recipeViewModelList The list of related recipes.
     */
    public MagazineRelatedRecipeUIEntity(List<RecipeViewModel> recipeViewModelList) {
        // The list reference is stored as given, not copied: later changes by the caller show up
        // here, and null is kept as null.
        this.recipeViewModelList = recipeViewModelList;
    }


    /**
     * Returns the type identifier for this UI entity.
     *
     * @return {@code MagazineType.TYPE_MAGAZINE_RELATED_RECIPES}
     */
    @Override
    public int getType() {
        // The same for every instance, whatever the list holds, including an empty list.
        return MagazineType.TYPE_MAGAZINE_RELATED_RECIPES;
    }
}
