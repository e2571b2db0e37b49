/*
 * Response type only, carrying a CategoryListEntity; no Request class is declared.
 */
package com.velronex.companion.net.model;

import com.dalrodor.library.net.entity.CategoryListEntity;

import app.strapi.ApiResponse;

public class RecipeCategoryModel {

    public static class Response extends ApiResponse<CategoryListEntity> {}
}
