/*
 * Wraps the bookmark endpoints of the signed-in user API in static helpers that hand results back
 * through a ResponseCallback. Each call builds a fresh service from the shared Retrofit client and
 * adapts the reply with ApiCallbackWrapper. The callback-based list fetch retries on failure
 * before it reports an error, while the observed variant ties delivery to a LifecycleOwner.
 */
package app.auth;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import app.callback.ApiCallbackWrapper;
import http.ResponseCallback;
import api.ApiClient;

import com.velronex.companion.net.CompanionAppUserApiService;
import com.velronex.companion.net.entity.BookmarkListEntity;
import com.velronex.companion.net.model.BookmarkModel;

public class BookmarkApi {

    // get bookmarks by callback
    public static void getBookmarks2(ResponseCallback<BookmarkListEntity> responseCallback) {
        // Begins the retry chain at zero, so the caller gets the same retry behaviour as
        // getBookmarksWithRetry.
        getBookmarksWithRetry(responseCallback, 0);
    }

    // get bookmarks with retry
    public static void getBookmarksWithRetry(ResponseCallback<BookmarkListEntity> responseCallback, int retryCount) {
        CompanionAppUserApiService apiService = ApiClient
                .getRetrofit()
                .create(CompanionAppUserApiService.class);
        // A success goes straight to the caller. A failure only reaches the caller once the retry
        // budget is spent.
        apiService.getBookmarks().enqueue(new ApiCallbackWrapper<>(new ResponseCallback<BookmarkListEntity>() {

            @Override
            public void onResponse(@Nullable String code, BookmarkListEntity response) {
                responseCallback.onResponse(code, response);
            }

            @Override
            public void onFailure(int code, String message) {
                // Retries go up through counts 1, 2 and 3, and the failure is reported when the
                // count-3 attempt fails. A call that starts at 0 therefore makes four requests in
                // all before onFailure fires.
                if (retryCount > 2) {
                    responseCallback.onFailure(code, message);
                } else {
                    getBookmarksWithRetry(responseCallback, retryCount+1);
                }
            }
        }));
    }

    // get bookmarks by observed
    public static final void getBookmarksObserved(LifecycleOwner lifecycleOwner, int page, int pageSize, ResponseCallback<BookmarkListEntity> responseCallback) {
        CompanionAppUserApiService apiService = ApiClient
                .getRetrofit()
                .create(CompanionAppUserApiService.class);
        // The paged endpoint returns something observable. Delivery follows the owner's lifecycle
        // instead of a Retrofit enqueue.
        apiService.getBookmarks(page, pageSize)
                .observe(lifecycleOwner, new ApiCallbackWrapper<>(responseCallback));
    }

    // add bookmark by callback
    public static void addBookmark2(long id, ResponseCallback<BookmarkListEntity> responseCallback) {
        CompanionAppUserApiService apiService = ApiClient
                .getRetrofit()
                .create(CompanionAppUserApiService.class);
        // The bookmark id travels in a request body, while deleteBookmark2 passes the id to the
        // service directly.
        BookmarkModel.Request dataModel = new BookmarkModel.Request(id);
        apiService.addBookmark(dataModel).enqueue(new ApiCallbackWrapper<BookmarkListEntity>(responseCallback));
    }

    // delete bookmark by callback
    public static void deleteBookmark2(long id, ResponseCallback<BookmarkListEntity> responseCallback) {
        CompanionAppUserApiService apiService = ApiClient
                .getRetrofit()
                .create(CompanionAppUserApiService.class);
        apiService.deleteBookmark(id).enqueue(new ApiCallbackWrapper<BookmarkListEntity>(responseCallback));
    }
}
