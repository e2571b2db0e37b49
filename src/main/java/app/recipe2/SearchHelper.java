/*
 * Handles recipe search on top of the local search-history table and the remote recipe search. The
 * history is kept to five entries: loading trims any extra rows, and saving evicts the last listed
 * entry when a new keyword would push the list past the cap. Results and history reach the UI
 * through MutableLiveData, and empty or failed server searches show an error toast.
 */
package app.recipe2;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import app.auth.RecipeApi;
import http.ResponseCallback;
import app.dao.SearchHistoryDao;
import app.mainthread.MainScheduler;
import app.recipe.CacheEntry;
import reactive.Emitter;
import app.sync.CompanionDatabase;
import app.util.Logger;
import app.util2.CollectionUtils;
import app.util2.ExecutorManager;
import app.util2.RxViewUtils;

import com.velronex.companion.R;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.entity.RequestRecipeEntityList;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.net.entity.RecipeInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import toast.MessageToast;

public class SearchHelper {
    /**
     * Shows a toast with an error icon, built from the application context, so no activity is
     * needed.
     */
    public static void showErrorDialog(String message) {
        new MessageToast.Builder(CompanionApplication.getAppContext())
                .setMessage(message)
                .setIconRes(R.drawable.lib_res_svg_msg_error)
                .build()
                .show();
    }

    public static void showError(String errorMessage) {
        showErrorDialog(errorMessage);
    }

    public static void clearSearchHistory() {
        // Runs the delete and observes on the main thread. The subscription has no handlers.
        CompanionDatabase.getInstance().getDatabase().searchHistoryDao().deleteAll()
                .observeOn(MainScheduler.get())
                .subscribe();
    }

    public static void deleteSearchHistory(String key) {
        // Removes only the history rows whose name equals the key.
        CompanionDatabase.getInstance().getDatabase().searchHistoryDao().observeDeleteByName(key)
                .observeOn(MainScheduler.get())
                .subscribe();
    }


    /**
     * Reads all history synchronously and emits at most five entries, removing any extra rows from
     * the database. Null or empty results emit an empty list.
     */
    public static void loadSearchHistory(@NonNull Emitter<List<CacheEntry>> emitter) throws Throwable {
        List<CacheEntry> cacheEntries = CompanionDatabase.getInstance().getDatabase().searchHistoryDao().getAll();
        if (cacheEntries == null || cacheEntries.size() == 0) {
            emitter.onSuccess(new ArrayList<>());
            return;
        }
        if (cacheEntries.size() <= 5) {
            emitter.onSuccess(cacheEntries);
            return;
        }
        // With 8 stored entries, oldestHistoryCount is 3: the last 3 rows in getAll order are
        // deleted and the first 5 are emitted.
        int oldestHistoryCount = cacheEntries.size() - 5;
        List<CacheEntry> oldestHistoryEntries = CollectionUtils.takeLast(cacheEntries, oldestHistoryCount);
        for (CacheEntry oldestEntry : oldestHistoryEntries) {
            CompanionDatabase.getInstance().getDatabase().searchHistoryDao().deleteByName(oldestEntry.getKey());
        }
        emitter.onSuccess(CollectionUtils.takeFirst(cacheEntries, 5));
    }

    /**
     * TextUtils.equals treats two nulls as equal and a single null as unequal.
     */
    public static boolean isSameRecipeName(String actual, RecipeViewModel expected) {
        return TextUtils.equals(actual, expected.getName());
    }

    /**
     * Save recipe search history
     */
    public static void saveSearchHistory(List<RecipeViewModel> historyList, String keyword) {
        SearchHistoryDao searchHistoryDao =
                CompanionDatabase.getInstance().getDatabase().searchHistoryDao();
        // Eviction is considered only once the list already holds five or more items.
        if (historyList.size() >= 5) {
            List<RecipeViewModel> safetyList = Collections.synchronizedList(historyList);
            RecipeViewModel matchedHistory =
                    CollectionUtils.firstMatch(safetyList,
                            expected -> isSameRecipeName(keyword, expected));
            if (matchedHistory == null) {
                // When the keyword is not already in the list, the last item's name is deleted to
                // make room. A keyword that is already present causes no deletion.
                RecipeViewModel recipeInfo = CollectionUtils.lastOrNull(safetyList);
                if (recipeInfo != null) {
                    searchHistoryDao.deleteByName(recipeInfo.getName());
                }
            }
        }
        // Inserted in every case, with the current time as its timestamp.
        searchHistoryDao.insert(new CacheEntry(keyword, System.currentTimeMillis()));
    }

    /**
     * Load search history from db and show it on UI
     */
    public static void loadHistoryToLiveData(@NonNull MutableLiveData<List<RecipeViewModel>> history) {
        // Runs loadSearchHistory through RxViewUtils and turns each entry key into a
        // RecipeViewModel that has only its name set.
        RxViewUtils.executeWithCallback(SearchHelper::loadSearchHistory,
                new RxViewUtils.SimpleObserver<List<CacheEntry>>() {
                    @Override
                    public void onSuccess(List<CacheEntry> targetValue) {
                        List<RecipeViewModel> viewModelList = new ArrayList<>();
                        for (CacheEntry cacheEntry : targetValue) {
                            RecipeViewModel tmp = new RecipeViewModel();
                            tmp.setName(cacheEntry.getKey());
                            viewModelList.add(tmp);
                        }
                        history.setValue(viewModelList);
                    }
                });
    }

    public static void saveSearchHistoryAsync(String keyword, List<RecipeViewModel> history) {
        // The executor keeps the synchronous database work of saveSearchHistory off the calling
        // thread.
        ExecutorManager.getInstance().getExecutor().execute(() -> SearchHelper.saveSearchHistory(history, keyword));
    }

    public static void searchRecipesOnServer(String keyword,
                                      @NonNull MutableLiveData<List<RecipeViewModel>> searchResult) {
        // Unlike loadRecipesFromServer, each reply replaces the result list instead of adding to
        // it.
        RecipeApi.searchRecipesWithTimeout(keyword,
                new ResponseCallback<RequestRecipeEntityList>() {
                    @Override
                    public void onResponse(@Nullable String s, RequestRecipeEntityList requestRecipeEntityList) {
                        List<RecipeViewModel> recipeList = new ArrayList<>();
                        // A null or empty reply clears the results and shows the "nothing found"
                        // message.
                        if (requestRecipeEntityList == null || requestRecipeEntityList.getRecipes() == null || requestRecipeEntityList.getRecipes().isEmpty()) {
                            Logger.debug("---getRecipesFromServer  no list ");
                            searchResult.setValue(new ArrayList<>());
                            showError(CompanionApplication.getAppContext().getString(R.string.search_result_nothing));
                            return;
                        }
                        List<RecipeInfo> recipes = requestRecipeEntityList.getRecipes();
                        for (int i = 0; i < recipes.size(); i++) {
                            RecipeViewModel mRecipeViewModel = new RecipeViewModel();
                            mRecipeViewModel.toViewModel(recipes.get(i));
                            recipeList.add(mRecipeViewModel);
                        }
                        searchResult.setValue(recipeList);
                    }

                    @Override
                    public void onFailure(int errorCode, String error) {
                        // A failed request is shown to the user exactly like an empty result.
                        showError(CompanionApplication.getAppContext().getString(R.string.search_result_nothing));
                        searchResult.setValue(new ArrayList<>());
                    }
                });
    }
}
