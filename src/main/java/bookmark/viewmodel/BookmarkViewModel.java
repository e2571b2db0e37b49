/*
 * Loads the user's bookmarked recipes page by page through BookmarkApi and publishes each result
 * as a CommonDataModel through LiveData. Each loaded recipe is flagged as a favourite both on its
 * model and in the shared FavouriteRecipeManager, so other screens see the same state. A separate
 * one-item request reads only the bookmark total into its own LiveData. Both requests are tied to
 * the caller's LifecycleOwner, and their results arrive through callbacks that call setValue.
 */
package bookmark.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;

import app.auth.BookmarkApi;

import http.ResponseCallback;

import com.velronex.companion.model.CommonDataModel;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.net.entity.BookmarkEntity;
import com.velronex.companion.net.entity.BookmarkListEntity;
import com.velronex.companion.widget.placeholder.ExploreBlankHolder;
import com.velronex.companion.widget.placeholder.RemoveAllViewsHolder;

import app.util2.ReviewModelFactory;

import app.recipe3.FavouriteRecipeManager;

import java.util.ArrayList;
import java.util.List;

public class BookmarkViewModel extends ViewModel {

    /**
     * Each loadBookmarks response replaces this value, with the caller's loadMore flag and page
     * carried into the model.
     */
    public final MutableLiveData<CommonDataModel> bookmarks = new MutableLiveData<>();
    /**
     * Starts at 0 and changes only when loadTotal receives a non-empty page.
     */
    public MutableLiveData<Integer> total = new MutableLiveData<>(0);


    public void loadBookmarks(final LifecycleOwner lifecycle, final boolean loadMore, final int page, int perPage) {
        BookmarkApi.getBookmarksObserved(lifecycle, page, perPage, new ResponseCallback<BookmarkListEntity>() {
            @Override
            public void onResponse(String message, BookmarkListEntity bookmarkListEntity) {
                // A null response, a null list and an empty list all publish the same empty model
                // with ExploreBlankHolder, which differs from the failure branch only in its first
                // argument (true here, false there).
                if (bookmarkListEntity == null || bookmarkListEntity.getBookmarks() == null || bookmarkListEntity.getBookmarks().isEmpty()) {
                    bookmarks.setValue(ReviewModelFactory.buildCommonModel(true, loadMore, true, page, new ArrayList<>(), ExploreBlankHolder.class));
                } else {

                    List<BookmarkEntity> bookmarkEntities = bookmarkListEntity.getBookmarks();
                    List<RecipeViewModel> models = new ArrayList<>();
                    for (BookmarkEntity record : bookmarkEntities) {
                        // Every bookmarked recipe is marked favourite locally and registered with
                        // the shared manager, so favourite state matches the bookmark list.
                        RecipeViewModel recipeViewModel = record.getRecipe();
                        recipeViewModel.setIsFavourite(true);
                        models.add(recipeViewModel);
                        FavouriteRecipeManager.getInstance().setFavourite(recipeViewModel, true);
                    }
                    CommonDataModel model = ReviewModelFactory.buildCommonModel(true, loadMore, false, page, models, RemoveAllViewsHolder.class);
                    // The total comes from the response rather than the list size; for example, a
                    // page of 10 out of 37 bookmarks carries 37.
                    model.setTotal(bookmarkListEntity.getTotal());
                    bookmarks.setValue(model);
                }
            }

            @Override
            public void onFailure(int code, String m) {
                // Failures still publish an empty model, so observers always receive a value; the
                // error code and message are dropped.
                bookmarks.setValue(ReviewModelFactory.buildCommonModel(false, loadMore, true, page, new ArrayList<>(), ExploreBlankHolder.class));
            }
        });
    }

    public LiveData<CommonDataModel> getBookmarksData() {
        return bookmarks;
    }

    public MutableLiveData<Integer> getTotalData() {
        return total;
    }

    /**
     * Requests page 1 with one item per page, which is just enough to read the total; an empty
     * result or a failure leaves the previous total unchanged.
     */
    public void loadTotal(final LifecycleOwner lifecycle) {
        BookmarkApi.getBookmarksObserved(lifecycle, 1, 1, new ResponseCallback<BookmarkListEntity>() {
            @Override
            public void onResponse(String message, BookmarkListEntity bookmarkListEntity) {
                if (bookmarkListEntity != null && bookmarkListEntity.getBookmarks() != null && !bookmarkListEntity.getBookmarks().isEmpty()) {
                    total.setValue(bookmarkListEntity.getTotal());
                }
            }

            @Override
            public void onFailure(int code, String m) {

            }
        });
    }
}
