/*
 * Loads and deletes cooking history through NetRecipe and reports the results through two live
 * data objects that callers observe. requestCookingHistory turns each page of recipe info into
 * view models and wraps them with a LoadState, treating page 1 as a refresh and any other page as
 * load-more. deleteCookHistory reports only success or failure, as a boolean. Both use setValue,
 * so their callbacks must run on the main thread.
 */
package com.velronex.companion.flow;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velronex.companion.R;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.entity.RequestRecipeEntityList;
import com.velronex.companion.model.LoadState;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.net.entity.CookHistoryInfo;
import com.velronex.companion.net.entity.RecipeInfo;
import com.velronex.companion.net.utils.NetRecipe;
import com.dalrodor.library.net.listener.OnCallBack;

import java.util.ArrayList;
import java.util.List;

import toast.CustomToast;

public class CookingHistoryFlow {
    private MutableLiveData<CookingHistoryResponse> cookingHistoryResponseMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> deleteLiveData = new MutableLiveData<>();

    /**
     * data is null on failure and on an empty load-more, but an empty list on an empty refresh.
     * Observers should check state before reading data.
     */
    public class CookingHistoryResponse {
        public LoadState state;
        public List<RecipeViewModel> data;

        public CookingHistoryResponse(LoadState state, List<RecipeViewModel> data) {
            this.state = state;
            this.data = data;
        }
    }

    public MutableLiveData<CookingHistoryResponse> getCookingHistoryResponseMutableLiveData() {
        return cookingHistoryResponseMutableLiveData;
    }

    public LiveData<Boolean> getDeleteLiveData() {
        return deleteLiveData;
    }

    public void requestCookingHistory(int page, int count) {
        // count and page are passed in that order, the reverse of this method's parameters.
        NetRecipe.getCookHistoryList(count, page, new OnCallBack<RequestRecipeEntityList>() {
            @Override
            public void onResponse(String msg, RequestRecipeEntityList response) {
                // Example: page 1 with 5 recipes gives REFRESH_SUCCESS with 5 models. Page 2 with
                // no recipes gives LOAD_MORE_FAIL with null data.
                if (response.getRecipes() != null && !response.getRecipes().isEmpty()) {
                    List<RecipeViewModel> temp = new ArrayList<>();
                    List<RecipeInfo> recipeList = response.getRecipes();
                    for (int i = 0; i < recipeList.size(); i++) {
                        RecipeViewModel model = new RecipeViewModel();
                        model.toViewModel(recipeList.get(i));
                        temp.add(model);
                    }
                    cookingHistoryResponseMutableLiveData.setValue(new CookingHistoryResponse(page == 1 ? LoadState.REFRESH_SUCCESS : LoadState.LOAD_MORE_SUCCESS, temp));
                } else {
                    if (page == 1) {
                        cookingHistoryResponseMutableLiveData.setValue(new CookingHistoryResponse(LoadState.REFRESH_NO_DATA, new ArrayList<>()));
                    } else {
                        cookingHistoryResponseMutableLiveData.setValue(new CookingHistoryResponse(LoadState.LOAD_MORE_FAIL, null));
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Every failure shows an error toast before the failed state is published.
                CustomToast customToast = new CustomToast(CompanionApplication.getGlobalContext());
                customToast.setContent(CompanionApplication.getGlobalContext().getString(R.string.an_error_occured));
                customToast.setImgRes(R.drawable.lib_res_svg_msg_error);
                customToast.show();
                cookingHistoryResponseMutableLiveData.setValue(new CookingHistoryResponse(page == 1 ? LoadState.REFRESH_FAIL : LoadState.LOAD_MORE_FAIL, null));
            }
        });
    }

    public void deleteCookHistory(List<CookHistoryInfo> cookHistoryInfoList) {
        NetRecipe.deleteCookHistory(cookHistoryInfoList, new OnCallBack() {
            @Override
            public void onResponse(String msg, Object response) {
                deleteLiveData.setValue(true);
            }

            @Override
            public void onFailure(int code, String msg) {
                deleteLiveData.setValue(false);
            }
        });
    }
}
