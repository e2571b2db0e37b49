package com.dalrodor.library.ars.network;

import com.dalrodor.library.net.interceptor.OkHttpLogInterceptor;

/**
 * Logs each analytics request and its result like the library's other clients.
 */
class ARSOkHttpLogInterceptor extends OkHttpLogInterceptor {
}
