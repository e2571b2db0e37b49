/*
 * Fetches recipes from the server for the home page, paged lists, filters, search and detail
 * screens, and turns each RecipeInfo into a view model. Some methods send a request through
 * NetRecipe and deliver results through callbacks, either into the HomePageDataList singleton or
 * into a MutableLiveData the caller owns. Others only build a Retrofit Call from
 * NetServiceInterface and leave running it to the caller. The paged methods share a PageInfo with
 * the caller: they read its index and page size, and advance the index after each non-empty page.
 * Recipe detail is a chain: the recipe request runs first, then its notes request, and only then
 * is the detail view model filled.
 */
package com.velronex.companion.flow;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.velronex.companion.entity.RequestRecipeEntityList;
import com.velronex.companion.entity.RequestRecipeInfoList;
import com.velronex.companion.entity.RequestRecipeUpdateEntity;
import com.velronex.companion.model.PageInfo;
import com.velronex.companion.model.RecipeDetailViewModel;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.net.NetServiceInterface;
import com.velronex.companion.net.entity.NoteEntity;
import com.velronex.companion.net.entity.RecipeInfo;
import com.velronex.companion.net.model.NoteListModel;
import com.velronex.companion.net.proxy.NetUserProxy;
import com.velronex.companion.net.utils.NetRecipe;
import com.velronex.companion.net.utils.NetRecipeNotes;
import com.velronex.companion.presenter.viewLayer.OpenRecipeView;
import com.velronex.companion.singleton.FavouriteDataUtils;
import com.velronex.companion.singleton.HomePageDataList;
import com.velronex.companion.utils.DeviceUtils;
import com.dalrodor.library.net.NetHelper;
import com.dalrodor.library.net.entity.OpenRecipeEntity;
import com.dalrodor.library.net.listener.OnCallBack;
import com.dalrodor.library.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Holds only static methods and no state; every result goes back through HomePageDataList, a
 * caller's LiveData or view, or a returned Call.
 */
public class RecipeFlow {

    /**
     * Requests page 1 with 8 recipes sorted by rating and appends them to the home page data
     * through addRecipe, marking local favourites along the way.
     */
    public static void getHighRatingRecipe() {
        NetRecipe.getRecipeByRating(DeviceUtils.getLanguage(), DeviceUtils.getDeviceType(),1,8, new OnCallBack<RequestRecipeInfoList>() {
            @Override
            public void onResponse(String message, RequestRecipeInfoList response) {
                // A null reply, a null recipe list and an empty list are all handled the same way,
                // as no recipes.
                if (response != null && response.getRecipes() != null && !response.getRecipes().isEmpty()) {
                    List<RecipeInfo> recipeInfos = response.getRecipes();
                    List<RecipeViewModel> list = new ArrayList<>();
                    for (int i = 0; i < recipeInfos.size(); i++) {
                        RecipeViewModel model = new RecipeViewModel();
                        model.toViewModel(recipeInfos.get(i));
                        // The server's favourite flag is kept when true; only when it is false is
                        // the local favourite list checked by translation id, so a recipe counts
                        // as a favourite if either source says so.
                        if (!model.getIsFavourite()) {
                            model.setIsFavourite(FavouriteDataUtils.getInstance().isFavouriteFromList(model.getTranslationId()));
                        }
                        list.add(model);
                    }
                    HomePageDataList.getInstance().addRecipe(list);
                } else {
                    LogUtils.Stan("---getRecipesFromServer  no list ");
                    //no recipe
                    HomePageDataList.getInstance().setPopularRecipes(new ArrayList<>());
                }

            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                // A failure only logs; the home page data keeps whatever it held.
                LogUtils.Dewen("onFailure:" + errorCode + " " + errorMessage);

            }
        });
    }

    /**
     * Same request shape as the rating list, but ordered by last update from a fixed last-change
     * time, page 1 with 8 items.
     */
    public static void getLatestRecipe(Context context) {
        final String lastChangeTime = "2015-01-01 01:00:00";
        NetRecipe.getRecipesByLastUpdate(DeviceUtils.getLanguage(), DeviceUtils.getDeviceType(), lastChangeTime,1,8, new OnCallBack<RequestRecipeInfoList>() {
            @Override
            public void onResponse(String message, RequestRecipeInfoList response) {
                if (response != null && response.getRecipes() != null && !response.getRecipes().isEmpty()) {
                    List<RecipeInfo> recipeInfos = response.getRecipes();
                    List<RecipeViewModel> list = new ArrayList<>();
                    for (int i = 0; i < recipeInfos.size(); i++) {
                        RecipeViewModel model = new RecipeViewModel();
                        model.toViewModel(recipeInfos.get(i));
                        if (!model.getIsFavourite()) {
                            model.setIsFavourite(FavouriteDataUtils.getInstance().isFavouriteFromList(model.getTranslationId()));
                        }
                        list.add(model);
                    }
                    // setLatestRecipes replaces rather than appends, and an empty reply leaves the
                    // previous latest list untouched.
                    HomePageDataList.getInstance().setLatestRecipes(list);
                    LogUtils.Stan("-----getRecipesFromServer to local -----> " + lastChangeTime + " size ->" + response.getRecipes().size());
                } else {
                    LogUtils.Stan("---getRecipesFromServer  no list ");
                    //no recipe
                }

            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                LogUtils.Stan("-----getRecipesFromServer----->  onFailure " + errorMessage);
            }
        });
    }

    /**
     * LiveData overload: requests 16 items instead of 8 and skips the local favourite lookup, so
     * isFavourite reflects only what toViewModel read from the server data.
     */
    public static void getLatestRecipe(MutableLiveData<List<RecipeViewModel>> mutableRecipeEntities) {
        final String lastChangeTime = "2015-01-01 01:00:00";
        NetRecipe.getRecipesByLastUpdate(DeviceUtils.getLanguage(), DeviceUtils.getDeviceType(), lastChangeTime,1,16, new OnCallBack<RequestRecipeInfoList>() {
            @Override
            public void onResponse(String message, RequestRecipeInfoList response) {
                if (response != null && response.getRecipes() != null && !response.getRecipes().isEmpty()) {
                    List<RecipeInfo> recipeInfos = response.getRecipes();
                    List<RecipeViewModel> list = new ArrayList<>();
                    for (int i = 0; i < recipeInfos.size(); i++) {
                        RecipeViewModel model = new RecipeViewModel();
                        model.toViewModel(recipeInfos.get(i));
                        list.add(model);
                    }
                    // setValue, unlike the postValue used by the paged methods, must be called on
                    // the main thread, so this relies on the callback being delivered there.
                    mutableRecipeEntities.setValue(list);
                    LogUtils.Stan("-----getRecipesFromServer to local -----> " + lastChangeTime + " size ->" + response.getRecipes().size());
                } else {
                    LogUtils.Stan("---getRecipesFromServer  no list ");
                    //no recipe
                }

            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                LogUtils.Stan("-----getRecipesFromServer----->  onFailure " + errorMessage);

            }
        });
    }

    /**
     * Builds but does not start a request for one page sorted by popularity in descending order;
     * the caller must enqueue or execute the Call and parse the body itself. PageInfo is only read
     * here, so advancing the page is left to the caller.
     */
    public static Call getPopularRecipe(PageInfo pageInfo) {
        String language = DeviceUtils.getLanguage();
        int pageSize = pageInfo.getPageSize();
        int currentPageIndex = pageInfo.getCurrentPageIndex();
        String deviceType = DeviceUtils.getDeviceType();
        // Retrofit.create makes a new service proxy from the shared Retrofit instance on each
        // call.
        Retrofit retrofit = NetHelper.getInstance().getRetrofit();
        String lastChangeTime = "2015-01-01 01:00:00";
        String sort = "popularity";
        return retrofit.create(NetServiceInterface.class).getRecipes(DeviceUtils.getApplicationType(), language, currentPageIndex, pageSize, lastChangeTime, sort, "DESC");
    }

    /**
     * Same as getPopularRecipe except the sort key is lastUpdated, so the newest come first.
     */
    public static Call getLatestRecipe(PageInfo pageInfo) {
        String language = DeviceUtils.getLanguage();
        int pageSize = pageInfo.getPageSize();
        int currentPageIndex = pageInfo.getCurrentPageIndex();
        String deviceType = DeviceUtils.getDeviceType();
        Retrofit retrofit = NetHelper.getInstance().getRetrofit();
        String lastChangeTime = "2015-01-01 01:00:00";
        String sort = "lastUpdated";
        return retrofit.create(NetServiceInterface.class).getRecipes(DeviceUtils.getApplicationType(), language, currentPageIndex, pageSize, lastChangeTime, sort, "DESC");
    }

    /**
     * Call-returning form of the sorted filter search: the filter maps go into the Retrofit
     * instance built by getCustomQueryParamRetrofit, not into the service call, which gets only
     * language, page, size, sort key and order.
     */
    public static Call getFilterResultSortBy(PageInfo pageInfo, List<Map<String, String>> queryMaps, String sortBy) {
        String language = DeviceUtils.getLanguage();
        int currentPageIndex = pageInfo.getCurrentPageIndex();
        int pageSize = pageInfo.getPageSize();
        String deviceType = DeviceUtils.getDeviceType();
        Retrofit retrofit = NetHelper.getInstance().getCustomQueryParamRetrofit(queryMaps);
        return retrofit.create(NetServiceInterface.class).getSortedRecipeMultipleFilter(language, currentPageIndex, pageSize, sortBy, "DESC");
    }

    /**
     * Appends one page of sorted, filtered results to the list the LiveData already holds, so the
     * caller must set a mutable list before the first call.
     */
    public static void getFilterResultSortBy(PageInfo pageInfo, List<Map<String, String>> queryMaps, String sortBy, MutableLiveData<List<RecipeViewModel>> mutableRecipeEntities) {
        String language = DeviceUtils.getLanguage();
        int currentPageIndex = pageInfo.getCurrentPageIndex();
        int pageSize = pageInfo.getPageSize();
        String deviceType = DeviceUtils.getDeviceType();
        NetRecipe.getSortedRecipeMultipleFilter(language, deviceType, currentPageIndex, pageSize, sortBy, queryMaps, new OnCallBack<RequestRecipeInfoList>() {
            @Override
            public void onResponse(String message, RequestRecipeInfoList response) {
                List<RecipeViewModel> list = mutableRecipeEntities.getValue();
                if (response != null && response.getRecipes() != null && !response.getRecipes().isEmpty()) {
                    // The index only moves on a non-empty page: with index 1 and a page of results
                    // the next call asks for page 2, while an empty page keeps index 1.
                    pageInfo.setCurrentPageIndex(currentPageIndex + 1);
                    List<RecipeInfo> recipeInfos = response.getRecipes();

                    for (int i = 0; i < recipeInfos.size(); i++) {
                        RecipeViewModel model = new RecipeViewModel();
                        model.toViewModel(recipeInfos.get(i));
                        list.add(model);
                    }
                    // The same list object is posted in both branches, so observers hear about
                    // every completed request, even one that added nothing.
                    mutableRecipeEntities.postValue(list);
                } else {
                    LogUtils.Stan("---getRecipesFromServer  no list ");
                    //no recipe
                    mutableRecipeEntities.postValue(list);
                }

            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                // On failure only a log line is written and nothing is posted, so observers get no
                // update.
                LogUtils.Dewen("onFailure:" + errorCode + " " + errorMessage);

            }
        });
    }

    /**
     * Unsorted counterpart of getFilterResultSortBy with the same append and page-advance rules.
     */
    public static void getFilterResult(PageInfo pageInfo, List<Map<String, String>> queryMaps, MutableLiveData<List<RecipeViewModel>> mutableRecipeEntities) {
        String language = DeviceUtils.getLanguage();
        int currentPageIndex = pageInfo.getCurrentPageIndex();
        int pageSize = pageInfo.getPageSize();
        String deviceType = DeviceUtils.getDeviceType();
        NetRecipe.getRecipeMultipleFilter(language, deviceType, currentPageIndex, pageSize, queryMaps, new OnCallBack<RequestRecipeInfoList>() {
            @Override
            public void onResponse(String message, RequestRecipeInfoList response) {
                List<RecipeViewModel> list = mutableRecipeEntities.getValue();
                if (response != null && response.getRecipes() != null && !response.getRecipes().isEmpty()) {
                    pageInfo.setCurrentPageIndex(currentPageIndex + 1);
                    List<RecipeInfo> recipeInfos = response.getRecipes();

                    for (int i = 0; i < recipeInfos.size(); i++) {
                        RecipeViewModel model = new RecipeViewModel();
                        model.toViewModel(recipeInfos.get(i));
                        list.add(model);
                    }
                    mutableRecipeEntities.postValue(list);
                } else {
                    LogUtils.Stan("---getRecipesFromServer  no list ");
                    //no recipe
                    mutableRecipeEntities.postValue(list);
                }

            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                // Unlike the sorted variant, a failure reposts the current list, so observers
                // still receive an update.
                List<RecipeViewModel> list = mutableRecipeEntities.getValue();
                mutableRecipeEntities.postValue(list);
                LogUtils.Dewen("onFailure:" + errorCode + " " + errorMessage);
            }
        });
    }

    /**
     * Fetches page 1 with 8 recipes by popularity and replaces the popular list in
     * HomePageDataList; an empty reply sets it to an empty list.
     */
    public static void getRecipeByPopular() {
        String deviceType = DeviceUtils.getDeviceType();
        NetRecipe.getRecipeByPopularity(DeviceUtils.getLanguage(), deviceType,1,8, new OnCallBack<RequestRecipeInfoList>() {
            @Override
            public void onResponse(String message, RequestRecipeInfoList response) {
                if (response != null && response.getRecipes() != null && !response.getRecipes().isEmpty()) {
                    List<RecipeInfo> recipeInfos = response.getRecipes();
                    List<RecipeViewModel> list = new ArrayList<>();
                    for (int i = 0; i < recipeInfos.size(); i++) {
                        RecipeViewModel model = new RecipeViewModel();
                        model.toViewModel(recipeInfos.get(i));
                        if (!model.getIsFavourite()) {
                            model.setIsFavourite(FavouriteDataUtils.getInstance().isFavouriteFromList(model.getTranslationId()));
                        }
                        list.add(model);
                    }
                    HomePageDataList.getInstance().setPopularRecipes(list);
                } else {
                    LogUtils.Stan("---getRecipesFromServer  no list ");
                    //no recipe
                    HomePageDataList.getInstance().setPopularRecipes(new ArrayList<>());
                }

            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                LogUtils.Dewen("onFailure:" + errorCode + " " + errorMessage);

            }
        });
    }

    /**
     * Builds an unstarted Call for one page of a category in descending order of the given sort
     * key; paging is driven by the caller through the index argument.
     */
    public static Call getRecipeByCategory(int currentPageIndex,int pageSize, long categoryId, String sort) {
        String language = DeviceUtils.getLanguage();
        String deviceType = DeviceUtils.getDeviceType();
        Retrofit retrofit = NetHelper.getInstance().getRetrofit();
        return retrofit.create(NetServiceInterface.class).getRecipesByCategoryId(DeviceUtils.getApplicationType(), language, currentPageIndex, pageSize, categoryId, sort, "DESC");
    }

    /**
     * Builds an unstarted Call for the category list, which depends only on the device language.
     */
    public static Call getRecipeCategory() {
        String language = DeviceUtils.getLanguage();
        String deviceType = DeviceUtils.getDeviceType();
        Retrofit retrofit = NetHelper.getInstance().getRetrofit();
        return retrofit.create(NetServiceInterface.class).getRecipeCategory(language);
    }

    /**
     * Two steps: the recipe first, then its notes. The view model is filled once the notes
     * request ends. A null recipe stops here silently, and a notes failure fills it without notes.
     */
    public static void getRecipeDetail(RecipeDetailViewModel recipeDetailViewModel) {
        // Looked up by the view model's own id; only getRecipeNote fills the model, so a failure
        // here leaves it unfilled.
        NetRecipe.getRecipe(recipeDetailViewModel.getId(), new OnCallBack<RequestRecipeUpdateEntity>() {
            @Override
            public void onResponse(String successMsg, RequestRecipeUpdateEntity entity) {
                RecipeInfo recipe = entity.getRecipe();
                if (recipe == null) {
                    return;
                }
                // Hands the recipe on so that the notes request can use its translation id.
                getRecipeNote(recipe,recipeDetailViewModel);

            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                LogUtils.Dewen("onFailure:" + errorCode + " " + errorMessage);
            }
        });
    }

    /**
     * Notes are fetched by the recipe's translation id, not its id, and both outcomes end in
     * toViewModel, so each call fills the detail model once.
     */
    public static void getRecipeNote(RecipeInfo recipeInfo, RecipeDetailViewModel recipeDetailViewModel){
        NetRecipeNotes.getRecipeNotes(recipeInfo.getTranslationId(), new OnCallBack<NoteListModel.RecipeNotes>() {
            @Override
            public void onResponse(String successMsg, NoteListModel.RecipeNotes entity) {
                List<NoteEntity> recipeNotes = entity.getRecipeNotes();
                // Notes are stored on the model before toViewModel is called with the recipe.
                recipeDetailViewModel.setRecipeNotes(recipeNotes);
                recipeDetailViewModel.toViewModel(recipeInfo);
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                LogUtils.Dewen("onFailure:" + errorCode + " " + errorMessage);
                recipeDetailViewModel.toViewModel(recipeInfo);
            }
        });
    }


    /**
     * Server search by name that appends to the LiveData list and advances the page like the
     * filter methods.
     */
    public static void searchRecipe(PageInfo pageInfo, String recipeName, MutableLiveData<List<RecipeViewModel>> mutableRecipeEntities) {
        String language = DeviceUtils.getLanguage();
        int currentPageIndex = pageInfo.getCurrentPageIndex();
        int pageSize = pageInfo.getPageSize();
        NetRecipe.searchRecipes(recipeName, currentPageIndex, pageSize, new OnCallBack<RequestRecipeEntityList>() {
            @Override
            public void onResponse(String message, RequestRecipeEntityList response) {
                // As with the filter methods, the LiveData must already hold a mutable list,
                // because results are added to it.
                List<RecipeViewModel> list = mutableRecipeEntities.getValue();
                if (response != null && response.getRecipes() != null && !response.getRecipes().isEmpty()) {
                    pageInfo.setCurrentPageIndex(currentPageIndex + 1);
                    List<RecipeInfo> recipeInfos = response.getRecipes();

                    for (int i = 0; i < recipeInfos.size(); i++) {
                        RecipeViewModel model = new RecipeViewModel();
                        model.toViewModel(recipeInfos.get(i));
                        list.add(model);
                    }
                    mutableRecipeEntities.postValue(list);
                } else {
                    LogUtils.Stan("---getRecipesFromServer  no list ");
                    //no recipe
                    mutableRecipeEntities.postValue(list);
                }

            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {

            }
        });
    }


    /**
     * Sends the open request for a recipe and cook through NetUserProxy and reports the outcome to
     * the view.
     */
    public static void openRecipe(String recipeId, String cookId, OpenRecipeEntity body, OpenRecipeView openRecipeView){
        NetUserProxy.openRecipe(recipeId, cookId, body, new OnCallBack<String>() {
            @Override
            public void onResponse(String message, String response) {
                openRecipeView.openRecipeSuccess();
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                LogUtils.Jack("errorCode=="+errorCode+"   error=="+errorMessage);
                // The failure path passes the server's message and error code through to the view
                // unchanged.
                if (null != openRecipeView){
                    openRecipeView.openRecipeFail(errorMessage, errorCode);
                }
            }
        });
    }

}
