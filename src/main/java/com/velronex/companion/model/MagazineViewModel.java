/*
 * Drives the favourite-magazine screen: it adds and removes magazine bookmarks, loads pages of
 * bookmarked magazines and keeps a bookmark count. Loading takes two requests in a row. First it
 * fetches a page of bookmark ids, then the magazine details for those ids. The details are sorted
 * back into bookmark order, marked as favourites and published as a MagazineDataModel through
 * LiveData. Each add or remove shows a toast and reports its outcome to an optional
 * SelectionListener. refreshMagazineBookmarkTotal updates a separate count LiveData from the first
 * page's total.
 */
package com.velronex.companion.model;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.velronex.companion.R;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.entity.MagazineBookmark;
import com.velronex.companion.entity.MagazineBookmarkList;
import com.velronex.companion.entity.magazine.MagazineEntity;
import com.velronex.companion.entity.magazine.MagazineListEntity;
import com.velronex.companion.widget.placeholder.ExploreBlankHolder;
import com.velronex.companion.widget.placeholder.RemoveAllViewsHolder;

import ui.callback.SelectionListener;
import http.ResponseCallback;
import toast.MessageToast;
import app.auth.MagazineApi;
import app.recipe3.MainHandler;
import app.util2.ReviewModelFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MagazineViewModel extends ViewModel {

    /**
     * Gets a new model for failures and empty results as well as for success, each with its own
     * placeholder class.
     */
    private MutableLiveData<MagazineDataModel> magazineDataModelLiveData = new MutableLiveData<>();
    /**
     * Starts at 0, so observers see a count before any request returns.
     */
    private MutableLiveData<Integer> magazineBookmarkTotalLiveData = new MutableLiveData<>(0);

    /**
     * The listener, if given, is called directly inside the response callback, unlike in
     * removeMagazineBookmark, which posts it to the main handler.
     */
    public void addMagazineBookmark(List<Long> ids, SelectionListener magazineBookmarkResult) {
        MagazineApi.addMagazineBookmark2(ids, new ResponseCallback() {

            @Override
            public void onFailure(int code, String msg) {
                // Code 20201 gets the added-to-favourites message and a done icon, the same text
                // as on success, yet the listener still receives false with that code. Any other
                // code shows the failure message with an error icon.
                new MessageToast.Builder(CompanionApplication.getAppContext()).setMessage(code == 20201 ?
                        CompanionApplication.getAppContext().getString(R.string.magazine_added_to_favourites) : CompanionApplication.getAppContext().getString(R.string.add_to_favourite_failed))
                        .setIconRes(code == 20201 ? R.drawable.lib_res_svg_msg_placeholder_done : R.drawable.lib_res_svg_msg_error).build().show();
                if (magazineBookmarkResult != null) {
                    magazineBookmarkResult.onSelectionChanged(false, code);
                }
            }

            @Override
            public void onResponse(String tag, Object data) {
                new MessageToast.Builder(CompanionApplication.getAppContext())
                        .setMessage(CompanionApplication.getAppContext().getString(R.string.magazine_added_to_favourites)).build().show();
                if (magazineBookmarkResult != null) {
                    // On success the listener gets true and -1 in place of a server code.
                    magazineBookmarkResult.onSelectionChanged(true, -1);
                }
            }
        });
    }

    /**
     * Builds the query parameters for the details request, one entry per bookmark keyed by its
     * position, so equal ids at different positions still get separate keys. For bookmarks with
     * ids 7 and 9 the map is filters%5Bid%5D%5B$in%5D%5B0%5D to 7 and
     * filters%5Bid%5D%5B$in%5D%5B1%5D to 9. An empty list gives an empty map.
     */
    public Map<String, Long> getBookmarkIDList(List<MagazineBookmark> bookmarkList) {
        List<Long> magazineIdList = new ArrayList<>();
        for (MagazineBookmark bookmark : bookmarkList) {
            magazineIdList.add(bookmark.getBookmarkId());
        }
        Map<String, Long> bookmarkIdMap = new HashMap<>();
        for (int i = 0; i < magazineIdList.size(); i++) {
            Long id = magazineIdList.get(i);
            // Only the bracket parts pass through Uri.encode. $in and the index are appended as
            // they are.
            String key = Uri.encode("filters[id][") + "$in" + Uri.encode("][") + i + Uri.encode("]");
            bookmarkIdMap.put(key, id);
        }
        return bookmarkIdMap;
    }

    /**
     * currentPage and isLoadMore are passed unchanged to every model built here, so the receiver
     * can tell a first page from a later one. The details request runs only after a non-empty id
     * page.
     */
    public void getMagazineBookmarkList(boolean isLoadMore, int currentPage, int pageSize) {
        MagazineApi.getMagazineBookmarkIdList(currentPage, pageSize, new ResponseCallback<MagazineBookmarkList>() {
            @Override
            public void onFailure(int code, String msg) {
                // A failed id request publishes an empty list with the blank placeholder. The
                // first factory argument is false here but true on the empty paths below.
                magazineDataModelLiveData.setValue(ReviewModelFactory.buildMagazineModel(false, isLoadMore, true, currentPage,
                        new ArrayList<>(), ExploreBlankHolder.class));
            }

            @Override
            public void onResponse(String tag, MagazineBookmarkList magazineBookmarkList) {
                if (magazineBookmarkList == null || magazineBookmarkList.getBookmarks() == null || magazineBookmarkList.getBookmarks().isEmpty()) {
                    magazineDataModelLiveData.setValue(ReviewModelFactory.buildMagazineModel(true, isLoadMore, true, currentPage,
                            new ArrayList<>(), ExploreBlankHolder.class));
                    return;
                }
                List<MagazineBookmark> bookmarkList = magazineBookmarkList.getBookmarks();
                // Read before the nested request so the counts reach the final model, since the
                // details response supplies only the magazines.
                int total = magazineBookmarkList.getTotal();
                int totalPage = magazineBookmarkList.getTotalPage();
                MagazineApi.getMagazineBookmarkDetails(getBookmarkIDList(bookmarkList), new ResponseCallback<MagazineListEntity>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        magazineDataModelLiveData.setValue(ReviewModelFactory.buildMagazineModel(false, isLoadMore, true, currentPage,
                                new ArrayList<>(), ExploreBlankHolder.class));
                    }

                    @Override
                    public void onResponse(String tag, MagazineListEntity magazineListEntity) {
                        // A details response with no magazines is handled like an empty bookmark
                        // page.
                        if (magazineListEntity.getData() == null || magazineListEntity.getData().size() <= 0) {
                            magazineDataModelLiveData.setValue(ReviewModelFactory.buildMagazineModel(true, isLoadMore, true, currentPage,
                                    new ArrayList<>(), ExploreBlankHolder.class));
                            return;
                        }
                        ArrayList<MagazineEntity> data = magazineListEntity.getData();
                        // Reorders details to match their id's position in the bookmark page. With
                        // bookmarks 9, 4, 7, entities arriving as 7, 9, 4 come out as 9, 4, 7. An
                        // id absent from the page gets index -1 and sorts first.
                        data.sort((o1, o2) -> {
                            int index1 = getIndexById(bookmarkList, o1.getId());
                            int index2 = getIndexById(bookmarkList, o2.getId());
                            return Integer.compare(index1, index2);
                        });
                        // Every entry came from the bookmark list, so each is flagged as a
                        // favourite before publishing.
                        for (MagazineEntity magazineEntity : data) {
                            magazineEntity.setFavorite(true);
                        }

                        // Unlike on the empty and failure paths, the third argument is false and
                        // the placeholder is RemoveAllViewsHolder.
                        MagazineDataModel magazineDataModel = ReviewModelFactory.buildMagazineModel(true, isLoadMore, false, currentPage,
                                data, RemoveAllViewsHolder.class);
                        magazineDataModel.setTotal(total);
                        magazineDataModel.setTotalPage(totalPage);
                        magazineDataModelLiveData.setValue(magazineDataModel);
                    }
                });


            }
        });
    }

    /**
     * Linear scan returning the first position whose bookmark id equals id, or -1 when none
     * matches. Each sort comparison calls it twice, so every comparison costs time proportional to
     * the page size.
     */
    private static int getIndexById(List<MagazineBookmark> bookmarks, long id) {
        for (int i = 0; i < bookmarks.size(); i++) {
            if (bookmarks.get(i).getBookmarkId() == id) {
                return i;
            }
        }
        return -1;
    }

    public MutableLiveData<Integer> getMagazineBookmarkTotalLiveData() {
        return magazineBookmarkTotalLiveData;
    }

    public MutableLiveData<MagazineDataModel> getMagazineDataModelLiveData() {
        return magazineDataModelLiveData;
    }

    public void refreshMagazineBookmarkTotal() {
        // Only the total is read, so a small page is enough. An empty first page sets the total to
        // 0. A null page and any failure leave the previous total, which starts at 0.
        MagazineApi.getMagazineBookmarkIdList(1, 8, new ResponseCallback<MagazineBookmarkList>() {
            @Override
            public void onFailure(int code, String msg) {
                // empty implementation
            }

            @Override
            public void onResponse(String tag, MagazineBookmarkList magazineBookmarkList) {
                if (magazineBookmarkList != null && magazineBookmarkList.getBookmarks() != null && !magazineBookmarkList.getBookmarks().isEmpty()) {
                    magazineBookmarkTotalLiveData.setValue(magazineBookmarkList.getTotal());
                } else if (magazineBookmarkList != null) {
                    magazineBookmarkTotalLiveData.setValue(0);
                }

            }
        });
    }

    /**
     * Same flow as addMagazineBookmark with its own code and strings, but the listener runs
     * through MainHandler.getInstance().post, so it is called later instead of inside the response
     * callback.
     */
    public void removeMagazineBookmark(List<Long> id, SelectionListener magazineBookmarkResult) {
        MagazineApi.deleteMagazineBookmark2(id, new ResponseCallback() {

            @Override
            public void onFailure(int code, String msg) {
                // Code 20202 shows the removed message with a done icon, as success does, while
                // the listener still gets false with the code.
                new MessageToast.Builder(CompanionApplication.getAppContext()).setMessage(code == 20202 ?
                        CompanionApplication.getAppContext().getString(R.string.magazine_removed_from_favourites) : CompanionApplication.getAppContext().getString(R.string.remove_from_favourite_failed))
                        .setIconRes(code == 20202 ? R.drawable.lib_res_svg_msg_placeholder_done : R.drawable.lib_res_svg_msg_error).build().show();
                if (magazineBookmarkResult != null) {
                    MainHandler.getInstance().post(() -> magazineBookmarkResult.onSelectionChanged(false, code));
                }
            }

            @Override
            public void onResponse(String tag, Object data) {
                new MessageToast.Builder(CompanionApplication.getAppContext())
                        .setMessage(CompanionApplication.getAppContext().getString(R.string.magazine_removed_from_favourites)).build().show();
                if (magazineBookmarkResult != null) {
                    MainHandler.getInstance().post(() -> magazineBookmarkResult.onSelectionChanged(true, -1));
                }
            }
        });
    }
}
