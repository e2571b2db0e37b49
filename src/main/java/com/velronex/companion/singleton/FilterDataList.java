package com.velronex.companion.singleton;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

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
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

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
     * Copies the current list with the new items on the main thread and sets the new instance, so a
     * list already handed out is never changed. Works from any thread.
     * recipeList must not be null.
     */
    public void addRecipe(List<RecipeViewModel> recipeList) {
        List<RecipeViewModel> added = new ArrayList<>(recipeList);
        mainHandler.post(() -> {
            List<RecipeViewModel> list = new ArrayList<>(filterListObservable.getValue());
            list.addAll(added);
            filterListObservable.setValue(list);
        });
    }

    public MutableLiveData<List<RecipeFilterListEntity.RecipeFilterEntity>> getRecipeFilterEntities() {
        return recipeFilterEntities;
    }
}
