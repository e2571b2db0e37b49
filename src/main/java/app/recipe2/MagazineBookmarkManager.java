/*
 * Looks up which of a given set of magazine articles the signed-in user has bookmarked, and
 * applies the result to MagazineStore. Every path ends in fetchBookmarks, which sends the article
 * ids as indexed filter parameters and hands a non-empty bookmark list to a BookmarkCallback.
 * loadAndSync applies it both to the store's bookmarks and to the magazines, while refresh applies
 * only the bookmarks. refreshIfDue runs refresh on the home feed magazines at most once per 5
 * seconds.
 */
package app.recipe2;

import android.text.TextUtils;

import com.velronex.companion.entity.MagazineBookmark;
import com.velronex.companion.entity.MagazineBookmarkList;
import com.velronex.companion.entity.magazine.MagazineEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.auth.MagazineApi;
import app.auth.UserSession;
import app.recipe3.HomeFeedStore;
import app.recipe3.MagazineStore;
import http.ResponseCallback;

/**
 * 杂志收藏管理类
 *
 */
public class MagazineBookmarkManager {
    public long lastRefreshTime;

    public interface BookmarkCallback {
        void onBookmarksLoaded(List<MagazineBookmark> bookmarks);
    }

    public static final class InstanceHolder {
        public static final MagazineBookmarkManager INSTANCE = new MagazineBookmarkManager();

        public static MagazineBookmarkManager getInstance() {
            return INSTANCE;
        }
    }

    public static MagazineBookmarkManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Signed in means a valid user with a non-empty access token; if either is missing the result
     * is false.
     */
    public static boolean isLoggedIn() {
        //没有登录的不处理
        if (!UserSession.getInstance().hasValidUser()) {
            return false;
        }

        if (TextUtils.isEmpty(UserSession.getInstance().getSession().getAccessToken())) {
            return false;
        }

        return true;
    }


    public static void syncAndUpdate(List<MagazineBookmark> bookmarks) {
        MagazineStore.getInstance().applyBookmarks(bookmarks);
        MagazineStore.getInstance().applyBookmarksToMagazines(bookmarks);
    }

    public static void updateBookmarks(List<MagazineBookmark> bookmarks) {
        MagazineStore.getInstance().applyBookmarks(bookmarks);
    }

    /**
     * Each article id becomes one entry keyed by its position. Example: ids 42 and 17 give
     * filters[articleId][0]=42 and filters[articleId][1]=17. The HashMap's iteration order does
     * not matter because the index is part of the key.
     */
    public final Map<String, Long> buildFilterParams(List<MagazineEntity> dataList) {
        //articleId
        List<Long> articleIds = new ArrayList<>();
        for (MagazineEntity magazineEntity : dataList) {
            articleIds.add(magazineEntity.getId());
        }

        Map<String, Long> queryParams = new HashMap<>();
        for (int i = 0; i < articleIds.size(); i++) {
            long value = articleIds.get(i);
            String key = "filters[articleId][" + i + "]";
            queryParams.put(key, value);
        }
        return queryParams;
    }

    /**
     * 已登录时同步收藏数据
     *
     * @param dataList List<MagazineEntity>
     */
    public void loadAndSync(List<MagazineEntity> dataList) {
        if (!isLoggedIn()) {
            return;
        }

        if (dataList == null || dataList.size() <= 0) {
            return;
        }
        fetchBookmarks(dataList, MagazineBookmarkManager::syncAndUpdate);
    }


    /**
     * refresh checks only for a null or empty list, not for sign-in; refreshIfLoggedIn adds that
     * check.
     */
    public void refresh(List<MagazineEntity> dataList) {
        if (dataList == null || dataList.size() <= 0) {
            return;
        }
        fetchBookmarks(dataList, MagazineBookmarkManager::updateBookmarks);
    }


    public void refreshIfLoggedIn(List<MagazineEntity> dataList) {
        if (isLoggedIn()) {
            refresh(dataList);
        }
    }

    /**
     * 主动刷新收藏
     */
    public void refreshIfDue() {

        if (!isLoggedIn()) {
            return;
        }

        if (System.currentTimeMillis() - lastRefreshTime <= 5000) {
            return;
        }
        // The timestamp is updated before the feed list is read, so a null home feed list still
        // uses up the 5-second window.
        lastRefreshTime = System.currentTimeMillis();
        refresh(HomeFeedStore.getInstance().getMagazines().getValue());
    }


    public void fetchBookmarks(List<MagazineEntity> data,BookmarkCallback callback) {

        MagazineApi.getMagazineBookmarkFilterList2(buildFilterParams(data), new ResponseCallback<MagazineBookmarkList>() {
            @Override
            public void onResponse(String msg, MagazineBookmarkList response) {
                // A null or empty bookmark list is not passed on, and failures are ignored, so the
                // stores keep whatever bookmarks they already held.
                if (response == null || response.getBookmarks() == null || response.getBookmarks().isEmpty()) {
                    return;
                }
                List<MagazineBookmark> bookmarks = response.getBookmarks();
                if (callback != null) {
                    callback.onBookmarksLoaded(bookmarks);
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMessage) {
            }
        });

    }

}
