/*
 * Retrofit callback that turns responses and transport failures either into OnCallBack.onResponse,
 * with the data and a server time string, or into one doFailure path carrying a numeric code and a
 * message. Failure codes are the negative constants below, -502, or the server's own nonzero code.
 * A static DeviceNetErrorCall, shared by all instances, is told about token errors.
 */
package com.dalrodor.library.net;

import android.text.TextUtils;

import com.dalrodor.library.net.base.BaseResponse;
import com.dalrodor.library.net.error.ErrorManager;
import com.dalrodor.library.net.exception.TokenErrorException;
import com.dalrodor.library.net.listener.DeviceNetErrorCall;
import com.dalrodor.library.net.listener.OnCallBack;
import com.dalrodor.library.net.listener.OnKeyError;
import com.dalrodor.library.net.utils.UserManager;
import com.dalrodor.library.util.JsonUtils;
import com.dalrodor.library.util.LogUtils;
import com.dalrodor.library.util.TimeUtils;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NetCallBack<T extends BaseResponse> implements Callback<T> {
    public static final int NET_COMMON_ERROR = -1;//网络错误
    public static final int NET_UNKNOWN_HOST = -2;//无网络
    public static final int NET_TIME_OUT = -3;//网络超时
    public static final int NET_TOKEN_ERROR = -4;//token错误

    protected OnCallBack     callBack;
    protected OnKeyError     onKeyError;
    /**
     * Static, so the instance made with the DeviceNetErrorCall constructor sets it for every
     * NetCallBack; that constructor leaves callBack null.
     */
    public static DeviceNetErrorCall errorCall;


    public NetCallBack(OnCallBack callBack, OnKeyError onKeyError) {
        this.callBack = callBack;
        this.onKeyError = onKeyError;
    }

    public NetCallBack(OnCallBack callBack) {
        this.callBack = callBack;
    }

    public NetCallBack() {
    }

    public NetCallBack(DeviceNetErrorCall call){
        NetCallBack.errorCall = call;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        try {
            if (response == null) {
                doFailure(NET_COMMON_ERROR, "ERROR");
                return;
            }

            if (response.code() == 408) {
                doFailure(NET_TIME_OUT, response.message());
                return;
            } else if (response.code() == 502) {
                doFailure(-502, response.message());
                return;
            }

            BaseResponse result = response.body();
            if (null == result) {
                // A null body, as on an HTTP error, is read from the raw error body instead; if
                // errorBody() is null, the exception falls to the catch below.
                result = JsonUtils.fromJson(response.errorBody().string(), BaseResponse.class);
            }

            if (result == null) {
                doFailure(NET_COMMON_ERROR, response.message());
                return;
            }

            int code = result.getCode();
            if (code == 0) {
                if (this.callBack != null) {
                    // The server's Date header is converted by TimeUtils and passed as the first
                    // onResponse argument.
                    Date date = response.headers().getDate("Date");
                    String s = TimeUtils.translateGMT2Time(date);
                    callBack.onResponse(s, result.getData());
                }


            } else if (code != 9999999) {
                doFailure(result.getCode(), result.getMessage());
            }

        } catch (Exception e) {
            // Parsing or callback exceptions all become NET_COMMON_ERROR with the exception
            // message.
            doFailure(NET_COMMON_ERROR, e.getMessage());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (t instanceof SocketTimeoutException) {
            // 连接超时、读取超时、写入超时
            doFailure(NET_TIME_OUT, t.getMessage());
        } else if (t instanceof UnknownHostException) {
            doFailure(NET_UNKNOWN_HOST, t.getMessage());
        }else if(t instanceof TokenErrorException){
            if(errorCall != null){
                errorCall.tokenError();
            }
            doFailure(NET_TOKEN_ERROR, t.getMessage());
        }
        else {
            doFailure(NET_COMMON_ERROR, t.getMessage());
        }
    }


    /**
     * Code -1 with the exact message "response key error" fires onKeyError and then still reaches
     * onFailure. An empty message is replaced by ErrorManager's text for the code.
     */
    public void doFailure(int code, String message) {
        LogUtils.Sensi("NetCallBack", "doFailure(NetCallBack.java:" + 120 + ")" + "code=" + code + "error=" + message);

        if (code == -1 && !TextUtils.isEmpty(message) && message.equals("response key error")) {
            if (this.onKeyError != null) {
                this.onKeyError.onKeyError();
            }
        }

        if (this.callBack != null) {
            String errorInfo = ErrorManager.getErrorInfo(UserManager.getInstance().getContext(), code);
            this.callBack.onFailure(code, TextUtils.isEmpty(message) ? errorInfo : message);
        }
    }
}
