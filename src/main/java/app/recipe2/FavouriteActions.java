/*
 * Adds and removes a recipe favourite, syncs the account's bookmark ids, and loads favourite
 * recipes page by page, writing every outcome into the LiveData held by FavouriteRecipeManager.
 * Add and remove show a toast, update the favourite ids or the cached recipe list, mark the recipe
 * through setFavourite, and report the result to an optional BooleanCallback. Server codes meaning
 * the recipe is already in the requested state are treated like success, but they patch the local
 * lists instead of replacing them from a server reply. loadFavouriteRecipes may start
 * syncFavourites first when no ids are cached.
 */
package app.recipe2;

import com.velronex.companion.R;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.model.LoadState;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.net.entity.BookmarkEntity;
import com.velronex.companion.net.entity.BookmarkListEntity;

import app.auth.BookmarkApi;
import app.auth.UserSession;
import app.recipe3.FavouriteRecipeManager;
import app.util.Logger;
import toast.MessageToast;
import http.ResponseCallback;
import ui.callback.BooleanCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏操作、同步收藏数据、加载收藏数据
 *
 */

public class FavouriteActions {

    /**
     * 添加收藏
     *
     * @param recipe RecipeViewModel
     * @param callback BooleanCallback
     */
    public static void addFavourite(RecipeViewModel recipe, BooleanCallback callback) {
        // callback may be null. It receives true on success or on the already-favourited code, and
        // false on any other failure.
        BookmarkApi.addBookmark2(recipe.getTranslationId(), new ResponseCallback<BookmarkListEntity>() {

            /**
             * 添加收藏成功，用返回的收藏列表刷新收藏id
             *
             * @param msg String
             * @param response BookmarkListEntity
             */
            @Override
            public void onResponse(String msg, BookmarkListEntity response) {
                //添加成功，更新收藏数据
                CompanionApplication.getInstance().refreshTopActivity();

                new MessageToast.Builder(CompanionApplication.getAppContext())
                        .setMessage(CompanionApplication.getAppContext().getString(R.string.step_by_step_add_to_favourites))
                        .build()
                        .show();

                // The reply holds the complete bookmark list, so the ids are rebuilt from it and
                // replace the previous list wholesale; the cached recipe list is left as is.
                List<Long> favouriteIds = new ArrayList<>();
                for (BookmarkEntity bookmarks : response.getBookmarks()) {
                    favouriteIds.add(bookmarks.getTranslationId());
                }
                FavouriteRecipeManager.getInstance().getFavouriteIds().setValue(favouriteIds);

                FavouriteRecipeManager.getInstance().setFavourite(recipe, true);

                if (callback != null) {
                    callback.onResult(true);
                }

            }

            @Override
            public void onFailure(int statusCode, String errorMessage) {
                // 20201：已在收藏中，按添加成功处理
                if (statusCode == 20201) {
                    CompanionApplication.getInstance().refreshTopActivity();

                    new MessageToast.Builder(CompanionApplication.getAppContext())
                            .setMessage(CompanionApplication.getAppContext().getString(R.string.step_by_step_add_to_favourites))
                            .build()
                            .show();

                    // No server list is available here, so the current list, which must be
                    // non-null, is extended in place and handed back to setValue. LiveData
                    // notifies observers even though it is the same list object.
                    List<Long> favouriteIds = FavouriteRecipeManager.getInstance().getFavouriteIds().getValue();
                    favouriteIds.add(recipe.getTranslationId());
                    FavouriteRecipeManager.getInstance().getFavouriteIds().setValue(favouriteIds);

                    FavouriteRecipeManager.getInstance().setFavourite(recipe, true);

                    if (callback != null) {
                        callback.onResult(true);
                    }

                } else {
                    // Any other failure leaves the favourite ids and cached recipes untouched and
                    // shows a toast with the error icon.
                    new MessageToast.Builder(CompanionApplication.getAppContext())
                            .setMessage(CompanionApplication.getAppContext().getString(R.string.add_to_favourite_failed))
                            .setIconRes(R.drawable.lib_res_svg_msg_error)
                            .build()
                            .show();

                    if (callback != null) {
                        callback.onResult(false);
                    }
                }
            }
        });

    }

    /**
     * 取消收藏
     *
     * @param recipe RecipeViewModel
     * @param callback BooleanCallback
     */
    public static void removeFavourite(RecipeViewModel recipe, BooleanCallback callback) {
        BookmarkApi.deleteBookmark2(recipe.getTranslationId(), new ResponseCallback<BookmarkListEntity>() {

            /**
             * 取消收藏成功，用返回的收藏列表刷新收藏id和收藏食谱列表
             *
             * @param msg 消息
             * @param response 服务器返回的内容
             */
            @Override
            public void onResponse(String msg, BookmarkListEntity response) {
                new MessageToast.Builder(CompanionApplication.getAppContext())
                        .setMessage(CompanionApplication.getAppContext().getString(R.string.step_by_step_remove_from_favourites))
                        .build()
                        .show();
                // Rebuilds the cached favourites by keeping only recipes whose id still appears in
                // the returned bookmarks, in cached order; the cached list must be non-null.
                // Example: cached A, B, C and a reply listing A and C after removing B gives A, C,
                // each flagged favourite.
                List<RecipeViewModel> recipes = FavouriteRecipeManager.getInstance().getRecipes().getValue();
                List<RecipeViewModel> newList = new ArrayList<>();
                List<Long> favouriteIds = new ArrayList<>();
                List<BookmarkEntity> bookmarks = response.getBookmarks();
                for (BookmarkEntity bookmarkEntity : bookmarks) {
                    favouriteIds.add(bookmarkEntity.getTranslationId());
                }
                for (RecipeViewModel recipeViewModel : recipes) {
                    for (BookmarkEntity bookmarkEntity : bookmarks) {
                        // Ids are compared with equals because they are boxed objects, and ==
                        // would compare references.
                        if (bookmarkEntity.getTranslationId().equals(recipeViewModel.getTranslationId())) {
                            recipeViewModel.setIsFavourite(true);
                            newList.add(recipeViewModel);
                        }
                    }
                }
                // Ids and the cached list are replaced before setFavourite clears the flag on the
                // removed recipe.
                FavouriteRecipeManager.getInstance().getFavouriteIds().setValue(favouriteIds);

                FavouriteRecipeManager.getInstance().setRecipes(newList);

                FavouriteRecipeManager.getInstance().setFavourite(recipe, false);

                if (callback != null) {
                    callback.onResult(true);
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMessage) {
                // 20202：已不在收藏中，按取消成功处理
                if (statusCode == 20202) {
                    new MessageToast.Builder(CompanionApplication.getAppContext())
                            .setMessage(CompanionApplication.getAppContext().getString(R.string.step_by_step_remove_from_favourites))
                            .build()
                            .show();

                    // Only the cached recipe list is patched in this path; the favourite-ids
                    // LiveData is left unchanged.
                    List<RecipeViewModel> recipes = FavouriteRecipeManager.getInstance().getRecipes().getValue();
                    for (RecipeViewModel recipeViewModel : recipes) {

                        if (recipeViewModel.getTranslationId().equals(recipe.getTranslationId())) {
                            recipes.remove(recipeViewModel);
                            // Breaking right after remove stops the for-each loop from advancing
                            // its iterator over the changed list, which would otherwise throw
                            // ConcurrentModificationException.
                            break;
                        }
                    }
                    // The same list object is passed back so observers are notified of the
                    // removal.
                    FavouriteRecipeManager.getInstance().getRecipes().setValue(recipes);

                    FavouriteRecipeManager.getInstance().setFavourite(recipe, false);

                    if (callback != null) {
                        callback.onResult(true);
                    }
                } else {
                    new MessageToast.Builder(CompanionApplication.getAppContext())
                            .setMessage(CompanionApplication.getAppContext().getString(R.string.remove_from_favourite_failed))
                            .setIconRes(R.drawable.lib_res_svg_msg_error)
                            .build()
                            .show();

                    if (callback != null) {
                        callback.onResult(false);
                    }

                }
            }

        });
    }

    // 同步当前账号服务器上的收藏到内存
    public static void syncFavourites() {
        // Without a valid user nothing is requested and the current ids stay as they are.
        if (!UserSession.getInstance().hasValidUser()) {
            return;
        }
        BookmarkApi.getBookmarks2(new ResponseCallback<BookmarkListEntity>() {
            @Override
            public void onResponse(String msg, BookmarkListEntity response) {
                // A null reply or a null list keeps the previous ids; failures are ignored in the
                // same way.
                if (response == null || response.getBookmarks() == null) {
                    return;
                }
                // Each bookmark is reduced to its translation id in server order, and the whole
                // list replaces the previous ids.
                List<BookmarkEntity> bookmarkEntities = response.getBookmarks();
                List<Long> favouriteIds = new ArrayList<>();
                for (BookmarkEntity bookmarkEntity : bookmarkEntities) {
                    favouriteIds.add(bookmarkEntity.getTranslationId());
                }

                FavouriteRecipeManager.getInstance().getFavouriteIds().setValue(favouriteIds);
                //主动刷新视图模型里的元素
                FavouriteRecipeManager.getInstance().refreshFavourites();
            }

            @Override
            public void onFailure(int statusCode, String errorMessage) {

            }
        });
    }


    /**
     * 分页获取收藏数据。
     *
     * @param page 页码
     * @param pageSize 每页数量
     * @param loadMode 0 表示刷新，1 表示加载更多
     */
    public static void loadFavouriteRecipes(int page, int pageSize, int loadMode) {
        // When a signed-in user has no ids cached, a sync is started. It runs alongside the page
        // request below and is not awaited. The ids LiveData must already hold a list, because
        // getValue() is used directly.
        if (UserSession.getInstance().hasValidUser()) {
            if (FavouriteRecipeManager.getInstance().getFavouriteIds().getValue().isEmpty()) {
                syncFavourites();
            }
        }

        BookmarkApi.getBookmarksObserved(null, page, pageSize, new ResponseCallback<BookmarkListEntity>() {
            @Override
            public void onResponse(String msg, BookmarkListEntity response) {
                // An empty page in refresh mode clears the favourite list; in any other mode it
                // sets LOAD_MORE_FAIL and leaves the list alone. The empty branch tests loadMode
                // == 0, while the data and failure branches test == 1, so only 0 and 1 give
                // matching handling.
                if (response == null || response.getBookmarks() == null || response.getBookmarks().isEmpty()) {
                    if (loadMode == 0) {
                        FavouriteRecipeManager.getInstance().setRecipes(new ArrayList<RecipeViewModel>());
                    } else {
                        FavouriteRecipeManager.getInstance().getLoadState().setValue(LoadState.LOAD_MORE_FAIL);
                    }
                    return;
                }
                List<BookmarkEntity> bookmarkEntities = response.getBookmarks();
                List<RecipeViewModel> recipeViewModels = new ArrayList<>();
                for (BookmarkEntity bookmarkEntity : bookmarkEntities) {
                    // Each bookmark carries its recipe, which is flagged favourite both on the
                    // object itself and through setFavourite.
                    RecipeViewModel recipeViewModel = bookmarkEntity.getRecipe();
                    recipeViewModel.setIsFavourite(true);
                    recipeViewModels.add(recipeViewModel);
                    FavouriteRecipeManager.getInstance().setFavourite(recipeViewModel, true);
                }

                // Load-more appends to the current list in place and reposts it, while any other
                // mode replaces the list through setRecipes. Example: 20 cached recipes plus a
                // page of 10 gives 30.
                if (loadMode == 1) {
                    List<RecipeViewModel> oldrecipes = FavouriteRecipeManager.getInstance().getRecipes().getValue();
                    oldrecipes.addAll(recipeViewModels);
                    FavouriteRecipeManager.getInstance().getRecipes().setValue(oldrecipes);
                } else {
                    FavouriteRecipeManager.getInstance().setRecipes(recipeViewModels);
                }

            }

            @Override
            public void onFailure(int statusCode, String errorMessage) {
                Logger.error("-----getRecipesFromServer----->  onFailure " + errorMessage);
                // A failed load sets only the load state; the recipe list is kept.
                FavouriteRecipeManager.getInstance().getLoadState().setValue(loadMode == 1 ? LoadState.LOAD_MORE_FAIL : LoadState.REFRESH_FAIL);
            }
        });
    }

}
