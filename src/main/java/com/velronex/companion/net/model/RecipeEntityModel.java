/*
 * Response carrying a RequestRecipeEntityList, with an empty Request that sends no fields.
 */
package com.velronex.companion.net.model;

import com.velronex.companion.entity.RequestRecipeEntityList;

import app.strapi.ApiResponse;

public class RecipeEntityModel {

    public static class Response extends ApiResponse<RequestRecipeEntityList> {}

    public static class Request {}
}
