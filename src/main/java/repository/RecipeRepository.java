/*
 * Loads pages of cooking history and deletes cooking-history entries through RecipeApi, publishing
 * the outcomes to LiveData that observers read. loadRecipes turns each page into RecipeViewModel
 * items and posts a LoadResult whose state depends on the page number and the outcome.
 * deleteCookHistory posts true or false. Both write with setValue, so the callbacks have to arrive
 * on the main thread.
 */
package repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.state.LoadResult;

import com.velronex.companion.R;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.entity.RequestRecipeEntityList;
import com.velronex.companion.model.LoadState;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.net.entity.CookHistoryInfo;
import com.velronex.companion.net.entity.RecipeInfo;

import java.util.ArrayList;
import java.util.List;

import http.ResponseCallback;
import app.util.Logger;
import toast.MessageToast;
import app.auth.RecipeApi;

public class RecipeRepository {
    private static final String TAG = "CookingHistoryRepository";

    /**
     * Holds only the latest load outcome; each post carries just that page's items, so appending
     * later pages is left to whoever observes it.
     */
    public MutableLiveData<LoadResult> recipesState = new MutableLiveData<>();
    public MutableLiveData<Boolean> deleteResult = new MutableLiveData<>();

    public RecipeRepository() {}


    /**
     * Posts true on any response and false on failure, leaving observers of getDeleteResult to
     * react.
     */
    public void deleteCookHistory( List<CookHistoryInfo> cookHistoryInfos) {
        RecipeApi.deleteCookHistory(cookHistoryInfos, new ResponseCallback() {
            @Override
            public void onResponse(String error, Object data) {
                deleteResult.setValue(true);
                Logger.log(TAG, "onResponse(CookingHistoryRepository.java:75)delete success");
            }

            @Override
            public void onFailure(int errorCode, String error) {
                deleteResult.setValue(false);
                Logger.log(TAG, "onFailure(CookingHistoryRepository.java:83)delete failed");
            }
        });

    }
    /**
     * Exposes the mutable field itself, so callers can also post to it.
     */
    public MutableLiveData<LoadResult> getRecipesState2() {
        return recipesState;
    }
    public LiveData<Boolean> getDeleteResult() {
        return deleteResult;
    }


    // Page 1 refreshes the list, later pages append to it.
    public void loadRecipes(int page, int size) {
            // Arguments go to the API as size first, then page, the reverse of this method's
            // order.
            RecipeApi.loadCookHistory(size, page, new ResponseCallback<RequestRecipeEntityList>() {
                @Override
                public void onResponse(String nextCursor, RequestRecipeEntityList cookHistoryInfo) {
                    // A null body, a null list and an empty list are treated alike: page 1 reports
                    // REFRESH_NO_DATA and any later page LOAD_MORE_FAIL, each with an empty list.
                    // For example, page 3 with zero recipes yields LOAD_MORE_FAIL.
                    if (cookHistoryInfo == null || cookHistoryInfo.getRecipes() == null || cookHistoryInfo.getRecipes().isEmpty()) {
                        recipesState.setValue(new LoadResult(
                                page == 1 ? LoadState.REFRESH_NO_DATA : LoadState.LOAD_MORE_FAIL,
                                new ArrayList<>()
                        ));
                        return;
                    }
                    List<RecipeInfo> content = cookHistoryInfo.getRecipes();
                    List<RecipeViewModel> result = new ArrayList<>();
                    // Converts each RecipeInfo in order, so result keeps the server's ordering and
                    // has the same size as content.
                    for (int i = 0; i < content.size(); i++) {
                        RecipeViewModel recipeViewModel = new RecipeViewModel();
                        recipeViewModel.toViewModel(content.get(i));
                        result.add(recipeViewModel);
                    }
                    recipesState.setValue(new LoadResult(
                            page == 1 ? LoadState.REFRESH_SUCCESS : LoadState.LOAD_MORE_SUCCESS,
                            result
                    ));
                }

                @Override
                public void onFailure(int errorCode, String error) {
                    // Shows an error toast before posting, using the application context because
                    // no activity is held here.
                    MessageToast messageToast = new MessageToast(CompanionApplication.getAppContext());
                    messageToast.setMessage(CompanionApplication.getAppContext().getString(R.string.an_error_occured));
                    messageToast.setIcon(R.drawable.lib_res_svg_msg_error);
                    messageToast.show();
                    // A failure on page 1 reports REFRESH_FAIL and on any other page
                    // LOAD_MORE_FAIL; an empty list is posted either way.
                    recipesState.setValue(new LoadResult(
                            page == 1 ? LoadState.REFRESH_FAIL : LoadState.LOAD_MORE_FAIL,
                            new ArrayList<>()
                    ));
                }
            });
    }
}
