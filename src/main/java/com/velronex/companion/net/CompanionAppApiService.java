/*
 * Declares the HTTP GET endpoints that Retrofit implements for the companion app: paged and sorted
 * recipe lists, recipe search, categories, filter definitions, magazines, reviews, a survey,
 * promotions, a version check, featured recipes and a single recipe. Most list endpoints appear
 * twice with the same path and parameters. One form returns a Retrofit Call, run with execute or
 * enqueue. The other returns an RxJava Observable, which needs an RxJava call adapter on the
 * Retrofit instance. The interface keeps no state and each method only maps arguments onto path
 * segments, query parameters and fixed headers, so calls are independent and need no order.
 */
package com.velronex.companion.net;

import com.velronex.companion.entity.AppUpgradeEntity;
import com.velronex.companion.entity.FeatureRecipeEntity;
import com.velronex.companion.entity.RequestRecipeInfoList;
import com.velronex.companion.entity.magazine.MagazineListEntity;
import com.velronex.companion.net.entity.AppPromotionEntity;
import com.dalrodor.library.net.entity.CategoryListEntity;
import com.velronex.companion.net.entity.RecipeFilterListEntity;
import com.velronex.companion.net.model.AppSurveyModel;
import com.velronex.companion.net.model.RecipeCategoryModel;
import com.velronex.companion.net.model.RecipeEntityModel;
import com.velronex.companion.net.model.RecipeFilterModel;
import com.velronex.companion.net.model.RecipeModel;
import com.velronex.companion.net.model.RecipeReviewModel;
import com.velronex.companion.net.model.RecipeUpdateModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import app.strapi.ApiResponse;
import app.strapi.StrapiResponse;

import net.retrofit.RxSingle;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface CompanionAppApiService {
    /**
     * Both path values are substituted into the URL, so page 2 and size 20 request
     * api/v2/recipes/page/2/size/20. The timeout entries and x-es-version are sent as fixed
     * request headers on every call. With encoded = true, Retrofit inserts each deviceTypes value
     * without percent-encoding, so values must already be URL-safe. A list of two values repeats
     * the parameter twice.
     */
    @GET("api/v2/recipes/page/{page}/size/{size}")
    @Headers({"CONNECT_TIMEOUT:500000", "READ_TIMEOUT:500000", "WRITE_TIMEOUT:500000", "x-es-version: 2"})
    Observable<ApiResponse<RequestRecipeInfoList>> getRecipesRxJava(
            @Path("page") int page,
            @Path("size") int size,
            @Query("filters[lastUpdated][from]") String query,
            @Query("sortBy[0][field]") String sortBy,
            @Query("sortBy[0][direction]") String sortByDirection,
            @Query(value = "filters[deviceTypes][]", encoded = true) List<String> deviceTypes);

    @GET("api/v2/recipes/page/{page}/size/{size}")
    @Headers({"CONNECT_TIMEOUT:500000", "READ_TIMEOUT:500000", "WRITE_TIMEOUT:500000", "x-es-version: 2"})
    Call<RecipeModel.Response> getRecipes(
            @Path("page") int page,
            @Path("size") int size,
            @Query("filters[lastUpdated][from]") String query,
            @Query("sortBy[0][field]") String sortBy,
            @Query("sortBy[0][direction]") String sortByDirection,
            @Query(value = "filters[deviceTypes][]", encoded = true) List<String> deviceTypes);

    /**
     * Uses the v1 path with no x-es-version or timeout headers. categoryType and deviceType share
     * one parameter name, so both are sent: "a" and "b" produce
     * filters[deviceTypes][]=a&filters[deviceTypes][]=b. Unlike the list parameters elsewhere,
     * these values are percent-encoded by Retrofit.
     */
    @GET("api/v1/recipes/page/{page}/size/{size}")
    Observable<ApiResponse<RequestRecipeInfoList>> getRecipesByTypeAndSourceRxjava(
            @Path("page") int page,
            @Path("size") int size,
            @Query("filters[lastUpdated][from]") String query,
            @Query("sortBy[0][field]") String sortBy,
            @Query("sortBy[0][direction]") String sortByDirection,
            @Query("filters[deviceTypes][]") String categoryType,
            @Query("filters[deviceTypes][]") String deviceType,
            @Query("filters[source][]") String source);

    /**
     * Sends no lastUpdated filter and only the x-es-version header, without the long timeout
     * headers used by getRecipes.
     */
    @GET("api/v2/recipes/page/{page}/size/{size}")
    @Headers("x-es-version: 2")
    Call<RecipeModel.Response> getRecipesOrderByField(
            @Path("page") int page,
            @Path("size") int size,
            @Query("sortBy[0][field]") String sortBy,
            @Query("sortBy[0][direction]") String sortByDirection,
            @Query(value = "filters[deviceTypes][]", encoded = true) List<String> deviceTypes);


    /**
     * Reactive twin of getRecipesOrderByField, with the same query parameters and header.
     */
    @GET("api/v2/recipes/page/{page}/size/{size}")
    @Headers("x-es-version: 2")
    Observable<ApiResponse<RequestRecipeInfoList>> getRecipesOrderRxjava(
            @Path("page") int page,
            @Path("size") int size,
            @Query("sortBy[0][field]") String sortBy,
            @Query("sortBy[0][direction]") String sortByDirection,         @Query(value = "filters[deviceTypes][]", encoded = true) List<String> deviceTypes);

    /**
     * The long categoryId is written in decimal, so 42 becomes filters[category][]=42. This v1
     * call sends no device-type filter.
     */
    @GET("api/v1/recipes/page/{page}/size/{size}")
    Call<RecipeModel.Response> getRecipesByCategoryId(
            @Path("page") int page,
            @Path("size") int size,
            @Query("filters[category][]") long categoryId,
            @Query("sortBy[0][field]") String sortBy,
            @Query("sortBy[0][direction]") String sortByDirection);

    /**
     * The v2 counterpart of getRecipesByCategoryId adds the x-es-version header and the unencoded
     * device-type list.
     */
    @GET("api/v2/recipes/page/{page}/size/{size}")
    @Headers("x-es-version: 2")
    Observable<ApiResponse<RequestRecipeInfoList>> getRecipesByCategoryIdRxJava(
            @Path("page") int page,
            @Path("size") int size,
            @Query("filters[category][]") long categoryId,
            @Query("sortBy[0][field]") String sortBy,
            @Query("sortBy[0][direction]") String sortByDirection,         @Query(value = "filters[deviceTypes][]", encoded = true) List<String> deviceTypes);

    /**
     * The q parameter carries the search text, and a null query omits it from the request.
     */
    @GET("api/v1/recipes/search/page/{page}/size/{size}")
    Call<RecipeEntityModel.Response> searchRecipe(
            @Path("page") int page,
            @Path("size") int size,
            @Query("q") String query,
            @Query(value = "filters[deviceTypes][]", encoded = true) List<String> deviceTypes);

    /**
     * Identical to searchRecipe except for three timeout headers set to 5000, a hundredth of the
     * 500000 sent by the recipe list calls.
     */
    @GET("api/v1/recipes/search/page/{page}/size/{size}")
    @Headers({"CONNECT_TIMEOUT:5000", "READ_TIMEOUT:5000", "WRITE_TIMEOUT:5000"})
    Call<RecipeEntityModel.Response> searchRecipeWithTimeout(
            @Path("page") int page,
            @Path("size") int size,
            @Query("q") String query,
            @Query(value = "filters[deviceTypes][]", encoded = true) List<String> deviceTypes);

    /**
     * Returns categories as a Call, filtered by the repeated, unencoded device-type parameter.
     */
    @GET("api/v1/categories")
    Call<RecipeCategoryModel.Response> getRecipeCategory(
            @Query(value = "filters[deviceTypes][]", encoded = true) List<String> deviceTypes);

    /**
     * Reactive twin of getRecipeCategory, but the body is parsed as CategoryListEntity.
     */
    @GET("api/v1/categories")
    Observable<ApiResponse<CategoryListEntity>> getRecipeCategoryRxjava(
            @Query(value = "filters[deviceTypes][]", encoded = true) List<String> deviceTypes);

    /**
     * Sends only page and size, with no filter or sort parameters.
     */
    @GET("api/v1/recipes/page/{page}/size/{size}")
    Call<RecipeModel.Response> getRecipeMultipleFilter(
            @Path("page") int page,
            @Path("size") int size);

    /**
     * Each map entry becomes its own query parameter, so callers can pass filter keys not declared
     * here. Retrofit throws if the map, a key or a value is null. This overload also appends
     * device types.
     */
    @GET("api/v1/recipes/page/{page}/size/{size}")
    RxSingle<RecipeModel.Response> getSortedRecipeMultipleFilter(
            @Path("page") int page,
            @Path("size") int size,
            @Query("sortBy[0][field]") String sortBy,
            @Query("sortBy[0][direction]") String sortByDirection,
            @QueryMap Map<String, String> resultList,
            @Query(value = "filters[deviceTypes][]", encoded = true) List<String> deviceTypes);

    /**
     * Overload without device types. Java picks between the two by argument count, and both hit
     * the same v1 path.
     */
    @GET("api/v1/recipes/page/{page}/size/{size}")
    RxSingle<RecipeModel.Response> getSortedRecipeMultipleFilter(
            @Path("page") int page,
            @Path("size") int size,
            @Query("sortBy[0][field]") String sortBy,
            @Query("sortBy[0][direction]") String sortByDirection,
            @QueryMap Map<String, String> resultList);

    /**
     * The fixed header lists extra filter names, separated by commas, and is sent unchanged with
     * every request.
     */
    @GET("api/v1/recipes/filters")
    @Headers("extra-filter-feature:source,nutrientsCalories,nutrientsProtein,nutrientsCarbohydrate,nutrientsFat")
    Observable<ApiResponse<RecipeFilterListEntity>> getRecipeFilterRxjava();

    /**
     * Call twin of getRecipeFilterRxjava, with the same header.
     */
    @GET("api/v1/recipes/filters")
    @Headers("extra-filter-feature:source,nutrientsCalories,nutrientsProtein,nutrientsCarbohydrate,nutrientsFat")
    Call<RecipeFilterModel.Response> getRecipeFilter();

    /**
     * The fixed header carries another host's URL as its value, and the path has no leading slash.
     * The five populate indices each name one related field to include. Paging is explicit through
     * pagination[page] and pagination[pageSize].
     */
    @GET("api/magazines")
    @Headers("CHANGE_BASE_URL_HEADER_KEY:https://cms.example/")
    Observable<MagazineListEntity> getMagazinesRxJava(
            @Query("populate[0]") String content,
            @Query("populate[1]") String cover,
            @Query("populate[2]") String categoryId,
            @Query("populate[3]") String categoryName,
            @Query("populate[4]") String style,
            @Query("sort[0]") String sort,
            @Query("locale") String locale,
            @Query("pagination[page]") int page,
            @Query("pagination[pageSize]") int pageSize);

    /**
     * Call twin of getMagazinesRxJava, with identical parameters and header.
     */
    @GET("api/magazines")
    @Headers("CHANGE_BASE_URL_HEADER_KEY:https://cms.example/")
    Call<MagazineListEntity> getMagazines(
            @Query("populate[0]") String content,
            @Query("populate[1]") String cover,
            @Query("populate[2]") String categoryId,
            @Query("populate[3]") String categoryName,
            @Query("populate[4]") String style,
            @Query("sort[0]") String sort,
            @Query("locale") String locale,
            @Query("pagination[page]") int page,
            @Query("pagination[pageSize]") int pageSize);

    /**
     * Unlike the recipe list endpoints, page and size go in the query string here, and only
     * recipeId is a path segment.
     */
    @GET("api/v1/recipe-reviews/recipes/{recipeId}/reviews")
    RxSingle<RecipeReviewModel.Response> visitPublicRecipeReviews(
            @Path("recipeId") long recipeId,
            @Query("page") int page,
            @Query("size") int size);

    /**
     * Same shape as visitPublicRecipeReviews, on the archived sub-path.
     */
    @GET("api/v1/recipe-reviews/recipes/{recipeId}/reviews/archived")
    RxSingle<RecipeReviewModel.Response> visitPublicRecipeArchivedReviews(
            @Path("recipeId") long recipeId,
            @Query("page") int page,
            @Query("size") int size);

    @GET("api/v1/survey")
    Call<AppSurveyModel.Response> getAppSurvey();

    /**
     * The two $or branches ask for promotions whose countries contain the given value, or whose
     * countries are null. isCountriesNull is sent as the literal true or false.
     */
    @GET("api/v1/promotions")
    Call<StrapiResponse<AppPromotionEntity>> getAppPromotion(
            @Query("populate[0]") String populate,
            @Query("locale") String locale,
            @Query("filters[$or][0][countries][$contains]") String countries,
            @Query("filters[$or][1][countries][$null]") boolean isCountriesNull,
            @Query("pagination[page]") int page,
            @Query("pagination[pageSize]") int pageSize
    );

    /**
     * Another host URL travels in the fixed header, and the trailing slash in the path is kept in
     * the request.
     */
    @GET("api/v1/versions/check/")
    @Headers("CHANGE_BASE_URL_HEADER_KEY:https://appupgrade.dev/")
    Call<AppUpgradeEntity> getAppUpgradeInfo(
            @Query("app_name") String appName,
            @Query("app_version") String version,
            @Query("platform") String platform,
            @Query("environment") String environment);

    /**
     * The populate[0] value selects which related items come back with the featured entry for the
     * given locale.
     */
    @GET("api/featured-recipes")
    @Headers("CHANGE_BASE_URL_HEADER_KEY:https://cms.example/")
    Observable<FeatureRecipeEntity> getFeaturedRecipeID(
            @Query("populate[0]") String featuredItems,
            @Query("locale") String locale);

    /**
     * Each id repeats the parameter, so [5, 9] sends filters[recipeId][]=5&filters[recipeId][]=9,
     * and an empty list sends none. No x-es-version header is sent despite the v2 path.
     */
    @GET("api/v2/recipes")
    Observable<ApiResponse<RequestRecipeInfoList>> getFeaturedRecipes(
            @Query("filters[recipeId][]") List<Long> recipeIds);

    /**
     * The long id is substituted as a path segment, so 7 requests api/v2/recipes/7.
     */
    @GET("api/v2/recipes/{id}")
    Call<RecipeUpdateModel.ResponseV2> getRecipeV2(@Path("id") long id);
}
