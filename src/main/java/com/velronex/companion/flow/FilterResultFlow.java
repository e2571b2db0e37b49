/*
 * Runs a filtered, sorted recipe search one page at a time and reports each outcome through a
 * single LiveData held by the instance. Callers observe the getter's LiveData and then call
 * requestFilterResult. Every response becomes a ResultResponse whose LoadState depends on the page
 * number: page 1 maps to the REFRESH states and any other page to the LOAD_MORE states.
 */
package com.velronex.companion.flow;

import androidx.lifecycle.MutableLiveData;

import com.velronex.companion.bean.ResultResponse;
import com.velronex.companion.entity.RequestRecipeInfoList;
import com.velronex.companion.model.LoadState;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.net.entity.RecipeInfo;
import com.velronex.companion.net.utils.NetRecipe;
import com.velronex.companion.utils.DeviceUtils;
import com.dalrodor.library.net.listener.OnCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FilterResultFlow {
    /**
     * Carries both the load state and, on success, the converted recipes. Failures carry null.
     */
    private MutableLiveData<ResultResponse> resultResponseMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<ResultResponse> getResultResponseMutableLiveData() {
        return this.resultResponseMutableLiveData;
    }

    public void requestFilterResult(int page, int pageSize, List<Map<String, String>> list, String sortedBy) {
        NetRecipe.getSortedRecipeMultipleFilter(DeviceUtils.getLanguage(), DeviceUtils.getDeviceType(), page, pageSize, sortedBy, list, new OnCallBack<RequestRecipeInfoList>() {
            public void onResponse(String message, RequestRecipeInfoList requestRecipeInfoList) {
                List<RecipeInfo> recipes = requestRecipeInfoList.getRecipes();
                // A null or empty recipe list counts as a failure. For example, an empty page 3
                // yields LOAD_MORE_FAIL. setValue, which LiveData accepts only on the main thread,
                // delivers the result straight away.
                if (recipes == null || recipes.isEmpty()) {
                    if (page == 1) {
                        FilterResultFlow.this.resultResponseMutableLiveData.setValue(new ResultResponse(LoadState.REFRESH_FAIL, null));
                        return;
                    }
                    FilterResultFlow.this.resultResponseMutableLiveData.setValue(new ResultResponse(LoadState.LOAD_MORE_FAIL, null));
                    return;
                }
                // Unlike the explore flow, these view models are not checked against local
                // favourites.
                List<RecipeViewModel> arrayList = new ArrayList<>();
                for (int i = 0; i < recipes.size(); i++) {
                    RecipeViewModel recipeViewModel = new RecipeViewModel();
                    recipeViewModel.toViewModel(recipes.get(i));
                    arrayList.add(recipeViewModel);
                }
                // Page 1 reports REFRESH_SUCCESS, so the list replaces earlier results. Later
                // pages report LOAD_MORE_SUCCESS, so it adds to them.
                FilterResultFlow.this.resultResponseMutableLiveData.setValue(new ResultResponse(page == 1 ? LoadState.REFRESH_SUCCESS : LoadState.LOAD_MORE_SUCCESS, arrayList));
            }

            // A request failure uses the same page-based mapping as an empty result, again with a
            // null list.
            public void onFailure(int code, String message) {
                FilterResultFlow.this.resultResponseMutableLiveData.setValue(new ResultResponse(page == 1 ? LoadState.REFRESH_FAIL : LoadState.LOAD_MORE_FAIL, null));
            }
        });
    }
}
