package ui.callback;

import android.view.View;

import com.velronex.companion.entity.ExploreRecipeListEntity;

/**
 * A tap on a recipe category of the explore list.
 */
public interface ExploreRecipeListener {
    void onCategoryClick(View view, ExploreRecipeListEntity category);
}
