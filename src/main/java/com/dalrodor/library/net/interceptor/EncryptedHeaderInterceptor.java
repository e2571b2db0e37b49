/*
 * Adds a JSON content type, a per-call request id, the API key, the device id as key id, and a
 * fixed encrypt-method value to each outgoing request, then passes it on.
 */
package com.dalrodor.library.net.interceptor;

import com.dalrodor.library.net.NetHelper;
import com.dalrodor.library.net.constant.UrlConstant;
import com.dalrodor.library.util.LogUtils;

import java.io.IOException;
import java.util.UUID;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class EncryptedHeaderInterceptor implements Interceptor {


    @Override
    public Response intercept(Chain chain) throws IOException {
        LogUtils.Jack("NetHelper：EncryptedHeaderInterceptor");
        LogUtils.TGI("NetHelper X-Key-Id:"+NetHelper.getInstance().getDeviceId());
        LogUtils.TGI("NetHelper X-Encrypt-Method:DS28C36");
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // addHeader appends rather than replaces, so a name already on the request is sent twice.
        // The UUID is new on every pass through this interceptor.
        builder.addHeader("Content-Type", "application/json");
        builder.addHeader("X-Request-ID", UUID.randomUUID().toString());
        builder.addHeader("x-api-key", UrlConstant.BaseUrl.API_KEY);
        builder.addHeader("X-Key-Id", NetHelper.getInstance().getDeviceId());
        builder.addHeader("X-Encrypt-Method", "DS28C36");
        request = builder.build();
        return chain.proceed(request);
    }
}
