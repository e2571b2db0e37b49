/*
 * Handles recipe search and the local search history. A server search replaces the LiveData list
 * with the results or, when nothing comes back or the request fails, with an empty list and an
 * error toast. The history lives in a database table reached through AppDatabase. Loading trims it
 * to five entries and maps each row to a RecipeViewModel holding only its name. Saving evicts the
 * last shown entry when five or more are shown and the new name is not among them. Deletes and
 * saves run off the main thread, on RxJava's io scheduler or the disk executor.
 */
package com.velronex.companion.flow;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.velronex.companion.R;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.db.dao.SearchHistoryDao;
import com.velronex.companion.db.manager.AppDatabase;
import com.velronex.companion.db.table.SearchHistoryTable;
import com.velronex.companion.entity.RequestRecipeEntityList;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.net.entity.RecipeInfo;
import com.velronex.companion.net.utils.NetRecipe;
import com.velronex.companion.utils.AppExecutors;
import com.velronex.companion.utils.ListUtils;
import com.dalrodor.library.net.listener.OnCallBack;
import com.dalrodor.library.util.LogUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import toast.CustomToast;

public class SearchFlow {
    /**
     * Each call replaces the LiveData value instead of appending, so there is no paging here;
     * setValue needs these callbacks to arrive on the main thread.
     */
    public static void searchRecipeFromServer(String keyword, MutableLiveData<List<RecipeViewModel>> mutableRecipeEntities){
        NetRecipe.searchRecipesWithTimeout(keyword, new OnCallBack<RequestRecipeEntityList>() {
            @Override
            public void onResponse(String message, RequestRecipeEntityList response) {
                List<RecipeViewModel> list = new ArrayList<>();
                if (response != null && response.getRecipes() != null && !response.getRecipes().isEmpty()) {
                    List<RecipeInfo> recipeInfos = response.getRecipes();

                    for (int i = 0; i < recipeInfos.size(); i++) {
                        RecipeViewModel model = new RecipeViewModel();
                        model.toViewModel(recipeInfos.get(i));
                        list.add(model);
                    }
                    mutableRecipeEntities.setValue(list);
                } else {
                    LogUtils.Stan("---getRecipesFromServer  no list ");
                    //no recipe
                    mutableRecipeEntities.setValue(new ArrayList<>());
                    showToast(CompanionApplication.getGlobalContext().getString(R.string.search_result_nothing));
                }

            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                // A failure is shown to the user the same way as an empty result, with the same
                // message.
                showToast(CompanionApplication.getGlobalContext().getString(R.string.search_result_nothing));
                mutableRecipeEntities.setValue(new ArrayList<>());
            }
        });
    }
    /**
     * Shows the message with the error icon using the application-wide context, so callers need no
     * Activity.
     */
    private static void showToast(String msg){
        new CustomToast.Builder(CompanionApplication.getGlobalContext())
                .setContent(msg)
                .setImgRes(R.drawable.lib_res_svg_msg_error)
                .build()
                .show();
    }


    /**
     * Reads the history on the io scheduler and delivers the result on the main thread, where
     * setValue is allowed.
     */
    public static void loadSearchHistoryFromLocal(MutableLiveData<List<RecipeViewModel>> mutableRecipeEntities){
        AppDatabase.getInstance().getDatabase()
                .getSearchHistoryDao()
                .getSearchHistoryList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<List<SearchHistoryTable>, List<SearchHistoryTable>>() {
                    //查找前5个
                    @Override
                    public List<SearchHistoryTable> apply(@NonNull List<SearchHistoryTable> searchHistoryTables) throws Throwable {
                        // Five or fewer rows pass through unchanged. With more, the rows picked by
                        // ListUtils.findLast are removed from the database by name and only the
                        // first five are kept. Example: 8 rows give a findLast count of 3 to
                        // delete, and 5 rows are kept.
                        if (searchHistoryTables.size() <= 5) {
                            return searchHistoryTables;
                        }
                        List<SearchHistoryTable> deleteRecipes = ListUtils.findLast(searchHistoryTables, searchHistoryTables.size() - 5);
                        for (SearchHistoryTable delete : deleteRecipes) {
                            AppDatabase.getInstance().getDatabase()
                                    .getSearchHistoryDao()
                                    .syncDeleteByName(delete.getRecipeName());
                        }
                        return ListUtils.findFirst(searchHistoryTables, 5);
                    }
                })
                .map(new Function<List<SearchHistoryTable>, List<RecipeViewModel>>() {
                    @Override
                    public List<RecipeViewModel> apply(@NonNull List<SearchHistoryTable> searchHistoryTables) throws Throwable {
                        List<RecipeViewModel> list = new ArrayList<>();
                        // History rows carry only a recipe name, so each view model gets just that
                        // name and no other fields.
                        for (SearchHistoryTable item : searchHistoryTables) {
                            RecipeViewModel model = new RecipeViewModel();
                            model.setName(item.getRecipeName());
                            list.add(model);
                        }
                        return list;
                    }
                })
                .subscribe(localFavouriteRecipes -> mutableRecipeEntities.setValue(localFavouriteRecipes));
    }

    /**
     * Fire-and-forget delete on the io scheduler; the returned Disposable is not kept, so nothing
     * waits for it or cancels it.
     */
    public static void deleteSearchHistoryFromLocalByRecipeName(String recipeName) {
        AppDatabase.getInstance().getDatabase()
                .getSearchHistoryDao()
                .deleteByName(recipeName)
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Clears the whole table the same way, with no result reported to the caller.
     */
    public static void deleteAllSearchHistory() {
        AppDatabase.getInstance().getDatabase()
                .getSearchHistoryDao()
                .deleteAll()
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * The sync DAO calls are made directly, so the work is moved to the disk executor. The list is
     * the history the caller passes in, typically what is on screen.
     */
    public static void saveSearchHistory(String recipeName, List<RecipeViewModel> list) {
        AppExecutors.getInstance().getDiskIO().execute(() -> {
            SearchHistoryDao diskSearchHistoryDao = AppDatabase.getInstance().getDatabase().getSearchHistoryDao();
            // Example: with [a, b, c, d, e] shown and the name f, the entry from findLast is
            // deleted before f is saved. Searching c again deletes nothing and saves c with the
            // current time.
            if (list.size() >= 5 && ListUtils.findOne(list, model -> TextUtils.equals(recipeName,model.getName())) == null) {
                //超过5个，首先删除最后一个。
                RecipeViewModel deleteRecipe = ListUtils.findLast(list);
                if (deleteRecipe != null) {
                    diskSearchHistoryDao.syncDeleteByName(deleteRecipe.getName());
                }
            }

            diskSearchHistoryDao.syncSave(new SearchHistoryTable(recipeName,System.currentTimeMillis()));
        });
    }
}
