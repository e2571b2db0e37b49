package com.velronex.companion.singleton;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.model.RecipeViewModel;
import com.dalrodor.library.net.entity.RecipeFilterListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Name: FilterDataList
 * @Description: Store filter data
 */
public class FilterDataList {

    private MutableLiveData<List<RecipeViewModel>> filterListObservable = new MutableLiveData<>(new ArrayList<>());
    private MutableLiveData<List<RecipeFilterListEntity.RecipeFilterEntity>> recipeFilterEntities =
            new MutableLiveData<>();
    private Context context;

    public static FilterDataList getInstance() {
        return FilterDataList.FilterDataListHolder.instance;
    }

    private FilterDataList() {
        context = CompanionApplication.getGlobalContext();
    }

    /**
     * Lazy single instance through class loading, created on the first getInstance call.
     */
    private static class FilterDataListHolder {
        private static FilterDataList instance = new FilterDataList();
    }

    public MutableLiveData<List<RecipeViewModel>> getFilterRecipeList() {
        return filterListObservable;
    }

    /**
     * Appends to the current list in place and posts the same instance back. postValue works from
     * any thread, and observers are still notified even though the instance is unchanged.
     * recipeList must not be null.
     */
    public void addRecipe(List<RecipeViewModel> recipeList) {
        List<RecipeViewModel> list = filterListObservable.getValue();
        list.addAll(recipeList);
        filterListObservable.postValue(list);
    }

    public MutableLiveData<List<RecipeFilterListEntity.RecipeFilterEntity>> getRecipeFilterEntities() {
        return recipeFilterEntities;
    }
}
