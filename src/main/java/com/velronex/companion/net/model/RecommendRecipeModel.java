/*
 * Binds BaseResponse to RecommendRecipeListEntity, giving Gson a concrete class for this response.
 */
package com.velronex.companion.net.model;

import com.velronex.companion.entity.RecommendRecipeListEntity;
import com.dalrodor.library.net.base.BaseResponse;

public class RecommendRecipeModel {

    public static class Response extends BaseResponse<RecommendRecipeListEntity> {

    }

}
