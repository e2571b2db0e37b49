/*
 * Fetches one page of the user's recipes through RecipeApi and publishes the outcome on liveData
 * as a CommonDataModel. The response callback turns each RecipeInfo into a RecipeViewModel, fills
 * in the favourite flag from FavouriteRecipeManager, and passes the list with the paging arguments
 * to ReviewModelFactory.buildCommonModel. Success with items, success with no items and failure
 * each set a new value on liveData.
 */
package app.myrecipe;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.velronex.companion.entity.MyRecipeEntityList;
import com.velronex.companion.model.CommonDataModel;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.net.entity.RecipeInfo;
import com.velronex.companion.widget.placeholder.MyRecipeNotDataHolder;

import java.util.ArrayList;
import java.util.List;

import app.auth.RecipeApi;
import http.ResponseCallback;
import app.recipe3.FavouriteRecipeManager;
import app.util.Logger;
import app.util2.ReviewModelFactory;

public class MyRecipeViewModel extends ViewModel {

    /**
     * Public, and getLiveData returns this same instance, so every caller shares the one object
     * that each load result is written to.
     */
    public MutableLiveData<CommonDataModel> liveData = new MutableLiveData<>();

    public MutableLiveData<CommonDataModel> getLiveData() {
        return liveData;
    }

    public void loadRecipes(LifecycleOwner owner, boolean isRefresh, int pageIndex, int pageSize) {
        RecipeApi.loadMyRecipes(pageIndex, pageSize, new ResponseCallback<MyRecipeEntityList>() {
            @Override
            public void onResponse(String tag, MyRecipeEntityList data) {
                Logger.log("MyRecipe  response==" + new Gson().toJson(data));
                // A null response, a null list and an empty list all take the else branch, which
                // publishes an empty list with the third flag set to true.
                if (data != null && data.getRecipes() != null && !data.getRecipes().isEmpty()) {
                    List<RecipeInfo> recipes = data.getRecipes();
                    List<RecipeViewModel> recipeViewModels = new ArrayList<>();
                    for (RecipeInfo info : recipes) {
                        RecipeViewModel viewModel = new RecipeViewModel();
                        viewModel.toViewModel(info);
                        // The local favourites store can only turn the flag on; a recipe the
                        // server already marks as favourite is never checked or cleared.
                        if (!viewModel.getIsFavourite()) {
                            boolean isFavourite = FavouriteRecipeManager.getInstance().isFavourite(viewModel.getTranslationId());
                            viewModel.setIsFavourite(isFavourite);
                        }
                        recipeViewModels.add(viewModel);
                    }
                    liveData.setValue(ReviewModelFactory.buildCommonModel(true, isRefresh, false, pageIndex, recipeViewModels, MyRecipeNotDataHolder.class));
                } else {
                    liveData.setValue(ReviewModelFactory.buildCommonModel(true, isRefresh, true, pageIndex, new ArrayList<>(), MyRecipeNotDataHolder.class));
                }
            }

            @Override
            public void onFailure(int errCode, String errMessage) {
                Logger.log("MyRecipe  error==" + errMessage);
                // This model differs from the empty-success case only in its first flag, which is
                // false here and true there.
                liveData.setValue(ReviewModelFactory.buildCommonModel(false, isRefresh, true, pageIndex, new ArrayList<>(), MyRecipeNotDataHolder.class));
            }
        });
    }
}
