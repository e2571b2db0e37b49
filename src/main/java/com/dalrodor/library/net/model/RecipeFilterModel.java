/*
 * Names the BaseResponse envelope whose data is the RecipeFilterListEntity of recipe filters.
 */
package com.dalrodor.library.net.model;

import com.dalrodor.library.net.base.BaseResponse;
import com.dalrodor.library.net.entity.RecipeFilterListEntity;

public class RecipeFilterModel {
    public static class Response extends BaseResponse<RecipeFilterListEntity> {
    }
}
