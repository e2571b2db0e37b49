/*
 * Binds BaseResponse to RecipeLinkEntity, giving Gson a concrete class for this response.
 */
package com.velronex.companion.net.model;

import com.velronex.companion.entity.RecipeLinkEntity;
import com.dalrodor.library.net.base.BaseResponse;

public class RecipeLinkModel {

    public static class Response extends BaseResponse<RecipeLinkEntity> {

    }

}
