/*
 * Tracks which recipes are favourite: favouriteList holds ids, while favouriteRecipes holds full
 * recipe models. setFavourite, reLogin and logout push the favourite flag into recipe models held
 * by the home, filter, search, view-all and explore singletons. They run that sweep on the disk IO
 * executor and change the models in place without setting new list values.
 * setHomeActivityFavObservable joins the two, turning each id in favouriteList into a
 * setFavourite(true) call. reLogin rebuilds flags from favouriteList, so that list should be
 * filled first; logout empties both lists on the calling thread and then clears every flag.
 */
package com.velronex.companion.singleton;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.velronex.companion.entity.ExploreRecipeListEntity;
import com.velronex.companion.model.LoadState;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.utils.AppExecutors;
import com.velronex.companion.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Name: FavouriteDataUtils
 * @Description: Provide method to modify and quit favourite status of recipes, save as singleton
 */
public class FavouriteDataUtils {

    private MutableLiveData<List<RecipeViewModel>> favouriteRecipes = new MutableLiveData<>(new ArrayList<>());
    private MutableLiveData<LoadState> loadState = new MutableLiveData<>();
    /**
     * Ids only; reLogin and isFavouriteFromList read this, while isFavourite reads
     * favouriteRecipes.
     */
    private MutableLiveData<List<Long>> favouriteList = new MutableLiveData<>(new ArrayList<>());

    public static FavouriteDataUtils getInstance() {
        return FavouriteDataUtilsHolder.instance;
    }

    private static class FavouriteDataUtilsHolder {
        private static FavouriteDataUtils instance = new FavouriteDataUtils();
    }

    public MutableLiveData<List<RecipeViewModel>> getFavouriteRecipes() {
        return favouriteRecipes;
    }

    public MutableLiveData<List<Long>> getFavouriteList() {
        return favouriteList;
    }

    /**
     * Observes favouriteList and marks every listed recipe as favourite
     * @param owner lifecycle owner of the observer
     */
    public void setHomeActivityFavObservable(LifecycleOwner owner) {
        // Each emission walks the whole id list, so ids already marked are marked again; an empty
        // list does nothing.
        favouriteList.observe(owner, it -> {
            for (Long id : it) {
                // A bare model carrying only the id is enough, since every update below matches by
                // translation id.
                RecipeViewModel recipeViewModel = new RecipeViewModel();
                recipeViewModel.setTranslationId(id);
                setFavourite(recipeViewModel, true);
            }
        });
    }

    public MutableLiveData<LoadState> getLoadState() {
        return loadState;
    }

    /**
     * Replaces the whole favourite model list; later isFavourite and setFavourite calls work on
     * this new list.
     */
    public void setFavouriteRecipes(List<RecipeViewModel> recipes) {
        this.favouriteRecipes.setValue(recipes);
    }

    public boolean isFavourite(long recipeId) {
        // Matches by translation id in favouriteRecipes, not in favouriteList.
        return ListUtils.find(favouriteRecipes.getValue(), it -> it.getTranslationId() == recipeId);
    }

    /**
     * Synchronized on this instance, so setFavourite tasks on the executor run this loop one at a
     * time; only the first match changes, and an id not in favouriteRecipes is not added.
     */
    private synchronized void updateFavouriteStatus(RecipeViewModel recipe, boolean isFavourite) {
        for (RecipeViewModel recipeViewModel : favouriteRecipes.getValue()) {
            if (recipeViewModel.getTranslationId().equals(recipe.getTranslationId())) {
                recipeViewModel.setIsFavourite(isFavourite);
                return;
            }
        }
    }

    /**
     * Each scenario with favourite list will be updated after select/unselect as favourite
     * @param recipeEntity
     * @param isFavourite
     */
    public void setFavourite(RecipeViewModel recipeEntity, boolean isFavourite) {
        // The whole sweep runs later on the disk IO executor, so this method returns before any
        // flag changes.
        AppExecutors.getInstance().getDiskIO().execute(() -> {
            // The passed model is flagged first, so the caller's object changes even if it sits in
            // none of the lists below.
            recipeEntity.setIsFavourite(isFavourite);
            long recipeId = recipeEntity.getTranslationId();
            // Modify single source of favourite status
            updateFavouriteStatus(recipeEntity, isFavourite);
            // Change other sources
            updateRecipeEntity(HomePageDataList.getInstance().getHomePageRecipeList().getValue(),
                    recipeId,
                    isFavourite);
            updateRecipeEntity(HomePageDataList.getInstance().getLatestRecipeList().getValue(),
                    recipeId,
                    isFavourite);
            updateRecipeEntity(HomePageDataList.getInstance().getPopularRecipeList().getValue(),
                    recipeId,
                    isFavourite);
            updateRecipeEntity(FilterDataList.getInstance().getFilterRecipeList().getValue(),
                    recipeId,
                    isFavourite);
            updateRecipeEntity(SearchDataList.getInstance().getSearchEntityList().getValue(),
                    recipeId,
                    isFavourite);
            updateRecipeEntity(RecipeDataAllList.getInstance().getExploreViewAllLiveData().getValue(),
                    recipeId,
                    isFavourite);
            updateRecipeEntity(RecipeDataAllList.getInstance().getRecipeViewAllLiveData().getValue(),
                    recipeId,
                    isFavourite);
            // Each explore category keeps its own live recipe list, so each one is visited
            // separately.
            List<ExploreRecipeListEntity> exploreList = ExploreDataList.getInstance().getExploreRecipeList().getValue();
            for (ExploreRecipeListEntity item : exploreList) {
                updateRecipeEntity(item.getRecipeEntityList().getValue(), recipeId, isFavourite);
            }
        });
    }

    /**
     * Every entry with the id is updated, not just the first, so duplicates of a recipe all
     * change; a null list is skipped.
     */
    private static void updateRecipeEntity(List<RecipeViewModel> targetList, long recipeId, boolean isFavourite) {
        if (targetList != null) {
            for (RecipeViewModel recipeViewModel : targetList) {
                if (recipeViewModel.getTranslationId() == recipeId) {
                    recipeViewModel.setIsFavourite(isFavourite);
                }
            }
        }
    }

    public boolean isFavouriteFromList(long recipeId) {
        // The Long element is unboxed, so ids compare by value.
        return ListUtils.find(favouriteList.getValue(), it -> it == recipeId);
    }

    /**
     * Re-derives each stored flag from favouriteList after a new login; nothing is fetched here,
     * only that list is read.
     */
    public void reLogin() {
        AppExecutors.getInstance().getDiskIO().execute(() -> {
            fetchFavouriteState(HomePageDataList.getInstance().getHomePageRecipeList().getValue());
            fetchFavouriteState(HomePageDataList.getInstance().getLatestRecipeList().getValue());
            fetchFavouriteState(HomePageDataList.getInstance().getPopularRecipeList().getValue());
            fetchFavouriteState(FilterDataList.getInstance().getFilterRecipeList().getValue());
            fetchFavouriteState(SearchDataList.getInstance().getSearchEntityList().getValue());
            fetchFavouriteState(RecipeDataAllList.getInstance().getExploreViewAllLiveData().getValue());
            fetchFavouriteState(RecipeDataAllList.getInstance().getRecipeViewAllLiveData().getValue());
            List<ExploreRecipeListEntity> exploreList = ExploreDataList.getInstance().getExploreRecipeList().getValue();
            for (ExploreRecipeListEntity item : exploreList) {
                fetchFavouriteState(item.getRecipeEntityList().getValue());
            }
        });
    }

    private void fetchFavouriteState(List<RecipeViewModel> recipeViewModels) {
        if (recipeViewModels == null) return;
        for (RecipeViewModel recipeViewModel : recipeViewModels) {
            boolean favouriteAfter = isFavouriteFromList(recipeViewModel.getTranslationId());
            // Sets the flag to match favouriteList in both directions: with favouriteList [7],
            // recipe 7 flagged false becomes true, recipe 9 flagged true becomes false, and others
            // are left alone.
            if (!recipeViewModel.getIsFavourite() && favouriteAfter) {
                recipeViewModel.setIsFavourite(true);
            }
            if (!favouriteAfter && recipeViewModel.getIsFavourite()) {
                recipeViewModel.setIsFavourite(false);
            }
        }
    }

    public void logout() {
        // Both lists are emptied on the calling thread before the sweep; setValue needs the main
        // thread, so logout must be called there.
        favouriteList.setValue(new ArrayList<>());
        favouriteRecipes.setValue(new ArrayList<>());
        AppExecutors.getInstance().getDiskIO().execute(() -> {
            resetFavouriteState(HomePageDataList.getInstance().getHomePageRecipeList().getValue());
            resetFavouriteState(HomePageDataList.getInstance().getLatestRecipeList().getValue());
            resetFavouriteState(HomePageDataList.getInstance().getPopularRecipeList().getValue());
            resetFavouriteState(FilterDataList.getInstance().getFilterRecipeList().getValue());
            resetFavouriteState(SearchDataList.getInstance().getSearchEntityList().getValue());
            resetFavouriteState(RecipeDataAllList.getInstance().getExploreViewAllLiveData().getValue());
            resetFavouriteState(RecipeDataAllList.getInstance().getRecipeViewAllLiveData().getValue());
            List<ExploreRecipeListEntity> exploreList = ExploreDataList.getInstance().getExploreRecipeList().getValue();
            for (ExploreRecipeListEntity item : exploreList) {
                resetFavouriteState(item.getRecipeEntityList().getValue());
            }
        });
    }

    /**
     * Only clears flags, never sets them, so after logout no stored recipe shows as favourite.
     */
    private void resetFavouriteState(List<RecipeViewModel> recipeViewModels) {
        if (recipeViewModels == null) return;
        for (RecipeViewModel recipeViewModel : recipeViewModels) {
            if (recipeViewModel.getIsFavourite()) {
                recipeViewModel.setIsFavourite(false);
            }
        }
    }
}
