/*
 * Keeps the home feed's primary, secondary and tertiary recipe lists and a magazine list as live
 * data in one shared instance reached through getInstance. Each live data starts with an empty
 * list, so getValue returns a list rather than null until something else is set.
 */
package app.recipe3;

import androidx.lifecycle.MutableLiveData;

import com.velronex.companion.entity.magazine.MagazineEntity;
import com.velronex.companion.model.RecipeViewModel;

import java.util.ArrayList;
import java.util.List;

public class HomeFeedStore {

    public MutableLiveData<List<RecipeViewModel>> recipes = new MutableLiveData<>(new ArrayList<>());

    public MutableLiveData<List<RecipeViewModel>> secondaryRecipes = new MutableLiveData<>(new ArrayList<>());
    public MutableLiveData<List<RecipeViewModel>> tertiaryRecipes = new MutableLiveData<>(new ArrayList<>());

    public MutableLiveData<List<MagazineEntity>> magazines = new MutableLiveData<>(new ArrayList<>());


    /**
     * The nested holder creates the shared instance when the holder is first used; the public
     * constructor still allows separate instances that do not share these lists.
     */
    public static class InstanceHolder {
        public static HomeFeedStore instance = new HomeFeedStore();
        public static HomeFeedStore getInstance() {
            return instance;
        }
    }

    public HomeFeedStore() {
    }

    public static HomeFeedStore getInstance() {
        return InstanceHolder.getInstance();
    }

    public MutableLiveData<List<RecipeViewModel>> getRecipes() {
        return recipes;
    }

    public MutableLiveData<List<RecipeViewModel>> getSecondaryRecipes() {
        return secondaryRecipes;
    }

    public MutableLiveData<List<MagazineEntity>> getMagazines() {
        return magazines;
    }

    public MutableLiveData<List<RecipeViewModel>> getTertiaryRecipes() {
        return tertiaryRecipes;
    }
}
