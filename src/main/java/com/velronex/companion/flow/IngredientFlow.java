/*
 * Fetches the recipe filters and hands the options of the filter whose identifier is
 * "ingredientCategory" to the given adapter. The options are sorted by their order value and the
 * adapter is then collapsed. If no filter matches, or the response or its filter list is null, the
 * adapter is left untouched. Failures are ignored.
 */
package com.velronex.companion.flow;

import android.content.Context;

import com.velronex.companion.adapter.others.HomeIngredientCategoryAdapter;
import com.velronex.companion.net.utils.NetRecipe;
import com.velronex.companion.utils.DeviceUtils;
import com.dalrodor.library.net.entity.RecipeFilterListEntity;
import com.dalrodor.library.net.listener.OnCallBack;

import java.util.Collections;
import java.util.List;

public class IngredientFlow {
    public static void getIngredientCategories(Context context, HomeIngredientCategoryAdapter homeIngredientCategoryAdapter) {
        NetRecipe.getRecipeFilter(DeviceUtils.getLanguage(), DeviceUtils.getDeviceType(), new OnCallBack<RecipeFilterListEntity>() {
            public void onResponse(String message, RecipeFilterListEntity recipeFilterListEntity) {
                if (recipeFilterListEntity != null && recipeFilterListEntity.getFilters() != null) {
                    List<RecipeFilterListEntity.RecipeFilterEntity> filters = recipeFilterListEntity.getFilters();
                    // Every matching filter is applied in turn, so if several match, the last one
                    // decides what the adapter shows.
                    for (int i = 0; i < filters.size(); i++) {
                        if ("ingredientCategory".equals(filters.get(i).getIdentifier())) {
                            List<RecipeFilterListEntity.OptionEntity> options = filters.get(i).getOptions();
                            // Sorts the option list in place, in ascending order. For example,
                            // orders 3, 1, 2 become 1, 2, 3.
                            Collections.sort(options, (optionListEntity, optionListEntity2) -> optionListEntity.getOrder() - optionListEntity2.getOrder());
                            homeIngredientCategoryAdapter.setRecipeList(options);
                            // Collapsing follows setRecipeList, so the newly set options start in
                            // the collapsed state.
                            homeIngredientCategoryAdapter.collapse();
                        }
                    }
                }
            }

            public void onFailure(int code, String message) {
            }
        });
    }
}
