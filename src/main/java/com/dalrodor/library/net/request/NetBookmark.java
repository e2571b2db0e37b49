/*
 * Lists, adds and removes the signed-in user's bookmarks. Each call reads the access token from
 * UserManager, sends it as a Bearer header, registers the call with NetHelper through insertCall,
 * then enqueues it, with NetCallBack turning the BookmarkModel response into the caller's
 * BookmarkListEntity callback.
 */
package com.dalrodor.library.net.request;

import com.dalrodor.library.net.CommonNetServiceInterface;
import com.dalrodor.library.net.NetCallBack;
import com.dalrodor.library.net.NetHelper;
import com.dalrodor.library.net.entity.BookmarkListEntity;
import com.dalrodor.library.net.listener.OnCallBack;
import com.dalrodor.library.net.model.BookmarkModel;
import com.dalrodor.library.net.utils.UserManager;

public class NetBookmark {

    public static void getBookmarks(final OnCallBack<BookmarkListEntity> callBack) {
        CommonNetServiceInterface service = NetHelper.getInstance().getRetrofit().create(CommonNetServiceInterface.class);
        // The token is read at call time, so UserManager must already hold a user entity before
        // any bookmark call.
        String token = UserManager.getInstance().getUserEntity().getAccessToken();
        retrofit2.Call<BookmarkModel.Response> call = service.getBookmarks("Bearer " + token);
        // The call is handed to NetHelper before it starts; among the request classes shown, only
        // the bookmark methods do this.
        NetHelper.getInstance().insertCall(call);
        call.enqueue(new NetCallBack<>(callBack));
    }

    public static void addBookmark(final long recipeId, final OnCallBack<BookmarkListEntity> callBack) {
        CommonNetServiceInterface service = NetHelper.getInstance().getRetrofit().create(CommonNetServiceInterface.class);
        String token = UserManager.getInstance().getUserEntity().getAccessToken();
        BookmarkModel.Request request = new BookmarkModel.Request(recipeId);
        retrofit2.Call<BookmarkModel.Response> call = service.postAddBookmark("Bearer " + token, request);
        NetHelper.getInstance().insertCall(call);
        call.enqueue(new NetCallBack<>(callBack));
    }

    public static void deleteBookmark(final long recipeId, final OnCallBack<BookmarkListEntity> callBack) {
        CommonNetServiceInterface service = NetHelper.getInstance().getRetrofit().create(CommonNetServiceInterface.class);
        String token = UserManager.getInstance().getUserEntity().getAccessToken();
        // recipeId is passed directly to the service, while addBookmark wraps it in a
        // BookmarkModel.Request.
        retrofit2.Call<BookmarkModel.Response> call = service.deleteBookmark("Bearer " + token, recipeId);
        NetHelper.getInstance().insertCall(call);
        call.enqueue(new NetCallBack<>(callBack));
    }

}
