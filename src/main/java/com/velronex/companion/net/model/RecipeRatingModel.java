/*
 * Binds BaseResponse to RequestRecipeRatingList for parsing; the Request class has no fields, so
 * it serialises as an empty JSON object.
 */
package com.velronex.companion.net.model;

import com.velronex.companion.entity.RequestRecipeRatingList;
import com.dalrodor.library.net.base.BaseResponse;

public class RecipeRatingModel {
    /**
     * BaseResponse<RequestRecipeRatingList>
     */
    public static class Response extends BaseResponse<RequestRecipeRatingList> {

    }

    public static class Request {
    }

}
