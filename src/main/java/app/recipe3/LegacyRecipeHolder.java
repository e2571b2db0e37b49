/*
 * Holds one shared observable recipe list, empty at start, which FavouriteRecipeManager also walks
 * when it changes favourite flags; the class is marked deprecated.
 */
package app.recipe3;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.model.RecipeViewModel;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class LegacyRecipeHolder {
    public LegacyRecipeHolder(){

    }

    public static class InstanceHolder {
        /**
         * Built when InstanceHolder is first loaded, so getInstance always returns this object.
         */
        public static LegacyRecipeHolder instance = new LegacyRecipeHolder();

        public static LegacyRecipeHolder getInstance() {
            return InstanceHolder.instance;
        }
    }

    public static LegacyRecipeHolder getInstance() {
        return InstanceHolder.getInstance();
    }

    public MutableLiveData<List<RecipeViewModel>> recipes = new MutableLiveData<>(new ArrayList<>());
    public Context context = CompanionApplication.getAppContext();


    public MutableLiveData<List<RecipeViewModel>> getRecipes() {
        return recipes;
    }

}
