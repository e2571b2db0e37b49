/*
 * Lets a single request override the client's connect, read and write timeouts through headers
 * named by the three constants, each value in milliseconds. A header that is absent or empty
 * leaves the chain's current value in place.
 */
package com.dalrodor.library.net.interceptor;

import android.text.TextUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpTimeoutInterceptor implements Interceptor {
    /**
     * These names are used as request headers and are not removed, so they still go out with the
     * request.
     */
    public final static String CONNECT_TIMEOUT = "CONNECT_TIMEOUT";
    public final static String READ_TIMEOUT = "READ_TIMEOUT";
    public final static String WRITE_TIMEOUT = "WRITE_TIMEOUT";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        int connectTimeout = chain.connectTimeoutMillis();
        int readTimeout = chain.readTimeoutMillis();
        int writeTimeout = chain.writeTimeoutMillis();
        // Per-request timeouts from headers override the client defaults
        int newConnectTimeout = !TextUtils.isEmpty(request.header(CONNECT_TIMEOUT)) ?
                Integer.valueOf(request.header(CONNECT_TIMEOUT)) : connectTimeout;
        // A non-numeric value in any of the three headers makes Integer.valueOf throw
        // NumberFormatException. For example, READ_TIMEOUT "60000" gives a 60 s read timeout,
        // while connect and write keep the defaults.
        int newReadTimeout = !TextUtils.isEmpty(request.header(READ_TIMEOUT)) ?
                Integer.valueOf(request.header(READ_TIMEOUT)) : readTimeout;
        int newWriteTimeout = !TextUtils.isEmpty(request.header(WRITE_TIMEOUT)) ?
                Integer.valueOf(request.header(WRITE_TIMEOUT)) : writeTimeout;
        return chain
                .withConnectTimeout(newConnectTimeout, TimeUnit.MILLISECONDS)
                .withReadTimeout(newReadTimeout, TimeUnit.MILLISECONDS)
                .withWriteTimeout(newWriteTimeout, TimeUnit.MILLISECONDS)
                .proceed(request);
    }
}
