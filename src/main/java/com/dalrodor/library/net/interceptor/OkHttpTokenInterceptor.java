/*
 * Sends each request and, when the reply is a 401 whose body code is 10002 or 10003, refreshes the
 * token through NetUser and resends the request once with the new bearer token. Any other reply,
 * including a 401 with another code or an unparseable body, is returned as received. A failed or
 * empty refresh ends the call with TokenErrorException.
 */
package com.dalrodor.library.net.interceptor;

import android.text.TextUtils;

import com.dalrodor.library.net.base.BaseResponse;
import com.dalrodor.library.net.exception.TokenErrorException;
import com.dalrodor.library.net.request.NetUser;
import com.dalrodor.library.util.JsonUtils;
import com.dalrodor.library.util.LogUtils;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSource;

public class OkHttpTokenInterceptor implements Interceptor {


    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response;
        Request originalRequest = chain.request();
        response = chain.proceed(originalRequest);
        // newBuilder().build() copies the response metadata but shares the same body.
        Response cloneResponse = response.newBuilder().build();
        //Refresh Token
        LogUtils.Stan("cloneResponse.code()  " + cloneResponse.code());
        if (401 == cloneResponse.code()) {
            BufferedSource source = cloneResponse.body().source();
            // Buffering the whole body and reading a clone of that buffer leaves the original
            // bytes unconsumed, so the 401 response can still be returned and read by the caller.
            source.request(Long.MAX_VALUE);
            BaseResponse refreshTokenError = JsonUtils.fromJson(source
                    .buffer().clone().readString(Charset.forName("UTF-8")), BaseResponse.class);
            if (refreshTokenError == null) {
                return response;
            }
            LogUtils.Stan("refreshTokenError.getCode()  " + refreshTokenError.getCode() + " message " + refreshTokenError.getMessage());
            // For these error codes, refresh the token and retry the request
            if (10002 == refreshTokenError.getCode() || 10003 == refreshTokenError.getCode()) {
                String newToken = "";
                try {
                    newToken = NetUser.refreshTokenAsync();
                } catch (TokenErrorException e) {
                    throw new TokenErrorException("TokenErrorException");
                }
                LogUtils.Stan("newToken " + newToken);
                if (!TextUtils.isEmpty(newToken)) {
                    Request newRequest;
                    // header() replaces any existing Authorization value. The retried response is
                    // returned without another check, so a second 401 reaches the caller.
                    newRequest = chain.request().newBuilder().header("Authorization", "Bearer " + newToken).build();
                    response.close();
                    return chain.proceed(newRequest);
                }
                throw new TokenErrorException("newToken is empty");
            }
        }
        return response;

    }
}
