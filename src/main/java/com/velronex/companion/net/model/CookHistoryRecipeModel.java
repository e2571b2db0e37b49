/*
 * Binds BaseResponse to RecipeIdListEntity, giving Gson a concrete class to parse this response
 * into.
 */
package com.velronex.companion.net.model;

import com.velronex.companion.entity.RecipeIdListEntity;
import com.dalrodor.library.net.base.BaseResponse;

public class CookHistoryRecipeModel {

    public static class Response extends BaseResponse<RecipeIdListEntity> {

    }

}
