/*
 * Declares the Retrofit endpoints behind the app's user features: recipe reviews, cooking history,
 * profile and consent, personal recipes and notes, shopping list, weekly planner, recipe and
 * magazine bookmarks, login and password, device commands and the encryption public key. Retrofit
 * builds each request from a method's annotations: @Path fills placeholders, @Query and @QueryMap
 * append parameters, and @Body is serialized by the configured converter. Marker headers such as
 * HEADER_AUTHORIZATION, HEADER_ENCRYPT, HEADER_RETRY and CHANGE_BASE_URL_HEADER_KEY are attached
 * as literal headers; how they are handled lies outside this interface. Most methods return Call,
 * which the caller must execute or enqueue; some return RxSingle or Observable.
 */
package com.velronex.companion.net;

import com.velronex.companion.entity.ReviewMeEntity;
import com.velronex.companion.entity.WeeklyPlannerListEntity;
import com.velronex.companion.entity.WeeklyPlannerOperationEntity;
import com.velronex.companion.entity.WeeklyPlannerPlannedTimeEntity;
import com.velronex.companion.entity.magazine.MagazineListEntity;
import com.velronex.companion.entity.shoppinglist.IngredientOfflineData;
import com.velronex.companion.net.entity.BookmarkListEntity;
import com.velronex.companion.net.entity.EncryptPublicKey;
import com.dalrodor.library.net.entity.UserPasswordEntity;
import com.velronex.companion.net.entity.UserSessionEntity;
import com.velronex.companion.net.model.AddWeeklyPlannerModel;
import com.velronex.companion.net.model.BookmarkCompanionModel;
import com.velronex.companion.net.model.BookmarkModel;
import com.velronex.companion.net.model.BookmarkSyncModel;
import com.velronex.companion.net.model.ConnectDeviceModel;
import com.velronex.companion.net.model.CookHistoryModel;
import com.velronex.companion.net.model.DataRecommendRecipeModel;
import com.velronex.companion.net.model.DeviceStatusModel;
import com.velronex.companion.net.model.DisconnectDeviceModel;
import com.velronex.companion.net.model.EmailModel;
import com.velronex.companion.net.model.LoginOutModel;
import com.velronex.companion.net.model.MCConnectLoginModel;
import com.velronex.companion.net.model.MagazineBookmarkListModel;
import com.velronex.companion.net.model.MagazineBookmarkModel;
import com.velronex.companion.net.model.MyRecipeReviewModel;
import com.velronex.companion.net.model.NoteAddModel;
import com.velronex.companion.net.model.NoteListModel;
import com.velronex.companion.net.model.OpenRecipeModel;
import com.velronex.companion.net.model.PairDeviceModel;
import com.velronex.companion.net.model.PolicyConsentModel;
import com.velronex.companion.net.model.RecipeEntityModel;
import com.velronex.companion.net.model.RecipeReviewModel;
import com.velronex.companion.net.model.ReportReviewModel;
import com.velronex.companion.net.model.ReviewModel;
import com.velronex.companion.net.model.ShoppingListCustom;
import com.velronex.companion.net.model.ShoppingListRecipe;
import com.velronex.companion.net.model.ShoppingListRootModel;
import com.velronex.companion.net.model.ShoppingListTick;
import com.velronex.companion.net.model.TokenLoginModel;
import com.velronex.companion.net.model.UnpairDeviceModel;
import com.velronex.companion.net.model.UserRecipeListModel;
import com.velronex.companion.net.model.UserRecipeModel;
import com.velronex.companion.net.model.UserUpdateModel;
import com.velronex.companion.net.model.WelcomeRecommendRecipeModel;

import app.strapi.ApiResponse;

import io.reactivex.Observable;

import annotation.Encrypt;

import java.util.List;
import java.util.Map;

import net.retrofit.RxSingle;

import okhttp3.RequestBody;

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
import retrofit2.http.QueryMap;

public interface CompanionAppUserApiService {

    /**
     * Hits the same path as getMyArchivedRecipeReviews but sends only page and size, so the
     * request carries no author filter.
     */
    @GET("api/v1/auth/user/recipe-reviews/recipes/{recipeId}/reviews/archived")
    @Headers({"HEADER_AUTHORIZATION:true"})
    RxSingle<RecipeReviewModel.Response> getArchivedRecipeReviews(@Path("recipeId") long recipeId,
                                                                  @Query("page") int page,
                                                                  @Query("size") int size);

    /**
     * Page and size go out as query parameters here, while getMyRecipeData,
     * getDataRecommendationList and the bookmark lists put them in path segments; mixing the two
     * styles produces a different URL.
     */
    @GET("api/v1/auth/user/recipe-reviews/recipes/{recipeId}/reviews")
    @Headers({"HEADER_AUTHORIZATION:true"})
    RxSingle<RecipeReviewModel.Response> getRecipeReviews(@Path("recipeId") long recipeId,
                                                             @Query("page") int page,
                                                             @Query("size") int size);

    /**
     * The /reviews/me path is shared with updateRecipeReviewMe and told apart only by HTTP method:
     * GET reads the caller's review, PUT changes it.
     */
    @GET("api/v1/auth/user/recipe-reviews/recipes/{recipeId}/reviews/me")
    @Headers({"HEADER_AUTHORIZATION:true"})
    Call<ApiResponse<ReviewMeEntity>> recipeReviewMe(@Path("recipeId") long recipeId,
                                                                   @Query("page") int page,
                                                                   @Query("size") int size);

    /**
     * POST on the collection path adds a review, while updateRecipeReviewMe sends the same
     * ReviewModel.Request type via PUT on /me.
     */
    @POST("api/v1/auth/user/recipe-reviews/recipes/{recipeId}/reviews")
    @Headers({"HEADER_AUTHORIZATION:true"})
    Call<ReviewModel.Response> addRecipeRating(@Path("recipeId") long recipeId,
                                               @Body ReviewModel.Request request);

    @PUT("api/v1/auth/user/recipe-reviews/recipes/{recipeId}/reviews/me")
    @Headers({"HEADER_AUTHORIZATION:true"})
    Call<ReviewModel.Response> updateRecipeReviewMe(@Path("recipeId") long recipeId,
                                                    @Body ReviewModel.Request body);

    /**
     * Both the recipe id and the review id are required path segments; as primitive longs neither
     * can be null.
     */
    @DELETE("api/v1/auth/user/recipe-reviews/recipes/{recipeId}/reviews/{reviewId}")
    @Headers({"HEADER_AUTHORIZATION:true"})
    RxSingle<ReportReviewModel.Response> deleteRecipeReviews(@Path("recipeId") long recipeId,@Path("reviewId") long reviewId);

    /**
     * The report path is keyed by review id alone, with no recipe id in the URL.
     */
    @POST("api/v1/auth/user/recipe-reviews/{reviewId}/report")
    @Headers({"HEADER_AUTHORIZATION:true"})
    RxSingle<ReviewModel.Response> reportRecipeReviews(@Path("reviewId") long reviewId,
                                                             @Body ReportReviewModel.Request body);


    /**
     * The only difference from getArchivedRecipeReviews is the extra query parameter literally
     * named filters[authorId], set from userId.
     */
    @GET("api/v1/auth/user/recipe-reviews/recipes/{recipeId}/reviews/archived")
    @Headers({"HEADER_AUTHORIZATION:true"})
    RxSingle<RecipeReviewModel.Response> getMyArchivedRecipeReviews(@Path("recipeId") long recipeId,
                                                                    @Query("page") int page,
                                                                    @Query("size") int size,
                                                                    @Query("filters[authorId]") long userId);

    /**
     * No recipe id is sent, so page and size are the only inputs.
     */
    @GET("api/v1/auth/user/recipe-reviews/me")
    @Headers({"HEADER_AUTHORIZATION:true"})
    RxSingle<MyRecipeReviewModel.Response> getMyReviews(@Query("page") int page,@Query("size") int size);

    @HTTP(method = "DELETE", path = "/ars/v1/cooking-history", hasBody = true)
    @Headers({"HEADER_AUTHORIZATION:true"})
    Call<RecipeEntityModel.Response> deleteCookHistoryList(@Body CookHistoryModel body);

    /**
     * The parameter order is size then page, the reverse of most list methods here, and the user
     * id is passed explicitly as a query parameter.
     */
    @GET("/ars/v1/cooking-history")
    @Headers({"HEADER_AUTHORIZATION:true"})
    Call<RecipeEntityModel.Response> getCookHistoryList(@Query("size") int size,
                                                        @Query("page") int page,
                                                        @Query("userId") long userId);

    /**
     * Reads the profile from the same path that updatePolicyConsent and updateUserProfile PATCH,
     * including its trailing slash.
     */
    @GET("api/v1/users/")
    @Headers({"HEADER_AUTHORIZATION:true"})
    Call<UserUpdateModel.Response> getUserProfile();

    @GET("api/v1/users/recommendation/page/{page}/size/{size}")
    @Headers({"HEADER_AUTHORIZATION:true"})
    Call<DataRecommendRecipeModel.Response> getDataRecommendationList(@Path("page") int page, @Path("size") int size);

    /**
     * The caller supplies the Authorization header through authGuest, and Device-Type is a fixed
     * literal; there is no HEADER_AUTHORIZATION marker. With no leading slash, this path stays
     * relative to the base URL, unlike the cooking-history calls.
     */
    @GET("ars/v1/ml/recommendation")
    @Headers({"Device-Type:MC3.0"})
    Call<WelcomeRecommendRecipeModel.Response> getWelcomeRecommendationList(@Header("Authorization") String authGuest,@Query("user_id") long user_id,@Query("num_recs") int num_recs,@Query("view_mode") String view_mode);

    /**
     * Shares its PATCH path with updateUserProfile and differs only in body: a typed
     * PolicyConsentModel.Request here.
     */
    @PATCH("api/v1/users/")
    @Headers({"HEADER_AUTHORIZATION:true"})
    Call<UserUpdateModel.Response> updatePolicyConsent(@Body PolicyConsentModel.Request body);

    /**
     * A raw RequestBody passes through Retrofit unconverted, so the caller decides both content
     * type and bytes.
     */
    @PATCH("api/v1/users/")
    @Headers({"HEADER_AUTHORIZATION:true"})
    Call<UserUpdateModel.Response> updateUserProfile(@Body RequestBody body);

    /**
     * The token is an explicit header argument with no marker header, so the caller picks which
     * token to log out.
     */
    @POST("api/v1/users/logout")
    Call<LoginOutModel.Response> userLoginOut(@Header("Authorization") String token,
                                              @Body LoginOutModel.Request body);

    @GET("api/v1/my-recipes/page/{page}/size/{size}")
    @Headers({"HEADER_AUTHORIZATION:true"})
    Call<UserRecipeListModel.Response> getMyRecipeData(@Path("page") int page, @Path("size") int size);

    @GET("api/v1/my-recipes/{id}")
    @Headers({"HEADER_AUTHORIZATION:true"})
    Call<UserRecipeModel.Response> getMyRecipeDetail(@Path("id") long id);

    @GET("api/v1/users/recipeNotes/{recipeTranslationId}")
    @Headers({"HEADER_AUTHORIZATION:true"})
    Call<NoteListModel.Response> getRecipeNotes(@Path("recipeTranslationId") long id);

    /**
     * PUT is keyed by both the recipe and step translation ids, so each note is addressed by that
     * pair.
     */
    @PUT("api/v1/users/recipeNotes/{recipeTranslationId}/{stepTranslationId}")
    @Headers({"HEADER_AUTHORIZATION:true"})
    Call<NoteAddModel.Response> addRecipeNotes(@Path("recipeTranslationId") long recipeTranslationId, @Path("stepTranslationId") long stepTranslationId, @Body NoteAddModel.Request body);

    @GET("api/v1/users/shoppingList")
    @Headers({"HEADER_AUTHORIZATION:true"})
    Call<ShoppingListRootModel.Response> getShoppingList();

    /**
     * Both planner reads take a start and end timestamp as path segments; this one returns planned
     * times, while getWeeklyPlannerList returns details for the same range.
     */
    @GET("api/v1/users/norviDor/{startTimestamp}/{endTimestamp}/plannedTime")
    @Headers({"HEADER_AUTHORIZATION:true"})
    Call<ApiResponse<WeeklyPlannerPlannedTimeEntity>> getWeeklyPlannerDayList(@Path("startTimestamp") long startTimestamp, @Path("endTimestamp") long endTimestamp);

    @GET("api/v1/users/norviDor/detail/{startTimestamp}/{endTimestamp}")
    @Headers({"HEADER_AUTHORIZATION:true"})
    Call<ApiResponse<WeeklyPlannerListEntity>> getWeeklyPlannerList(@Path("startTimestamp") long startTimestamp, @Path("endTimestamp") long endTimestamp);

    /**
     * Adds one planner entry, while operationWeeklyPlannerList sends a whole list of operations in
     * one PATCH body.
     */
    @POST("api/v1/users/weeklyPlanner")
    @Headers({"HEADER_AUTHORIZATION:true"})
    Call<ApiResponse> addWeeklyPlanner(@Body AddWeeklyPlannerModel body);

    @PATCH("api/v1/users/weeklyPlanner")
    @Headers({"HEADER_AUTHORIZATION:true"})
    Call<ApiResponse> operationWeeklyPlannerList(@Body List<WeeklyPlannerOperationEntity> body);

    /**
     * No id is given, so the request targets the entire shopping list.
     */
    @DELETE("api/v1/users/shoppingList")
    @Headers({"HEADER_AUTHORIZATION:true"})
    Call<ApiResponse> deleteAllShoppingList();

    @POST("api/v1/users/shoppingList/recipes")
    @Headers({"HEADER_AUTHORIZATION:true"})
    Call<ShoppingListRecipe.PostResponse> postToShoppingList(@Body ShoppingListRecipe.PostRequest body);

    /**
     * This and uploadCustomItems are the only endpoints carrying the HEADER_RETRY marker; both
     * send a list of IngredientOfflineData in one bulk request.
     */
    @POST("api/v1/users/shoppingList/recipes/ingredients/bulk")
    @Headers({"HEADER_AUTHORIZATION:true","HEADER_RETRY:true"})
    Call<ApiResponse> uploadRecipeItems(@Body List<IngredientOfflineData> body);

    @POST("api/v1/users/shoppingList/customItems/bulk")
    @Headers({"HEADER_AUTHORIZATION:true","HEADER_RETRY:true"})
    Call<ApiResponse> uploadCustomItems(@Body List<IngredientOfflineData> body);

    /**
     * Removes a recipe entry by its shopping-list item id, not by recipe id.
     */
    @DELETE("api/v1/users/shoppingList/recipes/{shoppingListRecipeItemId}")
    @Headers({"HEADER_AUTHORIZATION:true"})
    Call<ShoppingListRecipe.DeleteResponse> deleteFromShoppingList(@Path("shoppingListRecipeItemId") long shoppingListRecipeItemId);

    @POST("api/v1/users/shoppingList/customItems")
    @Headers({"HEADER_AUTHORIZATION:true"})
    Call<ApiResponse<ShoppingListCustom.PostResponse>> postCustomItem(@Body ShoppingListCustom.PostRequest body);

    /**
     * editCustomItem and postTickCustomItem PATCH this same path; only their body types differ.
     */
    @PATCH("api/v1/users/shoppingList/customItems/{shoppingListCustomItemId}")
    @Headers({"HEADER_AUTHORIZATION:true"})
    Call<ApiResponse<ShoppingListCustom.PostResponse>> editCustomItem(@Path("shoppingListCustomItemId") long shoppingListCustomItemId, @Body ShoppingListCustom.PostRequest body);

    @DELETE("api/v1/users/shoppingList/customItems/{shoppingListCustomItemId}")
    @Headers({"HEADER_AUTHORIZATION:true"})
    Call<ShoppingListCustom.DeleteResponse> deleteCustomItem(@Path("shoppingListCustomItemId") long shoppingListCustomItemId);

    /**
     * Returns RxSingle instead of Call, and the body type comes from a library package, not this
     * app's model classes.
     */
    @POST("api/v1/mc2/user/change-password")
    @Headers({"HEADER_AUTHORIZATION:true"})
    RxSingle<ApiResponse> updateUserPassword(@Body UserPasswordEntity userRequestEntity);

    /**
     * Carries no marker header, so it can be called without a session.
     */
    @POST("api/v1/mc2/user/forgot-password-email/send")
    Call<ApiResponse> mCConnectForgotCConnectForgotPasswordEmail(@Body EmailModel emailModel);

    @Encrypt(isEncrypt = true)
    @Headers({"HEADER_ENCRYPT:true"})
    @POST("api/v2/users/legacy-login")
    Call<ApiResponse<UserSessionEntity>> mCConnectLogin(@Body MCConnectLoginModel model);

    /**
     * Both the recipe item id and the ingredients id are required path segments.
     */
    @PATCH("api/v1/users/shoppingList/recipes/{shoppingListRecipeItemId}/ingredients/{ingredients}")
    @Headers({"HEADER_AUTHORIZATION:true"})
    Call<ApiResponse<ShoppingListTick.TickResponse>> postTickItem(@Path("shoppingListRecipeItemId") long shoppingListRecipeItemId, @Path("ingredients") long ingredients, @Body ShoppingListTick.TickRequest body);

    @PATCH("api/v1/users/shoppingList/customItems/{shoppingListCustomItemId}")
    @Headers({"HEADER_AUTHORIZATION:true"})
    Call<ApiResponse<ShoppingListTick.CustomResponse>> postTickCustomItem(@Path("shoppingListCustomItemId") long shoppingListCustomItemId, @Body ShoppingListCustom.TickRequest body);

    @GET("api/v3/bookmarks/magazine/page/{page}/size/{size}")
    @Headers({"HEADER_AUTHORIZATION:true"})
    Call<MagazineBookmarkListModel.Response> getMagazineBookmarkFilterList(@Path("page") int page,
                                                                           @Path("size") int size,
                                                                           @QueryMap Map<String, Long> filters);

    /**
     * Same path as getMagazineBookmarkFilterList, minus the filter map.
     */
    @GET("api/v3/bookmarks/magazine/page/{page}/size/{size}")
    @Headers({"HEADER_AUTHORIZATION:true"})
    Call<MagazineBookmarkListModel.Response> getMagazineBookmarkIDList(@Path("page") int page,
                                                                            @Path("size") int size);

    /**
     * CHANGE_BASE_URL_HEADER_KEY carries a different base address as its value, and no
     * authorization marker is set. The five populate slots are indexed 0 to 4 alongside sort[0];
     * ids uses encoded = true, so Retrofit does not percent-encode its keys or values, and the
     * caller must pass them already URL-safe.
     */
    @Headers({"CHANGE_BASE_URL_HEADER_KEY:https://magazine-cms.example/"})
    @GET("api/magazines")
    Call<MagazineListEntity> getMagazineBookmarkDetailList(@Query("populate[0]") String bookmarkImage,
                                                           @Query("populate[1]") String bookmarkAuthorPopulate,
                                                           @Query("populate[2]") String bookmarkQutoPopulate,
                                                           @Query("populate[3]") String bookmarkCategoriesPopulate,
                                                           @Query("populate[4]") String bookmarkLocalizationsPopulate,
                                                           @Query("sort[0]") String sort,
                                                           @Query("locale") String locale,
                                                           @Query("publicationState") String publicationState,
                                                           @QueryMap(encoded = true) Map<String, Long> ids);

    @POST("api/v3/bookmarks/magazine")
    @Headers({"HEADER_AUTHORIZATION:true"})
    Call<ApiResponse> addMagazineBookmark(@Body MagazineBookmarkModel.Request body);

    @HTTP(method = "DELETE", path = "api/v3/bookmarks/magazine", hasBody = true)
    @Headers({"HEADER_AUTHORIZATION:true"})
    Call<ApiResponse> deleteMagazineBookmark(@Body MagazineBookmarkModel.Request body);

    /**
     * getBookmarks and refreshBookmarks GET the same path but deserialize into different response
     * types.
     */
    @Encrypt(isEncrypt = true)
    @GET("api/v2/bookmarks/")
    @Headers({"HEADER_AUTHORIZATION:true","HEADER_ENCRYPT:true"})
    Call<BookmarkSyncModel.Response> getBookmarks();

    @Encrypt(isEncrypt = true)
    @GET("api/v2/bookmarks/")
    @Headers({"HEADER_AUTHORIZATION:true","HEADER_ENCRYPT:true"})
    Call<ApiResponse<BookmarkListEntity>> refreshBookmarks();

    @Encrypt(isEncrypt = true)
    @POST("api/v2/bookmarks/")
    @Headers({"HEADER_AUTHORIZATION:true","HEADER_ENCRYPT:true"})
    Call<BookmarkSyncModel.Response> addBookmark(@Body BookmarkModel.Request body);

    /**
     * The bookmark is addressed by translation id in the path.
     */
    @Encrypt(isEncrypt = true)
    @DELETE("api/v2/bookmarks/{translationId}")
    @Headers({"HEADER_AUTHORIZATION:true","HEADER_ENCRYPT:true"})
    Call<BookmarkSyncModel.Response> deleteBookmark(@Path("translationId") long translationId);

    /**
     * Overloads getBookmarks: adding page and size switches to the details path and to an RxSingle
     * result.
     */
    @Encrypt(isEncrypt = true)
    @GET("api/v2/bookmarks/details/page/{page}/size/{size}")
    @Headers({"HEADER_AUTHORIZATION:true","HEADER_ENCRYPT:true"})
    RxSingle<BookmarkCompanionModel.Response> getBookmarks(@Path("page") int page, @Path("size") int size);

    /**
     * Posts to the login path, while mCConnectLogin posts to legacy-login; both are encrypted and
     * carry no authorization marker.
     */
    @Encrypt(isEncrypt = true)
    @Headers({"HEADER_ENCRYPT:true"})
    @POST("api/v2/users/login")
    Call<TokenLoginModel.Response> tokenLogin(@Body TokenLoginModel.Request request);

    /**
     * All six device commands POST to this same path, so the server sees only the body type and
     * the X-Command-Token header; pairDevice alone sends no command token.
     */
    @Headers({"HEADER_AUTHORIZATION:true"})
    @POST("iot/v1/sendCommand")
    Call<PairDeviceModel.Response> pairDevice(@Body PairDeviceModel.Request request);

    @Headers({"HEADER_AUTHORIZATION:true"})
    @POST("iot/v1/sendCommand")
    Call<DisconnectDeviceModel.Response> disconnectDevice(@Header("X-Command-Token") String commandToken, @Body DisconnectDeviceModel.Request request);

    @Headers({"HEADER_AUTHORIZATION:true"})
    @POST("iot/v1/sendCommand")
    Call<UnpairDeviceModel.Response> unpairDevice(@Header("X-Command-Token") String commandToken, @Body UnpairDeviceModel.Request request);

    @Headers({"HEADER_AUTHORIZATION:true"})
    @POST("iot/v1/sendCommand")
    Call<OpenRecipeModel.Response> openRecipe(@Header("X-Command-Token") String commandToken, @Body OpenRecipeModel.Request request);

    @Headers({"HEADER_AUTHORIZATION:true"})
    @POST("iot/v1/sendCommand")
    Call<ConnectDeviceModel.Response> connectDevice(@Header("X-Command-Token") String commandToken, @Body ConnectDeviceModel.Request request);

    /**
     * Same signature and types as connectDevice; only the body contents the caller builds tell the
     * two requests apart.
     */
    @Headers({"HEADER_AUTHORIZATION:true"})
    @POST("iot/v1/sendCommand")
    Call<ConnectDeviceModel.Response> checkDeviceOnlineStatus(@Header("X-Command-Token") String commandToken, @Body ConnectDeviceModel.Request request);

    /**
     * Both identifiers go out as headers taken from arguments, next to the authorization marker.
     */
    @Headers({"HEADER_AUTHORIZATION:true"})
    @GET("api/v1/devices/status")
    Call<DeviceStatusModel.Response> getDeviceStatus(@Header("X-Key-Id") String keyId, @Header("X-App-Id") String appId);

    /**
     * Carries no marker headers and returns an RxJava Observable, unlike every other method here.
     */
    @GET("api/v1/authkey/server/request-public-key")
    Observable<ApiResponse<EncryptPublicKey>> getEncryptPublicKey();

}
