/*
 * Response carrying a RequestRecipeInfoList, with an empty Request that sends no fields.
 */
package com.velronex.companion.net.model;

import com.velronex.companion.entity.RequestRecipeInfoList;

import app.strapi.ApiResponse;

public class RecipeModel {

    public static class Response extends ApiResponse<RequestRecipeInfoList> {}

    public static class Request {}
}
