package com.dalrodor.library.ars.network;

import com.dalrodor.library.net.interceptor.OkHttpHeaderInterceptor;

/**
 * Adds the library's common JSON and API-key headers to each analytics request.
 */
class RequestInterceptor extends OkHttpHeaderInterceptor {
}
