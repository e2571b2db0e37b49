/*
 * Response type for the user's recipe list, wrapping a MyRecipeEntityList; Request has no fields.
 */
package com.velronex.companion.net.model;

import com.velronex.companion.entity.MyRecipeEntityList;

import app.strapi.ApiResponse;

public class UserRecipeListModel {

    public static class Response extends ApiResponse<MyRecipeEntityList> {

    }

    public static class Request {
    }
}
