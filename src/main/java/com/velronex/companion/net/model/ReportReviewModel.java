package com.velronex.companion.net.model;

import com.velronex.companion.entity.RecipeReviewEntity;

import app.strapi.ApiResponse;

public class ReportReviewModel {

    public static class Response extends ApiResponse<RecipeReviewEntity> {}

    /**
     * Carries only the reason the review is reported for.
     */
    public static class Request {
        private String reason;

        public Request(String reason) {
            this.reason = reason;
        }
    }
}
