/*
 * Holds one app-wide list of recommended recipes as LiveData and fills it from the network only
 * while the list is still empty. Callers observe the LiveData from getRecommendRecipeLiveData and
 * call requestRecommendRecipeList. The request asks for 10 recipes for the current user id and
 * device language. A non-empty reply replaces the list, while an empty reply leaves it empty, so a
 * later call asks again.
 */
package com.velronex.companion.singleton;

import androidx.lifecycle.MutableLiveData;

import com.velronex.companion.entity.WelcomeRecipeListEntity;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.net.SimpleCallBack;
import com.velronex.companion.net.utils.NetRecipe;
import com.velronex.companion.utils.DeviceUtils;
import com.dalrodor.library.net.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

public class RecommendRecipeList {
    /**
     * Starts as an empty ArrayList, so getValue() in the guard below is non-null before any reply
     * arrives.
     */
    private MutableLiveData<List<RecipeViewModel>> RecommendRecipeLiveData = new MutableLiveData<>(new ArrayList<>());

    private RecommendRecipeList() {
    }

    public static RecommendRecipeList getInstance() {
        return RecommendRecipeListHolder.instance;
    }

    public MutableLiveData<List<RecipeViewModel>> getRecommendRecipeLiveData() {
        return RecommendRecipeLiveData;
    }

    /**
     * 请求可能喜欢的菜
     */
    public void requestRecommendRecipeList() {
        // Once a non-empty list has been set, later calls make no network request.
        if (getRecommendRecipeLiveData().getValue().isEmpty()) {
            request();
        }
    }

    private void request() {
        NetRecipe.getWelcomeRecommendRecipeList(UserManager.getInstance().getUserId(), 10, DeviceUtils.getLanguage(),
                new SimpleCallBack<WelcomeRecipeListEntity>() {
                    @Override
                    public void onResponse(String error, WelcomeRecipeListEntity response) {
                        ArrayList<RecipeViewModel> list = response.getResults();
                        if (!list.isEmpty()) {
                            RecommendRecipeList.getInstance().getRecommendRecipeLiveData().setValue(list);
                        }
                    }
                });
    }

    private static final class RecommendRecipeListHolder {
        private static RecommendRecipeList instance = new RecommendRecipeList();
    }


}
