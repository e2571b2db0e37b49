/*
 * Response carrying a RequestMyReviewEntityList, paired with an empty Request that sends no
 * fields.
 */
package com.velronex.companion.net.model;

import com.velronex.companion.entity.RequestMyReviewEntityList;

import app.strapi.ApiResponse;

public class MyRecipeReviewModel {

    public static class Response extends ApiResponse<RequestMyReviewEntityList> {}

    public static class Request {}
}
