/*
 * Response holding a MagazineBookmarkList; the Request is an empty class that carries no fields.
 */
package com.velronex.companion.net.model;

import com.velronex.companion.entity.MagazineBookmarkList;

import app.strapi.ApiResponse;

public class MagazineBookmarkListModel {

    public static class Response extends ApiResponse<MagazineBookmarkList> {}

    public static class Request {
    }

}
