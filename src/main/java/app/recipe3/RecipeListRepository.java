/*
 * Loads recommended recipes from the server and publishes them into a shared observable list,
 * marking the ones the user has favourited. loadRecipes picks the source: data recommendations for
 * a valid user, welcome recommendations otherwise. The data path falls back to the welcome request
 * when it returns nothing or fails while online. Each handled outcome ends by writing false to the
 * caller's loading flag with setValue, which LiveData allows only on the main thread.
 */
package app.recipe3;

import androidx.lifecycle.MutableLiveData;

import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.entity.DataRecipeListEntity;
import com.velronex.companion.entity.WelcomeRecipeListEntity;
import com.velronex.companion.model.RecipeViewModel;

import java.util.ArrayList;
import java.util.List;

import http.ResponseCallback;
import app.auth.RecipeApi;
import app.auth.UserSession;
import network.NetworkUtils;
import app.util2.CollectionUtils;
import app.util2.DeviceInfo;

public class RecipeListRepository {

    public RecipeListRepository(){}

    public static final class InstanceHolder {
        public static RecipeListRepository instance = new RecipeListRepository();

        public static RecipeListRepository getInstance() {
            return instance;
        }
    }

    public static RecipeListRepository getInstance() {
        return RecipeListRepository.InstanceHolder.getInstance();
    }

    public MutableLiveData<List<RecipeViewModel>> recipes = new MutableLiveData<List<RecipeViewModel>>(new ArrayList<>());

    public MutableLiveData<List<RecipeViewModel>> getRecipes() {
        return recipes;
    }

    /**
     * Requests 10 welcome recommendations for the current user id and client version.
     */
    public final void fetchWelcomeRecipes(final MutableLiveData<Boolean> loading) {

        RecipeApi.loadWelcomeRecommendations(
                UserSession.getInstance().getUserId(),
                10,
                DeviceInfo.getClientVersion(),
                new ResponseCallback<WelcomeRecipeListEntity>(){

                    @Override
                    public void onResponse(String message, WelcomeRecipeListEntity data) {
                        // Results pass through postRecipes to publishRecipes, which ignores a null
                        // or empty list.
                        postRecipes(data.getResults());
                        loading.setValue(Boolean.FALSE);
                    }

                    @Override
                    public void onFailure(int code, String data) {
                        loading.setValue(Boolean.FALSE);
                    }

                });
    }

    public static void postRecipes(ArrayList<RecipeViewModel> results) {
        publishRecipes(results);
    }

    public final void fetchDataRecipes(MutableLiveData<Boolean> loading) {

        RecipeApi.loadDataRecommendations(
                1, 10,
                new ResponseCallback<DataRecipeListEntity>(){

                    @Override
                    public void onResponse(String message, DataRecipeListEntity data) {
                        // A null or empty result counts as no recommendations and triggers the
                        // welcome request, which then clears the loading flag.
                        if (data != null && data.getRecipes() != null && !data.getRecipes().isEmpty()) {
                            postRecipes(data.getRecipes());
                            loading.setValue(Boolean.FALSE);
                        } else {
                            // 无数据时改取欢迎推荐
                            fallbackToWelcome(RecipeListRepository.this, loading);
                        }
                    }

                    @Override
                    public void onFailure(int code, String data) {
                        // An offline failure just stops loading; an online failure retries with
                        // welcome recommendations.
                        if (NetworkUtils.isConnected(CompanionApplication.getAppContext())){
                            fallbackToWelcome(RecipeListRepository.this, loading);
                        } else {
                            loading.setValue(Boolean.FALSE);
                        }
                    }

                });
    }

    public static void fallbackToWelcome(RecipeListRepository recipeListViewModel, MutableLiveData<Boolean> loading) {
        recipeListViewModel.fetchWelcomeRecipes(loading);
    }

    /**
     * When offline, loading stops at once and no request is made.
     */
    public void loadRecipes(MutableLiveData<Boolean> loading){
        if (!NetworkUtils.isConnected(CompanionApplication.getAppContext())) {
            loading.setValue(Boolean.FALSE);
            return;
        }

        if (!UserSession.getInstance().hasValidUser()) {
            fetchWelcomeRecipes(loading);
        } else {
            fetchDataRecipes(loading);
        }
    }


    /**
     * Favourites are marked only for a valid user, and only by setting flags to true, never
     * clearing one the results already carry. The LiveData value is then replaced by the results
     * list itself; an empty result leaves the previous list in place.
     */
    public static void publishRecipes(ArrayList<RecipeViewModel> results) {
        if (results != null && !results.isEmpty()) {
            if (UserSession.getInstance().hasValidUser()) {
                CollectionUtils.forEachItem(results, RecipeListRepository::applyFavouriteState);
            }
            RecipeListRepository.getInstance().getRecipes().setValue(results);
        }
    }

    /**
     * Uses FavouriteRecipeManager's ids as they stand now; an id added later shows up only after
     * refreshFavourites runs.
     */
    public static void applyFavouriteState(RecipeViewModel recipeViewModel) {
        if (FavouriteRecipeManager.getInstance().isFavourite(recipeViewModel.getTranslationId())) {
            recipeViewModel.setIsFavourite(true);
        }
    }

}
