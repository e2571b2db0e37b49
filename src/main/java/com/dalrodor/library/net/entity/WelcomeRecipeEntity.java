/*
 * Describes a recipe card with author, title, type, rating data, id, two flags, and portrait and
 * landscape thumbnail strings. The two constructors fill different subsets, and every other field
 * is set through setters. There is no no-argument constructor, so new instances in Java code must
 * be created through one of the two shown.
 */
package com.dalrodor.library.net.entity;

public class WelcomeRecipeEntity {
    private String author;
    /**
     * avg_rating is a float and rating_count an int; nothing here ties them together, so setting
     * one never updates the other.
     */
    private float avg_rating;
    private long id;
    private boolean is_pre_trained;
    private boolean is_random;
    private int rating_count;
    private String thumbnail_landscape;
    private String thumbnail_portrait;
    private String title;
    private String type;

    /**
     * Sets only the landscape thumbnail. id is 0, avg_rating 0.0, rating_count 0, both flags
     * false, and all other strings null.
     */
    public WelcomeRecipeEntity(String thumbnail_landscape) {
        this.thumbnail_landscape = thumbnail_landscape;
    }

    /**
     * Fills six fields but not author, type or the two flags, which keep null, null, false and
     * false. For example, new WelcomeRecipeEntity(7, "Soup", 4.5f, 12, land, port) gives
     * getAuthor() null and isIs_random() false.
     */
    public WelcomeRecipeEntity(long id, String title, float avg_rating, int rating_count, String thumbnail_landscape, String thumbnail_portrait) {
        this.id = id;
        this.title = title;
        this.avg_rating = avg_rating;
        this.rating_count = rating_count;
        this.thumbnail_landscape = thumbnail_landscape;
        this.thumbnail_portrait = thumbnail_portrait;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public float getAvg_rating() {
        return avg_rating;
    }

    public void setAvg_rating(float avg_rating) {
        this.avg_rating = avg_rating;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isIs_pre_trained() {
        return is_pre_trained;
    }

    public void setIs_pre_trained(boolean is_pre_trained) {
        this.is_pre_trained = is_pre_trained;
    }

    public boolean isIs_random() {
        return is_random;
    }

    public void setIs_random(boolean is_random) {
        this.is_random = is_random;
    }

    public int getRating_count() {
        return rating_count;
    }

    public void setRating_count(int rating_count) {
        this.rating_count = rating_count;
    }

    public String getThumbnail_landscape() {
        return thumbnail_landscape;
    }

    public void setThumbnail_landscape(String thumbnail_landscape) {
        this.thumbnail_landscape = thumbnail_landscape;
    }

    public String getThumbnail_portrait() {
        return thumbnail_portrait;
    }

    public void setThumbnail_portrait(String thumbnail_portrait) {
        this.thumbnail_portrait = thumbnail_portrait;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
