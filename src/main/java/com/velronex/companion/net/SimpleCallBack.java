package com.velronex.companion.net;

import com.dalrodor.library.net.listener.OnCallBack;

/**
 * An empty implementation of OnCallBack, so callers only override the methods they need.
 *
 * @param <T> the expected returned data type
 */
public class SimpleCallBack<T> implements OnCallBack<T> {
    /**
     * Both callbacks do nothing, so any result not overridden is dropped.
     */
    @Override
    public void onResponse(String message, T data) {

    }

    @Override
    public void onFailure(int errorCode, String message) {

    }
}
