/*
 * Serves recipe search through two LiveData streams. searchRecipes builds the query from
 * RecipeFilterPresenter's current selections and reports only the total match count in
 * countLiveData. It cancels earlier searches still running so that only the newest one delivers a
 * count. loadRecipes fetches one page with explicit parameters, converts each RecipeInfo into a
 * RecipeViewModel, and reports success or failure in recipesLiveData. Page 1 is treated as a
 * refresh and any later page as load-more.
 */
package app.recipe2;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.state.LoadResult;
import app.state.LoadState2;

import com.google.gson.Gson;
import com.velronex.companion.entity.RequestRecipeInfoList;
import com.velronex.companion.model.LoadState;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.net.entity.RecipeInfo;
import com.velronex.companion.net.model.RecipeModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.auth.RecipeApi;
import app.recipe3.RecipeFilterPresenter;
import app.util.Logger;
import app.callback.ApiCallbackWrapper;
import http.ResponseCallback;
import net.retrofit.RxSingle;

/**
 * 食谱搜索数据仓库
 *
 */
public class RecipeSearchRepository {

    public MutableLiveData<LoadState2> countLiveData = new MutableLiveData<>();
    public MutableLiveData<LoadResult> recipesLiveData = new MutableLiveData<>();
    /**
     * Holds the requests issued by searchRecipes; whenever a newer one is added, older ones not
     * yet cancelled are cancelled and removed.
     */
    public List<RxSingle<RecipeModel.Response>> pendingCalls = new ArrayList<>();
    public MutableLiveData<LoadState2> getCountLiveData() {
        return countLiveData;
    }

    /**
     * Returns the same LiveData object as getRecipesLiveData, not a snapshot of its value.
     */
    public MutableLiveData<LoadResult> getRecipesLiveDataValue() {
        return getRecipesLiveData();
    }

    public MutableLiveData<LoadResult> getRecipesLiveData() {
        return recipesLiveData;
    }


    /**
     * 查询数据
     *
     * @param page  第几页
     * @param pageInfo   pageSize
     * @param sortType sortType 排序
     */
    public void searchRecipes(int page, int pageInfo, String sortType) {

        List<Map<String, String>> queryParams = RecipeFilterPresenter.getInstance().buildFilterParams();
        Logger.debug("filterresult  queryParams==" + new Gson().toJson(queryParams));
        RxSingle<RecipeModel.Response>  request = RecipeApi.fetchSortedRecipes(page, pageInfo, sortType, queryParams);

        pendingCalls.add(request);
        // Example: searches A, B and C in quick succession. Adding B cancels and removes A, and
        // adding C does the same to B, leaving C. Requests that are already cancelled fail the
        // check and stay in the list.
        if (pendingCalls.size() > 1) {
            // 取消之前还未完成的请求，只保留最新的请求
            Iterator<RxSingle<RecipeModel.Response>> iterator = pendingCalls.iterator();
            RxSingle<RecipeModel.Response>  toRemove;
            while (iterator.hasNext()) {
                toRemove = iterator.next();
                if (toRemove != null && !toRemove.isCanceled() && request != toRemove) {
                    iterator.remove();
                    toRemove.cancel();
                }
            }

        }
        request.enqueue(new ApiCallbackWrapper<>(new ResponseCallback<RequestRecipeInfoList>() {
            @Override
            public void onResponse(String msg, RequestRecipeInfoList requestRecipeInfoList) {
                // A null body reports a count of 0 with the flag set to false.
                if (requestRecipeInfoList == null) {
                    countLiveData.setValue(new LoadState2(0, false));
                } else {
                    countLiveData.setValue(new LoadState2(requestRecipeInfoList.getTotal(), false));
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMessage) {
                // Failures report -1 as the count. The flag is true only when this request was
                // cancelled and the list is non-empty, which is the case when a newer search
                // superseded it.
                countLiveData.setValue(new LoadState2(-1, request.isCanceled() && pendingCalls.size() > 0));
            }
        }));
    }


    /**
     * 加载食谱
     *
     * @param page 页
     * @param pageInfo  pageSize
     * @param queryParams 查询参数
     * @param sortType 排序参数
     *
     */
    public void loadRecipes(int page, int pageInfo, List<Map<String, String>> queryParams, String sortType) {
        // An empty or null sortType falls back to popularity ordering.
        if (TextUtils.isEmpty(sortType)) {
            sortType = "popularity";
        }
        //设置分页，然后加载数据
        RecipeApi.loadSortedRecipes(page, pageInfo, sortType, queryParams, new ResponseCallback<RequestRecipeInfoList>() {
            @Override
            public void onResponse(String msg, RequestRecipeInfoList response) {
                // A null response is treated as an empty page. An empty first page is reported as
                // REFRESH_FAIL, not as an empty success; an empty later page gives LOAD_MORE_FAIL.
                if (response == null || response.getRecipes() == null || response.getRecipes().isEmpty()) {
                    //没有数据，需要返回失败。因为page从1开始
                    if (page == 1) {
                        recipesLiveData.setValue(new LoadResult(LoadState.REFRESH_FAIL, null));
                    } else {
                        recipesLiveData.setValue(new LoadResult(LoadState.LOAD_MORE_FAIL, null));
                    }

                } else {
                    //加载页码是1，视为刷新，否则视为加载更多
                    List<RecipeInfo> recipeList = response.getRecipes();

                    List<RecipeViewModel> pagedList = new ArrayList<>();

                    // Each RecipeInfo is copied into a fresh RecipeViewModel by toViewModel,
                    // keeping the server order.
                    for (int i = 0; i < recipeList.size(); i++) {
                        RecipeViewModel recipeViewModel = new RecipeViewModel();
                        recipeViewModel.toViewModel(recipeList.get(i));
                        pagedList.add(recipeViewModel);
                    }

                    // Page 1 gives REFRESH_SUCCESS and later pages give LOAD_MORE_SUCCESS. Only
                    // the current page is sent, so observers must append or replace accordingly.
                    recipesLiveData.setValue(new LoadResult(page == 1 ? LoadState.REFRESH_SUCCESS : LoadState.LOAD_MORE_SUCCESS,pagedList));
                }
            }

            // Failures follow the same page rule, REFRESH_FAIL for page 1 and LOAD_MORE_FAIL
            // otherwise, and carry no list.
            @Override
            public void onFailure(int statusCode, String errorMessage) {
                //加载数据失败
                recipesLiveData.setValue(new LoadResult(page == 1 ? LoadState.REFRESH_FAIL : LoadState.LOAD_MORE_FAIL, null));
            }
        });
    }

}
