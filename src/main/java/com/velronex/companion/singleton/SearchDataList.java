package com.velronex.companion.singleton;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.model.RecipeViewModel;

import java.util.ArrayList;
import java.util.List;

public class SearchDataList {
    private MutableLiveData<List<RecipeViewModel>> searchEntityObservable = new MutableLiveData<>(new ArrayList<>());
    private Context context;

    private SearchDataList() {
        // The context comes from the application and is kept for the life of the singleton.
        context = CompanionApplication.getGlobalContext();
    }

    public static SearchDataList getInstance() {
        return SearchDataList.SearchDataListHolder.instance;
    }

    public MutableLiveData<List<RecipeViewModel>> getSearchEntityList() {
        return searchEntityObservable;
    }

    /**
     * Appends the batch to the list held as the current value. postValue hands the whole list to
     * observers on the main thread later, not during this call.
     */
    public void addRecipe(List<RecipeViewModel> recipeList) {
        searchEntityObservable.getValue().addAll(recipeList);
        searchEntityObservable.postValue(searchEntityObservable.getValue());
    }

    private static class SearchDataListHolder {
        private static SearchDataList instance = new SearchDataList();
    }
}
