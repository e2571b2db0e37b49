/*
 * Response type only, carrying a DataRecipeListEntity; no Request class is declared.
 */
package com.velronex.companion.net.model;

import com.velronex.companion.entity.DataRecipeListEntity;

import app.strapi.ApiResponse;

public class DataRecommendRecipeModel {

    public static class Response extends ApiResponse<DataRecipeListEntity> {}
}
