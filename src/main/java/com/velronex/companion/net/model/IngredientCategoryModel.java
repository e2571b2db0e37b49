/*
 * Binds BaseResponse to IngredientCategoryListEntity so Gson has a concrete, non-generic class to
 * parse into.
 */
package com.velronex.companion.net.model;

import com.dalrodor.library.net.base.BaseResponse;
import com.dalrodor.library.net.entity.IngredientCategoryListEntity;

public class IngredientCategoryModel {

    public static class Response extends BaseResponse<IngredientCategoryListEntity> {

    }

}
