package com.velronex.companion.interfaces;

import com.dalrodor.library.net.entity.RecipeFilterListEntity;

/**
 * Callback for a tapped option from the recipe filter list.
 */
public interface OnRecipeCategoryClickListener {

    /**
     * To trigger the event for category option clicked.
     *
     * @param optionEntity {@link RecipeFilterListEntity.OptionEntity}.
     */
    void onClick(RecipeFilterListEntity.OptionEntity optionEntity);
}
