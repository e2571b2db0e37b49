/*
 * Names the reply envelope whose data is the list of deleted recipes.
 */
package com.dalrodor.library.net.model;

import com.dalrodor.library.net.base.BaseResponse;
import com.dalrodor.library.net.entity.DeletedRecipeListEntity;

public class DeleteRecipeModel {
    public static class Response extends BaseResponse<DeletedRecipeListEntity> {
    }
}
