/*
 * Requests the recipe filter definitions and hands them to RecipeFilterPresenter, which later
 * builds search query parameters from the current selections.
 */
package app.recipe2;

import com.google.gson.Gson;
import com.velronex.companion.net.entity.RecipeFilterListEntity;

import app.auth.RecipeApi;
import app.recipe3.RecipeFilterPresenter;
import app.util.Logger;
import http.ResponseCallback;

/**
 * 过滤条件加载器
 *
 */
public class FilterLoader {

    /**
     * 获取所有过滤器数据
     */
    public static void loadFilters() {
        RecipeApi.loadRecipeFilters(new ResponseCallback<RecipeFilterListEntity>() {
            @Override
            public void onResponse(String msg, RecipeFilterListEntity response) {
                // A null reply or a null filter list keeps the filters already held, as does any
                // failure. Each success also logs the whole response serialized with Gson.
                if (response == null || response.getFilters() == null) {
                    return;
                }
                Logger.debug("getRecipeFilter  response==" + new Gson().toJson(response));
                RecipeFilterPresenter.getInstance().setFilterEntities(response.getFilters());

            }

            @Override
            public void onFailure(int statusCode, String errorMessage) {
            }
        });
    }
}
