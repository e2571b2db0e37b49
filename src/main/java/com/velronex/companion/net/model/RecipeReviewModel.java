/*
 * Response carrying a RequestReviewEntityList, with an empty Request that sends no fields.
 */
package com.velronex.companion.net.model;

import com.velronex.companion.entity.RequestReviewEntityList;

import app.strapi.ApiResponse;

public class RecipeReviewModel {

    public static class Response extends ApiResponse<RequestReviewEntityList> {}

    public static class Request {}
}
