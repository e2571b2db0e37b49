package com.dalrodor.library.net.model;

import com.dalrodor.library.net.base.BaseResponse;
import com.velronex.companion.net.entity.UserSessionEntity;

/**
 * Reads or changes the user profile; the reply is the updated session.
 */
public class UserUpdateModel {

    public static class Response extends BaseResponse<UserSessionEntity> {
    }

    /**
     * Body of a profile change.
     */
    public static class Request {
    }
}
