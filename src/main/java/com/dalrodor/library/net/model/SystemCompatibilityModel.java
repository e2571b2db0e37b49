/*
 * Nests one reply type that extends BaseResponse as a raw type and adds nothing to it.
 */
package com.dalrodor.library.net.model;

import com.dalrodor.library.net.base.BaseResponse;

public class SystemCompatibilityModel {
    public static class Response extends BaseResponse {
    }
}
