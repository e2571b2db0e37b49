/*
 * Loads the explore screen page by page and publishes it through LiveData. refresh gets the
 * category list from the network or from the list cached in ExploreRecipeRepository. It pages that
 * list in tens with Pager and sends one recipe request per category on the current page. The
 * merged replies are gathered into a RecipeGroupPage, sorted and posted to recipesLiveData, and
 * failures and empty replies post a page as well. The singleton keeps page, pager and disposable
 * between calls.
 */
package explore.data;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.entity.ExploreRecipeListEntity;
import com.velronex.companion.entity.RequestRecipeInfoList;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.net.CompanionAppApiService;
import com.dalrodor.library.net.entity.CategoryListEntity;
import com.velronex.companion.net.entity.RecipeInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import api.ApiClient;

import app.strapi.ApiResponse;
import app.model.RecipeGroup2;
import app.model.RecipeGroupPage;
import app.recipe3.ExploreRecipeRepository;
import app.recipe3.FavouriteRecipeManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ExploreRepository {

    /**
     * One-based page picked by loadCategoryRecipes; refresh(true) resets it to 1 and no method
     * here increases it.
     */
    public int page = 1;
    public Disposable disposable;
    /**
     * parseCategories replaces it after each network fetch, while the cached path only creates it
     * when it is null and otherwise reuses the existing pager as is.
     */
    public Pager<ExploreRecipeListEntity> pager;
    public MutableLiveData<RecipeGroupPage> recipesLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>(false);

    /**
     * singleton pattern
     */
    public static final class SingletonHolder {
        public static final ExploreRepository INSTANCE = new ExploreRepository();

        public static ExploreRepository getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }

    public static ExploreRepository getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * With useNewData the categories always come from the network; otherwise a non-empty cache is
     * reused. Null or empty lists are filtered out, so they end in onCategoryComplete instead of
     * loadCategoryRecipes.
     */
    public void refresh(boolean useNewData) {
        if (useNewData) {
            page = 1;
        }
        // Records whether a category list arrived. If none arrives before completion, an empty
        // page with hasMore false is posted.
        AtomicBoolean hasData = new AtomicBoolean(false);
        fetchCategories(useNewData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(list -> hasNonEmptyList(list))
                .subscribe(list -> loadCategoryRecipes(hasData, list), this::onCategoryError, () -> onCategoryComplete(hasData));
    }

    public final Observable<ListResult<ExploreRecipeListEntity>> fetchCategories(boolean requestOnRefresh) {
        if (requestOnRefresh) {
            return requestCategoryList();
        }
        List<ExploreRecipeListEntity> cache = ExploreRecipeRepository.getInstance().getExploreRecipes().getValue();
        if (cache.isEmpty()) {
            return requestCategoryList();
        }
        // The cached list is emitted once as a type 0 result with no completion signal, so
        // onCategoryComplete does not run on this path.
        return Observable.create(emitter -> emitCategories(cache, emitter));
    }

    public static boolean hasNonEmptyList(ListResult list) throws Exception {
        return list.items != null && !list.items.isEmpty();
    }

    /**
     * Posts an empty page for the current page number. An empty server category list lands here
     * too, because the Pager built in parseCategories throws IllegalArgumentException on it.
     */
    private void onCategoryError(Throwable e) throws Exception {
        recipesLiveData.setValue(new RecipeGroupPage(page, false));
    }

    /**
     * hasData stays false when no list passed the success-code and non-empty filters, so an empty
     * page is posted.
     */
    private void onCategoryComplete(AtomicBoolean hasData) throws Exception {
        if (!hasData.get()) {
            recipesLiveData.setValue(new RecipeGroupPage(page, hasData.get()));
        }
    }

    /**
     * Example: 23 categories on page 3 give categories 21 to 23 and three parallel requests. A
     * page past the end gives an empty merge, which completes at once and posts an empty page with
     * hasMore true.
     */
    private void loadCategoryRecipes(AtomicBoolean hasData, ListResult categoryList) throws Exception {
        hasData.set(true);
        if (pager == null) {
            pager = new Pager<>(categoryList.items, 10);
        }
        List<ExploreRecipeListEntity> data = pager.getPage(page);
        List<Observable<ListResult<RecipeViewModel>>> list = new ArrayList<>();
        for (ExploreRecipeListEntity item : data) {
            list.add(requestRecipesByCategory(item.getRecipeCategoryId(), item.getOrder(), item.getRecipeCategoryTitle()));
        }
        final RecipeGroupPage groupPage = new RecipeGroupPage(page, false);
        disposable = Observable.merge(list)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(result -> collectResult(hasData, groupPage, result), error -> onLoadError(groupPage, error), () -> onLoadSuccess(groupPage));
    }

    /**
     * Categories removed by the code or empty-recipe filters never reach here, so the page just
     * holds fewer groups.
     */
    public static void collectResult(AtomicBoolean hasData, RecipeGroupPage groupPage, ListResult resultData) throws Exception {
        hasData.set(true);
        groupPage.groups.add(resultData.category);
    }

    /**
     * The first failed request ends the merge; groups gathered before it are still posted, with
     * hasMore never set to true.
     */
    private void onLoadError(RecipeGroupPage groupPage, Throwable throwable) throws Exception {
        disposable.dispose();
        recipesLiveData.setValue(groupPage);
    }

    /**
     * Merged replies arrive in any order, so groups are sorted by RecipeGroup2's natural order
     * before posting.
     */
    private void onLoadSuccess(RecipeGroupPage groupPage) throws Exception {
        Collections.sort(groupPage.groups);
        groupPage.hasMore = true;
        recipesLiveData.setValue(groupPage);
    }

    private void emitCategories(List<ExploreRecipeListEntity> cache, ObservableEmitter<ListResult<ExploreRecipeListEntity>> emitter) throws Exception {
        emitter.onNext(new ListResult(0, cache));
    }

    public LiveData<RecipeGroupPage> getRecipesLiveData() {
        return recipesLiveData;
    }

    public MutableLiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }


    /**
     * A reply with a non-zero code is filtered out, so the stream completes without items and
     * refresh posts an empty page.
     */
    public final Observable<ListResult<ExploreRecipeListEntity>> requestCategoryList() {
        return ApiClient.getInstance()
                .create(CompanionAppApiService.class)
                .getRecipeCategoryRxjava(CompanionApplication.getInstance().getAppComponent().getToken())
                .filter(ExploreRepository::isCategorySuccess)
                .map(this::parseCategories)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static boolean isCategorySuccess(ApiResponse response) throws Exception {
        return response.getCode() == 0;
    }

    /**
     * This map runs on the io thread, before observeOn, so the cache is updated with postValue;
     * pager is rebuilt so later pages use the new list.
     */
    private ListResult<ExploreRecipeListEntity> parseCategories(ApiResponse response) throws Exception {
        CategoryListEntity listEntity = (CategoryListEntity) response.getData();
        List<ExploreRecipeListEntity> list = new ArrayList<>();
        for (CategoryListEntity.CategoryEntity item : listEntity.getCategories()) {
            list.add(new ExploreRecipeListEntity(item.getId(), item.getName(), item.getOrder()));
        }
        pager = new Pager<>(list, 10);
        ExploreRecipeRepository.getInstance().getExploreRecipes().postValue(list);
        return new ListResult<>(0, list);
    }

    /**
     * subscribeOn puts each category's request on its own io worker, so the merged requests run in
     * parallel. A non-zero code or an empty recipe list removes the category instead of failing
     * the page.
     */
    public final Observable<ListResult<RecipeViewModel>> requestRecipesByCategory(long categoryId, int order, String categoryName) {
        return ApiClient.getInstance()
                .create(CompanionAppApiService.class)
                .getRecipesByCategoryIdRxJava(
                        1,
                        8,
                        categoryId,
                        CompanionApplication.getInstance().getAppComponent().getSortOption(),
                        "DESC",
                        CompanionApplication.getInstance().getAppComponent().getToken())
                .subscribeOn(Schedulers.io())
                .filter(ExploreRepository::isRecipesSuccess)
                .map(data -> parseRecipes(categoryId, categoryName, order, data))
                .filter(ExploreRepository::hasRecipes);
    }

    public static boolean isRecipesSuccess(ApiResponse response) throws Exception {
        return response.getCode() == 0;
    }

    /**
     * The group's timestamp holds the category id, which ExploreAdapter uses to match groups. A
     * recipe is favourite if the reply marks it or FavouriteRecipeManager lists its translation
     * id.
     */
    private ListResult<RecipeViewModel> parseRecipes(long categoryId, String categoryName, int order, ApiResponse response) throws Exception {
        RecipeGroup2 group = new RecipeGroup2();
        group.setTimestamp(categoryId);
        group.setTitle(categoryName);
        group.setOrder(order);

        RequestRecipeInfoList recipeInfoList = (RequestRecipeInfoList) response.getData();
        List<RecipeInfo> recipeInfos = recipeInfoList.getRecipes();
        List<RecipeViewModel> list = new ArrayList<>();
        for (RecipeInfo recipe : recipeInfos) {
            RecipeViewModel vm = new RecipeViewModel();
            vm.toViewModel(recipe);
            if (!vm.getIsFavourite()) {
                vm.setIsFavourite(FavouriteRecipeManager.getInstance().isFavourite(vm.getTranslationId()));
            }
            list.add(vm);
        }
        group.setRecipes(list);
        return new ListResult<>(1, list, categoryId, order, categoryName, group);
    }

    public static boolean hasRecipes(ListResult recipesListResponse) throws Exception {
        List<RecipeViewModel> list = recipesListResponse.items;
        return !list.isEmpty();
    }

    public class ListResult<T> {
        public long categoryId;
        public int order;
        public String title;
        public int type;
        public List<T> items;
        public RecipeGroup2 category;

        public ListResult(int type, List<T> items) {
            this.type = type;
            this.items = items;
        }

        public ListResult(int type, List<T> items, long categoryId, int order, String title, RecipeGroup2 category) {
            this.type = type;
            this.items = items;
            this.categoryId = categoryId;
            this.order = order;
            this.title = title;
            this.category = category;
        }
    }
}
