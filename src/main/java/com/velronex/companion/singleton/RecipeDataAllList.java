/*
 * Holds two shared LiveData lists that back the explore and recipe view-all screens; callers fill
 * them through the getters and empty them with the clear methods.
 */
package com.velronex.companion.singleton;

import androidx.lifecycle.MutableLiveData;

import com.velronex.companion.model.RecipeViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * explore view all 和 recipe view all 数据
 *
 * 存储用于供recycler view 展示的数据。
 */
public class RecipeDataAllList {
    /**
     * Both start as empty lists, so getValue is non-null unless a caller stores null.
     */
    private MutableLiveData<List<RecipeViewModel>> exploreViewAllLiveData;
    private MutableLiveData<List<RecipeViewModel>> recipeViewAllLiveData;

    private static final class RecipeDataAllListHolder {
        private static RecipeDataAllList instance = new RecipeDataAllList();
    }
    public static RecipeDataAllList getInstance() {
        return RecipeDataAllListHolder.instance;
    }

    private RecipeDataAllList() {
        exploreViewAllLiveData =new MutableLiveData<>(new ArrayList<>());
        recipeViewAllLiveData =new MutableLiveData<>(new ArrayList<>());
    }

    public MutableLiveData<List<RecipeViewModel>> getExploreViewAllLiveData(){
        return exploreViewAllLiveData;
    }

    public MutableLiveData<List<RecipeViewModel>> getRecipeViewAllLiveData (){
        return recipeViewAllLiveData;
    }

    /**
     * Empties the current list in place without setValue, so observers get no callback, but anyone
     * holding that list object sees it empty at once.
     */
    public void clearExploreViewAll(){
        if(exploreViewAllLiveData.getValue()!=null)
            exploreViewAllLiveData.getValue().clear();
    }


    public void clearRecipeViewAll(){
        if(recipeViewAllLiveData.getValue()!=null)
            recipeViewAllLiveData.getValue().clear();
    }


}
