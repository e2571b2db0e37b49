package com.dalrodor.library.net.model;

public class RecipeRatingModel {
    /**
     * A rating of a recipe, e.g. 4 of 5 stars.
     */
    public static class Request {
        private int rating;

        public Request(int rating) {
            this.rating = rating;
        }
    }
}
