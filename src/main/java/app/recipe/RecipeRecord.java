/*
 * Stores seven whole-number recipe stats and eight display strings, each with a plain getter and
 * setter and no other behaviour. With no constructor declared, a fresh record starts with zeros
 * and nulls until setters or direct field writes fill it.
 */
package app.recipe;

/**
 * Has exactly the same fields as RecipeEntry but is an unrelated type, so a change to one class
 * does not carry over to the other.
 */
public class RecipeRecord {
    // Basic stats
    public int prepMinutes;
    public int cookMinutes;
    public int servings;
    public int rating;
    public int favouriteCount;
    public int viewCount;
    public int calories;

    // Display info
    public String title;
    /**
     * Every field is public, and assigning it directly skips the setters, which here only store
     * the value anyway.
     */
    public String subtitle;
    public String description;
    public String coverImage;
    public String author;
    public String category;
    public String difficulty;
    public String url;

    /**
     * No getter can tell an unset value apart: an int never assigned reads as 0 and a string never
     * assigned reads as null.
     */
    public int getRating() {
        return rating;
    }

    public String getDescription() {
        return description;
    }

    public int getViewCount() {
        return viewCount;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public int getServings() {
        return servings;
    }

    public int getCookMinutes() {
        return cookMinutes;
    }

    public int getCalories() {
        return calories;
    }

    public int getFavouriteCount() {
        return favouriteCount;
    }

    public int getPrepMinutes() {
        return prepMinutes;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public String getAuthor() {
        return author;
    }

    public String getCategory() {
        return category;
    }

    /**
     * Values pass through unchecked, so a rating or count outside any expected range is stored as
     * is.
     */
    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public void setServings(int servings) {
        this.servings = servings;
    }

    public void setCookMinutes(int cookMinutes) {
        this.cookMinutes = cookMinutes;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public void setFavouriteCount(int favouriteCount) {
        this.favouriteCount = favouriteCount;
    }

    public void setPrepMinutes(int prepMinutes) {
        this.prepMinutes = prepMinutes;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
