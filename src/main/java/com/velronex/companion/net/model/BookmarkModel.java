/*
 * Same shape as BookmarkCompanionModel: a Request holding one translation id fixed at
 * construction, and a Response with a BookmarkListEntity.
 */
package com.velronex.companion.net.model;

import com.velronex.companion.net.entity.BookmarkListEntity;

import app.strapi.ApiResponse;

public class BookmarkModel {

    public static class Response extends ApiResponse<BookmarkListEntity> {}

    public static class Request {
        private long translationId;

        public Request(long translationId) {
            this.translationId = translationId;
        }
    }
}
