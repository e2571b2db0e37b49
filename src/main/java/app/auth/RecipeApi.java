package app.auth;

import androidx.lifecycle.LifecycleOwner;

import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.entity.DataRecipeListEntity;
import com.velronex.companion.entity.MyRecipeEntity;
import com.velronex.companion.entity.MyRecipeEntityList;
import com.velronex.companion.entity.RecipeDetailEntity;
import com.velronex.companion.entity.RecipeReviewEntity;
import com.velronex.companion.entity.RequestMyReviewEntityList;
import com.velronex.companion.entity.RequestRecipeEntityList;
import com.velronex.companion.entity.RequestRecipeInfoList;
import com.velronex.companion.entity.RequestReviewEntityList;
import com.velronex.companion.entity.ReviewMeEntity;
import com.velronex.companion.entity.WelcomeRecipeListEntity;
import com.velronex.companion.net.CompanionAppApiService;
import com.velronex.companion.net.CompanionAppUserApiService;
import com.velronex.companion.net.entity.CookHistoryInfo;
import com.velronex.companion.net.entity.RecipeFilterListEntity;
import com.velronex.companion.net.model.CookHistoryModel;
import com.velronex.companion.net.model.RecipeModel;
import com.velronex.companion.net.model.ReportReviewModel;
import com.velronex.companion.net.model.ReviewModel;

import api.ApiClient;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import app.callback.ApiCallbackWrapper;
import http.ResponseCallback;

import net.retrofit.RxSingle;

import app.util2.CollectionUtils;
import app.util2.MapUtils;

/**
 *  All HTTP calls related to recipes, reviews, and cook history.
 */
public class RecipeApi {

    /**
     * Fetches all available recipe filter options.
     *
     * @param listener Callback receiving the list of filter entities
     */
    public static final void loadRecipeFilters(ResponseCallback<RecipeFilterListEntity> listener) {
        // This call is asynchronous: enqueue returns at once, and the result reaches listener
        // through ApiCallbackWrapper. It goes through CompanionAppApiService, the same service the
        // public review calls use, and not through CompanionAppUserApiService.
        ApiClient.getInstance().getService(CompanionAppApiService.class)
                .getRecipeFilter()
                .enqueue(new ApiCallbackWrapper<>(listener));
    }

    /**
     * Helper to copy all key-value pairs from a source Map into a target Map.
     *
     * @param acc     Target Map where entries will be added.
     * @param element Source Map whose entries will be copied.
     */
    public static void copyFilterEntries(Map<String, String> acc, Map<String, String> element) {
        // This copies from element into acc, so the argument order is the reverse of
        // MapUtils.copyEntries. When acc is an IdentityHashMap, an existing entry is replaced only
        // if the very same String instance is used as the key.
        MapUtils.copyEntries(element, acc::put);
    }

    /**
     * Combines multiple filter parameters and fetches recipes sorted and paginated on the server.
     *
     * Each Map<String, String> in `filter` represents one active filter condition.
     * These filters are merged into one Map and sent along with sortBy information.
     *
     * @return RxSingle<RecipeModel.Response> Call wrapper for the recipe list results.
     */
    public static final RxSingle<RecipeModel.Response> fetchSortedRecipes(
            int page, int countInPage, String sortBy, List<Map<String, String>> filter
    ) {
        // Merge all filter maps into one map
        IdentityHashMap<String, String> combinedFilters = new IdentityHashMap<>();
        // IdentityHashMap compares keys with ==. If two filter maps carry the same key text as
        // separate String objects, both entries stay in the merged map and the last one does not
        // replace the first. A HashMap here would collapse them into one. An empty filter list
        // sends no filter entries.
        CollectionUtils.forEachItem(filter, element -> copyFilterEntries(combinedFilters, element));

        // Nothing is enqueued here; the caller receives the RxSingle and decides how to run it.
        // Sort order is always "DESC", and sortBy only picks the field.
        return ApiClient.getInstance().getService(CompanionAppApiService.class)
                .getSortedRecipeMultipleFilter(page, countInPage, sortBy, "DESC", combinedFilters);
    }

    /**
     * Fetch the current user's submitted review for a recipe.
     *
     * @param savedRecipeId Target recipe ID.
     * @param callback      Callback receiving the user's review.
     */
    public static void loadRecipeReviewMe(long savedRecipeId, ResponseCallback<ReviewMeEntity> callback) {
        // This goes through the user service, unlike the public review calls. The two 1 arguments
        // are fixed, and callers cannot change them.
        ApiClient.getInstance().getService(CompanionAppUserApiService.class)
                .recipeReviewMe(savedRecipeId, 1, 1)
                .enqueue(new ApiCallbackWrapper<>(callback));
    }

    public static void getMyReview(long savedRecipeId, ResponseCallback<ReviewMeEntity> callback) {
        loadRecipeReviewMe(savedRecipeId, callback);
    }

    /**
     * Fetches the detail information of one of the user's recipes.
     *
     * @param recipeId recipe ID
     * @param listener callback providing the detailed recipe entity
     */
    public static void loadMyRecipeDetail(long recipeId, ResponseCallback<MyRecipeEntity> listener) {
        ApiClient.getInstance().getService(CompanionAppUserApiService.class)
                .getMyRecipeDetail(recipeId)
                .enqueue(new ApiCallbackWrapper<>(listener));
    }

    /**
     * Fetches the detail information of a recipe.
     *
     * @param recipeId recipe ID
     * @param listener callback providing the detailed recipe entity
     */
    public static final void loadRecipeDetail(long recipeId, ResponseCallback<RecipeDetailEntity> listener) {
        ApiClient.getInstance().getService(CompanionAppApiService.class)
                .getRecipeV2(recipeId)
                .enqueue(new ApiCallbackWrapper<>(listener));
    }

    /**
     * Fetch a paginated list of the user's submitted reviews.
     *
     * @param featuredRx Lifecycle object the result is bound to.
     * @param page       Page index.
     * @param size       Page size.
     * @param callback   Callback receiving the list of user-reviewed entries.
     */
    public static void loadMyReviews(LifecycleOwner featuredRx, int page, int size, ResponseCallback<RequestMyReviewEntityList> callback) {
        // Unlike enqueue, observe ties delivery of the result to featuredRx. The callback is
        // wrapped the same way as in the enqueue calls.
        ApiClient.getInstance().getService(CompanionAppUserApiService.class)
                .getMyReviews(page, size)
                .observe(featuredRx, new ApiCallbackWrapper<>(callback));
    }

    /**
     * Fetch visible reviews for a recipe (non-archived).
     *
     * @param featuredRx    Lifecycle object the result is bound to.
     * @param savedRecipeId Target recipe ID.
     * @param page          Page index.
     * @param size          Page size.
     * @param listener      Callback receiving the list of reviews.
     */
    public static void loadRecipeReviews(LifecycleOwner featuredRx, long savedRecipeId, int page, int size, ResponseCallback<RequestReviewEntityList> listener) {
        // This is the user-service counterpart of loadPublicRecipeReviews. The two differ only in
        // the service and the endpoint method they call.
        ApiClient.getInstance().getService(CompanionAppUserApiService.class)
                .getRecipeReviews(savedRecipeId, page, size)
                .observe(featuredRx, new ApiCallbackWrapper<>(listener));
    }

    /**
     * Fetch public visible reviews for a recipe (non-auth endpoint).
     *
     * @param featuredRx    Lifecycle object the result is bound to.
     * @param savedRecipeId Target recipe ID.
     * @param page          Page index.
     * @param size          Page size.
     * @param listener      Callback receiving the list of reviews.
     */
    public static void loadPublicRecipeReviews(LifecycleOwner featuredRx, long savedRecipeId, int page, int size, ResponseCallback<RequestReviewEntityList> listener) {
        ApiClient.getInstance().getService(CompanionAppApiService.class)
                .visitPublicRecipeReviews(savedRecipeId, page, size)
                .observe(featuredRx, new ApiCallbackWrapper<>(listener));
    }

    /**
     * Delete the current user's review on a recipe.
     *
     * @param featuredRx    Lifecycle object the result is bound to.
     * @param savedRecipeId Target recipe ID.
     * @param reviewId      Review ID to delete.
     * @param callback      Callback receiving the deleted review metadata.
     */
    public static void deleteRecipeReviews2(LifecycleOwner featuredRx, long savedRecipeId, long reviewId, ResponseCallback<RecipeReviewEntity> callback) {
        // Like the other review list calls, this is bound to featuredRx. addRecipeRating and
        // updateMyRecipeReview use enqueue instead.
        ApiClient.getInstance().getService(CompanionAppUserApiService.class)
                .deleteRecipeReviews(savedRecipeId, reviewId)
                .observe(featuredRx, new ApiCallbackWrapper<>(callback));
    }

    /**
     * Adds a rating and comment for recipeId. The rating is an int here, while
     * updateMyRecipeReview takes a float; both build a ReviewModel.Request. Because it uses
     * enqueue, the callback is not bound to any lifecycle object.
     */
    public static void addRecipeRating(long recipeId, int rating, String comment, ResponseCallback<RecipeReviewEntity> callback) {
        ApiClient.getInstance().getService(CompanionAppUserApiService.class)
                .addRecipeRating(recipeId, new ReviewModel.Request(rating, comment))
                .enqueue(new ApiCallbackWrapper<>(callback));
    }

    public static void addReview(long recipeId, int rating, String comment, ResponseCallback<RecipeReviewEntity> callback) {
        addRecipeRating(recipeId, rating, comment, callback);
    }

    /**
     * Report a review with the given reason.
     *
     * @param featuredRx    Lifecycle object the result is bound to.
     * @param savedRecipeId Target ID.
     * @param reason        Report reason.
     * @param callback      Callback receiving the reported review metadata.
     */
    public static void reportRecipeReview(LifecycleOwner featuredRx, long savedRecipeId, String reason, ResponseCallback<RecipeReviewEntity> callback) {
        // savedRecipeId is the only ID sent with the reason, so it alone must identify what is
        // being reported.
        ApiClient.getInstance().getService(CompanionAppUserApiService.class)
                .reportRecipeReviews(savedRecipeId, new ReportReviewModel.Request(reason))
                .observe(featuredRx, new ApiCallbackWrapper<>(callback));
    }

    /**
     * Fetch archived reviews page.
     *
     * @param featuredRx    Lifecycle object the result is bound to.
     * @param savedRecipeId Target recipe ID.
     * @param page          Page index.
     * @param size          Page size.
     * @param listener      Callback receiving archived reviews.
     */
    public static void loadArchivedRecipeReviews(LifecycleOwner featuredRx, long savedRecipeId, int page, int size, ResponseCallback<RequestReviewEntityList> listener) {
        ApiClient.getInstance().getService(CompanionAppUserApiService.class)
                .getArchivedRecipeReviews(savedRecipeId, page, size)
                .observe(featuredRx, new ApiCallbackWrapper<>(listener));
    }

    /**
     * Fetch public archived reviews page.
     *
     * @param featuredRx    Lifecycle object the result is bound to.
     * @param savedRecipeId Target recipe ID.
     * @param page          Page index.
     * @param size          Page size.
     * @param listener      Callback receiving archived reviews.
     */
    public static void loadPublicArchivedReviews(LifecycleOwner featuredRx, long savedRecipeId, int page, int size, ResponseCallback<RequestReviewEntityList> listener) {
        ApiClient.getInstance().getService(CompanionAppApiService.class)
                .visitPublicRecipeArchivedReviews(savedRecipeId, page, size)
                .observe(featuredRx, new ApiCallbackWrapper<>(listener));
    }

    /**
     * Fetch archived reviews for the current user.
     *
     * @param featuredRx    Lifecycle object the result is bound to.
     * @param savedRecipeId Target recipe ID.
     * @param page          Page index.
     * @param size          Page size.
     * @param listener      Callback receiving the current user's archived reviews.
     */
    public static void loadMyArchivedReviews(LifecycleOwner featuredRx, long savedRecipeId, int page, int size, ResponseCallback<RequestReviewEntityList> listener) {
        // The user ID is read from UserSession when the call is made, not supplied by the caller.
        ApiClient.getInstance().getService(CompanionAppUserApiService.class)
                .getMyArchivedRecipeReviews(savedRecipeId, page, size, UserSession.getInstance().getUserId())
                .observe(featuredRx, new ApiCallbackWrapper<>(listener));
    }

    /**
     * Perform a recipe keyword search.
     * Passes the app's device types along.
     *
     * @param keyword  Search keyword.
     * @param page     Page index.
     * @param size     Page size.
     * @param listener Callback receiving the search results.
     */
    public static final void searchRecipes(String keyword, int page, int size, ResponseCallback<RequestRecipeEntityList> listener) {
        // Device types are read on every call, so a change of the setting applies to the next search.
        List<String> deviceTypes = CompanionApplication.getInstance().getAppComponent().getDeviceTypeIdentifiers();

        ApiClient.getInstance().getService(CompanionAppApiService.class)
                .searchRecipe(page, size, keyword, deviceTypes)
                .enqueue(new ApiCallbackWrapper<>(listener));
    }

    /**
     * Perform a recipe keyword search on the timeout endpoint, first page of 30 results.
     * Passes the app's device types along.
     *
     * @param keyword  Search keyword.
     * @param listener Callback receiving search results.
     */
    public static final void searchRecipesWithTimeout(String keyword, ResponseCallback<RequestRecipeEntityList> listener) {
        List<String> deviceTypes = CompanionApplication.getInstance().getAppComponent().getDeviceTypeIdentifiers();

        // Page 1 and size 30 are fixed, so callers cannot page through results from this endpoint.
        ApiClient.getInstance().getService(CompanionAppApiService.class)
                .searchRecipeWithTimeout(1, 30, keyword, deviceTypes)
                .enqueue(new ApiCallbackWrapper<>(listener));
    }

    /**
     * Fetch a list of sorted and filtered recipes.
     * All filter maps are merged into one map.
     *
     * @param page         Page index.
     * @param countInPage  Page size.
     * @param sortBy       Sort field name.
     * @param filters      Filter criteria.
     * @param listener     Callback receiving recipe list results.
     */
    public static final void loadSortedRecipes(
            int page, int countInPage,
            String sortBy, List<Map<String, String>> filters,
            ResponseCallback<RequestRecipeInfoList> listener
    ) {
        // Merge all filter maps into one map
        IdentityHashMap<String, String> combinedFilters = new IdentityHashMap<>();
        // This is the same merge as in fetchSortedRecipes, through copySortEntries, which has the
        // identical body. Keep both in step so the two entry points send the same filters.
        CollectionUtils.forEachItem(filters, element -> copySortEntries(combinedFilters, element));

        // Unlike fetchSortedRecipes, this sends the request immediately instead of returning the
        // call. Sort order is always "DESC".
        ApiClient.getInstance().getService(CompanionAppApiService.class)
                .getSortedRecipeMultipleFilter(page, countInPage, sortBy, "DESC", combinedFilters)
                .enqueue(new ApiCallbackWrapper<>(listener));
    }

    /**
     * Load welcome-page recommendations.
     *
     * @param guid     User's GUID
     * @param limit    Maximum number of recommendation items to return
     * @param language Not used by the request
     */
    public static void loadWelcomeRecommendations(long guid, int limit, String language, ResponseCallback<WelcomeRecipeListEntity> callback) {
        // The token is read when the call is made and passed explicitly as the "Bearer " value, so
        // it reflects the latest refresh. language is accepted but never sent, and the format
        // argument is always "json".
        String token = UserSession.getInstance().getSession().getAccessToken();
        ApiClient.getInstance().getService(CompanionAppUserApiService.class)
                .getWelcomeRecommendationList("Bearer " + token, guid, limit, "json")
                .enqueue(new ApiCallbackWrapper<>(callback));
    }

    /**
     * Load data recommendations.
     */
    public static void loadDataRecommendations(int guid, int limit, ResponseCallback<DataRecipeListEntity> callback) {
        // guid is an int here, while loadWelcomeRecommendations takes a long.
        ApiClient.getInstance().getService(CompanionAppUserApiService.class)
                .getDataRecommendationList(guid, limit)
                .enqueue(new ApiCallbackWrapper<>(callback));
    }

    /**
     * Loads a paginated list of user's created recipes.
     *
     * @param page     The page number to load.
     * @param pageSize The number of items per page.
     * @param listener The callback to receive the response.
     */
    public static void loadMyRecipes(int page, int pageSize, ResponseCallback<MyRecipeEntityList> listener) {
        ApiClient.getInstance().getService(CompanionAppUserApiService.class)
                .getMyRecipeData(page, pageSize)
                .enqueue(new ApiCallbackWrapper<>(listener));
    }

    /**
     * Updates a review using the given recipe id and rating value.
     * @param savedRecipeId recipe id
     * @param rating        new rating value
     * @param comment       new comment text
     * @param callback      callback reference
     */
    public static void updateMyRecipeReview(long savedRecipeId, float rating, String comment, ResponseCallback<RecipeReviewEntity> callback) {
        ApiClient.getInstance().getService(CompanionAppUserApiService.class)
                .updateRecipeReviewMe(savedRecipeId, new ReviewModel.Request(rating, comment))
                .enqueue(new ApiCallbackWrapper<>(callback));
    }

    public static void updateReview(long savedRecipeId, float rating, String comment, ResponseCallback<RecipeReviewEntity> callback) {
        updateMyRecipeReview(savedRecipeId, rating, comment, callback);
    }

    /**
     * Loads the user's cooking history.
     *
     * @param page     The page number to load.
     * @param pageSize The number of items per page.
     * @param listener The callback to receive the response.
     */
    public static void loadCookHistory(int page, int pageSize, ResponseCallback<RequestRecipeEntityList> listener) {
        // The user ID comes from UserSession at call time, not from the caller.
        long userId = UserSession.getInstance().getUserId();
        ApiClient.getInstance().getService(CompanionAppUserApiService.class)
                .getCookHistoryList(page, pageSize, userId)
                .enqueue(new ApiCallbackWrapper<>(listener));
    }

    /**
     * Deletes a list of cook history entries.
     *
     * @param cookHistoryInfoList The list of cook history entries to delete.
     * @param callback            The callback to receive the response.
     */
    public static void deleteCookHistory(List<CookHistoryInfo> cookHistoryInfoList, ResponseCallback callback) {
        // The whole list is wrapped in a single CookHistoryModel and sent as one request.
        CookHistoryModel cookHistoryModel = new CookHistoryModel(cookHistoryInfoList);

        ApiClient.getInstance().getService(CompanionAppUserApiService.class)
                .deleteCookHistoryList(cookHistoryModel)
                .enqueue(new ApiCallbackWrapper<>(callback));
    }

    /**
     * This has the same body as copyFilterEntries: it copies element into acc, with the
     * identity-key behaviour described there.
     */
    public static void copySortEntries(Map<String, String> acc, Map<String, String> element) {
        MapUtils.copyEntries(element, acc::put);
    }

}
