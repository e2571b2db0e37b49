package app.api;

import http.ResponseCallback;

/**
 * ResponseCallback whose events all have empty defaults, so a caller overrides only those it
 * needs. A success without payload arrives as onSuccess, a failure as onError.
 */
public interface ResultCallback<T> extends ResponseCallback<T> {

    @Override
    default void onResponse(String message, T data) {
        onSuccess();
    }

    @Override
    default void onFailure(int code, String message) {
        onError(message, code);
    }

    default void onSuccess() {
    }

    default void onError(String msg, int code) {
    }

    default void onProgress(String message, int progress) {
    }

    default void onCancel() {
    }
}
