/*
 * Gathers a recipe's extra metadata: text fields such as note and token, several long timestamps
 * and durations, int status and ordering values, and an offline flag. Each field has a matching
 * getter and setter that store and return it unchanged. hasVideoId is the only method that
 * computes anything.
 */
package app.recipe;

import android.text.TextUtils;

/**
 * All fields are public and no constructor is declared, so apart from playPosition every field
 * starts at null, 0 or false.
 */
public class RecipeExtras {
    public String token;
    public String note;
    public String cuisine;
    public String videoUrl;
    public String videoId;
    public String shareUrl;
    public String sourceUrl;
    /**
     * The long time fields have no unit or conversion here; setters and getters pass the raw
     * number through.
     */
    public long createdAt;
    public long updatedAt;
    public long syncedAt;
    public long expiresAt;
    public long totalTime;
    public long lastViewed;
    public int status;
    public int version;
    /**
     * Starts at -1, unlike the other numeric fields, so a value of 0 only appears after it has
     * been set.
     */
    public int playPosition = -1;
    public int sortIndex;
    public boolean offline;

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setExpiresAt(long expiresAt) {
        this.expiresAt = expiresAt;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setCuisine(String cuisine) {
        this.cuisine = cuisine;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getVideoId() {
        return videoId;
    }

    public long getLastViewed() {
        return lastViewed;
    }

    public String getNote() {
        return note;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public long getSyncedAt() {
        return syncedAt;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public long getExpiresAt() {
        return expiresAt;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public int getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public String getCuisine() {
        return cuisine;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public int getVersion() {
        return version;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public boolean isOffline() {
        return offline;
    }

    /**
     * True only when videoId is non-null and non-empty. videoUrl is not consulted, so a record
     * with a videoUrl but a null videoId returns false. A single space has length 1 and counts as
     * present.
     */
    public boolean hasVideoId() {
        return !TextUtils.isEmpty(videoId);
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setLastViewed(long lastViewed) {
        this.lastViewed = lastViewed;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Accepts any int, including -1, which puts the field back to its starting value.
     */
    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    public void setSyncedAt(long syncedAt) {
        this.syncedAt = syncedAt;
    }
}
