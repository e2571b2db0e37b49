/*
 * Times everything after it in the chain with System.nanoTime around chain.proceed and logs both
 * lines under the NET_WORK tag; the response passes on untouched.
 */
package com.dalrodor.library.net.interceptor;

import com.dalrodor.library.util.LogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request's method and URL, then its response code and how long it took.
 */
public class OkHttpLogInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        LogUtils.I("NET_WORK", "--> " + request.method() + " " + request.url());
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        // Truncates to whole milliseconds; e.g. 2,900,000 ns logs as 2ms.
        long tookMs = (System.nanoTime() - start) / 1_000_000L;
        LogUtils.I("NET_WORK", "<-- " + response.code() + " " + request.url() + " (" + tookMs + "ms)");
        return response;
    }
}
