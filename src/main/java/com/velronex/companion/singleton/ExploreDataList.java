/*
 * Holds one app-wide list of explore categories, each with its own live recipe list. initCategory
 * rebuilds the categories from a category list, and addRecipe later fills the recipe list of the
 * category whose id matches, so categories must be set before recipes can land. The one instance
 * is built on the first getInstance call through the holder class, and its constructor takes the
 * global application context.
 */
package com.velronex.companion.singleton;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.entity.ExploreRecipeListEntity;
import com.velronex.companion.model.RecipeViewModel;
import com.dalrodor.library.net.entity.CategoryListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Name: ExploreDataList
 */
public class ExploreDataList {

    private MutableLiveData<List<ExploreRecipeListEntity>> exploreRecipeList =
            new MutableLiveData<>(new ArrayList<>());
    private Context context;

    public static ExploreDataList getInstance() {
        return ExploreDataListHolder.instance;
    }

    private ExploreDataList() {
        context = CompanionApplication.getGlobalContext();
    }

    private static class ExploreDataListHolder {
        private static ExploreDataList instance = new ExploreDataList();
    }

    public MutableLiveData<List<ExploreRecipeListEntity>> getExploreRecipeList() {
        return exploreRecipeList;
    }

    public void initCategory(List<CategoryListEntity.CategoryEntity> list) {
        // A null input leaves the current categories untouched.
        if (list != null && exploreRecipeList.getValue() != null) {
            // Clears the old list in place before swapping in a new one, so code still holding the
            // old list sees it empty.
            exploreRecipeList.getValue().clear();
            List<ExploreRecipeListEntity> newCategoryList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                ExploreRecipeListEntity entity =
                        new ExploreRecipeListEntity(list.get(i).getId(), list.get(i).getName());
                newCategoryList.add(entity);
            }
            exploreRecipeList.setValue(newCategoryList);
        }
    }

    public void addRecipe(long categoryId, List<RecipeViewModel> recipes) {
        List<ExploreRecipeListEntity> exploreRecipeCategoryList = exploreRecipeList.getValue();
        if (exploreRecipeCategoryList == null) {
            return;
        }
        for (int i = 0; i < exploreRecipeCategoryList.size(); i++) {
            // Every category with this id gets the list; if none matches, the recipes are dropped.
            if (exploreRecipeCategoryList.get(i).getRecipeCategoryId() == categoryId) {
                exploreRecipeCategoryList.get(i).getRecipeEntityList().setValue(recipes);
            }
        }
    }
}
