/*
 * Loads the home screen's data by running several recipe service requests in parallel on I/O
 * threads and publishing each result into shared singleton holders. Each request is a prebuilt
 * Maybe that wraps its payload in a Response tagged with an integer request type. The public entry
 * points merge those Maybes into one Flowable, and runFlowable dispatches each emitted Response by
 * its tag. Recipe lists become RecipeViewModel lists, with a local favourite check, before being
 * posted; filters go through HandlerDelivery and categories go to ExploreDataList. The caller's
 * MutableLiveData receives 1 once every request has finished, or -3 on the first failure.
 */
package com.velronex.companion.flow.home;

import androidx.lifecycle.MutableLiveData;

import com.velronex.companion.entity.ExploreRecipeListEntity;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.net.NetServiceInterface;
import com.velronex.companion.net.entity.RecipeInfo;
import com.velronex.companion.singleton.ExploreDataList;
import com.velronex.companion.singleton.FavouriteDataUtils;
import com.velronex.companion.singleton.FilterOptionList;
import com.velronex.companion.singleton.HandlerDelivery;
import com.velronex.companion.singleton.HomePageDataList;
import com.velronex.companion.utils.DeviceUtils;
import com.dalrodor.library.net.NetHelper;
import com.dalrodor.library.net.entity.CategoryListEntity;
import com.dalrodor.library.net.entity.RecipeFilterListEntity;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HomeRepository {

    /**
     * The language argument is evaluated once, when the repository is constructed, so requests
     * from this instance keep the language that was current then. The reply is reduced to its
     * filter list and tagged FILTER.
     */
    private Maybe<Response<RecipeFilterListEntity.RecipeFilterEntity>> getRecipeFilterRxjava =
            NetHelper.getInstance()
                    .getRetrofit()
                    .create(NetServiceInterface.class)
                    .getRecipeFilterRxjava(DeviceUtils.getLanguage())
                    .map(entity -> new Response<>(FILTER, entity.getData().getFilters()))
                    .subscribeOn(Schedulers.io());

    /**
     * Latest recipes: the same fixed paging arguments as the popularity and rating queries, plus a
     * fixed starting timestamp, ordered by lastUpdated descending and tagged LATEST_RECIPE.
     */
    private Maybe<Response<RecipeInfo>> getRecipesRxJava =
            NetHelper.getInstance()
                    .getRetrofit()
                    .create(NetServiceInterface.class)
                    .getRecipesRxJava(
                            DeviceUtils.getApplicationType(),
                            DeviceUtils.getLanguage(),
                            1,
                            8,
                            "2015-01-01 01:00:00",
                            "lastUpdated",
                            "DESC")
                    .map(entity -> new Response<>(LATEST_RECIPE, entity.getData().getRecipes()))
                    .subscribeOn(Schedulers.io());
    /**
     * Same request as the rating query except that it is ordered by popularity; the
     * POPULARITY_RECIPE tag routes it to the popular list.
     */
    private Maybe<Response<RecipeInfo>> getRecipesOrderByPopularityRxjava =
            NetHelper.getInstance()
                    .getRetrofit()
                    .create(NetServiceInterface.class)
                    .getRecipesOrderRxjava(
                            DeviceUtils.getApplicationType(),
                            DeviceUtils.getLanguage(),
                            1,
                            8,
                            "popularity",
                            "DESC")
                    .map(entity -> new Response<>(POPULARITY_RECIPE, entity.getData().getRecipes()))
                    .subscribeOn(Schedulers.io());
    /**
     * Ordered by rating and tagged HEIGHT_RATING_RECIPE, which the dispatcher routes to the home
     * page recipe list.
     */
    private Maybe<Response<RecipeInfo>> getRecipesOrderByRatingRxjava =
            NetHelper.getInstance()
                    .getRetrofit()
                    .create(NetServiceInterface.class)
                    .getRecipesOrderRxjava(
                            DeviceUtils.getApplicationType(),
                            DeviceUtils.getLanguage(),
                            1,
                            8,
                            "rating",
                            "DESC")
                    .map(entity ->new Response<>(HEIGHT_RATING_RECIPE, entity.getData().getRecipes()))
                    .subscribeOn(Schedulers.io());

    /**
     * Only preLoadData requests this; each category's id and name are kept, in server order, as an
     * ExploreRecipeListEntity.
     */
    private Maybe<Response<ExploreRecipeListEntity>> getRecipesCategoryIdListRxjava =
            NetHelper.getInstance()
            .getRetrofit()
            .create(NetServiceInterface.class)
            .getRecipeCategoryRxjava(DeviceUtils.getLanguage())
            .map(recipeCategoryCall -> {
                List<ExploreRecipeListEntity> exploreRecipeUIList = new ArrayList<>();
                for (CategoryListEntity.CategoryEntity category : recipeCategoryCall.getData().getCategories()) {
                    exploreRecipeUIList.add(new ExploreRecipeListEntity(category.getId(), category.getName()));
                }
                return new Response<>(CATEGORY_ID_LIST, exploreRecipeUIList);
            })
            .subscribeOn(Schedulers.io());

    /**
     * Tags carried in Response.requestType. The switch in runFlowable needs a case for each tag,
     * or that tag's results are dropped without notice.
     */
    private static final int FILTER = 0;
    private static final int LATEST_RECIPE = 1;
    private static final int POPULARITY_RECIPE = 2;
    private static final int HEIGHT_RATING_RECIPE = 3;
    private static final int CATEGORY_ID_LIST = 4;

    /**
     * Fetches the filters and the three recipe lists but not the categories. Completion still
     * posts 1 when a list comes back empty, because empty lists are only skipped.
     */
    public void requestHomeData(MutableLiveData<Integer> resultCallback) {

        runFlowable(requestHomeDataFlowable(), resultCallback);
    }

    /**
     * Same as requestHomeData plus the category list, which fills ExploreDataList.
     */
    public void preLoadData(MutableLiveData<Integer> resultCallback) {

        runFlowable(requestPreHomeDataFlowable(), resultCallback);
    }

    /**
     * Maybe.merge subscribes to all four sources at once. Each source has its own subscribeOn(io),
     * so they run in parallel and results arrive in completion order, not declaration order.
     */
    private Flowable<Response<?>> requestHomeDataFlowable() {
        // Merge tasks(incoming stream) into a single observable sequence (outgoing stream)
        // then the sequence will passes into the subscribers.
        return Maybe.merge(
                getRecipeFilterRxjava,
                getRecipesRxJava,
                getRecipesOrderByPopularityRxjava,
                getRecipesOrderByRatingRxjava);
    }

    /**
     * The raw Flowable return type lets this be passed to runFlowable without a cast. An empty
     * Maybe adds no item but still counts toward completion.
     */
    private Flowable requestPreHomeDataFlowable() {
        // Merge tasks into a single observable sequence and run all task
        // at the same time
        return Maybe.mergeArray(
                getRecipeFilterRxjava,
                getRecipesRxJava,
                getRecipesOrderByPopularityRxjava,
                getRecipesOrderByRatingRxjava,
                getRecipesCategoryIdListRxjava);
    }

    /**
     * onNext and both terminal callbacks run on an I/O thread, so every UI-bound value goes
     * through postValue or HandlerDelivery rather than setValue. The merge does not delay errors:
     * the first failing request cancels the others and posts -3, while lists already published
     * stay in place.
     */
    private void runFlowable(Flowable<Response<?>> flowable, MutableLiveData<Integer> resultCallback) {

        flowable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                // onNext handles each result, onError posts a failure and onComplete posts a success.
                .subscribe(
                        result -> {
                            // There is no default branch, so a Response with an unknown tag is
                            // ignored. The casts are unchecked and rely on each tag being paired
                            // with the payload type of its matching field.
                            switch (result.requestType) {
                                case FILTER:
                                    // Filter options are added through HandlerDelivery.
                                    HandlerDelivery.getInstance().post(() ->
                                            FilterOptionList
                                                    .getInstance()
                                                    .addRecipeFilter(((List<RecipeFilterListEntity.RecipeFilterEntity>) result.data)));
                                    break;
                                case LATEST_RECIPE:
                                    setHomeLastedRecipe((List<RecipeInfo>) result.data);
                                    break;
                                case POPULARITY_RECIPE:
                                    setHomePopularRecipe((List<RecipeInfo>) result.data);
                                    break;
                                case HEIGHT_RATING_RECIPE:
                                    setHomeHeightRatingRecipe((List<RecipeInfo>) result.data);
                                    break;
                                case CATEGORY_ID_LIST:
                                    ExploreDataList.getInstance().getExploreRecipeList().postValue((List<ExploreRecipeListEntity>) result.data);
                                    break;
                            }
                        },
                        throwable -> resultCallback.postValue(-3),
                        () -> resultCallback.postValue(1));
    }

    private void setHomeHeightRatingRecipe(List<RecipeInfo> result) {
        // A null or empty reply leaves the previously posted list untouched instead of clearing
        // it.
        if (result != null && !result.isEmpty()) {
            List<RecipeViewModel> recipes = listRecipeInfoCovertListRecipeViewModel(result);
            HomePageDataList.getInstance().getHomePageRecipeList().postValue(recipes);
        }
    }

    private void setHomePopularRecipe(List<RecipeInfo> result) {
        if (result != null && !result.isEmpty()) {
            List<RecipeViewModel> recipes = listRecipeInfoCovertListRecipeViewModel(result);
            HomePageDataList.getInstance().getPopularRecipeList().postValue(recipes);
        }
    }

    private void setHomeLastedRecipe(List<RecipeInfo> result) {
        if (result != null && !result.isEmpty()) {
            List<RecipeViewModel> recipes = listRecipeInfoCovertListRecipeViewModel(result);
            HomePageDataList.getInstance().getLatestRecipeList().postValue(recipes);
        }
    }

    /**
     * Builds a new list in input order. For example, three RecipeInfo items give three view
     * models, each marked favourite if the server flagged it or if its translation id is in the
     * local favourites.
     */
    private List<RecipeViewModel> listRecipeInfoCovertListRecipeViewModel(List<RecipeInfo> result) {
        List<RecipeViewModel> recipes = new ArrayList<>();

        for (int index = 0; index < result.size(); index++) {
            // transfer data from server entity into client entity
            RecipeViewModel recipe = new RecipeViewModel();
            recipe.toViewModel(result.get(index));
            // The local lookup runs only when the server flag is false, so a server-side favourite
            // is never cleared here.
            if (!recipe.getIsFavourite()) {
                recipe.setIsFavourite(FavouriteDataUtils.getInstance()
                        .isFavouriteFromList(recipe.getTranslationId()));
            }
            recipes.add(recipe);
        }
        return recipes;
    }

    /**
     * Non-static inner class that pairs a request tag with its payload list. T is the element
     * type, so a FILTER response carries a List of RecipeFilterEntity.
     */
    private class Response<T> {

        public Response(int requestType, List<T> data) {
            this.requestType = requestType;
            this.data = data;
        }

        public int requestType;

        public List<T> data;
    }
}
