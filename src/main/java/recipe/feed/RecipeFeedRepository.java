/*
 * Loads the recipe home feed from the companion API as RxJava streams and routes each result into
 * shared LiveData stores. Every source maps its response into a FeedResult tagged with a RESULT_
 * constant. subscribeSources merges a chosen set of sources, and dispatchResult switches on the
 * tag to hand the list to HomeFeedStore, ExploreRecipeRepository, RecipeFilterPresenter or the
 * magazine bookmark cache. loadInitialFeed covers the latest and popular lists, while loadFullFeed
 * adds featured recipes, magazines and filters; either way the caller's state LiveData gets one
 * terminal value when the merged stream fails or completes.
 */
package recipe.feed;

import androidx.lifecycle.MutableLiveData;

import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.entity.ExploreRecipeListEntity;
import com.velronex.companion.entity.FeatureRecipeEntity;
import com.velronex.companion.entity.RequestRecipeInfoList;
import com.velronex.companion.entity.magazine.MagazineEntity;
import com.velronex.companion.entity.magazine.MagazineListEntity;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.net.CompanionAppApiService;
import com.dalrodor.library.net.entity.CategoryListEntity;
import com.velronex.companion.net.entity.RecipeFilterListEntity;
import com.velronex.companion.net.entity.RecipeInfo;

import io.reactivex.Observable;

import app.util2.DeviceInfo;
import app.recipe2.MagazineBookmarkManager;
import app.recipe3.ExploreRecipeRepository;
import app.recipe3.FavouriteRecipeManager;
import app.recipe3.HomeFeedStore;
import app.recipe3.MainHandler;
import app.recipe3.RecipeFilterPresenter;
import api.ApiClient;
import app.strapi.ApiResponse;
import app.mainthread.MainScheduler;

import java.util.ArrayList;
import java.util.List;

public class RecipeFeedRepository {

    /**
     * The map methods set these tags and dispatchResult reads them; RESULT_RECENT has no case of
     * its own and reaches publishRecommended through the default branch.
     */
    public static final int RESULT_FILTERS = 0;
    public static final int RESULT_RECENT = 1;
    public static final int RESULT_POPULAR = 2;
    public static final int RESULT_FEATURED = 3;
    public static final int RESULT_CATEGORIES = 4;
    public static final int RESULT_MAGAZINE = 5;

    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>(false);

    /**
     * These three chains are assembled once in the constructor and reused by every call that
     * merges them; their map steps only run when something subscribes.
     */
    public Observable<FeedResult<RecipeFilterListEntity.RecipeFilterEntity>> filtersSource;
    public Observable<FeedResult<MagazineEntity>> magazinesSource;
    public Observable<FeedResult<ExploreRecipeListEntity>> categoriesSource;

    /**
     * Returns the single instance held by InstanceHolder, which the JVM creates when that holder
     * class is first initialised; the public constructor still allows separate instances with
     * their own source fields.
     */
    public static RecipeFeedRepository getInstance() {
        return InstanceHolder.getInstance();
    }

    public static final class InstanceHolder {
        public static final RecipeFeedRepository instance = new RecipeFeedRepository();
        public static RecipeFeedRepository getInstance() { return instance; }
    }

    /**
     * The locale and client version are read here at construction, so the filter, magazine and
     * category chains keep these values for the repository's lifetime, while featured, popular and
     * latest read them again on each call.
     */
    public RecipeFeedRepository() {
        filtersSource = ApiClient.getInstance().create(CompanionAppApiService.class)
                .getRecipeFilterRxjava()
                .map(this::mapFilters)
                .subscribeOn(MainScheduler.get());

        magazinesSource = ApiClient.getInstance().create(CompanionAppApiService.class)
                .getMagazinesRxJava(
                        "section",
                        "section.image",
                        "magazine_categories",
                        "coverPhoto",
                        "related_recipes",
                        "publishedAt:desc",
                        DeviceInfo.getClientVersion(),
                        1,
                        8)
                .map(this::mapMagazines)
                .subscribeOn(MainScheduler.get());

        categoriesSource = ApiClient.getInstance().create(CompanionAppApiService.class)
                .getRecipeCategoryRxjava(
                        CompanionApplication.getInstance().getAppComponent().getLocale())
                .map(this::mapCategories)
                .subscribeOn(MainScheduler.get());
    }

    public MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    /**
     * Requests only the latest and popular lists; stateLiveData receives 1 after both complete, or
     * -3 on the first error.
     */
    public void loadInitialFeed(MutableLiveData<Integer> stateLiveData) {
        subscribeSources(initialSources(), stateLiveData);
    }

    public void loadFullFeed(MutableLiveData<Integer> stateLiveData) {
        subscribeSources(fullSources(), stateLiveData);
    }

    /**
     * merge interleaves emissions, so dispatch order follows which response arrives first, not
     * argument order.
     */
    public final Observable<FeedResult<?>> initialSources() {
        return Observable.merge(latestSource(), popularSource());
    }

    /**
     * mergeArray subscribes to all five at once; featuredIdsSource makes two requests in sequence
     * before it emits anything.
     */
    public final Observable<FeedResult<?>> fullSources() {
        return Observable.mergeArray(
                featuredIdsSource(),
                latestSource(),
                popularSource(),
                magazinesSource,
                filtersSource);
    }

    /**
     * observeOn makes dispatchResult and both terminal callbacks run on MainScheduler. On the
     * first failing source the merged stream disposes the rest and calls the error callback once,
     * so lists already dispatched stay published while later ones never arrive; completion fires
     * only after every source completes.
     */
    public final void subscribeSources(Observable<FeedResult<?>> source,
                                       MutableLiveData<Integer> stateLiveData) {
        source.subscribeOn(MainScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe(this::dispatchResult,
                        e -> postFailure(stateLiveData, e),
                        () -> postSuccess(stateLiveData));
    }

    @SuppressWarnings("unchecked")
    private void dispatchResult(FeedResult<?> results) throws Exception {
        // The tag picks the target store; for example a latest-list result tagged RESULT_RECENT
        // (1) matches no case and lands in getSecondaryRecipes via publishRecommended.
        switch (results.type) {
            case RESULT_FILTERS:
                // Filters go through MainHandler's post, so cacheFilters runs later as a separate
                // task rather than inside this callback.
                MainHandler.getInstance().post(() -> cacheFilters(results));
                break;
            case RESULT_FEATURED:
                publishFeatured((List<RecipeInfo>) results.items);
                break;
            case RESULT_POPULAR:
                publishPopular((List<RecipeInfo>) results.items);
                break;
            case RESULT_MAGAZINE:
                publishMagazines((List<MagazineEntity>) results.items);
                break;
            case RESULT_CATEGORIES:
                ExploreRecipeRepository.getInstance().getExploreRecipes()
                        .postValue((List<ExploreRecipeListEntity>) results.items);
                break;
            default:
                publishRecommended((List<RecipeInfo>) results.items);
                break;
        }
    }

    @SuppressWarnings("unchecked")
    public static void cacheFilters(FeedResult<?> results) {
        List<RecipeFilterListEntity.RecipeFilterEntity> filters =
                (List<RecipeFilterListEntity.RecipeFilterEntity>) results.items;
        // A null or empty filter list leaves the presenter's existing filters in place rather than
        // clearing them.
        if (filters != null && filters.size() > 0) {
            RecipeFilterPresenter.getInstance().setFilterEntities(filters);
        }
    }

    public static void cacheMagazines(List<MagazineEntity> data) {
        // Called only through MainHandler from publishMagazines, with the same list instance that
        // was posted to the store.
        MagazineBookmarkManager.getInstance().refreshIfLoggedIn(data);
    }

    // -------------------------------------------------------------------------
    // Publishing to Store
    // -------------------------------------------------------------------------

    public final void publishFeatured(List<RecipeInfo> recipes) {
        // Unlike popular and recommended, an empty list is still posted, so an invalid featured-id
        // response, which yields an empty list, clears the featured recipes; only null is skipped.
        if (recipes != null) {
            List<RecipeViewModel> viewModels = toViewModels(recipes);
            HomeFeedStore.getInstance().getRecipes().postValue(viewModels);
        }
    }

    public final void publishRecommended(List<RecipeInfo> recipes) {
        // Null or empty results are ignored, so the previous secondary list stays in the store.
        if (recipes == null || recipes.isEmpty()) {
            return;
        }
        List<RecipeViewModel> viewModels = toViewModels(recipes);
        HomeFeedStore.getInstance().getSecondaryRecipes().postValue(viewModels);
    }

    public final void publishMagazines(List<MagazineEntity> magazines) {
        if (magazines != null) {
            HomeFeedStore.getInstance().getMagazines().postValue(magazines);
            // The store receives the list first and the bookmark refresh is queued afterwards.
            MainHandler.getInstance().post(() -> cacheMagazines(magazines));
        }
    }

    public final void publishPopular(List<RecipeInfo> recipes) {
        if (recipes == null || recipes.isEmpty()) {
            return;
        }
        List<RecipeViewModel> viewModels = toViewModels(recipes);
        HomeFeedStore.getInstance().getTertiaryRecipes().postValue(viewModels);
    }

    // -------------------------------------------------------------------------
    // Data mapping
    // -------------------------------------------------------------------------

    public final Observable<FeedResult<RecipeInfo>> featuredIdsSource() {
        // Fetches the featured ids first, then flatMap issues the recipe request for them; this
        // chain has no subscribeOn of its own, so the id request runs on the scheduler
        // subscribeSources applies.
        return ApiClient.getInstance().create(CompanionAppApiService.class)
                .getFeaturedRecipeID(
                        "display_recipes",
                        DeviceInfo.getClientVersion())
                .flatMap(this::fetchFeaturedRecipes);
    }

    public final Observable<FeedResult<RecipeInfo>> popularSource() {
        return ApiClient.getInstance().create(CompanionAppApiService.class)
                .getRecipesOrderRxjava(1, 8, "popularity", "DESC",
                        CompanionApplication.getInstance().getAppComponent().getLocale())
                .map(this::mapPopularRecipes)
                .subscribeOn(MainScheduler.get());
    }

    public final Observable<FeedResult<RecipeInfo>> latestSource() {
        return ApiClient.getInstance().create(CompanionAppApiService.class)
                .getRecipesRxJava(1, 8, "2015-01-01 01:00:00",
                        "lastUpdated", "DESC",
                        CompanionApplication.getInstance().getAppComponent().getLocale())
                .map(this::mapLatestRecipes)
                .subscribeOn(MainScheduler.get());
    }

    private Observable<FeedResult<RecipeInfo>> fetchFeaturedRecipes(FeatureRecipeEntity recipeIds) throws Exception {
        // When validData is false no second request is made and an empty featured result is
        // emitted, which publishFeatured still posts.
        if (recipeIds.validData()) {
            List<Long> recipeIDList = recipeIds.getRecipeIDList();
            return ApiClient.getInstance().create(CompanionAppApiService.class)
                    .getFeaturedRecipes(recipeIDList)
                    .map(response -> sortFeaturedRecipes(recipeIDList, response))
                    .subscribeOn(MainScheduler.get());
        } else {
            return Observable.just(new FeedResult<>(RESULT_FEATURED, new ArrayList<>()));
        }
    }

    // Orders recipes by the position of their id in the requested id list.
    public static int compareByIdOrder(List<?> recipeIDList, RecipeInfo first, RecipeInfo second) {
        // Ids missing from the list get index -1 and so sort ahead of all found ones. Example: ids
        // [7, 3, 9] with response order 9, 7 give indexes 2 and 0, so the result is 7 then 9. Each
        // comparison scans the id list twice.
        return Integer.compare(recipeIDList.indexOf(first.getId()), recipeIDList.indexOf(second.getId()));
    }

    private FeedResult<RecipeInfo> sortFeaturedRecipes(List<Long> recipeIDList,
                                                       ApiResponse<RequestRecipeInfoList> response) throws Exception {
        List<RecipeInfo> featuredRecipes = response.getData().getRecipes();
        if (featuredRecipes != null && featuredRecipes.size() > 0) {
            // Sorts the response's own list in place and returns that same list; a null or empty
            // list is passed through unchanged as the featured items.
            featuredRecipes.sort((o1, o2) -> compareByIdOrder(recipeIDList, o1, o2));
        }
        return new FeedResult<>(RESULT_FEATURED, featuredRecipes);
    }

    private FeedResult<RecipeFilterListEntity.RecipeFilterEntity> mapFilters(
            ApiResponse<RecipeFilterListEntity> response) throws Exception {
        return new FeedResult<>(RESULT_FILTERS, response.getData().getFilters());
    }

    private FeedResult<MagazineEntity> mapMagazines(MagazineListEntity response) throws Exception {
        return new FeedResult<>(RESULT_MAGAZINE, response.getData());
    }

    private FeedResult<ExploreRecipeListEntity> mapCategories(
            ApiResponse<CategoryListEntity> response) throws Exception {
        List<ExploreRecipeListEntity> categories = new ArrayList<>();
        // Copies each category's id, name and order, keeping response order; the order value is
        // carried over but not used for sorting here.
        for (CategoryListEntity.CategoryEntity entity : response.getData().getCategories()) {
            categories.add(new ExploreRecipeListEntity(
                    entity.getId(), entity.getName(), entity.getOrder()));
        }
        return new FeedResult<ExploreRecipeListEntity>(RESULT_CATEGORIES, categories);
    }

    private FeedResult<RecipeInfo> mapPopularRecipes(
            ApiResponse<RequestRecipeInfoList> response) throws Exception {
        return new FeedResult<>(RESULT_POPULAR, response.getData().getRecipes());
    }

    private FeedResult<RecipeInfo> mapLatestRecipes(
            ApiResponse<RequestRecipeInfoList> response) throws Exception {
        return new FeedResult<>(RESULT_RECENT, response.getData().getRecipes());
    }

    public final List<RecipeViewModel> toViewModels(List<RecipeInfo> recipes) {
        // Builds a new view model per recipe in input order; recipes must be non-null, which every
        // publish method checks before calling.
        List<RecipeViewModel> viewModels = new ArrayList<>();
        for (int i = 0; i < recipes.size(); i++) {
            RecipeViewModel recipeViewModel = new RecipeViewModel();
            recipeViewModel.toViewModel(recipes.get(i));
            // A recipe already marked favourite by toViewModel keeps that flag; otherwise
            // FavouriteRecipeManager is asked by translation id, so a favourite known to either
            // side shows as favourite.
            if (!recipeViewModel.getIsFavourite()) {
                recipeViewModel.setIsFavourite(
                        FavouriteRecipeManager.getInstance()
                                .isFavourite(recipeViewModel.getTranslationId()));
            }
            viewModels.add(recipeViewModel);
        }
        return viewModels;
    }

    public static void postFailure(MutableLiveData<Integer> stateLiveData, Throwable e)
            throws Exception {
        // Posts -3 whatever the throwable, which is not recorded; postValue hands the value to the
        // main thread, and if several are posted before it runs only the last is delivered.
        stateLiveData.postValue(-3);
    }

    public static void postSuccess(MutableLiveData<Integer> stateLiveData) throws Exception {
        // Posts 1 once the merged stream completes; it cannot also run after postFailure for the
        // same subscription, because an Rx stream terminates only once.
        stateLiveData.postValue(1);
    }

    /**
     * A non-static inner class, so each instance holds a reference to the repository that created
     * it; type selects the dispatchResult branch, and the publish and cache methods treat a null
     * items list as nothing to publish.
     */
    public class FeedResult<T> {
        public int type;
        public List<T> items;

        public FeedResult(int type, List<T> items) {
            this.type = type;
            this.items = items;
        }
    }
}
