/*
 * Loads one page of the explore screen. The category list comes from the ExploreDataList cache, or
 * from the server when the cache is empty. A ListPage built on first use splits it into pages, and
 * each category on the requested page gets a recipe request, all merged so they run together. Each
 * non-empty recipe list is stored in ExploreDataList under its category. When the page finishes,
 * liveData receives whether any recipes arrived, along with the page number.
 */
package com.velronex.companion.flow.explore;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.entity.ExploreRecipeListEntity;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.net.NetServiceInterface;
import com.velronex.companion.net.entity.RecipeInfo;
import com.velronex.companion.singleton.ExploreDataList;
import com.velronex.companion.singleton.FavouriteDataUtils;
import com.velronex.companion.utils.DeviceUtils;
import com.dalrodor.library.net.NetHelper;
import com.dalrodor.library.net.entity.CategoryListEntity;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ExploreRepository {

    private Disposable subscribe;
    /**
     * These tag Response.requestType; SUCCESS is the server code a recipe response must carry.
     */
    private static final int CATEGORY_LIST =0;
    private static final int RECIPES_LIST =1;
    private static final int SUCCESS =0;
    /**
     * The first value is true only when at least one category on the page returned recipes; the
     * second is the page that was requested.
     */
    private MutableLiveData<Pair<Boolean, Integer>> liveData = new MutableLiveData<>();

    /**
     * Built once from the first non-empty category list and the pageSize of that call; later calls
     * reuse it whatever pageSize they pass.
     */
    private ListPage<ExploreRecipeListEntity> categoryList;

    /**
     * Built once at construction and reused on every cache miss. A server code other than 0
     * filters the reply out, so the Maybe completes empty. Otherwise the categories are also
     * posted to the cache, with postValue because this map runs on the io scheduler.
     */
    private Maybe<Response<ExploreRecipeListEntity>> getRecipeFilterRxjava =
            NetHelper.getInstance()
                    .getRetrofit()
                    .create(NetServiceInterface.class)
                    .getRecipeCategoryRxjava(DeviceUtils.getLanguage())
                    .filter(response -> response.getCode() == 0)
                    .map(response -> {
                        List<ExploreRecipeListEntity> categoryList =new ArrayList<>();
                        for (CategoryListEntity.CategoryEntity categoryEntity : response.getData().getCategories()) {
                            categoryList.add(new ExploreRecipeListEntity(categoryEntity.getId(), categoryEntity.getName()));
                        }
                        ExploreDataList.getInstance().getExploreRecipeList().postValue(categoryList);

                        return new Response<>(CATEGORY_LIST, categoryList);
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());

    private Maybe<Response<ExploreRecipeListEntity>> getCategoryMaybe(){
        List<ExploreRecipeListEntity> categoryList = ExploreDataList.getInstance().getExploreRecipeList().getValue();
        if(categoryList.isEmpty()){
            return getRecipeFilterRxjava;
        }else{
            return Maybe.create(emitter -> {
                emitter.onSuccess(new Response<>(CATEGORY_LIST, categoryList ));
            });
        }

    }

    public void loadExplore(int page, int pageSize){
        AtomicBoolean hasData = new AtomicBoolean(false);
        // Results are observed on the main thread, which liveData.setValue needs. A null or empty
        // category list is filtered out, so the outer completion branch reports the page instead.
        getCategoryMaybe()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> (response.data != null && !response.data.isEmpty()))
                .subscribe(response -> {

                    if(categoryList==null){
                        categoryList = new ListPage<>(response.data, pageSize);
                    }
                    // Only the categories of the requested page get recipe requests.
                    List<ExploreRecipeListEntity> pagedList = categoryList.getPagedList(page);

                    List<Maybe<Response<RecipeViewModel>>> recipeRequestList = new ArrayList<>();

                    for(ExploreRecipeListEntity recipeMap:pagedList){
                            long categoryId = recipeMap.getRecipeCategoryId();
                            recipeRequestList.add(getRecipesByCategoryId(categoryId));
                    }

                    // The merged requests run at the same time on io and deliver in the order they
                    // finish. A category whose reply fails the code check or holds no recipes
                    // emits nothing.
                    subscribe = Maybe.merge(recipeRequestList)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(response1 -> {
                                hasData.set(true);
                                ExploreDataList.getInstance().addRecipe(response1.categoryId, response1.data);
                            },e->{
                                // After the first error the remaining requests are cancelled and
                                // the page is reported as failed; categories already stored stay
                                // in the cache.
                                subscribe.dispose();
                                liveData.setValue(new Pair<>(false, page));
                            }, ()->{
                                // Example: three categories where two return recipes and one
                                // returns a non-zero code give two addRecipe calls, then (true,
                                // page).
                                liveData.setValue(new Pair<>(hasData.get(), page));
                            });
                    
                }, error->{
                    liveData.setValue(new Pair<>(false, page));
                }, ()->{
                    // Reached only when no category list was emitted, so no recipe request ran.
                    if(!hasData.get()){
                        liveData.setValue(new Pair<>(hasData.get(), page));
                    }
                });
    }

    /**
     * Fetches one category's recipes in the app's chosen sort order, descending. It yields an
     * empty Maybe on a non-SUCCESS code or an empty list, so merge skips that category.
     */
    private Maybe<Response<RecipeViewModel>> getRecipesByCategoryId(long categoryId) {

        return NetHelper.getInstance()
                .getRetrofit()
                .create(NetServiceInterface.class)
                .getRecipesByCategoryIdRxJava(DeviceUtils.getApplicationType(),
                        DeviceUtils.getLanguage(),
                        1,
                        8,
                        categoryId,
                        CompanionApplication.getInstance().getAppManager().getRecipeSortBy(),
                        "DESC"
                )
                .subscribeOn(Schedulers.io())
                .filter(response -> response.getCode() == SUCCESS)
                .map(response -> {
                    List<RecipeInfo> entity = response.getData().getRecipes();
                    List<RecipeViewModel> newList = new ArrayList<>();
                    for (RecipeInfo recipeInfo : entity) {
                        RecipeViewModel recipeViewModel = new RecipeViewModel();
                        recipeViewModel.toViewModel(recipeInfo);
                        if (!recipeViewModel.getIsFavourite()) {
                            boolean isFavouriteFromList = FavouriteDataUtils.getInstance().isFavouriteFromList(recipeViewModel.getTranslationId());
                            recipeViewModel.setIsFavourite(isFavouriteFromList);
                        }
                        newList.add(recipeViewModel);

                    }

                    // The category id travels with the list so addRecipe can file it under the
                    // right category.
                    return new Response<>(RECIPES_LIST, newList, categoryId);
                }).filter(response -> !response.data.isEmpty());
    }


    public LiveData<Pair<Boolean, Integer>> getLiveData(){
        return liveData;
    }

    /**
     * Null until the first loadExplore call that receives a non-empty category list.
     */
    public ListPage<ExploreRecipeListEntity> getListPage() {
        return categoryList;
    }

    private class Response<T>{

        public Response(int requestType, List<T> data) {
            this.requestType = requestType;
            this.data = data;
        }

        public Response(int requestType, List<T> data, long categoryId) {
            this.requestType = requestType;
            this.data = data;
            this.categoryId = categoryId;
        }

        public int requestType;
        public List<T> data;
        public long categoryId;
    }

}
