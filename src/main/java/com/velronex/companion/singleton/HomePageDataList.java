/*
 * Holds three shared LiveData lists of recipe view models for the home page: the main feed, the
 * latest recipes and the popular recipes. Screens observe the getters. The setters replace a whole
 * list with postValue, so they may be called from a background thread, and observers receive the
 * change later on the main thread.
 */
package com.velronex.companion.singleton;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.model.RecipeViewModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"UnusedReturnValue"})
public class HomePageDataList {
    // Each LiveData starts with an empty list rather than null, so observers and getValue callers
    // see an empty list before the first post.
    private MutableLiveData<List<RecipeViewModel>> homePageRecipeLiveData;
    private MutableLiveData<List<RecipeViewModel>> latestRecipeLiveData;
    private MutableLiveData<List<RecipeViewModel>> popularRecipeLiveData;
    private Context context;

    // The instance and its lists are built on the first getInstance call.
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

    // Copies the new items into a fresh list, then posts it. Several posts before dispatch
    // deliver only the last one.
    public void addRecipe(List<RecipeViewModel> recipes){
        homePageRecipeLiveData.postValue(new ArrayList<>(recipes));
    }

    // Same fresh copy as addRecipe.
    public void setPopularRecipes(List<RecipeViewModel> recipes){
        popularRecipeLiveData.postValue(new ArrayList<>(recipes));
    }

    // Same fresh copy as addRecipe.
    public void setLatestRecipes(List<RecipeViewModel> recipes){
        latestRecipeLiveData.postValue(new ArrayList<>(recipes));
    }


}
