/*
 * A background poller that keeps the favourite id list in step with the server. refreshBookmarks
 * prepares a Retrofit call and offers it to a one-slot queue on the disk-IO executor. The runnable
 * started by runBookmarksManager takes each call, runs it synchronously and posts any changed id
 * list through HandlerDelivery. A static START flag guards the loop. stop clears it, but the loop
 * checks the flag only between cycles, so a runnable blocked on an empty queue keeps waiting until
 * another call arrives.
 */
package com.velronex.companion.flow;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.velronex.companion.net.entity.BookmarkEntity;
import com.velronex.companion.net.entity.BookmarkListEntity;
import com.velronex.companion.net.NetServiceInterface;
import com.velronex.companion.singleton.FavouriteDataUtils;
import com.velronex.companion.singleton.HandlerDelivery;
import com.velronex.companion.utils.AppExecutors;
import com.velronex.companion.utils.Utils;
import com.dalrodor.library.net.NetHelper;
import com.dalrodor.library.net.base.BaseResponse;
import com.dalrodor.library.net.utils.UserManager;
import com.dalrodor.library.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Bookmarks Manager
 */
public class BookmarksManager {

    /**
     * Static and shared by every runnable. Calling runBookmarksManager twice starts two loops that
     * drain the same queue.
     */
    private static final AtomicBoolean START = new AtomicBoolean(true);
    private NetServiceInterface request;
    private BlockingQueue<Call<BaseResponse<BookmarkListEntity>>> queue;

    private BookmarksManager() {
        request = NetHelper.getInstance().getRetrofit().create(NetServiceInterface.class);
        // Capacity one: offer waits up to one second for the slot, and the call is dropped if the
        // slot is still full. A burst of refreshes therefore leaves at most one pending call.
        queue = new LinkedBlockingDeque<>(1);
    }

    public static BookmarksManager getInstance() {
        return BookmarksManagerHolder.instance;
    }

    private static final class BookmarksManagerHolder {
        private static final BookmarksManager instance = new BookmarksManager();
    }

    public void runBookmarksManager() {
        START.set(true);
        AppExecutors.getInstance().getDiskIO().execute(new ManagerRunnable(queue));
    }

    public void stop() {
        START.set(false);
    }

    /**
     * Returns without queuing when logged out or when the access token is empty. The token is read
     * at this moment and baked into the queued call.
     */
    public void refreshBookmarks() {
        if (!UserManager.getInstance().isLogin()) return;

        String token = UserManager.getInstance().getUserEntity().getAccessToken();
        if (TextUtils.isEmpty(token)) return;

        AppExecutors.getInstance().getDiskIO().execute(() -> {
            try {
                queue.offer(request.refreshBookmarks("Bearer " + token), 1, TimeUnit.SECONDS);
            } catch (Exception ignored) {
            }
        });
    }

    static class ManagerRunnable implements Runnable {

        private BlockingQueue<Call<BaseResponse<BookmarkListEntity>>> queue;

        public ManagerRunnable(BlockingQueue<Call<BaseResponse<BookmarkListEntity>>> queue) {
            this.queue = queue;
        }

        @Override
        public void run() {
            while (START.get()) {
                try {
                    // The sleep comes before take, so every cycle waits two seconds even when a
                    // call is already queued. Requests are therefore at least two seconds apart.
                    SystemClock.sleep(2000);
                    Response<BaseResponse<BookmarkListEntity>> response = queue.take().execute();
                    if (response.isSuccessful()) {
                        BaseResponse<BookmarkListEntity> responseBody = response.body();
                        // Only an HTTP success with code 0 and non-null data updates anything.
                        // Other replies and any exception are logged or skipped, and the loop goes
                        // on.
                        if (responseBody != null && responseBody.getCode() == 0
                                && responseBody.getData() != null) {
                            List<BookmarkEntity> newBookMarks = responseBody.getData().getBookmarks();
                            List<Long> newData = new ArrayList<>();
                            for (BookmarkEntity bookmarkEntity : newBookMarks) {
                                newData.add(bookmarkEntity.getTranslationId());
                            }
                            dispatch(newData);
                        }
                    }
                } catch (Exception e) {
                    LogUtils.Sensi("ManagerRunnable", "run(ManagerRunnable.java:68)" + Utils.getExceptionDetailInfo(e));
                }
            }
        }

        /**
         * List equality depends on order, so the same ids in a different order count as a change.
         * Only a change posts an update, which sets the id list and then calls reLogin.
         */
        private void dispatch(List<Long> newData) {
            MutableLiveData<List<Long>> favouriteList = FavouriteDataUtils.getInstance().getFavouriteList();
            boolean equals = newData.equals(favouriteList.getValue());
            LogUtils.Sensi("ManagerRunnable", "dispatch(ManagerRunnable.java:108)" + equals +
                    ",newSize=" + newData.size() + ",oldSize=" + favouriteList.getValue().size());
            if (!equals) {
                HandlerDelivery.getInstance().post(() -> {
                    FavouriteDataUtils.getInstance().getFavouriteList().setValue(newData);
                    FavouriteDataUtils.getInstance().reLogin();
                });
            }
        }
    }

}
