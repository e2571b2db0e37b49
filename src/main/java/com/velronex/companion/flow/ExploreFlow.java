/*
 * Loads the data behind the explore screen: the recipe category list, the recipe filter options
 * and a recipe list for each category, all kept in shared singletons. Paged loading first makes
 * sure the category list in ExploreDataList is filled, then walks it one slice per page and fires
 * one recipe request per category in that slice. Each recipe response is turned into view models,
 * marked against local favourites, stored under its category id, and the category LiveData is
 * posted again so observers redraw. Requests run asynchronously, so responses can come back in any
 * order. Failed category and filter requests are ignored.
 */
package com.velronex.companion.flow;

import androidx.lifecycle.MutableLiveData;

import com.velronex.companion.activity.home.ExploreFragment;
import com.velronex.companion.entity.ExploreRecipeListEntity;
import com.velronex.companion.entity.RequestRecipeInfoList;
import com.velronex.companion.model.PageInfo;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.net.entity.RecipeInfo;
import com.velronex.companion.net.utils.NetRecipe;
import com.velronex.companion.singleton.ExploreDataList;
import com.velronex.companion.singleton.FavouriteDataUtils;
import com.velronex.companion.singleton.FilterOptionList;
import com.velronex.companion.singleton.LiveDataBus;
import com.velronex.companion.utils.DeviceUtils;
import com.dalrodor.library.net.entity.CategoryListEntity;
import com.dalrodor.library.net.entity.RecipeFilterListEntity;
import com.dalrodor.library.net.listener.OnCallBack;

import java.util.ArrayList;
import java.util.List;

public class ExploreFlow {
    // Each page requests the recipes of six categories.
    private static void loadRecipePageData(PageInfo pageInfo, String sortedBy) {
        // The page index is one-based. Page 1 covers category indexes 0 to 5. Page 2 over a list
        // of 10 categories gives start 6 and end 12. End is clamped to 10, so categories 6 to 9
        // are requested and the page becomes 3.
        int currentPageIndex = pageInfo.getCurrentPageIndex();
        int startIndex = (currentPageIndex - 1) * 6;
        int endIndex = currentPageIndex * 6;
        // Clamping keeps the last page from reading past the category list. The list value must be
        // non-null here, because size() is called on it.
        if (endIndex > ExploreDataList.getInstance().getExploreRecipeList().getValue().size()) {
            endIndex = ExploreDataList.getInstance().getExploreRecipeList().getValue().size();
        }
        // On the page after the last one, for example page 3 with 10 categories, start is 12 and
        // end is 10. False is then sent on the ExploreFragment channel and the page index is left
        // unchanged.
        if (startIndex >= endIndex) {
            LiveDataBus.getInstance().with(ExploreFragment.class.getSimpleName()).setValue(false);
            return;
        }
        // The check above guarantees start is below end, so running the body once before testing
        // is fine.
        do {
            getSortedRecipeByCategoryId(ExploreDataList.getInstance().getExploreRecipeList().getValue().get(startIndex).getRecipeCategoryId(), sortedBy);
            startIndex++;
        } while (startIndex < endIndex);
        // The page moves on as soon as the requests are sent, not when they finish. Calling again
        // straight away requests the next slice.
        pageInfo.setCurrentPageIndex(currentPageIndex + 1);
    }

    /**
     * Fetches the categories only while the stored list is empty, and loads the first slice once
     * they arrive. Otherwise it loads the next slice at once. If the LiveData or its value is
     * null, nothing happens.
     */
    public static void getRecipeCategoryList(PageInfo pageInfo, String sortedBy) {
        String language = DeviceUtils.getLanguage();
        if (ExploreDataList.getInstance().getExploreRecipeList() != null && ExploreDataList.getInstance().getExploreRecipeList().getValue() != null) {
            if (ExploreDataList.getInstance().getExploreRecipeList().getValue().size() == 0) {
                NetRecipe.getRecipeCategory(language, DeviceUtils.getDeviceType(), new OnCallBack<CategoryListEntity>() {
                    public void onResponse(String message, CategoryListEntity categoryListEntity) {
                        ExploreDataList.getInstance().initCategory(categoryListEntity.getCategories());
                        ExploreFlow.loadRecipePageData(pageInfo, sortedBy);
                    }

                    // On failure no slice is loaded and no signal is sent.
                    public void onFailure(int code, String message) {
                    }
                });
            } else {
                loadRecipePageData(pageInfo, sortedBy);
            }
        }
    }

    /**
     * Refetches the categories and requests recipes for every returned category at once, with no
     * paging.
     */
    public static void getRecipeCategoryList(final String sortedBy) {
        NetRecipe.getRecipeCategory(DeviceUtils.getLanguage(), DeviceUtils.getDeviceType(), new OnCallBack<CategoryListEntity>() {
            public void onResponse(String message, CategoryListEntity categoryListEntity) {
                ExploreDataList.getInstance().initCategory(categoryListEntity.getCategories());
                if (categoryListEntity.getCategories() != null) {
                    for (int i = 0; i < categoryListEntity.getCategories().size(); i++) {
                        ExploreFlow.getSortedRecipeByCategoryId(categoryListEntity.getCategories().get(i).getId(), sortedBy);
                    }
                }
            }

            public void onFailure(int code, String message) {
            }
        });
    }

    /**
     * Only refreshes the stored category list. No recipes are requested.
     */
    public static void getRecipeCategoryList() {
        NetRecipe.getRecipeCategory(DeviceUtils.getLanguage(), DeviceUtils.getDeviceType(), new OnCallBack<CategoryListEntity>() {
            public void onResponse(String message, CategoryListEntity categoryListEntity) {
                ExploreDataList.getInstance().initCategory(categoryListEntity.getCategories());
            }

            public void onFailure(int code, String message) {
            }
        });
    }

    /**
     * Returned filters are added to FilterOptionList only when both the response and its filter
     * list are non-null.
     */
    public static void getRecipeFilter() {
        NetRecipe.getRecipeFilter(DeviceUtils.getLanguage(), DeviceUtils.getDeviceType(), new OnCallBack<RecipeFilterListEntity>() {
            public void onResponse(String message, RecipeFilterListEntity recipeFilterListEntity) {
                if (recipeFilterListEntity != null && recipeFilterListEntity.getFilters() != null) {
                    FilterOptionList.getInstance().addRecipeFilter(recipeFilterListEntity.getFilters());
                }
            }

            public void onFailure(int code, String message) {
            }
        });
    }

    /**
     * Requests the recipes of one category with the given sort order. The remaining arguments are
     * fixed.
     */
    public static void getSortedRecipeByCategoryId(final long categoryId, String sortedBy) {
        NetRecipe.getRecipeByCategory(DeviceUtils.getLanguage(), DeviceUtils.getDeviceType(), "2015-01-01 01:00:00", 1, 8, categoryId, sortedBy, new OnCallBack<RequestRecipeInfoList>() {
            public void onResponse(String message, RequestRecipeInfoList requestRecipeInfoList) {
                List<RecipeInfo> recipes = requestRecipeInfoList.getRecipes();
                List<RecipeViewModel> arrayList = new ArrayList<>();
                for (int i = 0; i < recipes.size(); i++) {
                    RecipeViewModel recipeViewModel = new RecipeViewModel();
                    recipeViewModel.toViewModel(recipes.get(i));
                    // A favourite flag already set by the server is kept. Otherwise the local
                    // favourites are checked by translation id.
                    if (!recipeViewModel.getIsFavourite()) {
                        recipeViewModel.setIsFavourite(FavouriteDataUtils.getInstance().isFavouriteFromList(recipeViewModel.getTranslationId()));
                    }
                    arrayList.add(recipeViewModel);
                }
                ExploreDataList.getInstance().addRecipe(categoryId, arrayList);
                MutableLiveData<List<ExploreRecipeListEntity>> exploreRecipeList = ExploreDataList.getInstance().getExploreRecipeList();
                // The same list object is posted again so observers are notified even though the
                // reference has not changed. postValue may be called from any thread.
                exploreRecipeList.postValue(exploreRecipeList.getValue());
            }

            // A failed category also re-posts the list, so observers still hear back for every
            // request sent.
            public void onFailure(int code, String message) {
                MutableLiveData<List<ExploreRecipeListEntity>> exploreRecipeList = ExploreDataList.getInstance().getExploreRecipeList();
                exploreRecipeList.postValue(exploreRecipeList.getValue());
            }
        });
    }
}
