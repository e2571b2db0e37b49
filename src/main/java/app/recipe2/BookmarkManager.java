/*
 * Keeps the in-memory favourite recipe ids in step with the server. refreshBookmarks needs a
 * signed-in user with an access token, throttles itself with lastRefreshTime, requests the
 * bookmark list and maps each entry to its translation id. dispatchIfChanged compares that list
 * with the favourite-ids LiveData held by FavouriteRecipeManager and, only when they differ, hands
 * it on to be stored and to refresh the favourites. One shared instance is reached through
 * getInstance.
 */
package app.recipe2;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.velronex.companion.net.CompanionAppUserApiService;
import com.velronex.companion.net.entity.BookmarkEntity;
import com.velronex.companion.net.entity.BookmarkListEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicBoolean;

import api.ApiClient;
import app.api.ResultCallback;
import app.auth.UserSession;
import app.callback.ApiCallbackWrapper;
import app.recipe3.FavouriteRecipeManager;
import app.recipe3.MainHandler;
import app.strapi.ApiResponse;
import app.util.Logger;

import retrofit2.Call;

/**
 * 刷新收藏，收藏发生变化后刷新收藏
 *
 */
public class BookmarkManager {
    public long lastRefreshTime;

    public static final AtomicBoolean alive = new AtomicBoolean(true);
    public BlockingQueue<Call<ApiResponse<BookmarkListEntity>>> pendingCalls = new LinkedBlockingDeque<>(1);

    /**
     * Holder idiom: the JVM creates INSTANCE when this class is first used, and class
     * initialisation makes that creation thread-safe.
     */
    public static final class InstanceHolder {
        public static final BookmarkManager INSTANCE = new BookmarkManager();

        public static BookmarkManager getInstance() {
            return INSTANCE;
        }
    }

    public static BookmarkManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public BookmarkManager() {
    }

    public void onStart() {

    }

    public void stop() {
        alive.set(false);
    }


    /**
     * 从服务器刷新收藏id，5 秒内只请求一次
     */
    public void refreshBookmarks() {
        refreshBookmarks2();
    }

    public  void refreshBookmarks2(){
        if (!UserSession.getInstance().hasValidUser()) {
            return;
        }

        if (TextUtils.isEmpty(UserSession.getInstance().getSession().getAccessToken())) {
            return;
        }

        // Requests within 5000 ms of the last one are dropped. The timestamp is stored before the
        // call is sent, so a failed request still blocks retries for that window. Example: calls
        // at t=0 and t=4.2 s send only one request.
        if (System.currentTimeMillis() - lastRefreshTime <= 5000) {
            return;
        }
        lastRefreshTime = System.currentTimeMillis();

        CompanionAppUserApiService apiService = ApiClient.getInstance().create(CompanionAppUserApiService.class);

        apiService.refreshBookmarks().enqueue(new ApiCallbackWrapper<>(new ResultCallback<BookmarkListEntity>() {
            @Override
            public void onResponse(String msg, BookmarkListEntity response) {
                List<BookmarkEntity> bookmarks = response.getBookmarks();
                List<Long> dataList = new ArrayList<>();
                for (BookmarkEntity bookmarkEntity : bookmarks) {
                    dataList.add(bookmarkEntity.getTranslationId());
                }
                notifyBookmarks(BookmarkManager.this, dataList);
            }
        }));
    }



    public static void notifyBookmarks(BookmarkManager bookmarkManager, List<Long> dataList) {
        bookmarkManager.dispatchIfChanged(dataList);
    }

    /**
     * List.equals checks size, order and each element, so the same ids in a different order still
     * count as a change and are posted.
     */
    public final void dispatchIfChanged(final List<Long> newBookmarks) {
        LiveData<List<Long>> bookmarksLiveData = FavouriteRecipeManager.getInstance().getFavouriteIds();
        // Change bookmarks only it is needed
        boolean identical = newBookmarks.equals(bookmarksLiveData.getValue());
        Logger.log("ManagerRunnable", "dispatch(ManagerRunnable.java:108)" + identical + ",newSize=" + newBookmarks.size() + ",oldSize=" + bookmarksLiveData.getValue().size());
        if (!identical) {
            // The update is deferred through MainHandler.post rather than applied on the network
            // callback's thread; LiveData.setValue itself must run on the main thread.
            MainHandler.getInstance().post(() -> postBookmarks(newBookmarks));
        }
    }

    public static void postBookmarks(List<Long> newBookmarks) {
        FavouriteRecipeManager.getInstance().getFavouriteIds().setValue(newBookmarks);
        FavouriteRecipeManager.getInstance().refreshFavourites();
    }
}
