/*
 * Keeps two shared observable recipe lists, primary and secondary, each starting as an empty list.
 * The clear methods empty the current list object in place without calling setValue, so observers
 * are not notified and anyone holding that list sees it emptied.
 */
package app.recipe3;

import androidx.lifecycle.MutableLiveData;

import com.velronex.companion.model.RecipeViewModel;

import java.util.ArrayList;
import java.util.List;

public class RecipeCache {

    public RecipeCache(){}

    public static final class InstanceHolder {
        public static RecipeCache instance = new RecipeCache();

        public static RecipeCache getInstance() {
            return instance;
        }
    }

    public static RecipeCache getInstance() {
        return InstanceHolder.getInstance();
    }

    public MutableLiveData<List<RecipeViewModel>> primaryRecipes = new MutableLiveData<>(new ArrayList<>());

    /**
     * Skipped when the LiveData value has been set to null.
     */
    public void clearPrimaryRecipes() {
        if (this.primaryRecipes.getValue() != null){
            this.primaryRecipes.getValue().clear();
        }
    }

    public MutableLiveData<List<RecipeViewModel>> secondaryRecipes = new MutableLiveData<>(new ArrayList<>());

    public void clearSecondaryRecipes() {
        if (this.secondaryRecipes.getValue() != null){
            this.secondaryRecipes.getValue().clear();
        }
    }

    public MutableLiveData<List<RecipeViewModel>> getPrimaryRecipes() {
        return primaryRecipes;
    }

    public MutableLiveData<List<RecipeViewModel>> getSecondaryRecipes() {
        return secondaryRecipes;
    }

}
