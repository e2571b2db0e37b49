/*
 * Request sends a single translation id and the Response carries a BookmarkListEntity; the id has
 * no getter or setter, so it is fixed by the constructor.
 */
package com.velronex.companion.net.model;

import com.velronex.companion.net.entity.BookmarkListEntity;

import app.strapi.ApiResponse;

public class BookmarkCompanionModel {

    public static class Response extends ApiResponse<BookmarkListEntity> {}

    public static class Request {
        private long translationId;

        public Request(long translationId) {
            this.translationId = translationId;
        }
    }
}
