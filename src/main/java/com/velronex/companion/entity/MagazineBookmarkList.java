/*
 * Carries a list of magazine bookmarks on top of whatever BaseListEntity provides. The list is
 * null until setBookmarks is called.
 */
package com.velronex.companion.entity;

import java.util.List;

public class MagazineBookmarkList extends BaseListEntity{

    private List<MagazineBookmark> bookmarks;

    public MagazineBookmarkList() {
    }

    public List<MagazineBookmark> getBookmarks() {
        return this.bookmarks;
    }

    public void setBookmarks(List<MagazineBookmark> bookmarks) {
        this.bookmarks = bookmarks;
    }
}
