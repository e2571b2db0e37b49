/*
 * Request for syncing one bookmark, made of a translation id, a status flag and a last-updated
 * string, answered with a BookmarkListEntity.
 */
package com.velronex.companion.net.model;

import com.velronex.companion.net.entity.BookmarkListEntity;

import app.strapi.ApiResponse;

public class BookmarkSyncModel {

    public static class Response extends ApiResponse<BookmarkListEntity> {}

    public static class Request {
        private long translationId;
        /**
         * Its meaning is not fixed here; the constructor and setter store whatever boolean they
         * are given.
         */
        private boolean status;
        /**
         * Stored as text with no parsing or format check.
         */
        private String lastUpdated;

        public Request(long translationId, boolean status, String lastUpdated) {
            this.translationId = translationId;
            this.status = status;
            this.lastUpdated = lastUpdated;
        }

        /**
         * With this constructor translationId stays 0, status false and lastUpdated null until the
         * setters run, so all three must be filled before the request is used.
         */
        public Request() {
        }

        public String getLastUpdated() {
            return lastUpdated;
        }

        public long getTranslationId() {
            return translationId;
        }

        public boolean isStatus() {
            return status;
        }

        public void setLastUpdated(String lastUpdated) {
            this.lastUpdated = lastUpdated;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setTranslationId(long translationId) {
            this.translationId = translationId;
        }
    }
}
