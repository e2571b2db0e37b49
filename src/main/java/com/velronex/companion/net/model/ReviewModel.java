/*
 * Request sends a float rating and a message text, and the Response carries one
 * RecipeReviewEntity.
 */
package com.velronex.companion.net.model;

import com.velronex.companion.entity.RecipeReviewEntity;

import app.strapi.ApiResponse;

public class ReviewModel {

    public static class Response extends ApiResponse<RecipeReviewEntity> {}

    public static class Request {
        private float rating ;
        private String message;

        /**
         * Stores rate into rating with no range check, so any float, including a negative value or
         * NaN, is kept as given.
         */
        public Request(float rate, String message) {
            this.rating = rate;
            this.message = message;
        }

        public String getMessage() {
            return message;
        }

        public float getRating() {
            return rating;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setRating(float rating) {
            this.rating = rating;
        }
    }
}
