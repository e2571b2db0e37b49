package com.velronex.companion.singleton;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.model.RecipeViewModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"UnusedReturnValue"})
public class HomePageDataList {
    private MutableLiveData<List<RecipeViewModel>> homePageRecipeLiveData;
    private MutableLiveData<List<RecipeViewModel>> latestRecipeLiveData;
    private MutableLiveData<List<RecipeViewModel>> popularRecipeLiveData;
    private Context context;

    private static class HomePageDataListHolder {
        private static HomePageDataList instance = new HomePageDataList();
    }
    public static HomePageDataList getInstance() {
        return HomePageDataListHolder.instance;
    }

    private HomePageDataList() {
        homePageRecipeLiveData =new MutableLiveData<>(new ArrayList<>());
        latestRecipeLiveData =new MutableLiveData<>(new ArrayList<>());
        popularRecipeLiveData =new MutableLiveData<>(new ArrayList<>());
        context=CompanionApplication.getGlobalContext();
    }

    public MutableLiveData<List<RecipeViewModel>> getHomePageRecipeList(){
        return homePageRecipeLiveData;
    }

    public MutableLiveData<List<RecipeViewModel>> getLatestRecipeList(){
        return latestRecipeLiveData;
    }

    public MutableLiveData<List<RecipeViewModel>> getPopularRecipeList(){
        return popularRecipeLiveData;
    }

    // Reuses the held list: clears it, copies the new items in, then posts it. Passing the held
    // list itself empties it before addAll, leaving it empty. Observers that keep the reference
    // see the change before the posted notification. Several posts before dispatch deliver only
    // the last one.
    public void addRecipe(List<RecipeViewModel> recipes){
        List<RecipeViewModel> recipeViewModelList = homePageRecipeLiveData.getValue();
        recipeViewModelList.clear();
        recipeViewModelList.addAll(recipes);
        homePageRecipeLiveData.postValue(recipeViewModelList);
    }

    // Same reuse rule as addRecipe.
    public void setPopularRecipes(List<RecipeViewModel> recipes){
        List<RecipeViewModel> recipeViewModelList=popularRecipeLiveData.getValue();
        recipeViewModelList.clear();
        recipeViewModelList.addAll(recipes);
        popularRecipeLiveData.postValue(recipeViewModelList);
    }

    // Same reuse rule as addRecipe.
    public void setLatestRecipes(List<RecipeViewModel> recipes){
        List<RecipeViewModel> recipeViewModelList= latestRecipeLiveData.getValue();
        recipeViewModelList.clear();
        recipeViewModelList.addAll(recipes);
        latestRecipeLiveData.postValue(recipeViewModelList);
    }


}
