/*
 * Offers two Response types, one carrying a RequestRecipeUpdateEntity and ResponseV2 carrying a
 * RecipeDetailEntity, along with an empty Request.
 */
package com.velronex.companion.net.model;

import com.velronex.companion.entity.RecipeDetailEntity;
import com.velronex.companion.entity.RequestRecipeUpdateEntity;

import app.strapi.ApiResponse;

public class RecipeUpdateModel {

    public static class Response extends ApiResponse<RequestRecipeUpdateEntity> {
    }

    public static class ResponseV2 extends ApiResponse<RecipeDetailEntity> {
    }

    public static class Request {}
}
