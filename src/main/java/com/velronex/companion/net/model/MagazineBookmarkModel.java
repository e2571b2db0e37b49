/*
 * Request holding a list of bookmark ids, stored as the given list; no Response type is declared.
 */
package com.velronex.companion.net.model;

import java.util.List;

public class MagazineBookmarkModel {

    public static class Request {
        private List<Long> bookmarkId;

        public Request(List<Long> bookmarkId) {
            this.bookmarkId = bookmarkId;
        }
    }
}
