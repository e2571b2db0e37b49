package ui.callback;

import com.velronex.companion.net.entity.RecipeFilterListEntity;

/**
 * A tap on one option of a recipe filter.
 */
public interface FilterOptionListener {
    void onOptionSelected(RecipeFilterListEntity.OptionEntity option);
}
