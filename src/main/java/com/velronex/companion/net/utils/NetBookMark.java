/*
 * Sends bookmark requests through NetServiceInterface and hands the results to the caller's
 * OnCallBack via NetCallBack. Most methods authenticate with "Bearer " plus the stored user's
 * access token, while getBookMarks sends UserManager's token with no prefix. getBookmarkList
 * retries a failed fetch by calling itself with a rising attempt index.
 */
package com.velronex.companion.net.utils;

import com.velronex.companion.net.entity.BookmarkListEntity;
import com.velronex.companion.net.NetServiceInterface;
import com.velronex.companion.net.model.BookmarkCompanionModel;
import com.velronex.companion.utils.DeviceUtils;
import com.dalrodor.library.net.NetCallBack;
import com.dalrodor.library.net.NetHelper;
import com.dalrodor.library.net.listener.OnCallBack;
import com.dalrodor.library.net.model.BookmarkModel;
import com.dalrodor.library.net.utils.UserManager;

import retrofit2.Call;

public class NetBookMark {

    public static final void getBookMarks(String deviceType, String language, int page, int size, OnCallBack<BookmarkListEntity> callBack) {
        NetServiceInterface net = NetHelper.getInstance().getRetrofit().create(NetServiceInterface.class);
        final Call<BookmarkCompanionModel.Response> call = net.getBookmarks(UserManager.getInstance().getToken(), deviceType, DeviceUtils.getApplicationType(), page, size);
        call.enqueue(new NetCallBack<>(callBack));
    }


    public static void addBookmark(long recipeId, OnCallBack<BookmarkListEntity> callBack) {
        // Reads the access token from the current user entity at call time, so a user entity must
        // be present before calling.
        String accessToken = UserManager.getInstance().getUserEntity().getAccessToken();
        NetServiceInterface net = NetHelper.getInstance().getRetrofit().create(NetServiceInterface.class);
        net.addBookmark("Bearer " + accessToken, new BookmarkModel.Request(recipeId))
                .enqueue(new NetCallBack<>(callBack));
    }

    public static void deleteBookmark(long recipeId, OnCallBack<BookmarkListEntity> callBack) {
        String accessToken = UserManager.getInstance().getUserEntity().getAccessToken();
        NetServiceInterface net = NetHelper.getInstance().getRetrofit().create(NetServiceInterface.class);
        net.deleteBookmark("Bearer " + accessToken, recipeId)
                .enqueue(new NetCallBack<>(callBack));

    }

    /**
     * Starts the retry sequence at attempt index 0.
     */
    public static void getBookmarkList(OnCallBack<BookmarkListEntity> callBack) {
        NetBookMark.getBookmarkList(callBack, 0);
    }

    public static void getBookmarkList(OnCallBack<BookmarkListEntity> callBack, int failedTryIndex) {
        String accessToken = UserManager.getInstance().getUserEntity().getAccessToken();
        NetServiceInterface net = NetHelper.getInstance().getRetrofit().create(NetServiceInterface.class);
        net.getBookmarks("Bearer " + accessToken).enqueue(new NetCallBack<>(new OnCallBack<BookmarkListEntity>() {
            @Override
            public void onResponse(String content, BookmarkListEntity entity) {
                // A success on any attempt is passed through unchanged and ends the sequence.
                callBack.onResponse(content, entity);
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                // Retries at once, with no delay, while the index is at most 2. Indices 0, 1, 2
                // and 3 give four requests in all, and only the fourth failure reaches the caller,
                // with that attempt's code and message. Each retry reads the access token again.
                if (failedTryIndex > 2) {
                    callBack.onFailure(code, errorMessage);
                } else {
                    NetBookMark.getBookmarkList(callBack, failedTryIndex + 1);
                }
            }
        }));
    }
}
