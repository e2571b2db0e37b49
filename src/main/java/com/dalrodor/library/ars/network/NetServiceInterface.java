package com.dalrodor.library.ars.network;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Every endpoint posts an ArsRequest as a Gson-serialized JSON body and discards the response
 * body. The body is typed Object so that Gson writes the fields of the event's own class. The paths have no leading slash, so Retrofit resolves them under the base URL's path
 * rather than replacing it.
 */
interface NetServiceInterface {

    // Recipe Actions
    @POST("tms/v1/recipe/recipe-post/")
    Call<Void> requestRecipePost(@Body Object item);

    @POST("tms/v1/recipe/recipe-review/")
    Call<Void> requestRecipeReview(@Body Object item);

    @POST("tms/v1/recipe/recipe-update/")
    Call<Void> requestRecipeUpdate(@Body Object item);

    // User Actions
    @POST("tms/v1/user/user-registration/")
    Call<Void> requestUserRegistration(@Body Object item);

    @POST("tms/v1/user/user-login/")
    Call<Void> requestUserLogin(@Body Object item);

    @POST("tms/v1/user/user-logout/")
    Call<Void> requestUserLogout(@Body Object item);

    @POST("tms/v1/user/user-update/")
    Call<Void> requestUserUpdate(@Body Object item);

    // Device Actions
    @POST("tms/v1/device/device-operation/")
    Call<Void> requestDeviceOperation(@Body Object item);

    @POST("tms/v1/device/device-state/")
    Call<Void> requestDeviceState(@Body Object item);

    // Data Actions
    @POST("tms/v1/bookmark/recipe-bookmark/")
    Call<Void> requestRecipeBookMark(@Body Object item);

    @POST("tms/v1/message/recipe-like/")
    Call<Void> requestRecipeLike(@Body Object item);

    // User Actions
    @POST("tms/v1/message/user-comment/")
    Call<Void> requestUserComment(@Body Object item);

}
