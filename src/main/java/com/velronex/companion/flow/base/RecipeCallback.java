/*
 * Turns a recipe list response into RecipeViewModels and reports state on a LiveData. A missing or
 * empty list sets 2 and stops. Otherwise it sets 1 and converts each RecipeInfo, taking the
 * favourite flag from the local favourites when the server left it unset. It then hands the list,
 * with the response time, to the overridable two-argument onResponse. Failure codes map to -1, -2
 * or -3 as in BaseCallback.
 */
package com.velronex.companion.flow.base;

import androidx.lifecycle.MutableLiveData;

import com.velronex.companion.entity.RequestRecipeInfoList;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.net.entity.RecipeInfo;
import com.velronex.companion.singleton.FavouriteDataUtils;
import com.dalrodor.library.net.listener.OnCallBack;
import com.dalrodor.library.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class RecipeCallback implements OnCallBack<RequestRecipeInfoList> {

    private MutableLiveData<Integer> statusLiveData = new MutableLiveData<>(0);

    public RecipeCallback() {
    }

    public RecipeCallback(MutableLiveData<Integer> statusLiveData) {
        this.statusLiveData = statusLiveData;
    }


    @Override
    public void onResponse(String time, RequestRecipeInfoList requestRecipeInfoList) {
        if (null == requestRecipeInfoList ||
                null == requestRecipeInfoList.getRecipes() ||
                requestRecipeInfoList.getRecipes().isEmpty()) {
            LogUtils.Stan("---getRecipesFromServer  no list ");
            setStatus(2);
            return;
        }
        // State 1 is set before the conversion, so observers see success before the list is
        // delivered.
        setStatus(1);

        List<RecipeInfo> listResponse = requestRecipeInfoList.getRecipes();
        List<RecipeViewModel> newList = new ArrayList<>();
        for (int i = 0; i < listResponse.size(); i++) {
            RecipeViewModel recipeViewModel = new RecipeViewModel();
            recipeViewModel.toViewModel(listResponse.get(i));
            // Only recipes the server left unmarked are checked locally, so a true from the server
            // is never overwritten with false.
            if (!recipeViewModel.getIsFavourite()) {
                boolean isFavouriteFromList = FavouriteDataUtils.getInstance().isFavouriteFromList(recipeViewModel.getTranslationId());
                recipeViewModel.setIsFavourite(isFavouriteFromList);
            }
            newList.add(recipeViewModel);

        }
        onResponse(time, newList);

    }

    public void onResponse(String time, List<RecipeViewModel> newList) {
        // let sub override this
    }

    @Override
    public void onFailure(int code, String message) {
        // Example: 30002 sets -2, while -4 from a thrown exception in FlowContinuation sets -3.
        if (code == -3) {
            setStatus(-1);
        } else if (code == 30002) {
            setStatus(-2);
        } else {
            setStatus(-3);
        }
    }

    private void setStatus(int status) {
        if (statusLiveData != null) {
            statusLiveData.setValue(status);
        }
    }

}
