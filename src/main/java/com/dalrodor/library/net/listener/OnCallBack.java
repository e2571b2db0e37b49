package com.dalrodor.library.net.listener;

/**
 * Result of a request: the payload with the server's time on success, or an error code and
 * message.
 */
public interface OnCallBack<T> {

    void onResponse(String time, T data);

    void onFailure(int code, String message);
}
