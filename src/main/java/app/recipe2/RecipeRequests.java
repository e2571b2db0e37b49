/*
 * Builds and runs recipe requests for the listing and search screens. The search, latest and
 * popular helpers turn paging state from a PageInfo into a Retrofit Call and return it unexecuted,
 * leaving the caller to enqueue it. openRecipe2 reports through a ResultCallback.
 * loadRecipesFromServer searches by keyword, appends the results to a LiveData list and moves the
 * PageInfo on to the next page.
 */
package app.recipe2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import app.auth.RecipeApi;
import app.callback.ApiCallbackWrapper;
import http.ResponseCallback;
import api.ApiClient;
import app.api.ResultCallback;
import app.util.Logger;
import app.util2.CollectionUtils;
import app.util2.DeviceInfo;
import app.util2.MapUtils;

import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.entity.RequestRecipeEntityList;
import com.velronex.companion.model.PageInfo;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.net.CompanionAppApiService;
import com.velronex.companion.net.CompanionAppUserApiService;
import com.velronex.companion.net.entity.OpenRecipeEntity;
import com.velronex.companion.net.entity.RecipeInfo;
import com.velronex.companion.net.model.OpenRecipeModel;
import com.velronex.companion.net.model.RecipeModel;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class RecipeRequests {

    /**
     * Copies every entry of the second map into the first. Note that the destination comes first.
     */
    public static void copyEntries(Map<String, String> newQueryMap, Map<String, String> queryMap) {
        MapUtils.forEachEntry(queryMap, newQueryMap::put);
    }

    @NonNull
    public static Call<RecipeModel.Response> searchRecipes(@NonNull PageInfo pageViewModel,
                                                       @NonNull List<Map<String, String>> queryList, @NonNull String searchKey) {
        DeviceInfo.getClientVersion();
        int pageIndex = pageViewModel.getCurrentPageIndex();
        int pageSize = pageViewModel.getPageSize();
        DeviceInfo.getProductModel();
        // An IdentityHashMap compares keys by reference, so equal key strings held in separate
        // String objects stay as separate entries. This lets the same query name repeat. A key
        // that is the very same String instance in two maps still overwrites the earlier value.
        Map<String, String> queryMap = new IdentityHashMap<>();
        CollectionUtils.forEachItem(queryList, queryItem ->
                RecipeRequests.copyEntries(queryMap, queryItem));
        CompanionAppApiService apiService = ApiClient.getRetrofit().create(CompanionAppApiService.class);
        // Returns the Call without running it. The sort order is fixed at "DESC", and the access
        // token comes from the application component.
        return apiService.getSortedRecipeMultipleFilter(pageIndex, pageSize,
                searchKey, "DESC", queryMap,
                CompanionApplication.getInstance().getAppComponent().getAccessToken());
    }

    @NonNull
    public static Call<RecipeModel.Response> getLatestRecipes(@NonNull PageInfo pageViewModel) {
        DeviceInfo.getClientVersion();
        int pageSize = pageViewModel.getPageSize();
        int pageIndex = pageViewModel.getCurrentPageIndex();
        DeviceInfo.getProductModel();
        CompanionAppApiService apiService = ApiClient.getRetrofit().create(CompanionAppApiService.class);
        // Sorted by "lastUpdated" in descending order, with a fixed date string in the request.
        return apiService.getRecipes(pageIndex, pageSize, "2015-01-01 01:00:00", "lastUpdated", "DESC", CompanionApplication.getInstance().getAppComponent().getAccessToken());
    }

    @NonNull
    public static Call<RecipeModel.Response> getPopularRecipes(@NonNull PageInfo pageViewModel) {
        DeviceInfo.getClientVersion();
        int pageSize = pageViewModel.getPageSize();
        int pageIndex = pageViewModel.getCurrentPageIndex();
        DeviceInfo.getProductModel();
        CompanionAppApiService apiService = ApiClient.getRetrofit().create(CompanionAppApiService.class);
        // Same request as getLatestRecipes except that it sorts by "popularity".
        return apiService.getRecipes(pageIndex, pageSize, "2015-01-01 01:00:00", "popularity", "DESC", CompanionApplication.getInstance().getAppComponent().getAccessToken());
    }

    public static void openRecipe2(String mainUserId, String recipeId, OpenRecipeEntity openRecipeEntity, @Nullable ResultCallback resultCallback) {
        CompanionAppUserApiService service = ApiClient.getRetrofit().create(CompanionAppUserApiService.class);
        // Sends the supplied entity as the request body for the given recipe id. The mainUserId
        // parameter is not used here.
        Call<OpenRecipeModel.Response> call = service.openRecipe(recipeId, new OpenRecipeModel.Request(openRecipeEntity));
        call.enqueue(new ApiCallbackWrapper<>(new ResponseCallback<String>() {
            @Override
            public void onResponse(@Nullable String s, String data) {
                // The response data is ignored. Success only triggers onSuccess, and a null
                // callback is allowed on both paths.
                if (resultCallback != null) {
                    resultCallback.onSuccess();
                }
            }

            @Override
            public void onFailure(int errorCode, String error) {
                Logger.error("errorCode==" + errorCode + "   error==" + error);
                if (resultCallback != null) {
                    // ResultCallback takes the message first and the code second, the reverse of
                    // onFailure.
                    resultCallback.onError(error, errorCode);
                }
            }
        }));
    }

    public static void loadRecipesFromServer(@NonNull PageInfo mPageViewModel, String keyword,
                                      @NonNull MutableLiveData<List<RecipeViewModel>> recipes,
                                      @NonNull MutableLiveData<Boolean> failToLoadLiveData) {
        DeviceInfo.getClientVersion();
        // Read before the request so the next page is computed from the page that was asked for,
        // not from whatever the page info holds when the reply arrives.
        int pageIndex = mPageViewModel.getCurrentPageIndex();
        RecipeApi.searchRecipes(keyword, pageIndex,
                mPageViewModel.getPageSize(), new ResponseCallback<RequestRecipeEntityList>() {
                    @Override
                    public void onResponse(@Nullable String s, RequestRecipeEntityList list) {
                        // New items are appended to the list the LiveData already holds, so it
                        // must contain a non-null list whenever results arrive.
                        List<RecipeViewModel> recipesList = recipes.getValue();
                        if (list == null || list.getRecipes() == null || list.getRecipes().isEmpty()) {
                            Logger.debug("---getRecipesFromServer  no list ");
                            // An empty or missing result posts the current list again and does not
                            // advance the page.
                            recipes.postValue(recipesList);
                            return;
                        }
                        mPageViewModel.setTotalSize(list.getTotal());
                        // Example: a request for page 2 that returns 20 recipes sets the page to 3
                        // and records the server's total.
                        mPageViewModel.setCurrentPageIndex(pageIndex + 1);
                        List<RecipeInfo> recipeList = list.getRecipes();
                        for (int i = 0; i < recipeList.size(); i++) {
                            RecipeViewModel mRecipeViewModel = new RecipeViewModel();
                            mRecipeViewModel.toViewModel(recipeList.get(i));
                            recipesList.add(mRecipeViewModel);
                        }
                        recipes.postValue(recipesList);
                    }

                    @Override
                    public void onFailure(int errorCode, String error) {
                        // Failure only sets the flag to false. setValue requires the main thread.
                        failToLoadLiveData.setValue(false);
                    }
                });
    }
}
