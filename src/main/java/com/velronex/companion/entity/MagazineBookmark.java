/*
 * Records a bookmark by locale, numeric id, type and a last-updated string, with equality based on
 * the id alone.
 */
package com.velronex.companion.entity;

import java.util.Objects;

public class MagazineBookmark {

    private String bookmarkLocale;
    private long bookmarkId;
    private String bookmarkType;
    private String lastUpdated;

    public long getBookmarkId() {
        return bookmarkId;
    }

    public String getBookmarkLocale() {
        return bookmarkLocale;
    }

    public String getBookmarkType() {
        return bookmarkType;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    public void setBookmarkId(long bookmarkId) {
        this.bookmarkId = bookmarkId;
    }

    public void setBookmarkLocale(String bookmarkLocale) {
        this.bookmarkLocale = bookmarkLocale;
    }

    public void setBookmarkType(String bookmarkType) {
        this.bookmarkType = bookmarkType;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof MagazineBookmark)) {
            return false;
        }

        MagazineBookmark bookmark = (MagazineBookmark) obj;
        if (bookmarkId != bookmark.bookmarkId) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the single field that equals compares, which keeps equal bookmarks in the same
        // hash bucket, as HashSet and HashMap require.
        return Objects.hash(bookmarkId);
    }

}
