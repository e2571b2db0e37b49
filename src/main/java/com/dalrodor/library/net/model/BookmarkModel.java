/*
 * Groups the two shapes of a bookmark call under one name: Request is the body sent, Response the
 * BaseResponse envelope around the returned list.
 */
package com.dalrodor.library.net.model;

import com.dalrodor.library.net.base.BaseResponse;
import com.dalrodor.library.net.entity.BookmarkListEntity;

public class BookmarkModel {
    /**
     * The user's bookmarks after the call.
     */
    public static class Response extends BaseResponse<BookmarkListEntity> {
    }

    /**
     * Bookmarks one recipe translation.
     */
    public static class Request {
        private long translationId;

        public Request(long translationId) {
            this.translationId = translationId;
        }
    }
}
