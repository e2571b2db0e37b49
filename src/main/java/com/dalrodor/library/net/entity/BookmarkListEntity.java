/*
 * A serializable holder for a page of bookmarks. The outer class adds a bookmark list to the
 * paging fields it inherits, and each nested entry pairs a translation id with a last-updated
 * string. Both levels are plain get/set beans with no checks, so a null list or a null timestamp
 * passes through unchanged.
 */
package com.dalrodor.library.net.entity;

import com.dalrodor.library.net.base.BasePageResponse;

import java.io.Serializable;
import java.util.List;

public class BookmarkListEntity extends BasePageResponse implements Serializable {
    private List<BookmarkEntity> bookmarks;

    public List<BookmarkEntity> getBookmarks() {
        return bookmarks;
    }

    public void setBookmarks(List<BookmarkEntity> bookmarks) {
        this.bookmarks = bookmarks;
    }

    public static class BookmarkEntity implements Serializable {
        protected long translationId;
        protected String lastUpdated;

        public BookmarkEntity() {
        }

        public String getLastUpdated() {
            return lastUpdated;
        }

        public long getTranslationId() {
            return translationId;
        }

        public void setLastUpdated(String lastUpdated) {
            this.lastUpdated = lastUpdated;
        }

        public void setTranslationId(long translationId) {
            this.translationId = translationId;
        }

        /**
         * Fills both fields at once; the no-argument constructor leaves translationId at 0 and
         * lastUpdated null.
         */
        public BookmarkEntity(long translationId, String lastUpdated) {
            this.translationId = translationId;
            this.lastUpdated = lastUpdated;
        }
    }
}
