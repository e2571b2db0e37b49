/*
 * Names the BaseResponse envelope whose data is a CategoryListEntity of categories.
 */
package com.dalrodor.library.net.model;

import com.dalrodor.library.net.base.BaseResponse;
import com.dalrodor.library.net.entity.CategoryListEntity;

public class RecipeCategoryModel {
    public static class Response extends BaseResponse<CategoryListEntity> {
    }
}
