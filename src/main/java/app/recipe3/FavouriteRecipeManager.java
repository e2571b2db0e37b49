/*
 * Keeps the user's favourite translation ids and favourite recipe list, and pushes favourite flags
 * into the recipe lists held by HomeFeedStore, RecipeFilterManager, LegacyRecipeHolder,
 * RecipeCache and RecipeListRepository. setFavourite, resetFavourites and refreshFavourites do
 * their list walking on the shared executor. When the walk ends, they post a TimedCounter to the
 * LiveData that LiveDataCache keys by the explore fragment's simple name, and setFavourite also
 * posts a TimedFlag keyed by the favourites fragment. Flags are changed in place on the shared
 * RecipeViewModel objects and those lists' LiveData values are not replaced, so observers learn of
 * a change through these posted signals.
 */
package app.recipe3;

import androidx.lifecycle.MutableLiveData;

import com.velronex.companion.model.LoadState;
import com.velronex.companion.model.RecipeViewModel;

import java.util.ArrayList;
import java.util.List;

import app.explore2.ExploreFragment;
import app.model.TimedCounter;
import app.model.TimedFlag;
import app.util2.CollectionUtils;
import app.util2.ExecutorManager;

import favourites.FavouriteRecipeFragment;

public class FavouriteRecipeManager {

    public static FavouriteRecipeManager getInstance() {
        return FavouriteRecipeManager.InstanceHolder.getInstance();
    }

    public static class InstanceHolder{
        public static FavouriteRecipeManager instance = new FavouriteRecipeManager();

        public static FavouriteRecipeManager getInstance() {
            return FavouriteRecipeManager.InstanceHolder.instance;
        }
    }

    public MutableLiveData<List<RecipeViewModel>> recipes = new MutableLiveData<>(new ArrayList<>());
    public MutableLiveData<LoadState> loadState = new MutableLiveData<>();
    /**
     * Translation ids the user has favourited; isFavourite scans this list from the start for each
     * lookup.
     */
    public MutableLiveData<List<Long>> favouriteIds = new MutableLiveData<>(new ArrayList<>());
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public MutableLiveData<List<Long>> getFavouriteIds() {
        return favouriteIds;
    }

    public MutableLiveData<List<RecipeViewModel>> getRecipes() {
        return recipes;
    }

    public MutableLiveData<LoadState> getLoadState() {
        return loadState;
    }
    
    /**
     * True when any id in favouriteIds equals translationId; for example, with ids [5, 9],
     * isFavourite(9) is true and isFavourite(7) is false.
     */
    public boolean isFavourite(long translationId) {
        return CollectionUtils.anyMatch(favouriteIds.getValue(), id -> isSameTranslation(translationId, id));
    }

    /**
     * The Long is unboxed for the comparison, so a null entry in favouriteIds throws
     * NullPointerException.
     */
    public static boolean isSameTranslation(long translationId, Long id) {
        return id == translationId;
    }

    /**
     * Empties the ids, this manager's list and RecipeListRepository's list at once with setValue,
     * which LiveData allows only on the main thread, then clears the flags in the other cached
     * lists in the background.
     */
    public void resetFavourites() {
        this.favouriteIds.setValue(new ArrayList<>());

        this.recipes.setValue(new ArrayList<>());
        RecipeListRepository.getInstance().getRecipes().setValue(new ArrayList<>());

        // Queued after the resets above, so by the time it runs RecipeListRepository already holds
        // the new empty list and its old items keep their flags.
        ExecutorManager.getInstance().getExecutor().execute(this::clearAllFavourites);
    }

    /**
     * Re-applies the current favouriteIds to every cached list on the executor thread.
     */
    public void refreshFavourites() {
        ExecutorManager.getInstance().getExecutor().execute(this::markAllFavourites);
    }

    /**
     * Walks the same cached lists in the same order as markAllFavourites and applyFavouriteChange,
     * then signals the explore screen with TimedCounter(2).
     */
    private void clearAllFavourites() {
        clearFavouriteFlags(HomeFeedStore.getInstance().getRecipes().getValue());

        clearFavouriteFlags(HomeFeedStore.getInstance().getSecondaryRecipes().getValue());
        clearFavouriteFlags(HomeFeedStore.getInstance().getTertiaryRecipes().getValue());
        clearFavouriteFlags(RecipeFilterManager.getInstance().getRecipes().getValue());

        clearFavouriteFlags(LegacyRecipeHolder.getInstance().getRecipes().getValue());

        clearFavouriteFlags(RecipeCache.getInstance().getPrimaryRecipes().getValue());
        clearFavouriteFlags(RecipeCache.getInstance().getSecondaryRecipes().getValue());

        clearFavouriteFlags(RecipeListRepository.getInstance().getRecipes().getValue());


        // postValue rather than setValue because this runs on an executor thread.
        LiveDataCache.getInstance()
                .getOrCreate(ExploreFragment.class.getSimpleName())
                .postValue(new TimedCounter(2));
    }

    /**
     * Sets each cached item's flag to match isFavourite, then signals the explore screen with
     * TimedCounter(0).
     */
    private void markAllFavourites() {
        syncFavouritesInList(HomeFeedStore.getInstance().getRecipes().getValue());

        syncFavouritesInList(HomeFeedStore.getInstance().getSecondaryRecipes().getValue());
        syncFavouritesInList(HomeFeedStore.getInstance().getTertiaryRecipes().getValue());

        syncFavouritesInList(RecipeFilterManager.getInstance().getRecipes().getValue());

        syncFavouritesInList(LegacyRecipeHolder.getInstance().getRecipes().getValue());

        syncFavouritesInList(RecipeCache.getInstance().getPrimaryRecipes().getValue());
        syncFavouritesInList(RecipeCache.getInstance().getSecondaryRecipes().getValue());

        syncFavouritesInList(RecipeListRepository.getInstance().getRecipes().getValue());

        LiveDataCache.getInstance()
                .getOrCreate(ExploreFragment.class.getSimpleName())
                .postValue(new TimedCounter(0));
    }

    /**
     * Turns every set flag off; items already false are left alone.
     */
    public final void clearFavouriteFlags(List<RecipeViewModel> favouriteRecipes) {
        for (RecipeViewModel entry : favouriteRecipes) {
            if (entry.getIsFavourite() == true){
                entry.setIsFavourite(false);
            }

        }
    }

    /**
     * Iterates a snapshot copy of the list, but the copy holds the same item objects, so flag
     * changes still land on the originals.
     */
    public final void syncFavouritesInList(List<RecipeViewModel> favouriteRecipes) {
        List<RecipeViewModel> copy = new ArrayList<>(favouriteRecipes);
        for (RecipeViewModel item : copy) {
            boolean isFav = isFavourite(item.getTranslationId());

            // Only flags that disagree with favouriteIds are flipped; for example, with ids [5],
            // an item 5 marked false becomes true and an item 7 marked true becomes false.
            if (!item.getIsFavourite() && isFav) {
                item.setIsFavourite(true);
            }
            if (!isFav && item.getIsFavourite()) {
                item.setIsFavourite(false);
            }
        }
    }

    public void setRecipes(List<RecipeViewModel> recipes) {
        this.recipes.setValue(recipes);
    }

    /**
     * Returns at once; the change is applied on the executor thread.
     */
    public void setFavourite(RecipeViewModel recipe, boolean favourite) {
        ExecutorManager.getInstance().getExecutor().execute(() -> applyFavouriteChange(recipe, favourite));
    }

    /**
     * Sets the flag on the passed object first, then on matching entries in the favourite list and
     * each cached list, and finally posts the id and new state to both fragments' LiveData.
     */
    private void applyFavouriteChange(RecipeViewModel recipe, boolean favourite) {
        recipe.setIsFavourite(favourite);
        long translationId = recipe.getTranslationId();

        updateRecipeFavourite(recipe, favourite);

        updateFavouriteInList(HomeFeedStore.getInstance().getRecipes().getValue(),
                translationId, favourite);

        updateFavouriteInList(HomeFeedStore.getInstance().getSecondaryRecipes().getValue(),
                translationId, favourite);
        updateFavouriteInList(HomeFeedStore.getInstance().getTertiaryRecipes().getValue(),
                translationId, favourite);

        updateFavouriteInList(RecipeFilterManager.getInstance().getRecipes().getValue(),
                translationId, favourite);

        updateFavouriteInList(LegacyRecipeHolder.getInstance().getRecipes().getValue(),
                translationId, favourite);

        updateFavouriteInList(RecipeCache.getInstance().getPrimaryRecipes().getValue(),
                translationId, favourite);

        updateFavouriteInList(RecipeCache.getInstance().getSecondaryRecipes().getValue(),
                translationId, favourite);

        updateFavouriteInList(RecipeListRepository.getInstance().getRecipes().getValue(),
                translationId, favourite);

        LiveDataCache.getInstance()
                .getOrCreate(ExploreFragment.class.getSimpleName())
                .postValue(new TimedCounter(favourite, translationId));

        LiveDataCache.getInstance()
                .getOrCreate(FavouriteRecipeFragment.class.getSimpleName())
                .postValue(new TimedFlag(favourite, translationId));
    }

    /**
     * Synchronized on the manager. Changes only the first entry whose boxed translation id equals
     * the recipe's.
     */
    public final synchronized void updateRecipeFavourite(RecipeViewModel recipe, boolean favourite) {
        List<RecipeViewModel> current = recipes.getValue();
        for (RecipeViewModel entity: current) {
            if (entity.getTranslationId().equals(recipe.getTranslationId())) {
                entity.setIsFavourite(favourite);
                break;
            }
        }
    }

    /**
     * Unlike updateRecipeFavourite, this updates every matching entry and skips a null list.
     */
    public static void updateFavouriteInList(List<RecipeViewModel> recipes,
                                              long translationId, boolean favourite) {
        if (recipes != null){
            for (RecipeViewModel entity : recipes) {
                if (entity.getTranslationId() == translationId){
                    entity.setIsFavourite(favourite);

                }
            }
        }
    }
}
