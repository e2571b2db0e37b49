/*
 * Binds BaseResponse to PrivacyPolicyEntity for parsing; the Request class has no fields, so it
 * serialises as an empty JSON object.
 */
package com.velronex.companion.net.model;

import com.velronex.companion.entity.PrivacyPolicyEntity;
import com.dalrodor.library.net.base.BaseResponse;

public class PrivacyPolicyModel {
    /**
     * BaseResponse<PrivacyPolicyEntity>
     */
    public static class Response extends BaseResponse<PrivacyPolicyEntity> {

    }

    public static class Request {

    }

}
