/*
 * Declares the Retrofit endpoints the app calls for ingredients, recipe categories and filters,
 * recipe lists, search, detail, ratings and reviews, bookmarks, privacy policy, password change
 * and reset, login, recommendations, the weekly planner, step notes, the shopping list and cooking
 * history. Each method describes one HTTP request: @Path arguments fill the URL placeholders,
 * @Header arguments supply values such as Accept-Language, Device-Type and Authorization, and
 * @Query arguments add filters, sorting and paging extras. Methods returning Call are executed or
 * enqueued by the caller, while the Maybe variants deliver the parsed BaseResponse through RxJava.
 * The interface holds no state, and many endpoints appear as overloads that differ only in which
 * query parameters they send.
 */
package com.velronex.companion.net;

import com.velronex.companion.net.entity.BookmarkListEntity;
import com.velronex.companion.entity.RatingEntity;
import com.velronex.companion.entity.RatingReviewEntity;
import com.velronex.companion.entity.RequestRecipeInfoList;
import com.velronex.companion.entity.WeeklyPlannerListEntity;
import com.velronex.companion.entity.WeeklyPlannerOperationEntity;
import com.velronex.companion.entity.WeeklyPlannerPlannedTimeEntity;
import com.velronex.companion.net.entity.NoteEntity;
import com.velronex.companion.net.model.BookmarkCompanionModel;
import com.velronex.companion.net.model.BookmarkSyncModel;
import com.velronex.companion.net.model.ChangePwdModel;
import com.velronex.companion.net.model.CookHistoryModel;
import com.velronex.companion.net.model.IngredientCategoryModel;
import com.velronex.companion.net.model.NoteAddModel;
import com.velronex.companion.net.model.NoteListModel;
import com.velronex.companion.net.model.PrivacyPolicyModel;
import com.velronex.companion.net.model.RecipeEntityModel;
import com.velronex.companion.net.model.RecipeLinkModel;
import com.velronex.companion.net.model.RecipeModel;
import com.velronex.companion.net.model.RecipeRatingModel;
import com.velronex.companion.net.model.RecipeUpdateModel;
import com.velronex.companion.net.model.RecommendRecipeModel;
import com.velronex.companion.net.model.ResetPwdModel;
import com.velronex.companion.net.model.ShoppingListCustom;
import com.velronex.companion.net.model.ShoppingListRecipe;
import com.velronex.companion.net.model.ShoppingListRootModel;
import com.velronex.companion.net.model.ShoppingListTick;
import com.velronex.companion.net.model.SysIngredientModel;
import com.velronex.companion.net.model.WelcomeRecommendRecipeModel;
import com.dalrodor.library.net.base.BaseResponse;
import com.dalrodor.library.net.entity.CategoryListEntity;
import com.dalrodor.library.net.entity.RecipeFilterListEntity;
import com.velronex.companion.net.entity.UserSessionEntity;
import com.dalrodor.library.net.model.BookmarkModel;
import com.dalrodor.library.net.model.RecipeCategoryModel;
import com.dalrodor.library.net.model.RecipeFilterModel;

import io.reactivex.Maybe;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * An instance comes from Retrofit.create, which builds each request from these annotations. The
 * overloads are legal Java because their parameter lists differ, and Retrofit treats each one as a
 * separate endpoint definition.
 */
public interface NetServiceInterface {

    // ====================================================== System ingredients======================================================

    @GET("api/v1/ingredients")
    @Headers({"CONNECT_TIMEOUT:500000", "READ_TIMEOUT:500000", "WRITE_TIMEOUT:500000"})
    Call<SysIngredientModel.Response> getIngredients(@Header("Request-Device-Series") String deviceSeries, @Query("filters[lastUpdated][from]") String lastUpdatedFrom);

    @GET("api/v1/ingredients")
    Call<SysIngredientModel.Response> getIngredients(@Header("Request-Device-Series") String deviceSeries);



    // ====================================================== categories======================================================

    @GET("api/v1/categories")
    Maybe<BaseResponse<CategoryListEntity>> getRecipeCategoryRxjava(@Header("Accept-Language") String languageCode);

    /**
     * This is the Call-based counterpart of getRecipeCategoryRxjava and also sends
     * filters[deviceType]. Passing null for deviceType leaves that query parameter out of the URL,
     * which makes the request identical to the language-only overload below.
     */
    @GET("api/v1/categories")
    Call<RecipeCategoryModel.Response> getRecipeCategory(@Header("Accept-Language") String languageCode, @Query("filters[deviceType]") String deviceType);

    /**
     * This is the language-only category request. It parses into RecipeCategoryModel.Response
     * rather than the BaseResponse wrapper used by the Rx variant, so callers of the two read
     * differently shaped results.
     */
    @GET("api/v1/categories")
    Call<RecipeCategoryModel.Response> getRecipeCategory(@Header("Accept-Language") String languageCode);
    // ====================================================== Recipe filter======================================================

    @GET("api/v1/recipes/filters")
    Maybe<BaseResponse<RecipeFilterListEntity>> getRecipeFilterRxjava(@Header("Accept-Language") String languageCode);


    /**
     * This is the current filter request, which sends only the language header. The Rx variant
     * above calls the same endpoint but wraps the result in BaseResponse<RecipeFilterListEntity>.
     */
    @GET("api/v1/recipes/filters")
    Call<RecipeFilterModel.Response> getRecipeFilter(@Header("Accept-Language") String languageCode);

    /**
     * This deprecated overload adds filters[deviceType] as a query parameter. Newer recipe calls
     * carry the device type in the Device-Type header instead, and this endpoint's current
     * overload sends no device type at all.
     */
    @Deprecated
    @GET("api/v1/recipes/filters")
    Call<RecipeFilterModel.Response> getRecipeFilter(@Header("Accept-Language") String languageCode, @Query("filters[deviceType]") String deviceType);

    // ====================================================== recipes======================================================

    @GET("api/v2/recipes/{id}")
    Call<RecipeUpdateModel.ResponseV2> getRecipeV2(@Path("id") long recipeId, @Header("Accept-Language") String languageCode, @Header("Device-Type") String deviceType);

    //get all recipes
    @GET("api/v1/recipes/")
    Call<RecipeModel.Response> getRecipes(@Query("filters[deviceType]") String deviceType);

    // get recipes page by page
    @GET("api/v1/recipes/page/{page}/size/{size}")
    @Headers({"CONNECT_TIMEOUT:500000", "READ_TIMEOUT:500000", "WRITE_TIMEOUT:500000"})
    Call<RecipeModel.Response> getRecipes(@Header("Device-Type") String deviceType,
                                          @Header("Accept-Language") String languageCode,
                                          @Path("page") int page, @Path("size") int pageSize, @Query("filters[lastUpdated][from]") String lastUpdatedFrom, @Query("sortBy[0][field]") String sortByField,
                                          @Query("sortBy[0][direction]") String sortByDirection);

    /**
     * This is the deprecated form of the paged recipe download above: same path, headers and
     * sorting, plus filters[deviceType]. For example, page 2 with size 50 requests
     * api/v1/recipes/page/2/size/50, with lastUpdated, sort field and direction added as query
     * parameters. Any null query argument is left out of the URL.
     */
    @Deprecated
    @GET("api/v1/recipes/page/{page}/size/{size}")
    @Headers({"CONNECT_TIMEOUT:500000", "READ_TIMEOUT:500000", "WRITE_TIMEOUT:500000"})
    Call<RecipeModel.Response> getRecipes(@Header("Device-Type") String deviceType,
                                          @Header("Accept-Language") String languageCode,
                                          @Path("page") int page, @Path("size") int pageSize,
                                          @Query("filters[deviceType]") String filtersDeviceType, @Query("filters[lastUpdated][from]") String lastUpdatedFrom, @Query("sortBy[0][field]") String sortByField,
                                          @Query("sortBy[0][direction]") String sortByDirection);


    /**
     * This RxJava version of the paged download keeps the lastUpdated filter but returns
     * BaseResponse<RequestRecipeInfoList> instead of RecipeModel.Response. Building the Maybe
     * requires an RxJava 2 call adapter on the Retrofit instance.
     */
    @GET("api/v1/recipes/page/{page}/size/{size}")
    @Headers({"CONNECT_TIMEOUT:500000", "READ_TIMEOUT:500000", "WRITE_TIMEOUT:500000"})
    Maybe<BaseResponse<RequestRecipeInfoList>> getRecipesRxJava(@Header("Device-Type") String deviceType,
                                                                @Header("Accept-Language") String languageCode,
                                                                @Path("page") int page, @Path("size") int pageSize, @Query("filters[lastUpdated][from]") String lastUpdatedFrom, @Query("sortBy[0][field]") String sortByField,
                                                                @Query("sortBy[0][direction]") String sortByDirection);


    /**
     * This calls the same paged recipes path as getRecipes but has no lastUpdated filter, so the
     * order depends entirely on the sort field and direction the caller passes. The method name
     * does not fix the sort field.
     */
    @GET("api/v1/recipes/page/{page}/size/{size}")
    Call<RecipeModel.Response> getRecipesOrderByPopularity(@Header("Device-Type") String deviceType,
                                                           @Header("Accept-Language") String languageCode,
                                                           @Path("page") int page, @Path("size") int pageSize, @Query("sortBy[0][field]") String sortByField,
                                                           @Query("sortBy[0][direction]") String sortByDirection);

    /**
     * This deprecated overload also passes the device type as the filters[deviceType] query,
     * alongside the Device-Type header.
     */
    @Deprecated
    @GET("api/v1/recipes/page/{page}/size/{size}")
    Call<RecipeModel.Response> getRecipesOrderByPopularity(@Header("Device-Type") String deviceType,
                                                           @Header("Accept-Language") String languageCode,
                                                           @Path("page") int page, @Path("size") int pageSize, @Query("filters[deviceType]") String deviceTypeFilters, @Query("sortBy[0][field]") String sortByField,
                                                           @Query("sortBy[0][direction]") String sortByDirection);

    /**
     * This is the Rx counterpart of getRecipesOrderByPopularity and takes the same arguments.
     * Unlike getRecipesRxJava, it carries no enlarged timeout headers.
     */
    @GET("api/v1/recipes/page/{page}/size/{size}")
    Maybe<BaseResponse<RequestRecipeInfoList>> getRecipesOrderRxjava(@Header("Device-Type") String deviceType,
                                                                     @Header("Accept-Language") String languageCode,
                                                                     @Path("page") int page, @Path("size") int pageSize, @Query("sortBy[0][field]") String sortByField,
                                                                     @Query("sortBy[0][direction]") String sortByDirection);


    /**
     * This limits the page to one category by putting categoryId into filters[category][]. Because
     * the parameter is a primitive long, exactly one category value is sent per request.
     */
    @GET("api/v1/recipes/page/{page}/size/{size}")
    Maybe<BaseResponse<RequestRecipeInfoList>> getRecipesByCategoryIdRxJava(@Header("Device-Type") String deviceType,
                                                                            @Header("Accept-Language") String languageCode,
                                                                            @Path("page") int page, @Path("size") int pageSize, @Query("filters[category][]") long categoryId,
                                                                            @Query("sortBy[0][field]") String sortByField, @Query("sortBy[0][direction]") String sortByDirection);

    /**
     * This deprecated category listing sends filters[deviceType] before the category filter.
     * Callers that still use it must supply the device type twice: once as the header and once as
     * the query value.
     */
    @Deprecated
    @GET("api/v1/recipes/page/{page}/size/{size}")
    Call<RecipeModel.Response> getRecipesByCategoryId(@Header("Device-Type") String deviceType,
                                                      @Header("Accept-Language") String languageCode,
                                                      @Path("page") int page, @Path("size") int pageSize, @Query("filters[deviceType]") String deviceTypeFilters, @Query("filters[category][]") long categoryId, @Query("sortBy[0][field]") String sortByField,
                                                      @Query("sortBy[0][direction]") String sortByDirection);

    /**
     * This Call-based category listing matches getRecipesByCategoryIdRxJava argument for argument,
     * so both can be driven by the same caller-side values.
     */
    @GET("api/v1/recipes/page/{page}/size/{size}")
    Call<RecipeModel.Response> getRecipesByCategoryId(@Header("Device-Type") String deviceType,
                                                      @Header("Accept-Language") String languageCode,
                                                      @Path("page") int page, @Path("size") int pageSize, @Query("filters[category][]") long categoryId, @Query("sortBy[0][field]") String sortByField,
                                                      @Query("sortBy[0][direction]") String sortByDirection);


    //multiple filter to get recipes
    @GET("api/v1/recipes/page/{page}/size/{size}")
    Call<RecipeModel.Response> getRecipeMultipleFilter(@Header("Accept-Language") String languageCode,
                                                       @Path("page") int page, @Path("size") int pageSize);

    /**
     * Neither getRecipeMultipleFilter overload declares filter arguments, apart from
     * filters[deviceType] here. Apart from that, the request carries only the language header,
     * page and size.
     */
    @Deprecated
    @GET("api/v1/recipes/page/{page}/size/{size}")
    Call<RecipeModel.Response> getRecipeMultipleFilter(@Header("Accept-Language") String languageCode,
                                                       @Path("page") int page, @Path("size") int pageSize,
                                                       @Query("filters[deviceType]") String deviceType);


    // search recipes by query text
    @GET("api/v1/recipes/search/page/{page}/size/{size}")
    Call<RecipeEntityModel.Response> searchRecipe(@Header("Device-Type") String deviceType,
                                                  @Header("Accept-Language") String languageCode,
                                                  @Path("page") int page, @Path("size") int pageSize, @Query("q") String q);

    /**
     * This sends the same search as searchRecipe, with the query text in q. It is tagged with
     * CONNECT_TIMEOUT, READ_TIMEOUT and WRITE_TIMEOUT headers whose values are one hundredth of
     * those on the bulk downloads (5000 against 500000).
     */
    @GET("api/v1/recipes/search/page/{page}/size/{size}")
    @Headers({"CONNECT_TIMEOUT:5000", "READ_TIMEOUT:5000", "WRITE_TIMEOUT:5000"})
    Call<RecipeEntityModel.Response> searchRecipeWithTimeout(@Header("Device-Type") String deviceType,
                                                             @Header("Accept-Language") String languageCode,
                                                             @Path("page") int page, @Path("size") int pageSize, @Query("q") String q);


    //multiple filter to get recipes
    @GET("api/v1/recipes/page/{page}/size/{size}")
    Call<RecipeModel.Response> getSortedRecipeMultipleFilter(@Header("Accept-Language") String languageCode,
                                                             @Path("page") int page, @Path("size") int pageSize, @Query("sortBy[0][field]") String sortByField,
                                                             @Query("sortBy[0][direction]") String sortByDirection);
    /**
     * This deprecated sorted listing also sends filters[deviceType]. The sort field and direction
     * map to sortBy[0][field] and sortBy[0][direction], so only one sort key can be given per
     * request.
     */
    @Deprecated
    @GET("api/v1/recipes/page/{page}/size/{size}")
    Call<RecipeModel.Response> getSortedRecipeMultipleFilter(@Header("Accept-Language") String languageCode,
                                                             @Path("page") int page, @Path("size") int pageSize, @Query("filters[deviceType]") String deviceType, @Query("sortBy[0][field]") String sortByField,
                                                             @Query("sortBy[0][direction]") String sortByDirection);

    /**
     * This fetches serving links for the given language and takes no device type, paging or filter
     * arguments.
     */
    @GET("api/v1/recipes/servingLinks")
    Call<RecipeLinkModel.Response> getRecipeLink(@Header("Accept-Language") String languageCode);

    /**
     * This is version 1 of the single-recipe request. getRecipeV2 reads api/v2 with the same three
     * arguments but parses into RecipeUpdateModel.ResponseV2, so a caller cannot swap one for the
     * other without changing how it reads the result.
     */
    @GET("api/v1/recipes/{id}")
    Call<RecipeUpdateModel.Response> getRecipe(@Path("id") long recipeId, @Header("Accept-Language") String languageCode, @Header("Device-Type") String deviceType);


    /**
     * This paged ratings download has the lastUpdated filter and the enlarged timeout headers. It
     * mirrors the paged recipe download, so ratings can be fetched with the same page, size and
     * sort arguments.
     */
    @GET("api/v1/recipes/ratings/page/{page}/size/{size}")
    @Headers({"CONNECT_TIMEOUT:500000", "READ_TIMEOUT:500000", "WRITE_TIMEOUT:500000"})
    Call<RecipeRatingModel.Response> getRecipeRatingList(@Header("Device-Type") String deviceType,
                                                         @Header("Accept-Language") String languageCode,
                                                         @Path("page") int page, @Path("size") int pageSize, @Query("filters[lastUpdated][from]") String lastUpdatedFrom, @Query("sortBy[0][field]") String sortByField,
                                                         @Query("sortBy[0][direction]") String sortByDirection);

    /**
     * This deprecated ratings overload adds the filters[deviceType] query. The device filter comes
     * before lastUpdated in the parameter list, so swapping those two String arguments would send
     * the wrong values without any compile error.
     */
    @Deprecated
    @GET("api/v1/recipes/ratings/page/{page}/size/{size}")
    @Headers({"CONNECT_TIMEOUT:500000", "READ_TIMEOUT:500000", "WRITE_TIMEOUT:500000"})
    Call<RecipeRatingModel.Response> getRecipeRatingList(@Header("Device-Type") String deviceType,
                                                         @Header("Accept-Language") String languageCode,
                                                         @Path("page") int page, @Path("size") int pageSize,
                                                         @Query("filters[deviceType]") String deviceTypeFilters, @Query("filters[lastUpdated][from]") String lastUpdatedFrom, @Query("sortBy[0][field]") String sortByField,
                                                         @Query("sortBy[0][direction]") String sortByDirection);

    // ====================================================== Ratings ======================================================

    @POST("api/v1/recipes/{id}/reviews")
    Call<BaseResponse<RatingEntity>> recipeRating(@Header("Device-Type") String deviceType,
                                                  @Header("Accept-Language") String languageCode,
                                                  @Header("Authorization") String accessToken,
                                                  @Path("id") long id, @Body Map<String, Integer> request);

    /**
     * This reads the caller's own review of recipe id, using the token passed in the Authorization
     * header. Because Retrofit omits a null header, a call with a null token reaches the server
     * without credentials.
     */
    @GET("api/v1/recipes/{id}/reviews/me")
    Call<BaseResponse<RatingReviewEntity>> recipeRatingReview(@Header("Device-Type") String deviceType,
                                                              @Header("Accept-Language") String languageCode,
                                                              @Header("Authorization") String accessToken,
                                                              @Path("id") long id);

    // ====================================================== bookmarks ======================================================

    @POST("api/v1/bookmarks/")
    Call<BookmarkSyncModel.Response> addBookmark(@Header("Authorization") String accessToken, @Body BookmarkModel.Request request);

    /**
     * This removes one bookmark, addressed by translationId rather than a recipe id. It returns
     * the same BookmarkSyncModel.Response as addBookmark and syncBookmarks.
     */
    @DELETE("api/v1/bookmarks/{translationId}")
    Call<BookmarkSyncModel.Response> deleteBookmark(@Header("Authorization") String accessToken, @Path("translationId") long translationId);

    /**
     * This lists bookmarks without details. refreshBookmarks sends the identical GET but parses
     * the result into BaseResponse<BookmarkListEntity>.
     */
    @GET("api/v1/bookmarks/")
    Call<BookmarkSyncModel.Response> getBookmarks(@Header("Authorization") String accessToken);

    /**
     * This fetches bookmark details page by page, with page and size as path segments. For
     * example, pageNumber 0 and size 20 produce api/v1/bookmarks/details/page/0/size/20.
     */
    @GET("api/v1/bookmarks/details/page/{page}/size/{size}")
    Call<BookmarkCompanionModel.Response> getBookmarks(@Header("Authorization") String accessToken,
                                                       @Header("Accept-Language") String acceptLanguage,
                                                       @Header("Device-Type") String deviceType,
                                                       @Path("page") int pageNumber, @Path("size") int size);

    /**
     * This sends every bookmark entry in the list in one request body; an empty list still makes a
     * request.
     */
    @POST("api/v1/bookmarks/sync")
    Call<BookmarkSyncModel.Response> syncBookmarks(@Header("Authorization") String accessToken, @Body List<BookmarkSyncModel.Request> bookmarks);

    /**
     * This sends the same GET as getBookmarks(String) but decodes it into the
     * BaseResponse<BookmarkListEntity> wrapper. Which method a caller chooses decides only the
     * result type, not the request.
     */
    @GET("api/v1/bookmarks/")
    Call<BaseResponse<BookmarkListEntity>> refreshBookmarks(@Header("Authorization") String accessToken);

    //get default privacy policy
    @GET("api/v1/privacyPolicy")
    Call<PrivacyPolicyModel.Response> getDefaultPrivacyPolicy(@Header("Accept-Language") String acceptLanguage);

    /**
     * This adds a hash query parameter to the policy request. getDefaultPrivacyPolicy sends the
     * same request without it.
     */
    @GET("api/v1/privacyPolicy")
    Call<PrivacyPolicyModel.Response> getLatestPrivacyPolicy(@Header("Accept-Language") String acceptLanguage,
                                                             @Query("hash") long hash);

    // ====================================================== change password========================================
    @POST("api/v1/users/change-password")
    Call<ChangePwdModel.Response> postChangePwd(@Header("Authorization") String accessToken, @Body ChangePwdModel.Request request);

    // ====================================================== get welcomePage recommend recipes  ===================================
    @GET("recommendation")
    Call<RecommendRecipeModel.Response> getRecommendationList(@Query("user_id") long userId, @Query("num_recs") int num_recs);

    /**
     * This recommendation request goes under ars/v1/ml and sends language, bearer token and
     * view_mode in addition to user_id and num_recs. getRecommendationList sends only those two
     * query values, to the relative path recommendation.
     */
    @GET("ars/v1/ml/recommendation")
    Call<WelcomeRecommendRecipeModel.Response> getWelcomeRecommendationList(@Header("Accept-Language") String acceptLanguage,
                                                                            @Header("Authorization") String bearerToken,
                                                                            @Query("user_id") long userId, @Query("num_recs") int num_recs,
                                                                            @Query("view_mode") String viewMode);


    // ====================================================== weekly planner ======================================================

    @GET("api/v1/users/norviDor/detail/{startTimestamp}/{endTimestamp}")
    Call<BaseResponse<WeeklyPlannerListEntity>> getWeeklyPlannerList(@Header("Authorization") String accessToken,
                                                                     @Header("Accept-Language") String acceptLanguage,
                                                                     @Path("startTimestamp") long startTimestamp,
                                                                     @Path("endTimestamp") long endTimestamp);

    /**
     * This adds planner entries from a free-form map body. The keys are not checked here, so their
     * names must match what the server reads, and the raw BaseResponse leaves the payload untyped.
     */
    @POST("api/v1/users/weeklyPlanner")
    Call<BaseResponse> addWeeklyPlanner(@Header("Authorization") String accessToken, @Header("Accept-Language") String acceptLanguage,
                                        @Body Map<String, Object> request);

    /**
     * This applies a batch of planner operations in one PATCH. Each WeeklyPlannerOperationEntity
     * in the list becomes one element of the body, in list order.
     */
    @PATCH("api/v1/users/weeklyPlanner")
    Call<BaseResponse> operationWeeklyPlannerList(@Header("Authorization") String accessToken, @Header("Accept-Language") String acceptLanguage,
                                                  @Body List<WeeklyPlannerOperationEntity> list);

    /**
     * This fetches planned times for the span between the two timestamps, which go into the path
     * as plain long values. getWeeklyPlannerList takes the same range under a different path and
     * returns WeeklyPlannerListEntity instead.
     */
    @GET("api/v1/users/norviDor/{startTimestamp}/{endTimestamp}/plannedTime")
    Call<BaseResponse<WeeklyPlannerPlannedTimeEntity>> getWeeklyPlannerDayList(@Header("Authorization") String accessToken,
                                                                                @Header("Accept-Language") String acceptLanguage,
                                                                                @Path("startTimestamp") long startTimestamp,
                                                                                @Path("endTimestamp") long endTimestamp);



    // ====================================================== Reset pwd ======================================================
    @POST("api/v1/users/reset-password")
    Call<ResetPwdModel.Response> postResetPwd(@Body ResetPwdModel.Request request);

    // ====================================================== new login ======================================================
    @POST("/api/v1/users/legacy-login")
    Call<BaseResponse<UserSessionEntity>> mCConnectLogin(@Body Map<String, String> loginParams);

    // ====================================================== recipe notes ======================================================

    @PUT("api/v1/users/recipeNotes/{recipeTranslationId}/{stepTranslationId}")
    Call<NoteAddModel.Response> addRecipeNotes(@Path("recipeTranslationId") long recipeTranslationId, @Path("stepTranslationId") long stepTranslationId, @Header("Authorization") String bearerToken, @Body NoteAddModel.Request request);

    /**
     * This reads the note for one recipe step. addRecipeNotes uses the same path with PUT, so both
     * address a note by the same pair of recipe and step translation ids.
     */
    @GET("api/v1/users/recipeNotes/{recipeTranslationId}/{stepTranslationId}")
    Call<NoteAddModel.Response> getRecipeNotes(@Path("recipeTranslationId") long recipeTranslationId, @Path("stepTranslationId") long stepTranslationId, @Header("Authorization") String bearerToken);

    /**
     * This overload takes only the recipe translation id and returns a NoteListModel.Response for
     * that recipe, rather than a single step's note.
     */
    @GET("api/v1/users/recipeNotes/{recipeTranslationId}")
    Call<NoteListModel.Response> getRecipeNotes(@Path("recipeTranslationId") long recipeTranslationId, @Header("Authorization") String bearerToken);

    /**
     * This uploads the given notes in one request and receives a NoteListModel.Response, the same
     * type as the per-recipe listing.
     */
    @POST("api/v1/users/recipeNotes/sync")
    Call<NoteListModel.Response> syncRecipeNotes(@Header("Authorization") String bearerToken, @Body List<NoteEntity> list);

    // ====================================================== manage ingredients ======================================================
    @GET("api/v1/ingredients/categories")
    Call<IngredientCategoryModel.Response> getIngredientCategories(@Header("Accept-Language") String languageCode);


    // =============================================== Shopping List ========================================================

    @POST("api/v1/users/shoppingList/customItems")
    Call<BaseResponse<ShoppingListCustom.PostResponse>> postCustomItem(@Header("Authorization") String accessToken, @Header("Accept-Language") String acceptLanguage, @Body ShoppingListCustom.PostRequest request);

    /**
     * This edits a custom item using the same PostRequest body that creates one; the id in the
     * path selects the item.
     */
    @PATCH("api/v1/users/shoppingList/customItems/{shoppingListCustomItemId}")
    Call<BaseResponse<ShoppingListCustom.PostResponse>> editCustomItem(@Header("Authorization") String accessToken, @Header("Accept-Language") String acceptLanguage, @Path("shoppingListCustomItemId") long id, @Body ShoppingListCustom.PostRequest request);

    /**
     * This uses the same PATCH URL as editCustomItem but sends a TickRequest body and gets a
     * ShoppingListTick.CustomResponse back. Ticking and editing are therefore told apart only by
     * the body the caller sends.
     */
    @PATCH("api/v1/users/shoppingList/customItems/{shoppingListCustomItemId}")
    Call<BaseResponse<ShoppingListTick.CustomResponse>> postTickCustomItem(@Header("Authorization") String accessToken, @Header("Accept-Language") String acceptLanguage, @Path("shoppingListCustomItemId") long id, @Body ShoppingListCustom.TickRequest request);

    /**
     * This deletes a custom item by id; unlike the create and edit calls, its response is not
     * wrapped in BaseResponse.
     */
    @DELETE("api/v1/users/shoppingList/customItems/{shoppingListCustomItemId}")
    Call<ShoppingListCustom.DeleteResponse> deleteCustomItem(@Header("Authorization") String accessToken, @Header("Accept-Language") String acceptLanguage, @Path("shoppingListCustomItemId") long id);

    /**
     * This posts a ShoppingListRecipe.PostRequest under shoppingList/recipes. Unlike the
     * custom-item create call, its response is not wrapped in BaseResponse.
     */
    @POST("api/v1/users/shoppingList/recipes")
    Call<ShoppingListRecipe.PostResponse> postToShoppingList(@Header("Authorization") String accessToken, @Header("Accept-Language") String acceptLanguage, @Body ShoppingListRecipe.PostRequest request);

    /**
     * This ticks one ingredient inside one recipe entry, with both ids as path segments. For
     * example, item 12 and ingredient 7 give shoppingList/recipes/12/ingredients/7, and the tick
     * state travels in the TickRequest body.
     */
    @PATCH("api/v1/users/shoppingList/recipes/{shoppingListRecipeItemId}/ingredients/{ingredients}")
    Call<BaseResponse<ShoppingListTick.TickResponse>> postTickItem(@Header("Authorization") String accessToken, @Header("Accept-Language") String acceptLanguage, @Path("shoppingListRecipeItemId") long id, @Path("ingredients") long ingredientsId, @Body ShoppingListTick.TickRequest request);

    /**
     * This removes a recipe entry from the shopping list by its item id.
     */
    @DELETE("api/v1/users/shoppingList/recipes/{shoppingListRecipeItemId}")
    Call<ShoppingListRecipe.DeleteResponse> deleteFromShoppingList(@Header("Authorization") String accessToken, @Header("Accept-Language") String acceptLanguage, @Path("shoppingListRecipeItemId") long shoppingListRecipeItemId);


    /**
     * This loads the shopping list in a single request, with no paging arguments.
     */
    @GET("api/v1/users/shoppingList")
    Call<ShoppingListRootModel.Response> getShoppingList(@Header("Authorization") String accessToken, @Header("Accept-Language") String acceptLanguage);


    // =============================================== Cooking History ========================================================

    @GET("/ars/v1/cooking-history")
    Call<RecipeEntityModel.Response> getCookHistoryList(@Header("Accept-Language") String acceptLanguage,
                                                        @Header("Authorization") String bearerToken,
                                                        @Query("size") int size,
                                                        @Query("page") int page,
                                                        @Query("userId") long userId);

    /**
     * Retrofit's DELETE annotation does not allow a request body, so the generic HTTP annotation
     * with hasBody set to true is used to send CookHistoryModel with a DELETE. The leading slash,
     * as in getCookHistoryList, resolves the path from the host root instead of appending it to
     * the base URL's path.
     */
    @HTTP(method = "DELETE", path = "/ars/v1/cooking-history", hasBody = true)
    Call<RecipeEntityModel.Response> deleteCookHistoryList(@Header("Accept-Language") String acceptLanguage,
                                                           @Header("Authorization") String bearerToken,
                                                           @Body CookHistoryModel cookHistoryModel);



}
