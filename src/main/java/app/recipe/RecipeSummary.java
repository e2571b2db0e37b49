/*
 * Holds a recipe's list-level details: two name variants, texts, image links, several long
 * timestamps, a size and a rank. Each of its twenty fields has a plain getter and setter.
 * getPreferredName is the only method with logic, and it picks a display name from the two name
 * fields.
 */
package app.recipe;

import android.text.TextUtils;

/**
 * No constructor is declared, so all strings start null and every long and the rank start at 0.
 */
public class RecipeSummary {
    public String ingredientsText;
    public String stepsText;
    public String nameZh;
    public String nameEn;
    public String tagline;
    public String thumbUrl;
    public String heroImage;
    public String badge;
    public String source;
    public String shareText;
    public String slug;
    public String region;
    public String footer;
    public long addedAt;
    public long viewedAt;
    public long modifiedAt;
    public long publishedAt;
    /**
     * Stored as a long, so sizes above the int range fit; nothing here checks that the value is
     * non-negative.
     */
    public long sizeBytes;
    public long expiresOn;
    public int rank;

    public void setTagline(String tagline) {
        this.tagline = tagline;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public void setViewedAt(long viewedAt) {
        this.viewedAt = viewedAt;
    }

    /**
     * The rank is stored unchecked, and nothing in this class orders by it.
     */
    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setSizeBytes(long sizeBytes) {
        this.sizeBytes = sizeBytes;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setPublishedAt(long publishedAt) {
        this.publishedAt = publishedAt;
    }

    public void setModifiedAt(long modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public void setExpiresOn(long expiresOn) {
        this.expiresOn = expiresOn;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public String getHeroImage() {
        return heroImage;
    }

    public String getIngredientsText() {
        return ingredientsText;
    }

    public String getStepsText() {
        return stepsText;
    }

    public long getAddedAt() {
        return addedAt;
    }

    /**
     * Checks nameEn first and falls back to nameZh, returning an empty string rather than null
     * when both are null or empty. For example, nameEn "" with nameZh "X" gives "X", while nameEn
     * "A" wins whatever nameZh holds.
     */
    public String getPreferredName() {
        // TextUtils.isEmpty tests only for null or zero length, so a name made of spaces is still
        // chosen over the other one.
        if (!TextUtils.isEmpty(nameEn)) {
            return nameEn;
        }
        if (!TextUtils.isEmpty(nameZh)) {
            return nameZh;
        }
        // Callers can use the result without a null check; an empty result means neither name was
        // set.
        return "";
    }

    public String getNameZh() {
        return nameZh;
    }

    public String getTagline() {
        return tagline;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getBadge() {
        return badge;
    }

    public String getNameEn() {
        return nameEn;
    }

    public long getViewedAt() {
        return viewedAt;
    }

    public int getRank() {
        return rank;
    }

    public long getSizeBytes() {
        return sizeBytes;
    }

    public String getSlug() {
        return slug;
    }

    public String getRegion() {
        return region;
    }

    public String getSource() {
        return source;
    }

    public long getPublishedAt() {
        return publishedAt;
    }

    public long getModifiedAt() {
        return modifiedAt;
    }

    public long getExpiresOn() {
        return expiresOn;
    }

    public String getFooter() {
        return footer;
    }

    public String getShareText() {
        return shareText;
    }

    public void setHeroImage(String heroImage) {
        this.heroImage = heroImage;
    }

    public void setIngredientsText(String ingredientsText) {
        this.ingredientsText = ingredientsText;
    }

    public void setStepsText(String stepsText) {
        this.stepsText = stepsText;
    }

    public void setAddedAt(long addedAt) {
        this.addedAt = addedAt;
    }

    public void setNameZh(String nameZh) {
        this.nameZh = nameZh;
    }
}
