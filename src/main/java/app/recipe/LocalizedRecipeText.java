/*
 * Carries one set of recipe texts and image links keyed by a code. The constructor fixes the code,
 * and every other field stays null until its setter runs.
 */
package app.recipe;

public class LocalizedRecipeText {
    public String code;
    public String name;
    public String description;
    public String thumbnail;
    public String  imageUrl;
    public String summary;
    public String shortName;

    /**
     * Only the code is taken here and it has no setter, so changing it later means writing the
     * public field directly.
     */
    public LocalizedRecipeText (String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getCode() {
        return code;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSummary() {
        return summary;
    }

    public String getShortName() {
        return shortName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }
}
