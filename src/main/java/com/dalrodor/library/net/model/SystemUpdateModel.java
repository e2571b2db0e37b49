package com.dalrodor.library.net.model;

import com.dalrodor.library.net.base.BaseResponse;

public class SystemUpdateModel {
    /**
     * Raw BaseResponse, so no typed payload is read from the reply.
     */
    public static class Response extends BaseResponse {
    }

    /**
     * Body of a system update check.
     */
    public static class Request {
    }
}
