/*
 * Response type only, carrying a RecipeFilterListEntity; no Request class is declared.
 */
package com.velronex.companion.net.model;

import com.velronex.companion.net.entity.RecipeFilterListEntity;

import app.strapi.ApiResponse;

public class RecipeFilterModel {

    public static class Response extends ApiResponse<RecipeFilterListEntity> {}
}
