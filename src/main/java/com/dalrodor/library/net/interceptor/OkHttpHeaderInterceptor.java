/*
 * Adds a JSON content type, a fresh request id and the API key to each request, sends it, and logs
 * the response's time header when the server returns one. The response itself is returned
 * unchanged.
 */
package com.dalrodor.library.net.interceptor;

import com.dalrodor.library.net.constant.UrlConstant;
import com.dalrodor.library.util.LogUtils;

import java.io.IOException;
import java.util.UUID;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        builder.addHeader("Content-Type", "application/json");
        builder.addHeader("X-Request-ID", UUID.randomUUID().toString());
        builder.addHeader("x-api-key", UrlConstant.BaseUrl.API_KEY);
        request = builder.build();
        // The time header can only be read after proceed, since it comes from the server's reply.
        Response response = chain.proceed(request);
        String time = response.header("time");
        LogUtils.Jack("NetHelper：OkHttpHeaderInterceptor");
        if (time != null) {
            LogUtils.I("NET_WORK", "time is   " + time);
        }
        return response;
    }
}
