package request;

import androidx.lifecycle.MutableLiveData;

import com.velronex.companion.entity.RequestRecipeInfoList;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.net.entity.RecipeInfo;

import java.util.ArrayList;
import java.util.List;

import app.util.Logger;

import app.recipe3.FavouriteRecipeManager;

import http.ResponseCallback;

/**
 * The event callback class.
 */
public abstract class RecipeListCallback implements ResponseCallback<RequestRecipeInfoList> {

    /**
     * LiveData of the HTTP request queue; will be used to send push messages to the UI thread.
     */
    public MutableLiveData<Integer> liveData = new MutableLiveData<>(0);

    /**
     * Constructor for the callback.
     *
     * @param liveData LiveData of the current Recipe List State; will be used to send push messages to the UI thread.
     */
    public RecipeListCallback(MutableLiveData<Integer> liveData) {
        this.liveData = liveData;
    }

    /**
     * Simplified caller for state update.
     *
     * @param state Push message for the HTTP queue state.
     */
    public final void postState(int state) {

        if (liveData != null) {
            // LiveData.setValue must be called on the main thread.
            liveData.setValue(state);
        }
    }

    /**
     * Handles a response to an HTTP request queue.
     * */
    @Override
    public void onResponse(String url, RequestRecipeInfoList response) {

        // Null or empty recipes post 2 and skip onRecipesLoaded.
        if (response == null || response.getRecipes() == null ||
                response.getRecipes().isEmpty()) {
            Logger.debug("---getRecipesFromServer  no list ");
            postState(2);
        } else {
            // State 1 is posted before conversion, so observers see success before onRecipesLoaded
            // runs.
            postState(1);
            List<RecipeInfo> recipeInfoList = response.getRecipes();
            List<RecipeViewModel> list = new ArrayList<>();
            // Each RecipeInfo becomes a new RecipeViewModel, kept in input order.
            for (int i = 0; i < recipeInfoList.size(); i++) {
                RecipeViewModel viewModel = new RecipeViewModel();
                viewModel.toViewModel(recipeInfoList.get(i));

                // Only items not already marked favourite are looked up by translation id, so a
                // true value from the server is never overwritten.
                if (!viewModel.getIsFavourite()) {
                    viewModel.setIsFavourite(FavouriteRecipeManager.getInstance().isFavourite(viewModel.getTranslationId()));
                }

                list.add(viewModel);
            }

            onRecipesLoaded(url, list);
        }
    }

    public abstract void onRecipesLoaded(String url, List<RecipeViewModel> list);

    /**
     * Callback in the event of an HTTP request failure.
     *
     * @param errorCode The error code
     * @param error     The HTTP error message
     */
    @Override
    public void onFailure(int errorCode, String error) {

        // Failure codes map to states: -3 gives -1, 30002 gives -2, and any other code gives -3.
        if (errorCode == -3) {
            postState(-1);
        } else if (errorCode == 30002) {
            postState(-2);
        } else {
            postState(-3);
        }
    }

}
