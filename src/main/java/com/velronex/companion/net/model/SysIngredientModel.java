/*
 * Binds BaseResponse to RequestIngredientEntity for parsing; the Request class has no fields, so
 * it serialises as an empty JSON object.
 */
package com.velronex.companion.net.model;

import com.velronex.companion.entity.RequestIngredientEntity;
import com.dalrodor.library.net.base.BaseResponse;

public class SysIngredientModel {
    /**
     * BaseResponse<RequestIngredientEntity>
     */
    public static class Response extends BaseResponse<RequestIngredientEntity> {

    }

    public static class Request {

    }

}
