/*
 * Response type for a single user recipe, wrapping a MyRecipeEntity; Request has no fields.
 */
package com.velronex.companion.net.model;

import com.velronex.companion.entity.MyRecipeEntity;

import app.strapi.ApiResponse;

public class UserRecipeModel {

    public static class Response extends ApiResponse<MyRecipeEntity> {

    }

    public static class Request {
    }
}
