/*
 * Holds the bookmarks of one server response on top of what BaseListEntity carries; the list is
 * returned and set as is.
 */
package com.velronex.companion.net.entity;

import com.velronex.companion.entity.BaseListEntity;

import java.util.List;

/**
 * A page of the user's bookmarks.
 */
public class BookmarkListEntity extends BaseListEntity {
    private List<BookmarkEntity> bookmarks;

    public List<BookmarkEntity> getBookmarks() {
        return bookmarks;
    }

    public void setBookmarks(List<BookmarkEntity> bookmarks) {
        this.bookmarks = bookmarks;
    }
}
