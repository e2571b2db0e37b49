package app.callback;

import androidx.lifecycle.Observer;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import app.strapi.ApiResponse;
import app.util.Logger;
import http.ResponseCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback (and observer of a delivered body) that unwraps the ApiResponse envelope:
 * code 0 hands the data to ResponseCallback.onResponse, any other code, HTTP error or failure
 * goes to onFailure. A body that is no envelope is handed on as it is.
 */
public class ApiCallbackWrapper<T> implements Callback, Observer {
    public static final int NET_COMMON_ERROR = -1;//网络错误
    public static final int NET_UNKNOWN_HOST = -2;//无网络
    public static final int NET_TIME_OUT = -3;//网络超时
    public static final int SUCCESS_CODE = 0;
    public static final int TOKEN_INVALID_CODE = 10009;

    public interface TokenInvalidCallback {
        void onTokenRefreshFailed();
    }

    /**
     * Static hook told when the server no longer accepts the session's token.
     */
    public static TokenInvalidCallback tokenInvalidCallback;

    public final ResponseCallback<T> callback;

    /**
     * True when the callback shows its failures itself; they are then not logged here.
     */
    public final boolean handlesFailure;

    public ApiCallbackWrapper(ResponseCallback callback) {
        this(callback, false);
    }

    public ApiCallbackWrapper(ResponseCallback callback, boolean handlesFailure) {
        this.callback = callback;
        this.handlesFailure = handlesFailure;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response == null) {
            doFailure(NET_COMMON_ERROR, "ERROR");
            return;
        }
        if (!response.isSuccessful()) {
            if (response.code() == 401) {
                notifyTokenInvalid();
            }
            doFailure(response.code(), response.message());
            return;
        }
        onChanged(response.body());
    }

    @Override
    public void onChanged(Object body) {
        if (body instanceof ApiResponse) {
            ApiResponse<?> result = (ApiResponse<?>) body;
            if (result.getCode() == SUCCESS_CODE) {
                doResponse(result.getMessage(), result.getData());
            } else {
                if (result.getCode() == TOKEN_INVALID_CODE) {
                    notifyTokenInvalid();
                }
                doFailure(result.getCode(), result.getMessage());
            }
        } else {
            doResponse("", body);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        if (t instanceof SocketTimeoutException) {
            doFailure(NET_TIME_OUT, t.getMessage());
        } else if (t instanceof UnknownHostException) {
            doFailure(NET_UNKNOWN_HOST, t.getMessage());
        } else {
            doFailure(NET_COMMON_ERROR, t.getMessage());
        }
    }

    @SuppressWarnings("unchecked")
    public void doResponse(String message, Object data) {
        if (callback != null) {
            callback.onResponse(message, (T) data);
        }
    }

    public void doFailure(int code, String message) {
        if (!handlesFailure) {
            Logger.debug("ApiCallbackWrapper", "doFailure code=" + code + " error=" + message);
        }
        if (callback != null) {
            callback.onFailure(code, message);
        }
    }

    public static void notifyTokenInvalid() {
        if (tokenInvalidCallback != null) {
            tokenInvalidCallback.onTokenRefreshFailed();
        }
    }
}
