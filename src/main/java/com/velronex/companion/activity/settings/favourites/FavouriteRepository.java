/*
 * Fetches one page of bookmarked recipes from the server and posts the outcome to a LiveData that
 * callers read through getLiveData. Each response or failure replaces the value with a
 * ResultResponse whose load state tells a first-page refresh apart from a later load-more.
 */
package com.velronex.companion.activity.settings.favourites;

import androidx.lifecycle.MutableLiveData;

import com.velronex.companion.bean.ResultResponse;
import com.velronex.companion.net.entity.BookmarkEntity;
import com.velronex.companion.net.entity.BookmarkListEntity;
import com.velronex.companion.model.LoadState;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.net.utils.NetBookMark;
import com.velronex.companion.singleton.FavouriteDataUtils;
import com.velronex.companion.utils.DeviceUtils;
import com.dalrodor.library.net.listener.OnCallBack;

import java.util.ArrayList;
import java.util.List;

public class FavouriteRepository {
    /**
     * One LiveData is shared by every call, so a later page's result replaces the earlier one.
     */
    private MutableLiveData<ResultResponse> liveData = new MutableLiveData<>();

    /**
     * get bookmark list from server
     *
     * @param page     api request page
     * @param pageSize api request pageSize
     */
    public void getFavouriteList(final int page, int pageSize) {
        // Page 1 is treated as a refresh and any other page as a load-more, in both the response
        // and failure callbacks.
        NetBookMark.getBookMarks(DeviceUtils.getLanguage(), DeviceUtils.getDeviceType(), page, pageSize, new OnCallBack<BookmarkListEntity>() {
            @Override
            public void onResponse(String url, BookmarkListEntity bookmarkListEntity) {
                if (bookmarkListEntity == null || bookmarkListEntity.getBookmarks() == null || bookmarkListEntity.getBookmarks().isEmpty()) {
                    // A null or empty page is not an error on refresh (page 1 gives
                    // REFRESH_NO_DATA) but ends a load-more (page 3 gives LOAD_MORE_FAIL).
                    liveData.setValue(new ResultResponse(page == 1 ? LoadState.REFRESH_NO_DATA : LoadState.LOAD_MORE_FAIL, new ArrayList<>()));
                } else {
                    List<BookmarkEntity> bookmarks = bookmarkListEntity.getBookmarks();
                    List<RecipeViewModel> list = new ArrayList<>();
                    for (BookmarkEntity bookmarkEntity : bookmarks) {
                        RecipeViewModel recipe = bookmarkEntity.getRecipe();
                        // Each returned recipe is marked favourite both on the object and in the
                        // FavouriteDataUtils singleton, so the shared singleton matches the list
                        // posted below.
                        recipe.setIsFavourite(true);
                        list.add(recipe);
                        FavouriteDataUtils.getInstance().setFavourite(recipe, true);
                    }
                    liveData.setValue(new ResultResponse(page == 1 ? LoadState.REFRESH_SUCCESS : LoadState.LOAD_MORE_SUCCESS, list));
                }
            }

            @Override
            public void onFailure(int code, String response) {
                // Failures carry an empty list rather than null, so observers can read the data
                // without a null check.
                liveData.setValue(new ResultResponse(page == 1 ?
                        LoadState.REFRESH_FAIL : LoadState.LOAD_MORE_FAIL, new ArrayList<>()));
            }
        });
    }

    public MutableLiveData<ResultResponse> getLiveData() {
        return liveData;
    }
}
