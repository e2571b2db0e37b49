/*
 * Holds one shared observable list of explore recipe entities, starting as an empty list, that
 * callers read and update through the single instance returned by getInstance.
 */
package app.recipe3;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.entity.ExploreRecipeListEntity;

import java.util.ArrayList;
import java.util.List;

public class ExploreRecipeRepository {
    public ExploreRecipeRepository(){

    }

    public static class InstanceHolder {
        /**
         * Created once when InstanceHolder is first loaded, so every getInstance call returns this
         * same repository.
         */
        public static ExploreRecipeRepository instance = new ExploreRecipeRepository();

        public static ExploreRecipeRepository getInstance() {
            return instance;
        }
    }

    public static ExploreRecipeRepository getInstance() {
        return InstanceHolder.getInstance();
    }

    public MutableLiveData<List<ExploreRecipeListEntity>> exploreRecipes = new MutableLiveData<List<ExploreRecipeListEntity>>(new ArrayList<>());
    /**
     * Taken from the application when the instance is built.
     */
    public Context context = CompanionApplication.getAppContext();


    public MutableLiveData<List<ExploreRecipeListEntity>> getExploreRecipes() {
        return exploreRecipes;
    }

}
