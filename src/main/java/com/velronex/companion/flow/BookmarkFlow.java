/*
 * Static entry points that sync recipe bookmarks with the server and write the results into the
 * shared FavouriteDataUtils singleton, whose favourite id list, favourite recipe list and load
 * state hold the state used here. getBooks loads a page of bookmarked recipes for refresh or
 * load-more. Add and delete send one change, then update the local lists, and getBookmarkList
 * refreshes only the id list. Add and delete also show a toast and report to an optional listener:
 * true when local state was updated, which includes the already-bookmarked and already-removed
 * server codes, and false on any other failure.
 */
package com.velronex.companion.flow;

import com.velronex.companion.R;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.net.entity.BookmarkEntity;
import com.velronex.companion.net.entity.BookmarkListEntity;
import com.velronex.companion.interfaces.OnFavoriteChangeListener;
import com.velronex.companion.model.LoadState;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.net.OnEventCallback;
import com.velronex.companion.net.utils.NetBookMark;
import com.velronex.companion.singleton.FavouriteDataUtils;
import com.velronex.companion.utils.DeviceUtils;
import com.dalrodor.library.net.listener.OnCallBack;
import com.dalrodor.library.net.utils.UserManager;
import com.dalrodor.library.util.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import toast.CustomToast;

public class BookmarkFlow {
    /**
     * 下拉刷新资源
     */
    public static final int REFRESH = 0;
    /**
     * 上滑更多资源
     */
    public static final int LOAD_MORE = 1;

    /**
     * page and size go straight to the server. requestTpe decides whether the results replace or
     * extend the favourite recipes.
     */
    public static void getBooks(final int page, final int size, int requestTpe) {
        // getValue() is dereferenced directly, so the favourite id list must already hold a
        // non-null list here. A logged-in user with an empty id list also triggers getBookmarkList
        // before the page request.
        if (UserManager.getInstance().isLogin() && FavouriteDataUtils.getInstance().getFavouriteList().getValue().isEmpty())
            getBookmarkList();
        NetBookMark.getBookMarks(DeviceUtils.getLanguage(), DeviceUtils.getDeviceType(), page, size, new OnCallBack<BookmarkListEntity>() {
            @Override
            public void onResponse(String msg, BookmarkListEntity response) {
                // An empty or missing page means no favourites on refresh, so the list is cleared.
                // Otherwise it is a failed load-more; any value other than REFRESH takes that
                // branch.
                if (response == null || response.getBookmarks() == null || response.getBookmarks().isEmpty()) {
                    if (requestTpe == REFRESH) {
                        FavouriteDataUtils.getInstance().setFavouriteRecipes(new ArrayList<>());
                    } else {
                        FavouriteDataUtils.getInstance().getLoadState().setValue(LoadState.LOAD_MORE_FAIL);
                    }
                    return;
                }
                List<BookmarkEntity> bookmarkList = response.getBookmarks();
                List<RecipeViewModel> recipeViewModels = new ArrayList<>();
                // Every returned recipe is marked favourite on the model and in
                // FavouriteDataUtils, because each entry comes from the user's bookmark list.
                for (BookmarkEntity bookmarkEntity : bookmarkList) {
                    RecipeViewModel recipe = bookmarkEntity.getRecipe();
                    recipe.setIsFavourite(true);
                    recipeViewModels.add(recipe);
                    FavouriteDataUtils.getInstance().setFavourite(recipe, true);
                }
                // Only exactly LOAD_MORE appends; any other value replaces. Load-more extends the
                // current list in place and sets it again so observers are notified. Example: 10
                // existing recipes plus a page of 10 gives 20.
                if (requestTpe == LOAD_MORE) {
                    final List<RecipeViewModel> oldData = FavouriteDataUtils.getInstance().getFavouriteRecipes().getValue();
                    oldData.addAll(recipeViewModels);
                    FavouriteDataUtils.getInstance().getFavouriteRecipes().setValue(oldData);
                } else {
                    FavouriteDataUtils.getInstance().setFavouriteRecipes(recipeViewModels);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtils.Stan("-----getRecipesFromServer----->  onFailure " + msg);
                // Only LOAD_MORE maps to LOAD_MORE_FAIL; every other value reports REFRESH_FAIL.
                // Nothing else changes on failure.
                FavouriteDataUtils.getInstance().getLoadState().setValue(requestTpe == LOAD_MORE ? LoadState.LOAD_MORE_FAIL : LoadState.REFRESH_FAIL);
            }
        });
    }

    public static void addBookmark(final RecipeViewModel recipeViewModel) {
        addBookmark(recipeViewModel, null);
    }

    /**
     * listener may be null, and the one-argument overload passes null. Only the recipe's
     * translation id is sent.
     */
    public static void addBookmark(final RecipeViewModel recipeViewModel,
                                   OnFavoriteChangeListener listener) {
        NetBookMark.addBookmark(recipeViewModel.getTranslationId(), new OnEventCallback<BookmarkListEntity>("RECIPE_BOOKMARK") {

            @Override
            public void onResponse(String msg, BookmarkListEntity response) {
                super.onResponse(msg, response);
                new CustomToast.Builder(CompanionApplication.getGlobalContext()).setContent(CompanionApplication.getGlobalContext().getString(R.string.add_to_favourite)).build().show();
                // The reply carries the server's full bookmark list, so the local id list is
                // rebuilt from it rather than appended to. After that the recipe itself is flagged
                // favourite.
                List<BookmarkEntity> newBookMarks = response.getBookmarks();
                List<Long> oldBookMarks = new ArrayList<>();
                for (BookmarkEntity entity : newBookMarks) {
                    oldBookMarks.add(entity.getTranslationId());
                }
                FavouriteDataUtils.getInstance().getFavouriteList().setValue(oldBookMarks);
                FavouriteDataUtils.getInstance().setFavourite(recipeViewModel, true);
                if (listener != null) {
                    listener.onChangeState(true);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                // 20201: the recipe is already bookmarked
                if (code == 20201) {
                    new CustomToast.Builder(CompanionApplication.getGlobalContext()).setContent(CompanionApplication.getGlobalContext().getString(R.string.add_to_favourite)).build().show();
                    // No list comes back in this case, so the id is appended to the current list
                    // in place. There is no membership check, so an id that is already present
                    // appears twice.
                    List<Long> oldBookmark = FavouriteDataUtils.getInstance().getFavouriteList().getValue();
                    oldBookmark.add(recipeViewModel.getTranslationId());
                    FavouriteDataUtils.getInstance().getFavouriteList().setValue(oldBookmark);
                    FavouriteDataUtils.getInstance().setFavourite(recipeViewModel, true);
                    if (listener != null) {
                        listener.onChangeState(true);
                    }
                } else {
                    // Any other failure code leaves local state untouched, shows an error toast
                    // and reports false.
                    new CustomToast.Builder(CompanionApplication.getGlobalContext()).setContent(CompanionApplication.getGlobalContext().getString(R.string.add_to_favourite_failed)).setImgRes(R.drawable.lib_res_svg_msg_error).build().show();
                    if (listener != null) {
                        listener.onChangeState(false);
                    }
                }
            }

        });
    }

    public static void deleteBookmark(final RecipeViewModel recipeViewModel) {
        deleteBookmark(recipeViewModel, null);
    }

    /**
     * listener may be null, and the one-argument overload passes null. Only the recipe's
     * translation id is sent.
     */
    public static void deleteBookmark(final RecipeViewModel recipeViewModel,
                                      OnFavoriteChangeListener listener) {
        NetBookMark.deleteBookmark(recipeViewModel.getTranslationId(), new OnEventCallback<BookmarkListEntity>("RECIPE_BOOKMARK") {

            @Override
            public void onResponse(String msg, BookmarkListEntity response) {
                super.onResponse(msg, response);
                new CustomToast.Builder(CompanionApplication.getGlobalContext()).setContent(CompanionApplication.getGlobalContext().getString(R.string.remove_from_favourite)).build().show();
                // Success rebuilds both lists from the bookmarks the server still holds. The id
                // list comes from the reply, and the recipe list keeps only current recipes whose
                // translation id appears in the reply. Example: local recipes 1, 2 and 3 with a
                // reply of 1 and 3 leave recipes 1 and 3.
                final List<RecipeViewModel> oldData = FavouriteDataUtils.getInstance().getFavouriteRecipes().getValue();
                List<RecipeViewModel> newData = new ArrayList<>();
                List<Long> oldBookMarks = new ArrayList<>();
                List<BookmarkEntity> bookmarks = response.getBookmarks();
                for (BookmarkEntity bookmark : bookmarks) {
                    oldBookMarks.add(bookmark.getTranslationId());
                }
                for (RecipeViewModel recipeViewModel : oldData) {
                    for (BookmarkEntity bookmark : bookmarks) {
                        if (bookmark.getTranslationId().equals(recipeViewModel.getTranslationId())) {
                            recipeViewModel.setIsFavourite(true);
                            newData.add(recipeViewModel);
                        }
                    }
                }
                FavouriteDataUtils.getInstance().getFavouriteList().setValue(oldBookMarks);
                FavouriteDataUtils.getInstance().setFavouriteRecipes(newData);
                // The removed recipe is marked not favourite only after both lists have been
                // replaced.
                FavouriteDataUtils.getInstance().setFavourite(recipeViewModel, false);
                if (listener != null) {
                    listener.onChangeState(true);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                // 20202: the bookmark no longer exists on the server
                if (code == 20202) {
                    new CustomToast.Builder(CompanionApplication.getGlobalContext()).setContent(CompanionApplication.getGlobalContext().getString(R.string.remove_from_favourite)).build().show();
                    // No list comes back in this case. The recipe is removed from the current
                    // recipe list in place by translation id; the iterator allows removal during
                    // the walk. The favourite id list is left as it was.
                    final List<RecipeViewModel> oldData = FavouriteDataUtils.getInstance().getFavouriteRecipes().getValue();
                    Iterator<RecipeViewModel> iterator = oldData.iterator();
                    while (iterator.hasNext()) {
                        RecipeViewModel recipeViewModel1 = iterator.next();
                        if (recipeViewModel1.getTranslationId().equals(recipeViewModel.getTranslationId())) {
                            iterator.remove();
                        }
                    }
                    FavouriteDataUtils.getInstance().getFavouriteRecipes().setValue(oldData);
                    FavouriteDataUtils.getInstance().setFavourite(recipeViewModel, false);
                    if (listener != null) {
                        listener.onChangeState(true);
                    }
                } else {
                    // Other codes change nothing locally, show an error toast and report false.
                    new CustomToast.Builder(CompanionApplication.getGlobalContext()).setContent(CompanionApplication.getGlobalContext().getString(R.string.remove_from_favourite_failed)).setImgRes(R.drawable.lib_res_svg_msg_error).build().show();
                    if (listener != null) {
                        listener.onChangeState(false);
                    }
                }

            }

        });
    }

    /**
     * Does nothing when logged out, on a null reply or on failure, and never touches the recipe
     * list. On success it replaces the id list first and then calls reLogin.
     */
    public static void getBookmarkList() {
        if (!UserManager.getInstance().isLogin()) return;
        NetBookMark.getBookmarkList(new OnCallBack<BookmarkListEntity>() {

            @Override
            public void onResponse(String msg, BookmarkListEntity response) {
                if (response == null || response.getBookmarks() == null) {
                    return;
                }
                List<BookmarkEntity> newBookMarks = response.getBookmarks();
                List<Long> bookMarks = new ArrayList<>();
                for (BookmarkEntity bookmarkEntity : newBookMarks) {
                    bookMarks.add(bookmarkEntity.getTranslationId());
                }
                FavouriteDataUtils.getInstance().getFavouriteList().setValue(bookMarks);
                FavouriteDataUtils.getInstance().reLogin();
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }
}
