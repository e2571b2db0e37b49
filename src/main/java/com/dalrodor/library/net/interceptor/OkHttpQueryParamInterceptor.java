package com.dalrodor.library.net.interceptor;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds every key and value of the given maps to each request's URL as query parameters, in list
 * order. A key may repeat across maps, e.g. two "filters[tag]" entries.
 */
public class OkHttpQueryParamInterceptor implements Interceptor {
    private final List<Map<String, String>> queryParams;

    public OkHttpQueryParamInterceptor(List<Map<String, String>> queryParams) {
        this.queryParams = queryParams;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (queryParams == null || queryParams.isEmpty()) {
            return chain.proceed(request);
        }
        HttpUrl.Builder urlBuilder = request.url().newBuilder();
        for (Map<String, String> params : queryParams) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return chain.proceed(request.newBuilder().url(urlBuilder.build()).build());
    }
}
